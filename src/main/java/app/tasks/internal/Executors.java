package app.tasks.internal;

import java.util.concurrent.Executor;

/** Executors for task listeners. */
public final class Executors {
  /** Runs each command at once on the calling thread. */
  public static final Executor directExecutor = Runnable::run;

  /**
   * Cannot be instantiated; the class only holds the shared executor.
   */
  private Executors() {
  }
}
