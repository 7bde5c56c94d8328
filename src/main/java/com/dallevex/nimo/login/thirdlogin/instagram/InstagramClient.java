/*
 * Opens the Instagram sign-in page for a result and maps that result back to the listener given to
 * the latest login call. The host screen must forward its onActivityResult here, or the listener
 * is never called.
 */
package com.dallevex.nimo.login.thirdlogin.instagram;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the Instagram sign-in page with the app's OAuth client and hands its result to the
 * listener of the last login.
 */
public class InstagramClient {

    public static final int REQUEST_CODE = 0x1357;
    private static final String AUTH_ACTIVITY = "com.dallevex.nimo.account.ui.InstagramAuthActivity";

    private final InstagramAuthConfig config;
    private InstagramAuthHandler.AuthResultListener listener;

    public InstagramClient(InstagramAuthConfig config) {
        this.config = config;
    }

    public void login(Activity activity, InstagramAuthHandler.AuthResultListener listener) {
        // The listener is stored before the activity check, so with a null activity it is kept but
        // no page starts.
        this.listener = listener;
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        // The page is started by class name, so it must exist in the app under exactly this name.
        intent.setClassName(activity, AUTH_ACTIVITY);
        intent.putExtra("auth_config", config);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        AccessToken token = data != null ? (AccessToken) data.getParcelableExtra("auth_data") : null;
        if (resultCode == Activity.RESULT_OK && token != null) {
            listener.onSuccess(token);
        } else {
            // Anything but RESULT_OK with a token counts as failure; closing the page without a
            // message reports cancel.
            String message = data != null ? data.getStringExtra("auth_fail_message") : null;
            listener.onFailure(message != null ? message : "cancel");
        }
    }
}
