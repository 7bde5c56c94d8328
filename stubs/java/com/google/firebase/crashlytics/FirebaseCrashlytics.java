// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here):
// keeps the custom keys the app sets on its crash reports; no report is sent.
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, long value) {
        customKeys.put(key, Long.toString(value));
    }

    /** The keys set so far, as a crash report would carry them. */
    public Map<String, String> getCustomKeys() {
        return new LinkedHashMap<>(customKeys);
    }
}
