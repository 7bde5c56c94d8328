/*
 * Serializes a protobuf message to its binary form and sends it as an application/x-protobuf body,
 * reporting success to the tracker with type 2.
 */
package huya.com.network.converter;

import com.google.protobuf.MessageLite;

import huya.com.network.ApiTracker;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class ProtoRequestBodyConverter<T extends MessageLite> extends RequestMonitorConverter<T> {
    private static final String TAG = "ProtoRequestBodyConverter";
    private static final MediaType MEDIA_TYPE =
            MediaType.parse("application/x-protobuf");


    public ProtoRequestBodyConverter(ApiTracker apiTracker) {
        super(apiTracker);
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] bytes = value.toByteArray();
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, bytes);
        onRequestConvertSuccess(2, requestBody);
        return requestBody;
    }
}
