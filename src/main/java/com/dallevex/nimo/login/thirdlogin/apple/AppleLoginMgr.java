/*
 * Signs a user in with Apple through a web page. doInit builds the Apple authorisation URL,
 * doLogin opens it in the app's web browser activity, and onActivityResult turns the returned
 * result code and token into a ThirdLoginResult. The state parameter carries client details as
 * Base64-encoded JSON. attach must run before login so that doInit can read the activity and fill
 * authUrl.
 */
package com.dallevex.nimo.login.thirdlogin.apple;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.gson.Gson;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.util.UdbConstant;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.security.DeviceFingerprintSDK;

import huya.com.network.exception.UdbException;

public class AppleLoginMgr extends BaseThirdLogin {

    public static final int RESULT_CODE_ONE = 1;
    public static final int RESULT_CODE_TWO = 2;
    public static final String AUTH_URL = "https://appleid.apple.com/auth/authorize";
    /**
     * Read once, when the class loads, from the flavor's third-login config.
     */
    public static final String clientId= FlavorManager.getThirdLoginConfig().getAppleClientId();

    private String authUrl;
    private ThirdLoginResult loginResult;

    private static final String LOG_TAG = "AppleLoginMgr";


    @Override
    protected void doInit() {
        // The constructor arguments are positional, so their order must match State's constructor.
        State state = new State("1005",
                RegionProvider.getLocaleId(),
                "android"
                , 1
                , CommonUtil.getAndroidIdFromContext(getActivity())
                , DeviceFingerprintSDK.getInstance().getSdid(),
                RegionProvider.getCountry());
        Gson gson =new Gson();
        String json= gson.toJson(state);
        // Base64.DEFAULT wraps lines and can emit '+', '/' and '=', which is why the result goes
        // through Uri.encode before it is added to the URL.
        String stateStr=Base64.encodeToString(json.getBytes(),Base64.DEFAULT);
        authUrl = new JsUrlBuilder()
                .baseUrl(AUTH_URL)
                .addParam("client_id", clientId)
                .addParam("redirect_uri", UdbConstant.APP_AUTH_URL)
                .addParam("response_type", "code%20id_token")
                .addParam("scope", "name%20email")
                .addParam("response_mode", "form_post")
                .addParam("state", Uri.encode(stateStr))
                .build();
    }

    @Override
    public void logout() {
        notifyError(new UdbException());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_CODE_ONE with non-null data counts as success; RESULT_CODE_TWO, any other
        // code or missing data all report a UdbException.
        if (resultCode == RESULT_CODE_ONE && null!= data) {
            loginResult = new ThirdLoginResult();
            // The result holds only the token extra and APPLE as its open type; no id or username
            // is filled here.
            loginResult.token = data.getStringExtra("token");
            loginResult.openType = OpenType.APPLE;
            notifySuccess(loginResult);
        } else {
            notifyError(new UdbException());
        }
    }

    @Override
    protected void doLogin() {
        // doLogin reports nothing itself, so the outcome arrives only through onActivityResult.
        if (CommonViewUtil.isActivityAlive(getActivity())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", authUrl);
            bundle.putString("title","");
            PageFly.startPageWithArgs(getActivity(), "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle);
        }


    }

    /**
     * Builds the query by plain string appending, with no encoding of keys or values. hasParams
     * decides whether a '&' goes before the next pair, e.g.
     * baseUrl("X").addParam("a","1").addParam("b","2") builds "X?a=1&b=2".
     */
    private class JsUrlBuilder {
        private StringBuilder builder;
        private boolean hasParams = false;

        public JsUrlBuilder baseUrl(String baseUrl) {
            // Calling baseUrl again clears the earlier contents and the separator flag, so one
            // builder can be reused.
            hasParams = false;
            if (builder == null) {
                builder = new StringBuilder();
            } else {
                builder.delete(0, builder.length());
            }
            builder.append(baseUrl);
            builder.append("?");
            return this;
        }

        private void appendSeparator() {
            if (hasParams) {
                builder.append("&");
            }
            hasParams = true;
        }

        public JsUrlBuilder addParam(String key, String value) {
            appendSeparator();
            builder.append(key + "=");
            builder.append(value);
            return this;
        }

        public String build() {
            // build expects baseUrl to have been called first; only toString handles a builder
            // that was never started.
            return builder.toString();
        }

        @Override
        public String toString() {
            if (builder == null) {
                return "";
            }
            return builder.toString();
        }
    }



}
