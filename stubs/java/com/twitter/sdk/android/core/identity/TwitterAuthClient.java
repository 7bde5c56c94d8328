// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by any registry): a
// sign-in service. There is no Twitter app here: the authorize page opens in a browser, and the
// account signs in only when a result comes back to the activity (request code 140) with the
// session in its extras, as Twitter's authorize page hands it back.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public static final int DEFAULT_REQUEST_CODE = 140;

    public static final String AUTHORIZE_URL = "https://api.twitter.com/oauth/authorize";

    /** The result's extras: token, token secret, screen name and user id of the signed-in account. */
    public static final String EXTRA_TOKEN = "tk";
    public static final String EXTRA_TOKEN_SECRET = "ts";
    public static final String EXTRA_SCREEN_NAME = "screen_name";
    public static final String EXTRA_USER_ID = "user_id";

    private Callback<TwitterSession> callback;

    /**
     * Opens the authorize page for a result; the callback waits for it.
     */
    public void authorize(final Activity activity, Callback<TwitterSession> callback) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null.");
        }
        this.callback = callback;
        final Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(AUTHORIZE_URL));
        new Handler(Looper.getMainLooper()).post(() -> activity.startActivityForResult(page, DEFAULT_REQUEST_CODE));
    }

    public void cancelAuthorize() {
        callback = null;
    }

    /** The authorize page's result: the session of its extras, else a failed authorization. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback<TwitterSession> waiting = callback;
        if (requestCode != DEFAULT_REQUEST_CODE || waiting == null) {
            return;
        }
        callback = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_TOKEN)) {
            TwitterAuthToken token = new TwitterAuthToken(data.getStringExtra(EXTRA_TOKEN),
                    data.getStringExtra(EXTRA_TOKEN_SECRET));
            TwitterSession session = new TwitterSession(token, data.getLongExtra(EXTRA_USER_ID, 0),
                    data.getStringExtra(EXTRA_SCREEN_NAME));
            waiting.success(new Result<>(session, null));
        } else {
            waiting.failure(new TwitterException("Authorization failed, request was canceled."));
        }
    }
}
