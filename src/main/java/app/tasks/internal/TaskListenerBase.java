package app.tasks.internal;

/** What a {@link Task} holds for each added listener; called once when the task completes. */
interface TaskListenerBase {
  /**
   * Called outside the task's lock, once for each listener.
   */
  void onComplete(Task task);
}
