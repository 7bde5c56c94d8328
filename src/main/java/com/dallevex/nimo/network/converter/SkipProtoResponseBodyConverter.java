/*
 * Parses a response body whose first prefixLength bytes come before the protobuf payload, reusing
 * the parser and extension registry read by reflection from a delegate proto converter. convert
 * goes through parseBody, which reports the raw body to the tracker before parseResponse and
 * parseProtoBody do the work. Tag 2 is used for every body, event and error report. When no parser
 * could be read, or the body is not longer than the prefix, decoding is left to the delegate.
 */
package com.dallevex.nimo.network.converter;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.dallevex.nimo.common_utils.ReflectUtil;
import huya.com.network.ApiTracker;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 响应数据带有前缀，从第 prefixLength 个字节开始为 protobuf 数据
 */

final class SkipProtoResponseBodyConverter<T extends MessageLite> extends ResponseMonitorConverter {
    private static final String TAG = "SkipProtoResponseBodyConverter";

    private final Converter<ResponseBody, T> delegate;
    private final Parser<T> parser;
    private final ExtensionRegistryLite registry;
    /**
     * Number of bytes to skip, taken from Skip.delay() by the factory.
     */
    private final long prefixLength;

    @Override
    public Object convert(Object value) throws IOException {
        return parseBody((ResponseBody) value);
    }

    SkipProtoResponseBodyConverter(Converter<ResponseBody, ?> delegate, long prefixLength, ApiTracker tracker) {
        super(tracker);
        this.delegate = (Converter<ResponseBody, T>) delegate;
        this.prefixLength = prefixLength;
        // Both values are read from the delegate instance; readField yields null if the field is
        // missing or unreadable, and a null parser switches parseResponse to plain delegation.
        this.parser = readField(delegate.getClass(), "parser");
        this.registry = readField(delegate.getClass(), "registry");
    }

    public T parseBody(ResponseBody value) throws IOException {
        onResponseBody(2, value);
        return parseResponse(value);
    }

    /**
     * Synchronized on the converter, so concurrent calls that share this instance parse one at a
     * time.
     */
    private synchronized T parseResponse(ResponseBody value) throws IOException {

        if (parser == null) return delegate.convert(value);
        T result = null;
        try {
            //通过消息体解析返回的结果protobuff对象
            result = parseProtoBody(value);
        } catch (Exception e) {
            // Parse failures are reported under the proto_unpack_err key together with the body,
            // then rethrown unchanged.
            onResponseError(2,"proto_unpack_err",e.getMessage(),value);
            throw e;
        }
        if (result != null) {
            return result;
        } else {
            return delegate.convert(value);
        }
    }

    private T parseProtoBody(ResponseBody value) throws IOException {
        // bytes() reads the whole body, so the body stream is consumed from here on.
        byte[] data = value.bytes();
        if (data.length > prefixLength) {
            // Example: a 12-byte body with prefixLength 5 gives datalength 7, copied starting at
            // index 5.
            int datalength = (int) (data.length - prefixLength);
            byte[] newData = new byte[datalength];
            System.arraycopy(data, (int) prefixLength, newData, 0, datalength);
            T result = parser.parseFrom(newData, registry);
            //读取属性名为resultCode_的域，若为整数则上报
            Object code = ReflectUtil.getFieldValue(result, "resultCode_");
            if (code != null && code.getClass().isAssignableFrom(Integer.class))
                onResponseEvent(2,code.toString(),value);
            return result;
        }
        // A body no longer than the prefix is rebuilt from the bytes already read, with the same
        // content type, because the original stream can't be read again; it is then decoded by the
        // delegate without stripping.
        return delegate.convert(ResponseBody.create(value.contentType(), data));
    }

    /**
     * Reads the named declared field of clazz from the delegate; lookup, access and cast failures
     * are printed and produce null.
     */
    private <R> R readField(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return (R) field.get(delegate);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
