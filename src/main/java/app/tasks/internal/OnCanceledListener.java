package app.tasks.internal;

/** Called when a {@link Task} was canceled. */
public interface OnCanceledListener {
  /**
   * Takes no arguments because a canceled task has neither a result nor an exception.
   */
  void cancel();
}
