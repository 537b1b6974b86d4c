package app.tasks.internal;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Notifies the {@link OnCanceledListener} when a {@link Task} completes and was canceled.
 */
final class CancelListener implements TaskListenerBase {
  //region Fields
  private final Object lock = new Object();
  /**
   * Every notification for this listener is dispatched on this executor.
   */
  private final Executor executor;
  /**
   * Guarded by lock and nullable, so a cleared listener suppresses pending and future
   * notifications.
   */
  @Nullable private OnCanceledListener listener;
  //endregion

  //region Constructor
  public CancelListener(Executor executor, OnCanceledListener listener) {
    this.executor = executor;
    this.listener = listener;
  }
  //endregion

  //region Static accessors

  static OnCanceledListener getListener(CancelListener cancelListener) {
    return cancelListener.listener;
  }

  static Object getLock(CancelListener cancelListener) {
    return cancelListener.lock;
  }
  //endregion

  //region Overridden `TaskListenerBase` methods
  @Override
  public final void onComplete(Task task) {
    // Only canceled tasks notify; success and failure are ignored here.
    if (task.isCanceled()) {
      // This early check only avoids scheduling work; CancelRunnable checks again under the same
      // lock before calling.
      synchronized (lock) {
        if (listener == null) return;
      }

      executor.execute(new CancelRunnable(this));
    }
  }
  //endregion
}
