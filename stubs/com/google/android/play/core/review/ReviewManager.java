package com.google.android.play.core.review;

import app.tasks.internal.Task;
import app.tasks.internal.TaskCompletionSource;

/**
 * Stand-in for Play In-App Review's ReviewManager. No store app is on this host, so a review
 * request fails as it does on a device without one.
 */
public class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("No store app to review in"));
        return source.getTask();
    }
}
