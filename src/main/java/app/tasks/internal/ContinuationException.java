package app.tasks.internal;

/** Carries the cause of a failed {@link Task} out of {@link Task#getResult()}. */
public class ContinuationException extends RuntimeException {
  public ContinuationException(Throwable cause) {
    // The cause is the failed task's own exception.
    super(cause);
  }
}
