package app.tasks.internal;

/** Runnable that notifies the {@link OnCompleteListener} held by a {@link CompleteListener}. */
final class CompleteRunnable implements Runnable {
  //region Fields
  final CompleteListener completeListener;
  final Task task;
  //endregion

  //region Constructor
  CompleteRunnable(CompleteListener completeListener, Task task) {
    this.completeListener = completeListener;
    this.task = task;
  }
  //endregion

  //region Overridden `Runnable` methods
  @Override
  public final void run() {
    // Holds the lock while calling the listener, so clearing the listener waits until an
    // in-progress call returns.
    synchronized (CompleteListener.getLock(completeListener)) {
      if (CompleteListener.getListener(completeListener) != null) {
        CompleteListener.getListener(completeListener).onComplete(task);
      }
    }
  }
  //endregion
}
