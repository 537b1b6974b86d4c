package app.tasks.internal;

/** Turns a completed {@link Task} into the next one; see {@link Task#continueWithTask}. */
public interface Continuation<TResult, TContinuationResult> {
  /**
   * Receives the task after completion, whatever its outcome. getResult() throws if the task
   * failed.
   */
  TContinuationResult then(Task<TResult> task) throws Exception;
}
