package d.b.a.b.a;

import app.tasks.internal.Task;
import app.tasks.internal.TaskCompletionSource;

/**
 * Stand-in for Play In-App Review's ReviewManager. No store app is on this host, so a review
 * request fails as it does on a device without one.
 */
public class b_2 {
    b_2() {
    }

    /** requestReviewFlow */
    public Task<c_2> a() {
        TaskCompletionSource<c_2> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("No store app to review in"));
        return source.getTask();
    }
}
