package app.tasks.internal;

/** Called with a {@link Task} once it completes, whatever the outcome. */
public interface OnCompleteListener<TResult> {
  /**
   * Check isSuccessful() or getException() before reading the task's result.
   */
  void onComplete(Task<TResult> task);
}
