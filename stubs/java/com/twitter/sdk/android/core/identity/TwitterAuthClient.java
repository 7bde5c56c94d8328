// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by any registry): a
// sign-in service. No Twitter account can sign in here, so authorizing always fails.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public static final int DEFAULT_REQUEST_CODE = 140;

    /**
     * No Twitter app or account signs in here: the callback is told that authorization failed.
     */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null.");
        }
        callback.failure(new TwitterException("Authorization failed, Twitter is not available"));
    }

    public void cancelAuthorize() {
    }

    /** No authorization page is ever started, so no result comes back to it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
