/*
 * Binds a response body straight to the target type with the adapter chosen by
 * GsonOriginConvertFactory. It reports start, success or failure to the tracker under type 0, and
 * closes the body on both paths.
 */
package com.dallevex.nimo.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import huya.com.network.ApiTracker;

import java.io.IOException;

import okhttp3.ResponseBody;

public class GsonOriginResponseBodyConverter<T> extends ResponseMonitorConverter<T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonOriginResponseBodyConverter(Gson gson, TypeAdapter<T> adapter,ApiTracker tracker) {
        super(tracker);
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        return parseBody(responseBody);
    }
    public T parseBody(ResponseBody value) throws IOException {
        onResponseBody(0,value);
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        T result = null;
        try {
            result = adapter.read(jsonReader);
        } catch (Exception e) {
            onResponseError(0,"origin_unpack_err",e.getMessage(),value);
            value.close();
            return result;
        }
        onResponseEvent(0,"origin_success",value);
        value.close();
        return result;
    }
}
