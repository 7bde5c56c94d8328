/*
 * Parses protobuf response bodies after dropping a fixed-length prefix, using the parser and
 * extension registry that are read by reflection from the wrapped protobuf converter. convert
 * reports the start, then processResponse tries the prefix-stripping parse and falls back to the
 * wrapped converter when no parser was found. Parse exceptions are reported as proto_unpack_err
 * and rethrown. Success is reported only when the parsed message holds an Integer resultCode_.
 */
package huya.com.network.converter;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.dallevex.nimo.common_utils.ReflectUtil;

import huya.com.network.ApiTracker;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class SkipProtoResponseBodyConverter<T extends MessageLite> extends ResponseMonitorConverter<T> {
    private static final String TAG = "SkipProtoResponseBodyConverter";
    private final Converter<ResponseBody, T> converter;
    private final Parser<T> parser;
    private final ExtensionRegistryLite registry;
    private final long skip;

    SkipProtoResponseBodyConverter(Converter<ResponseBody, ?> converter, long skip, ApiTracker apiTracker) {
        super(apiTracker);
        this.converter = (Converter<ResponseBody, T>) converter;
        this.skip = skip;
        // Both values come from private fields of the wrapped converter's class; a missing field
        // leaves the value null.
        this.parser = findField(converter.getClass(), "parser");
        this.registry = findField(converter.getClass(), "registry");
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        onResponseConvertStart(2, value);
        return processResponse(value);
    }

    /**
     * synchronized on this converter instance, so concurrent responses through it are parsed one
     * at a time.
     */
    private synchronized T processResponse(ResponseBody value) throws IOException {
        if (parser != null) {
            T t = null;
            try {
                MessageLite parseResult = parseResponse(value);
                if (parseResult != null) {
                    t = (T) parseResult;
                }
            }catch (Exception e){
                onResponseConvertFailed(2, "proto_unpack_err", e.getMessage(), value);
                throw e;
            }
            if(t != null){
                return t;
            }
        }
        // Reached when no parser was found (the body is still unread) or when parsing produced
        // null.
        return converter.convert(value);
    }

    private T parseResponse(ResponseBody value) throws IOException{
        byte[] fullRaw = value.bytes();
        // Example: skip 4 and a 20-byte body copy bytes 4 through 19 into a 16-byte array. A body
        // that is no longer than skip is not stripped: its already-read bytes are rewrapped with
        // the same content type for the wrapped converter.
        if (fullRaw.length > skip) {
            byte[] newRaw = new byte[(int) (fullRaw.length - skip)];
            System.arraycopy(fullRaw, (int) skip, newRaw, 0, (int) (fullRaw.length - skip));
            T retBean = parser.parseFrom(newRaw, registry);

            // resultCode_ is read reflectively from the parsed message, and only an Integer value
            // is reported, as its decimal text.
            Object resultCodeValue = ReflectUtil.getFieldValue(retBean, "resultCode_");
            if (resultCodeValue != null && resultCodeValue.getClass().isAssignableFrom(Integer.class)) {
                onResponseConvertSuccess(2, resultCodeValue.toString(), value);
            }
            return retBean;
        }
        return converter.convert(ResponseBody.create(value.contentType(), fullRaw));
    }

    /**
     * Reads a field declared directly on clazz, not an inherited one, from the wrapped converter
     * instance. Lookup, cast or access errors are printed and give null.
     */
    private <R> R findField(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return (R) field.get(converter);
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
