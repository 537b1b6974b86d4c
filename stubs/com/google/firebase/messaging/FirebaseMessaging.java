package com.google.firebase.messaging;

import java.io.IOException;

import app.tasks.internal.Task;
import app.tasks.internal.TaskCompletionSource;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (push topics). There is no push
 * service here, so a topic subscription fails.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Fails at once here; the SDK's subscription can succeed.
        source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return source.getTask();
    }
}
