/*
 * Parses a binary protobuf response with the parser that ProtoConverterFactory found, and uses the
 * extension registry when one was given. Start, success or failure is reported to the tracker
 * under type 2.
 */
package com.dallevex.nimo.network.converter;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import huya.com.network.ApiTracker;

import java.io.IOException;

import okhttp3.ResponseBody;

final class ProtoResponseBodyConverter<T extends MessageLite> extends ResponseMonitorConverter<T> {

    private final Parser<T> parser;
    private final ExtensionRegistryLite registry;

    ProtoResponseBodyConverter(Parser<T> parser, ExtensionRegistryLite registry,ApiTracker tracker) {
        super(tracker);
        this.parser = parser;
        this.registry = registry;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        return parseResponse(responseBody);
    }

    public T parseResponse(ResponseBody value) throws IOException {
        onResponseBody(2,value);
        try {
            // The parser reads straight from the byte stream, so the body is never turned into a
            // string.
            T message = registry == null ? parser.parseFrom(value.byteStream()) : parser.parseFrom(value.byteStream(), registry);
            onResponseEvent(2, "proto_success", value);
            return message;
        } catch (InvalidProtocolBufferException e) {
            onResponseError(2, "proto_unpack_err", e.getMessage(), value);
            // Unlike the Gson origin converter, a malformed message is thrown, wrapped as a
            // RuntimeException rather than an IOException.
            throw new RuntimeException(e);
        } finally {
            // The body is closed whether parsing succeeds or fails.
            value.close();
        }
    }
}
