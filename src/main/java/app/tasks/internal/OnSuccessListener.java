package app.tasks.internal;

/** Called with the result of a {@link Task} that succeeded. */
public interface OnSuccessListener<TResult> {
  /**
   * The result may be null if the task was completed with setResult(null).
   */
  void onSuccess(TResult result);
}
