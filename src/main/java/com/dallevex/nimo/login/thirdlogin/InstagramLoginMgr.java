/*
 * Runs Instagram login through an InstagramClient configured with the app's client id, redirect
 * URI and the basic scope, and converts the access token it returns into a ThirdLoginResult.
 * doInit creates the client only if none exists, and doLogin uses it. While the client exists,
 * onActivityResult forwards every activity result to it. logout only drops the client, so the next
 * doInit builds a fresh one.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;

import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.thirdlogin.instagram.AccessToken;
import com.dallevex.nimo.login.thirdlogin.instagram.InstagramAuthConfig;
import com.dallevex.nimo.login.thirdlogin.instagram.InstagramAuthHandler;
import com.dallevex.nimo.login.thirdlogin.instagram.InstagramClient;
import com.dallevex.nimo.login.util.UdbConstant;

import huya.com.network.exception.UdbException;

public class InstagramLoginMgr extends BaseThirdLogin {

    /**
     * Prefix for result.accountUrl, so a user name of abc gives this base followed by abc.
     */
    public static final String INSTAGRAM_BASE_URL = "https://www.instagram.com/";

    private InstagramClient client;

    @Override
    protected void doInit() {
        if ( client == null ) {
            InstagramAuthConfig config = new InstagramAuthConfig.Builder(UdbConstant.INSTAGRAM_CLIENT_ID)
                    .setRedirectUri(UdbConstant.INSTAGRAM_REDIRECT_URI)
                    .setScopes(new String[]{"basic"})
                    .build();

            client = new InstagramClient(config);
        }
    }

    @Override
    public void logout() {
        client = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code filter is applied here, so every code is forwarded unchanged.
        if ( client != null ) {
            client.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void doLogin() {
        client.login(getActivity(), new InstagramAuthHandler.AuthResultListener() {
            @Override
            public void onSuccess(AccessToken accessToken) {
                ThirdLoginResult result = new ThirdLoginResult();

                result.token = accessToken.getAccessToken();

                // openId and user info
                if ( accessToken.getUser() != null ) {
                    result.id = accessToken.getUser().getId();
                    result.username = accessToken.getUser().getUserName();
                    result.avatorUrl = accessToken.getUser().getProfilePicture();
                    result.accountUrl = INSTAGRAM_BASE_URL + accessToken.getUser().getUserName();
                }

                notifySuccess(result);
            }

            @Override
            public void onFailure(String err) {
                // The error text is discarded, and every failure is reported as a bare
                // UdbException.
                notifyError(new UdbException());
            }
        });
    }

}
