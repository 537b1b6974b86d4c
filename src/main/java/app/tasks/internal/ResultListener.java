package app.tasks.internal;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Notifies the {@link OnSuccessListener} when a {@link Task} completes successfully.
 */
final class ResultListener implements TaskListenerBase {
  //region Fields
  private final Object lock = new Object();
  private final Executor executor;
  /**
   * Guarded by lock; null means no further results are delivered.
   */
  @Nullable private OnSuccessListener listener;
  //endregion

  //region Constructor
  public ResultListener(Executor executor, OnSuccessListener listener) {
    this.executor = executor;
    this.listener = listener;
  }
  //endregion

  //region Static accessors

  static OnSuccessListener getListener(ResultListener resultListener) {
    // Package-level access to the listener and its lock. Read the listener only while holding that
    // lock.
    return resultListener.listener;
  }

  static Object getLock(ResultListener resultListener) {
    return resultListener.lock;
  }
  //endregion

  //region Overridden `TaskListenerBase` methods
  @Override
  public final void onComplete(Task task) {
    // Only successful tasks notify; failure and cancellation are ignored here.
    if (task.isSuccessful()) {
      synchronized (lock) {
        // The lock is held only for this null check. The listener itself runs later on the
        // executor, outside the lock.
        if (listener == null) return;
      }

      // Delivery happens on the executor chosen when the listener was added, so it may be on
      // another thread.
      executor.execute(new ResultRunnable(this, task));
    }
  }
  //endregion
}
