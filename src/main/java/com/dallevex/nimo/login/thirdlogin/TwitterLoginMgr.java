/*
 * Signs a user in through the Twitter SDK and turns the session into a ThirdLoginResult. attach
 * triggers doInit, which creates the TwitterAuthClient once, and doLogin then starts authorisation
 * on the attached activity. The host must pass activity results through onActivityResult for the
 * SDK callback to fire. On authorisation success, fetchUserInfo makes a second, asynchronous
 * credentials request to add the avatar and profile link before notifySuccess is called, and every
 * failure path goes through notifyError.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.utils.LogUtil;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;

import retrofit2.Call;

public class TwitterLoginMgr extends BaseThirdLogin {

    public static final String TWITTER_URL = "https://www.twitter.com/";

    /**
     * Null until doInit succeeds and again after logout; the next doInit then builds a new client.
     */
    private volatile TwitterAuthClient authClient;
    private static final String LOG_TAG = "TwitterLoginMgr";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // only results of the Twitter auth request are forwarded
        if (authClient != null && requestCode == 140) {
            authClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void doInit() {
        // Creation failures are only logged, so the client stays null and the next doInit tries
        // again.
        try {
            if (authClient == null) {
                LogUtil.log(LOG_TAG, "doInit start");
                authClient = new TwitterAuthClient();
                LogUtil.logFormat(LOG_TAG, "doInit end instance:%s", Twitter.getInstance());
            }
        } catch (Exception e) {
            LogUtil.logFormat(LOG_TAG, "error message:%s", e.getMessage());
        }
    }

    @Override
    public void logout() {
        authClient = null;
    }

    private void fetchUserInfo(final ThirdLoginResult loginResult, TwitterSession twitterSession) {
        // A missing session or API client ends the login with a generic RuntimeException instead
        // of a result.
        if (twitterSession != null && TwitterCore.getInstance().getApiClient(twitterSession) != null) {
            Call<User> call = TwitterCore.getInstance().getApiClient(twitterSession).getAccountService().verifyCredentials(false, false, false);
            if (call != null) {
                call.enqueue(new Callback<User>() {
                    @Override
                    public void success(Result<User> result) {
                        if (result != null && result.data != null) {
                            if (!TextUtils.isEmpty(result.data.profileImageUrl)) {
                                // Swaps the size suffix in the profile image URL, e.g.
                                // ".../photo_normal.jpg" becomes ".../photo_bigger.jpg"; a URL
                                // without "_normal" is kept unchanged.
                                String biggerAvatarUrl = result.data.profileImageUrl.replace("_normal", "_bigger");
                                if (!TextUtils.isEmpty(biggerAvatarUrl)) {
                                    loginResult.avatorUrl = biggerAvatarUrl;
                                }
                            }
                            if (!TextUtils.isEmpty(result.data.screenName)) {
                                loginResult.accountUrl = TWITTER_URL + result.data.screenName;
                            }
                            // Reached only when the response carries user data; the avatar and
                            // account URL stay unset when the matching fields are empty.
                            notifySuccess(loginResult);
                        }
                    }

                    @Override
                    public void failure(TwitterException e) {
                        // A failed profile lookup fails the whole login, even though authorisation
                        // already succeeded.
                        TwitterLoginMgr.this.notifyError(e);
                    }
                });
            } else {
                TwitterLoginMgr.this.notifyError(new RuntimeException("unknown error"));
            }
        } else {
            TwitterLoginMgr.this.notifyError(new RuntimeException("unknown error"));
        }
    }

    @Override
    public void doLogin() {
        // Without a live attached activity nothing happens and the listener is never called.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            try {
                // Authorisation success does not notify directly. fetchUserInfo reports success
                // once the profile lookup finishes. An exception thrown synchronously here is
                // reported to the listener as an error.
                authClient.authorize(activity, new Callback<TwitterSession>() {
                        @Override
                        public void success(Result<TwitterSession> result) {
                            final ThirdLoginResult loginResult = new ThirdLoginResult();
                            TwitterSession session = result.data;
                            // The numeric user id is stored as its decimal string.
                            loginResult.id = String.valueOf(session.getUserId());
                            loginResult.username = session.getUserName();
                            // The auth token is cast to TwitterAuthToken to read the OAuth token
                            // and secret pair that the result carries.
                            loginResult.secret = ((TwitterAuthToken) session.getAuthToken()).secret;
                            loginResult.token = ((TwitterAuthToken) session.getAuthToken()).token;

                            fetchUserInfo(loginResult, session);

                        }

                        @Override
                        public void failure(TwitterException e) {
                            // Cancels the pending authorisation on the client before reporting the
                            // error.
                            authClient.cancelAuthorize();
                            TwitterLoginMgr.this.notifyError(e);
                        }
                    }
                );
            } catch (Exception e) {
                e.printStackTrace();
                TwitterLoginMgr.this.notifyError(new RuntimeException(e));
            }

        }
    }
}
