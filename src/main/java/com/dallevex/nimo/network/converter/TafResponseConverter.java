/*
 * Decodes a response body into a fresh instance of the declared type through UdbDataUtil and then
 * checks its result code. A decode failure is reported as taf_unpack_err and turned into a
 * TafException. A code outside the accepted set also throws TafException once decoding has
 * succeeded.
 */
package com.dallevex.nimo.network.converter;

import com.dallevex.nimo.common_utils.ReflectUtil;
import huya.com.network.ApiTracker;
import com.dallevex.nimo.network.UdbDataUtil;
import huya.com.network.exception.TafException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class TafResponseConverter<T> extends ResponseMonitorConverter {

    private static final String TAG = "TafResponseConverter";
    private Type type;

    public TafResponseConverter(Type type, ApiTracker tracker) {
        super(tracker);
        this.type = type;
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseBody((ResponseBody) value);
    }

    public T parseBody(ResponseBody value) {
        onResponseBody(3, value);
        return unpackResponse(value);
    }

    private T unpackResponse(ResponseBody responseBody) {
        int code = 0;
        UdbDataUtil<T> util;
        T response;
        try {
            Class<?> rawType = ReflectUtil.toRawClass(type);
            // newInstance needs an accessible no-argument constructor on the raw type; if it
            // fails, the error lands in the catch like any decode error.
            util = new UdbDataUtil<T>((T) rawType.newInstance());

            response = util.decode(responseBody.bytes());
            code = util.getResultCode();
            // The event is reported before the code check, so rejected codes are still logged as
            // events.
            onResponseEvent(3, String.valueOf(code), responseBody);
        } catch (Exception e) {
            onResponseError(3,"taf_unpack_err",e.getMessage(),responseBody);
            // code is still 0 if decoding failed before getResultCode ran.
            throw new TafException(e.getMessage(), code);
        }

        // Accepted codes are 0, 204, 302, 400, 601 and 604; e.g. 500 throws TafException(500).
        // This throw sits outside the try, so it is not reported as an error.
        if (code != 0 && code != 204 && code != 302 && code != 601 && code != 604 && code != 400) {
            throw new TafException(code);
        }
        // A null decode with an accepted code returns the util's default value with its code field
        // set, so callers get an object rather than null.
        if (response == null) {
            T t = util.getDefaultValue();
            ReflectUtil.setFieldValue(t, "code", code);
            response = t;
        }
        return response;
    }
}
