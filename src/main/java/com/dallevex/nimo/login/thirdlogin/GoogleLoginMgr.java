/*
 * Runs Google Sign-In through GoogleApiClient and maps the signed-in account into a
 * ThirdLoginResult. doInit builds sign-in options (email, profile and an ID token for
 * UdbConstant.GOOGLE_CLIENT_ID) and a client auto-managed by the activity, and it does so only
 * once per instance. doLogin starts the sign-in intent with request code 9002, and the activity
 * must pass the result to onActivityResult, which reports success, cancel or failure. logout
 * detaches the client from the activity and disconnects it.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.util.UdbConstant;

import huya.com.network.exception.UdbException;

public class GoogleLoginMgr extends BaseThirdLogin {

    /**
     * The same code starts the sign-in activity and filters results in onActivityResult, so both
     * uses must keep this one value.
     */
    private static final int SIGN_IN_REQUEST_CODE = 9002;

    private GoogleApiClient apiClient;
    private GoogleSignInOptions signInOptions;

    @Override
    protected void doInit() {
        if ( apiClient != null ) {
            return;
        }

        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(UdbConstant.GOOGLE_CLIENT_ID)
                .requestProfile()
                .build();

        // getActivity() must be non-null here, because both the application context and the
        // activity that auto-manages the client come from it.
        apiClient = new GoogleApiClient.Builder(getActivity().getApplicationContext())
                .enableAutoManage(getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        // Connection failures go to loginListener directly and are dropped when no
                        // listener is set.
                        if (loginListener != null) {
                            loginListener.onError(new RuntimeException(connectionResult.getErrorMessage()));
                        }
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build();

    }

    @Override
    public void logout() {
        if (apiClient != null && getActivity() != null) {
            apiClient.stopAutoManage(getActivity());
            apiClient.disconnect();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored before doInit has run or when the request code is not 9002.
        if ( apiClient == null || requestCode != SIGN_IN_REQUEST_CODE ) {
            return;
        }

        try {
            GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if ( (signInResult != null) && signInResult.isSuccess() ){
                ThirdLoginResult result = new ThirdLoginResult();

                GoogleSignInAccount signInAccount = signInResult.getSignInAccount();

                result.id = signInAccount.getId();
                result.username = signInAccount.getDisplayName();
                // The token passed on is the ID token requested in doInit, and avatorUrl stays
                // unset when the account has no photo.
                result.token = signInAccount.getIdToken();
                if ( signInAccount.getPhotoUrl() != null ) {
                    result.avatorUrl = signInAccount.getPhotoUrl().toString();
                }

                notifySuccess(result);
            } else if ( (signInResult != null) && signInResult.getStatus().isCanceled() ) {
                notifyError(new UdbException());
            } else {
                // A null sign-in result gives a RuntimeException with an empty message; otherwise
                // the status message is used.
                String msg = "";
                if ( signInResult != null ) {
                    msg = signInResult.getStatus().getStatusMessage();
                }

                notifyError(new RuntimeException(msg));
            }

        } catch (Exception e) {
            // Any exception thrown while reading the result or the account is reported as an error
            // instead of escaping.
            notifyError(e);
        }
    }

    @Override
    protected void doLogin() {
        FragmentActivity activity = getActivity();
        if ( (activity == null) || (apiClient == null) ) {
            // Reports an error instead of returning silently when init has not run or the activity
            // is gone, so the caller still gets a callback.
            notifyError(new RuntimeException("The GoogleApiClient must be initialized!"));
            return;
        }

        Intent loginIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        activity.startActivityForResult(loginIntent, SIGN_IN_REQUEST_CODE);
    }

}
