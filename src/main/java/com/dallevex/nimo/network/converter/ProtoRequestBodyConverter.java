/*
 * Serializes a protobuf-lite message to its binary form and wraps it as an application/x-protobuf
 * request body. The body is reported to the tracker under type 2.
 */
package com.dallevex.nimo.network.converter;

import com.google.protobuf.MessageLite;
import huya.com.network.ApiTracker;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class ProtoRequestBodyConverter<T extends MessageLite> extends RequestMonitorConverter<T> {

    private static final String TAG = "ProtoRequestBodyConverter";
    private static final MediaType mediaType = MediaType.parse("application/x-protobuf");

    public ProtoRequestBodyConverter(ApiTracker tracker) {
        super(tracker);
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(T value) throws IOException {
        // toByteArray writes the whole message, so the body length equals its serialized size.
        byte[] bytes = value.toByteArray();
        RequestBody body = RequestBody.create(mediaType, bytes);
        onRequestBody(2,body);
        return body;
    }
}
