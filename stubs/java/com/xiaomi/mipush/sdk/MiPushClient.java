// Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push is not served by any registry): no
// Xiaomi service is reached, so there is no reg id and a token request answers with a failure code.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    /** Result code of a register request that could not reach the push service. */
    public static final long SERVICE_UNAVAILABLE = 70000001L;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static String getRegId(Context context) {
        return null;
    }

    public static void registerToken(Context context, String appId, String appKey, Object options,
                                     TokenCallback callback) {
        if (callback != null) {
            callback.onResult(new TokenResult(SERVICE_UNAVAILABLE, null));
        }
    }

    public interface TokenCallback {
        void onResult(TokenResult result);
    }

    public static final class TokenResult {
        private final long resultCode;
        private final String token;

        public TokenResult(long resultCode, String token) {
            this.resultCode = resultCode;
            this.token = token;
        }

        public long getResultCode() {
            return resultCode;
        }

        public String getToken() {
            return token;
        }
    }
}
