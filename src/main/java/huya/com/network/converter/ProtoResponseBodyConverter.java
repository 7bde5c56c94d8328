/*
 * Parses the response byte stream into a protobuf message with the given parser, passing the
 * extension registry only when one was supplied. Start, success ("proto_success") and failure
 * ("proto_unpack_err") are reported with type 2. A malformed message is rethrown as an unchecked
 * RuntimeException rather than an IOException. The finally block closes the body in every case.
 */
package huya.com.network.converter;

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

    ProtoResponseBodyConverter(Parser<T> parser, ExtensionRegistryLite registry, ApiTracker apiTracker) {
        super(apiTracker);
        this.parser = parser;
        this.registry = registry;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        onResponseConvertStart(2, value);
        try {
            T result = registry == null ? parser.parseFrom(value.byteStream())
                    : parser.parseFrom(value.byteStream(), registry);
            onResponseConvertSuccess(2, "proto_success", value);
            return result;
        } catch (InvalidProtocolBufferException e) {
            onResponseConvertFailed(2, "proto_unpack_err", e.getMessage(), value);
            throw new RuntimeException(e);
        } finally {
            value.close();
        }
    }
}
