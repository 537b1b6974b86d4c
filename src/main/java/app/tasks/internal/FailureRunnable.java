package app.tasks.internal;

/** Runnable that notifies {@link OnFailureListener} of task failure. */
final class FailureRunnable implements Runnable {
  //region Fields
  final FailureListener failureListener;
  final Task task;
  //endregion

  //region Constructor
  FailureRunnable(FailureListener failureListener, Task task) {
    this.failureListener = failureListener;
    this.task = task;
  }
  //endregion

  //region Overridden `Runnable` methods
  @Override
  public final void run() {
    // Re-check under the lock; the listener may have been cleared after this runnable was queued.
    synchronized (FailureListener.getLock(failureListener)) {
      if (FailureListener.getListener(failureListener) != null) {
        OnFailureListener onFailureListener = FailureListener.getListener(failureListener);
        Exception exception = task.getException();
        // The exception is passed to this call before the listener sees it, because
        // FailureListener only schedules this runnable for tasks that neither succeeded nor were
        // canceled.
        java.util.Objects.requireNonNull(exception);
        onFailureListener.onFailure(exception);
      }
    }
  }
  //endregion
}
