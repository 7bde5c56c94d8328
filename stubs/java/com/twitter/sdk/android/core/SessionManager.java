// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by any registry): a
// sign-in service. No Twitter account can sign in here, so authorizing always fails.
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
