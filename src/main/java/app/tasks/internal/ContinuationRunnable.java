/*
 * Calls the continuation with the completed task, then fails the completion source if the call
 * throws or returns null. Otherwise it subscribes the ContinuationTask to the returned task, so
 * that task's later success, failure or cancel reaches the source.
 */
package app.tasks.internal;

/** Runnable that runs a continuation and forwards the task it returns. */
final class ContinuationRunnable implements Runnable {
  //region Fields
  final ContinuationTask continuationTask;
  final Task task;
  //endregion

  //region Constructor
  ContinuationRunnable(ContinuationTask continuationTask, Task task) {
    this.continuationTask = continuationTask;
    this.task = task;
  }
  //endregion

  //region Overridden `Runnable` methods
  @Override
  public final void run() {
    Task result;
    try {
      result = (Task) ContinuationTask.getContinuation(continuationTask).then(task);
    } catch (ContinuationException e) {
      // The cause is unwrapped only when it is an Exception. A null or non-Exception cause leaves
      // the ContinuationException itself as the failure.
      if (e.getCause() instanceof Exception) {
        ContinuationTask.getTaskCompletionSource(continuationTask).setException(
            (Exception) e.getCause());
      } else {
        ContinuationTask.getTaskCompletionSource(continuationTask).setException(e);
      }
      return;
    } catch (Exception e) {
      ContinuationTask.getTaskCompletionSource(continuationTask).setException(e);
      return;
    }

    if (result == null) {
      continuationTask.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }

    // The direct executor forwards the outcome on whichever thread completes the result.
    result.addOnSuccessListener(Executors.directExecutor, continuationTask);
    result.addOnFailureListener(Executors.directExecutor, continuationTask);
    result.addOnCanceledListener(Executors.directExecutor, continuationTask);
  }
  //endregion
}
