package app.tasks.internal;

/** Runnable that passes a task's result to the listener held by a {@link ResultListener}. */
final class ResultRunnable implements Runnable {
  //region Fields
  final ResultListener resultListener;
  final Task task;
  //endregion

  //region Constructor
  ResultRunnable(ResultListener resultListener, Task task) {
    this.resultListener = resultListener;
    this.task = task;
  }
  //endregion

  //region Overridden `Runnable` methods
  @Override
  public final void run() {
    // getResult is read inside the lock on the executor thread, so only a listener still present
    // at run time receives it.
    synchronized (ResultListener.getLock(resultListener)) {
      if (ResultListener.getListener(resultListener) != null) {
        ResultListener.getListener(resultListener).onSuccess(task.getResult());
      }
    }
  }
  //endregion
}
