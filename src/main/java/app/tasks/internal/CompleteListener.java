package app.tasks.internal;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Notifies the {@link OnCompleteListener} when a {@link Task} completes.
 */
final class CompleteListener implements TaskListenerBase {
  //region Fields
  private final Object lock = new Object();
  private final Executor executor;
  /**
   * Guarded by lock; null means no further completion notifications are delivered.
   */
  @Nullable private OnCompleteListener listener;
  //endregion

  //region Constructor
  public CompleteListener(
      Executor executor, OnCompleteListener listener) {
    this.executor = executor;
    this.listener = listener;
  }
  //endregion

  //region Static accessors

  static OnCompleteListener getListener(CompleteListener completeListener) {
    return completeListener.listener;
  }

  static Object getLock(CompleteListener completeListener) {
    return completeListener.lock;
  }

  //endregion

  //region Overridden `TaskListenerBase` methods
  @Override
  public final void onComplete(Task task) {
    // Fires for every outcome, including success, failure and cancellation. The listener is
    // checked here only to skip scheduling, and is checked again before delivery.
    synchronized (lock) {
      if (listener == null) return;
    }

    executor.execute(new CompleteRunnable(this, task));
  }
  //endregion
}
