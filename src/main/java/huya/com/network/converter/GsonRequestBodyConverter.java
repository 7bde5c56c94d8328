/*
 * Packs a BaseRequest into a form body with exactly two fields, body and keyType. When the request
 * does not require encoding, body is its plain JSON and keyType is 0. Otherwise keyType comes from
 * the request, and for 1 or 2 the JSON is AES-encrypted with the key from
 * CommonUtil.getEncodedValue. Any value that is not a BaseRequest is rejected with a
 * RuntimeException.
 */
package huya.com.network.converter;

import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.ApiTracker;
import huya.com.network.base.request.BaseRequest;

import okhttp3.FormBody;
import okhttp3.RequestBody;

final class GsonRequestBodyConverter<T> extends RequestMonitorConverter<T> {
    private static final String TAG = "GsonRequestBodyConverter";


    public GsonRequestBodyConverter(ApiTracker apiTracker) {
        super(apiTracker);
    }

    @Override
    public RequestBody convert(T value) {
        String body = "";
        int type = 0;
        if (value instanceof BaseRequest) {
            try {
                BaseRequest request = (BaseRequest) value;
                boolean requiredEncode = request.isRequireEncode();
                LogUtil.debug(TAG, "The request need encode:%s", requiredEncode);
                if (!requiredEncode) {
                    type = 0;
                    body = value.toString();
                } else {
                    type = request.getKeyType();
                    // Any other key type leaves body as the empty string while keyType is still
                    // sent. For example, type 3 gives body "" and keyType "3".
                    if (type == 2 || type == 1) {
                        body = AESUtil.encrypt(CommonUtil.getEncodedValue(type), value.toString());
                    }
                }
            }catch (Exception e){
                LogUtil.debug(TAG, "request fail:%s", e.getMessage());
                e.printStackTrace();
                onRequestConvertFailed(1, "");
                throw new RuntimeException("Request body conversion failed", e);
            }

        } else {
            throw new RuntimeException("RequestParam must implement BaseRequest");
        }

        LogUtil.debug(TAG, "body:%s keyType:%s", body, type);

        RequestBody requestBody = new FormBody.Builder().add("body", body).add("keyType", type + "").build();

        onRequestConvertSuccess(1, requestBody);
        return requestBody;
    }
}
