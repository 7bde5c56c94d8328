// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by any registry): a
// sign-in service. An account signs in only by the authorize page's result (TwitterAuthClient).
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
