/*
 * Turns the page the Instagram sign-in ends on into a result for the listener. The auth page tests
 * each address with isRedirectUrl and passes a match to handleRedirectUrl, which takes the token
 * from the fragment and, on a worker thread, asks the user endpoint for the token's owner. The
 * answer is posted back to the main thread. release drops the listener and any pending post, so a
 * late answer is discarded.
 */
package com.dallevex.nimo.login.thirdlogin.instagram;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the end of an Instagram sign-in page: the redirect's fragment carries the token (or the
 * error), and the user behind the token is asked of the API before the result is handed over.
 */
public class InstagramAuthHandler {

    public static final String USER_URL = "https://api.instagram.com/v1/users/self/?access_token=";

    /**
     * The sign-in's outcome. The auth page answers through returnAccessToken/returnFailure and
     * the client's callers through onSuccess/onFailure; each side overrides its pair.
     */
    public interface AuthResultListener {
        default void onSuccess(AccessToken accessToken) {
        }

        default void onFailure(String err) {
        }

        /**
         * By default a returned token is handed on as a success, so a listener that overrides only
         * onSuccess still gets it.
         */
        default void returnAccessToken(AccessToken accessToken) {
            onSuccess(accessToken);
        }

        default void returnFailure(String status) {
            onFailure(status);
        }
    }

    private final InstagramAuthConfig config;
    private AuthResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public InstagramAuthHandler(InstagramAuthConfig config, AuthResultListener listener) {
        this.config = config;
        this.listener = listener;
    }

    public boolean isRedirectUrl(String url) {
        // A prefix match, so the redirect address with any fragment or query after it counts; an
        // empty configured address matches nothing.
        return url != null && !TextUtils.isEmpty(config.redirectUri) && url.startsWith(config.redirectUri);
    }

    public void handleRedirectUrl(String url) {
        Uri uri = Uri.parse(url);
        String token = null;
        String fragment = uri.getFragment();
        if (fragment != null) {
            // Prefixing the fragment with ? lets the query parser read it; for example
            // #access_token=abc&x=1 yields abc.
            Uri params = Uri.parse("?" + fragment);
            token = params.getQueryParameter("access_token");
        }
        if (TextUtils.isEmpty(token)) {
            // Without a token, the error is read from the query part, not the fragment; with
            // neither, a fixed message is reported.
            String error = uri.getQueryParameter("error_description");
            onError(error != null ? error : "no access token");
            return;
        }
        fetchUser(token);
    }

    private void fetchUser(final String token) {
        // The request runs off the main thread, where Android forbids network access.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AccessToken.User user = null;
                String error = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(USER_URL + Uri.encode(token)).openConnection();
                    StringBuilder body = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            body.append(line);
                        }
                    }
                    JSONObject data = new JSONObject(body.toString()).getJSONObject("data");
                    // optString gives an empty string for a missing field, while a missing data
                    // object throws and ends up as the error.
                    user = new AccessToken.User(data.optString("id"), data.optString("username"), data.optString("profile_picture"));
                } catch (Exception e) {
                    // Any failure, whether network, HTTP status or JSON, becomes the error text,
                    // with a fallback for exceptions without a message.
                    error = e.getMessage() != null ? e.getMessage() : "user request failed";
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final AccessToken.User finalUser = user;
                final String finalError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // release may have run while the request was in flight; then the result is
                        // dropped.
                        if (listener == null) {
                            return;
                        }
                        if (finalUser != null) {
                            listener.returnAccessToken(new AccessToken(token, finalUser));
                        } else {
                            listener.returnFailure(finalError);
                        }
                    }
                });
            }
        }).start();
    }

    public void onError(String description) {
        if (listener != null) {
            listener.returnFailure(description);
        }
    }

    /**
     * Clears the listener and removes the pending post; a running request still finishes, but its
     * result goes nowhere.
     */
    public void release() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
