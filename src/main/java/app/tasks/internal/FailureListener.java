package app.tasks.internal;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Notifies the {@link OnFailureListener} when a {@link Task} completes and threw an exception.
 */
final class FailureListener implements TaskListenerBase {
  //region Fields
  private final Object lock = new Object();
  private final Executor executor;
  /**
   * Guarded by lock; setting it to null stops delivery of failures not yet run.
   */
  @Nullable private OnFailureListener listener;
  //endregion

  //region Constructor
  public FailureListener(Executor executor, OnFailureListener listener) {
    this.executor = executor;
    this.listener = listener;
  }
  //endregion

  //region Static accessors

  static OnFailureListener getListener(FailureListener failureListener) {
    return failureListener.listener;
  }

  static Object getLock(FailureListener failureListener) {
    return failureListener.lock;
  }
  //endregion

  //region Overridden `TaskListenerBase` methods
  @Override
  public final void onComplete(Task task) {
    // Failure means completed, not successful and not canceled, so cancellation is never reported
    // as a failure.
    if (task.isSuccessful() == true || task.isCanceled() == true)
      return;

    synchronized (lock) {
      if (listener == null) return;
    }

    executor.execute(new FailureRunnable(this, task));
  }
  //endregion
}
