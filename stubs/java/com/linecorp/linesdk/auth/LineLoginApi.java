// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by Maven Central): a sign-in
// service. There is no LINE app here: the login page opens in a browser, and no result comes back.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

public class LineLoginApi {

    public static final String AUTHORIZE_URL = "https://access.line.me/oauth2/v2.1/authorize";

    /**
     * Opens LINE's login page of the channel in a browser; it can't hand a result back to the app.
     */
    public static Intent getLoginIntent(Context context, String channelId) {
        Uri uri = Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", channelId)
                .appendQueryParameter("scope", "profile")
                .build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Without the LINE app's answer in the intent the login was canceled.
     */
    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, new LineApiError("canceled"));
        }
        return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null,
                new LineApiError("LINE login is not available"));
    }
}
