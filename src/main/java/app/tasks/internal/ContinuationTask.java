package app.tasks.internal;

import java.util.concurrent.Executor;

/**
 * Runs a {@link Continuation} on an executor once a {@link Task} completes, then forwards the
 * outcome of the Task returned by the Continuation to a {@link TaskCompletionSource}.
 *
 * @param <TContinuationResult> The result type of the {@link Task} returned by the Continuation.
 */
final class ContinuationTask<TResult, TContinuationResult>
    implements OnSuccessListener<TContinuationResult>,
    OnFailureListener,
    OnCanceledListener,
    TaskListenerBase {
  //region Fields
  private final Executor executor;
  private final Continuation continuation;
  private final TaskCompletionSource taskCompletionSource;
  //endregion

  //region Constructor
  public ContinuationTask(
      Executor executor,
      Continuation continuation,
      TaskCompletionSource source) {
    this.executor = executor;
    this.continuation = continuation;
    this.taskCompletionSource = source;
  }
  //endregion

  //region Static accessors

  static Continuation getContinuation(
      ContinuationTask continuationTask) {
    return continuationTask.continuation;
  }

  /**
   * Static accessors let ContinuationRunnable reach the private fields without widening their
   * visibility.
   */
  static TaskCompletionSource getTaskCompletionSource(
      ContinuationTask continuationTask) {
    return continuationTask.taskCompletionSource;
  }

  //endregion

  //region Overridden listener methods
  @Override
  public final void cancel() {
    // Cancelling the returned task cancels the output source rather than retrying or failing it.
    taskCompletionSource.cancel();
  }

  /**
   * Runs on the antecedent's completion thread; the continuation itself is moved to the configured
   * executor so it never runs inline here.
   */
  @Override
  public final void onComplete(Task task) {
    executor.execute(new ContinuationRunnable(this, task));
  }

  /**
   * Forwards the result of the task the continuation returned, not the antecedent's result.
   */
  @Override
  public final void onSuccess(TContinuationResult result) {
    taskCompletionSource.setResult(result);
  }

  /**
   * Also reached directly from ContinuationRunnable when the continuation returns null.
   */
  @Override
  public final void onFailure(Exception e) {
    taskCompletionSource.setException(e);
  }
  //endregion
}
