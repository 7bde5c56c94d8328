/*
 * Retrofit converter factory that accepts every type in both directions; unlike the other
 * factories here, it never returns null. Each call builds a fresh converter that shares the one
 * tracker. Retrofit asks factories in the order they were registered, so any factory added after
 * this one is never consulted and must be registered before it.
 */
package com.dallevex.nimo.network.converter;

import huya.com.network.ApiTracker;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    private static final String TAG = "GsonConverterFactory";
    private ApiTracker tracker;

    private GsonConverterFactory(ApiTracker tracker) {
        this.tracker = tracker;
    }

    public static GsonConverterFactory create(ApiTracker tracker) {
        return new GsonConverterFactory(tracker);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(type,tracker);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // The declared type is ignored here; GsonRequestBodyConverter rejects values that are not
        // BaseRequest only when a value is converted.
        return new GsonRequestBodyConverter<>(tracker);
    }
}
