/*
 * Encodes a BaseRequest into a form whose body field holds the request text and whose keyType
 * field holds its key type. When the request asks for encoding, the text is AES-encrypted with a
 * key that NetworkUtil picks by key type. Otherwise the text is sent as is with keyType 0. Key
 * types 1 and 2 match those GsonResponseBodyConverter decrypts.
 */
package com.dallevex.nimo.network.converter;

import com.dallevex.nimo.utils.AESUtil;
import huya.com.network.ApiTracker;
import huya.com.network.base.request.BaseRequest;
import com.dallevex.nimo.network.log.NetworkLog;
import com.dallevex.nimo.network.util.NetworkUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.RequestBody;

final class GsonRequestBodyConverter<T> extends RequestMonitorConverter<T> {

    private static final String TAG = "GsonRequestBodyConverter";

    public GsonRequestBodyConverter(ApiTracker tracker) {
        super(tracker);
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return encodeToFormBody(value);
    }

    /**
     * Always sends exactly two form fields, body and keyType; any failure inside the try is thrown
     * and nothing is sent.
     */
    public RequestBody encodeToFormBody(T value) {
        String body = "";
        int keyType = 0;
        // Checked before the try, so a wrong type surfaces with this message instead of being
        // wrapped as a conversion failure.
        if (!(value instanceof BaseRequest)) {
            throw new RuntimeException("RequestParam must implement BaseRequest");
        }
        try {
            BaseRequest request = (BaseRequest) value;
            boolean requireEncode = request.isRequireEncode();
            NetworkLog.debugFormat(TAG, "The request need encode:%s", requireEncode);
            // Unencrypted requests keep keyType 0, which tells the receiver that body is plain
            // text.
            if (!requireEncode) {
                body = value.toString();
            } else {
                keyType = request.getKeyType();
                // Only key types 1 and 2 have a key. Any other value sends an empty body but still
                // reports that keyType; e.g. keyType 3 gives body= and keyType=3.
                if (keyType == 2 || keyType == 1) {
                    String keyValue = NetworkUtil.getEncodedByType(keyType);
                    body = AESUtil.encrypt(keyValue, value.toString());
                } else {
                    body = "";
                }
            }
        } catch (Exception e) {
            NetworkLog.debugFormat(TAG, "request fail:%s", e.getMessage());
            e.printStackTrace();
            // onEvent does nothing here, since this class does not override the base hook.
            onEvent(1,"");
            throw new RuntimeException("Request body conversion failed", e);
        }

        NetworkLog.debugFormat(TAG, "body:%s keyType:%s", body, keyType);

        FormBody.Builder bodyBuilder = new FormBody.Builder()
                .add("body", body)
                .add("keyType", "" + keyType);
        RequestBody build = bodyBuilder.build();
        // Type 1 tags the encoded-form path for the tracker.
        onRequestBody(1,build);
        return build;
    }
}
