package app.tasks.internal;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The outcome of an asynchronous operation, completed once through its {@link
 * TaskCompletionSource}. Listeners added before or after completion are each notified once, on
 * their own executor.
 */
public final class Task<TResult> {
  //region Fields
  private final Object lock = new Object();
  /**
   * Guarded by lock; a listener leaves the queue when it is handed the completed task.
   */
  private final Queue<TaskListenerBase> listeners = new ArrayDeque<>();
  /**
   * Set once under the lock by complete(); a second complete() throws.
   */
  private boolean complete;
  private boolean canceled;
  @Nullable private TResult result;
  @Nullable private Exception exception;
  //endregion

  //region Constructor
  Task() {
  }
  //endregion

  //region Outcome
  public boolean isSuccessful() {
    synchronized (lock) {
      // A canceled task is never successful, even without an exception.
      return complete && !canceled && exception == null;
    }
  }

  public boolean isCanceled() {
    synchronized (lock) {
      return canceled;
    }
  }

  /**
   * A failed task throws its exception wrapped in a {@link ContinuationException}, so a
   * continuation that reads the result of a failed task fails with the original exception.
   */
  public TResult getResult() {
    synchronized (lock) {
      // A canceled task returns null here instead of throwing, since its exception stays null.
      if (exception != null) throw new ContinuationException(exception);
      return result;
    }
  }

  @Nullable
  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }
  //endregion

  //region Listeners
  public Task<TResult> addOnSuccessListener(
      Executor executor, OnSuccessListener<? super TResult> listener) {
    return addListener(new ResultListener(executor, listener));
  }

  public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
    return addListener(new FailureListener(executor, listener));
  }

  public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
    return addListener(new CancelListener(executor, listener));
  }

  public Task<TResult> addOnCompleteListener(
      Executor executor, OnCompleteListener<TResult> listener) {
    return addListener(new CompleteListener(executor, listener));
  }

  /**
   * Runs the continuation on the executor once this task completes; the returned task takes the
   * outcome of the task the continuation returns.
   */
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(
      Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
    TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
    addListener(new ContinuationTask<TResult, TContinuationResult>(executor, continuation, source));
    return source.getTask();
  }
  //endregion

  //region Completion
  void complete(@Nullable TResult result, @Nullable Exception exception, boolean canceled) {
    synchronized (lock) {
      // The first outcome stands, and completing twice is a programming error.
      if (complete) throw new IllegalStateException("Task is already complete");
      complete = true;
      this.result = result;
      this.exception = exception;
      this.canceled = canceled;
    }
    // Runs outside the lock, so listener code never runs while the lock is held.
    notifyListeners();
  }

  private Task<TResult> addListener(TaskListenerBase listener) {
    synchronized (lock) {
      listeners.add(listener);
    }
    // If the task is already complete, the new listener is notified at once. Before completion
    // this call returns without notifying.
    notifyListeners();
    return this;
  }

  /** Hands the completed task to each waiting listener once, outside the lock. */
  private void notifyListeners() {
    while (true) {
      TaskListenerBase listener;
      synchronized (lock) {
        // Polling under the lock hands each listener out exactly once, even when complete() and
        // addListener() notify at the same time.
        if (!complete || (listener = listeners.poll()) == null) return;
      }
      listener.onComplete(this);
    }
  }
  //endregion
}
