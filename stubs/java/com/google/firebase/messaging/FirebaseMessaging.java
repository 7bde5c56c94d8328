// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase is not served by any
// registry): no Firebase project is reached. Topic subscriptions are kept in this process, and
// the token is one made for this process, so that the app's own registration and binding run.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();
    private final String token = "standin-" + UUID.randomUUID();
    private volatile boolean autoInitEnabled;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
        return Tasks.forResult(null);
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
