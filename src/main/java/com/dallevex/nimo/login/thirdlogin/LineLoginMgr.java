/*
 * Runs LINE login through the SDK's login intent and turns the returned profile and credential
 * into a ThirdLoginResult. doInit builds a LineApiClient for the channel id, which only logout
 * uses. doLogin starts the login activity with request code 10102, and onActivityResult accepts
 * only that code. Success fills in the id, display name, an optional picture URL and the access
 * token; cancel becomes a bare UdbException, and other failures become a RuntimeException carrying
 * the error data.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.util.UdbConstant;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import huya.com.network.exception.UdbException;

public class LineLoginMgr extends BaseThirdLogin {
    private static final String TAG = "LineLoginMgr";

    private static final int LINE_LOGIN_REQUEST_CODE = 10102;

    private LineApiClient apiClient;

    @Override
    protected void doInit() {
        apiClient = new LineApiClientBuilder(AppProvider.getContext(),
                UdbConstant.LINE_CHANNEL_ID).build();
    }

    @Override
    public void logout() {
        if (apiClient != null && getActivity() != null) {
            apiClient.logout();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are only logged at debug level and produce no callback.
        if (requestCode != LINE_LOGIN_REQUEST_CODE) {
            LogUtil.debug(TAG, "Error-Unsupported Request");
            return;
        }

        // The intent is parsed outside the try block, so an exception thrown during parsing is not
        // turned into notifyError.
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);

        try {
            if ((result != null) && result.isSuccess()) {
                ThirdLoginResult loginResult = new ThirdLoginResult();

                LineProfile profile = result.getLineProfile();
                LineCredential credential = result.getLineCredential();

                loginResult.id = profile.getUserId();
                loginResult.username = profile.getDisplayName();
                // avatorUrl stays unset when the profile has no picture, and the access token
                // string is the token passed on.
                if (profile.getPictureUrl() != null) {
                    loginResult.avatorUrl = profile.getPictureUrl().toString();
                }
                loginResult.token = credential.getAccessToken().getTokenString();

                notifySuccess(loginResult);

                LogUtil.debug(TAG, "token=" + credential.getAccessToken().getTokenString());
            } else {
                LineApiResponseCode code = result.getResponseCode();
                // CANCEL maps to a bare UdbException so callers can tell it apart from other
                // failures, which carry the error data as their message.
                if (code == LineApiResponseCode.CANCEL) {
                    notifyError(new UdbException());
                } else {
                    LogUtil.error(TAG, "Login FAILED!");
                    String err = "";
                    if (result != null) {
                        err = result.getErrorData().toString();
                    }

                    notifyError(new RuntimeException(err));
                }
            }
        } catch (Exception e) {
            // Exceptions thrown while reading the profile or credential, including a
            // NullPointerException when no result could be read, are reported as errors.
            notifyError(e);
        }
    }

    @Override
    protected void doLogin() {
        FragmentActivity activity = getActivity();
        if ( activity == null ) {
            // Reports an error instead of returning silently, so the caller is not left waiting
            // for a callback.
            notifyError(new RuntimeException("activity null"));
            return;
        }

        Intent loginIntent = LineLoginApi.getLoginIntent(activity, UdbConstant.LINE_CHANNEL_ID);
        activity.startActivityForResult(loginIntent, LINE_LOGIN_REQUEST_CODE);
    }
}
