package app.tasks.internal;

/** Completes its {@link Task} once: with a result, an exception or a cancellation. */
public final class TaskCompletionSource<TResult> {
  //region Fields
  private final Task<TResult> task = new Task<>();
  //endregion

  //region Public methods
  public Task<TResult> getTask() {
    return task;
  }

  public void setResult(TResult result) {
    // Each of these can be called once per source; a second call throws IllegalStateException.
    task.complete(result, null, false);
  }

  public void setException(Exception e) {
    task.complete(null, e, false);
  }

  public void cancel() {
    // Cancellation leaves both the result and the exception null.
    task.complete(null, null, true);
  }
  //endregion
}
