/*
 * Runs Facebook login through the SDK's LoginManager and turns the result into a ThirdLoginResult.
 * doInit creates both managers, and doLogin uses them, so doInit must run first. The hosting
 * activity must forward results to onActivityResult, which passes only request code 64206 on to
 * the callback manager. On success the token's user id and token string are kept, and then a Graph
 * me request adds the name and a 200 by 200 picture URL before notifySuccess; cancel and errors go
 * to notifyError.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.ImageRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;

import huya.com.network.exception.UdbException;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * FB登录
 */

public class FbLoginMgr extends BaseThirdLogin {

    /**
     * Created in doInit and shared by the callback registration in doLogin and by
     * onActivityResult; while it is null, activity results are dropped.
     */
    private CallbackManager callbackManager;
    private LoginManager loginManager;

    @Override
    protected void doInit() {
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code pass through untouched.
        if (callbackManager != null && requestCode == 64206) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs asynchronously on a result that already carries the id and token. The username and
     * avatar are added only when the Graph response has no error and HTTP status 200, and any
     * other status produces no callback at all.
     */
    private void fetchProfile(AccessToken accessToken, final ThirdLoginResult result) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            if (response.getError() != null) {
                                notifyError(new RuntimeException(response.getError().getErrorMessage()));
                            } else if (response.getConnection().getResponseCode() == 200) {
                                String userName = object.getString("name");
                                // The picture URI is built locally from the user id and token with
                                // width and height 200, not read from the Graph response.
                                Uri url = ImageRequest.getProfilePictureUri(result.id, 200, 200, accessToken.getToken());

                                result.avatorUrl = url.toString();
                                result.username = userName;

                                notifySuccess(result);
                            }
                        } catch (Exception ex) {
                            // A missing name field makes getString throw a JSONException, which is
                            // reported here as an error.
                            notifyError(ex);
                        }
                    }
                });

        request.executeAsync();
    }

    @Override
    protected void doLogin() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));

        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                ThirdLoginResult result = new ThirdLoginResult();

                AccessToken token = loginResult.getAccessToken();
                result.id = token.getUserId();
                result.token = token.getToken();

                fetchProfile(token, result);
            }

            @Override
            public void onCancel() {
                // Cancel is reported as a bare UdbException, so callers can tell it apart from SDK
                // errors.
                notifyError(new UdbException());
            }

            @Override
            public void onError(FacebookException e) {
                notifyError(e);
            }
        });
    }

    @Override
    public void logout() {
        // loginManager is null until doInit has run, so calling logout before init does nothing.
        if ( loginManager != null ) {
            loginManager.logOut();
        }
    }


}
