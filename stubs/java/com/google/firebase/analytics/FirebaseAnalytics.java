// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase is not served by any
// registry): takes the app's events and sends nothing; it keeps the events it was given.
package com.google.firebase.analytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<String> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(name);
        }
    }

    private volatile boolean collectionEnabled = true;

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /**
     * The app instance id comes from a Firebase project, which there is none of here: the task
     * fails, so success listeners never run.
     */
    public Task<String> getAppInstanceId() {
        return Tasks.forException(new IllegalStateException("no Firebase project in this build"));
    }
}
