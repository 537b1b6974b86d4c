package app.tasks.internal;

/** Runnable that notifies the {@link OnCanceledListener} held by a {@link CancelListener}. */
final class CancelRunnable implements Runnable {
  //region Fields
  final CancelListener cancelListener;
  //endregion

  //region Constructor
  CancelRunnable(CancelListener cancelListener) {
    this.cancelListener = cancelListener;
  }
  //endregion

  //region Overridden `Runnable` methods
  @Override
  public final void run() {
    // The listener is re-read under the lock because it may have become null between scheduling
    // and running; a null listener means the notification is dropped.
    synchronized (CancelListener.getLock(cancelListener)) {
      if (CancelListener.getListener(cancelListener) != null) {
        CancelListener.getListener(cancelListener).cancel();
      }
    }
  }
  //endregion
}
