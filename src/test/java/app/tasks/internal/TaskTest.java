/*
 * Tests Task and TaskCompletionSource. A source completes its task with a result, an exception or
 * cancellation, and a second completion throws. listenToAll attaches all four listener kinds,
 * which append what they hear to heard. The later executor parks callbacks in queued until
 * runQueued, which shows listeners run through their executor and not inside setResult.
 * directExecutor runs them at once. The continuation tests check the null-task failure, the
 * carried cause and the adopted outcome.
 */
package app.tasks.internal;

import static app.tasks.internal.Executors.directExecutor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {
  /**
   * Listener output in the order it ran; JUnit makes a new instance per test, so each test starts
   * empty.
   */
  private final List<String> heard = new ArrayList<>();
  private final List<Runnable> queued = new ArrayList<>();
  /** Runs nothing until the test runs what it queued. */
  private final Executor later = queued::add;

  private void listenToAll(Task<String> task, Executor executor) {
    task.addOnSuccessListener(executor, result -> heard.add("success " + result));
    task.addOnFailureListener(executor, e -> heard.add("failure " + e.getMessage()));
    task.addOnCanceledListener(executor, () -> heard.add("canceled"));
    task.addOnCompleteListener(executor, t -> heard.add("complete"));
  }

  /**
   * Runs the parked callbacks in the order they were queued, then empties the queue.
   */
  private void runQueued() {
    for (Runnable runnable : queued) runnable.run();
    queued.clear();
  }

  @Test
  public void successNotifiesSuccessAndCompleteListenersOnTheirExecutor() {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    listenToAll(source.getTask(), later);
    source.setResult("r");
    assertTrue(heard.isEmpty());
    runQueued();
    // The success listener runs before the complete listener, and the failure and cancel listeners
    // stay silent.
    assertEquals(List.of("success r", "complete"), heard);
    assertTrue(source.getTask().isSuccessful());
    assertEquals("r", source.getTask().getResult());
  }

  @Test
  public void failureNotifiesFailureListenerAndResultCarriesTheCause() {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    listenToAll(source.getTask(), directExecutor);
    IOException cause = new IOException("offline");
    source.setException(cause);
    assertEquals(List.of("failure offline", "complete"), heard);
    assertFalse(source.getTask().isSuccessful());
    assertSame(cause, source.getTask().getException());
    // getResult on a failed task throws ContinuationException, whose cause is the same exception
    // instance.
    assertSame(cause, assertThrows(ContinuationException.class, source.getTask()::getResult).getCause());
  }

  @Test
  public void cancelIsNotReportedAsFailure() {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    listenToAll(source.getTask(), directExecutor);
    source.cancel();
    assertEquals(List.of("canceled", "complete"), heard);
    assertTrue(source.getTask().isCanceled());
    assertFalse(source.getTask().isSuccessful());
  }

  @Test
  public void continuationFailsWithTheOriginalCauseOrOnANullTask() {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    Task<String> readsResult = source.getTask().continueWithTask(later, task -> {
      task.getResult();
      return task;
    });
    Task<String> returnsNull = source.getTask().continueWithTask(directExecutor, task -> null);
    IOException cause = new IOException("offline");
    source.setException(cause);
    // The direct continuation ran inside setException and failed because it returned a null task.
    // The queued one has not run yet, so its task has no exception.
    assertTrue(returnsNull.getException() instanceof NullPointerException);
    assertNull(readsResult.getException());
    runQueued();
    assertSame(cause, readsResult.getException());
  }

  @Test
  public void continuationTakesTheReturnedTasksOutcome() {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    TaskCompletionSource<Integer> next = new TaskCompletionSource<>();
    Task<Integer> chained = source.getTask().continueWithTask(directExecutor, task -> next.getTask());
    source.setResult("r");
    // The chained task waits for next rather than completing when source does.
    assertFalse(chained.isSuccessful());
    next.setResult(7);
    assertEquals(Integer.valueOf(7), chained.getResult());
  }

  @Test
  public void listenerAddedAfterCompletionIsNotifiedOnItsExecutor() {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    source.setResult("r");
    listenToAll(source.getTask(), later);
    // Even on a task that is already complete, listeners are called through their executor, not
    // immediately.
    assertTrue(heard.isEmpty());
    runQueued();
    assertEquals(List.of("success r", "complete"), heard);
  }

  @Test
  public void notifiedListenerIsRemovedAndHearsOnlyOnce() {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    Task<String> task = source.getTask();
    task.addOnCompleteListener(directExecutor, t -> heard.add("first"));
    source.setResult("r");
    task.addOnCompleteListener(directExecutor, t -> heard.add("second"));
    // A second completion throws IllegalStateException and keeps the success. "first" appears
    // once, so a notified listener is not called again.
    assertThrows(IllegalStateException.class, () -> source.setException(new IOException()));
    assertEquals(List.of("first", "second"), heard);
    assertTrue(task.isSuccessful());
  }
}
