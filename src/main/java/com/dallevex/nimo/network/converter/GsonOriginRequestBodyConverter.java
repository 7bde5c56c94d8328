/*
 * Turns a request object into a URL-encoded form by reading its toString output as a JSON object
 * of string values. Each map entry becomes one form field, and the finished body is then reported
 * to the tracker.
 */
package com.dallevex.nimo.network.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import huya.com.network.ApiTracker;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class GsonOriginRequestBodyConverter<T> extends RequestMonitorConverter<T> {
    private final Gson gson;

    GsonOriginRequestBodyConverter(Gson gson,ApiTracker tracker) {
        super(tracker);
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toFormBody(value);
    }

    public RequestBody toFormBody(T value) throws IOException {
        Type type = (new TypeToken<Map<String, String>>() {
        }).getType();
        // value.toString() must give a JSON object, e.g. {"id":"7"} gives the field id=7; text
        // that is not an object makes Gson throw, and a null result leaves the form empty.
        Map<String, String> map = gson.fromJson(value.toString(), type);
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (map != null) {
            Set<String> keys = map.keySet();

            String val;
            for (String key : keys) {
                val = map.get(key);
                formBuilder.add(key, val);
            }
        }
        RequestBody body = formBuilder.build();
        // Type 0 marks the plain-form path; the base class forwards the body to the tracker
        // whatever the type.
        onRequestBody(0,body);
        return body;
    }
}
