/*
 * Adds a Retrofit converter pair that applies only to service methods carrying the Skip
 * annotation. Responses go through SkipProtoResponseBodyConverter, which strips a fixed-length
 * prefix before protobuf parsing, and request bodies are handed straight to the wrapped
 * ProtoConverterFactory. For any method without Skip, both factory methods return null, so
 * Retrofit moves on to the next registered factory. The ApiTracker is passed unchanged to each
 * response converter built here.
 */
package com.dallevex.nimo.network.converter;

import huya.com.network.ApiTracker;
import com.dallevex.nimo.network.base.annotation.Skip;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.POST;

public final class SkipProtoConverterFactory extends Converter.Factory {
    private static final String TAG = "SkipProtoConverterFactory";

    private final ProtoConverterFactory protoFactory;
    private ApiTracker tracker;

    public static SkipProtoConverterFactory create(ProtoConverterFactory protoFactory,
                                                   ApiTracker tracker) {
        return new SkipProtoConverterFactory(protoFactory, tracker);
    }

    private SkipProtoConverterFactory(ProtoConverterFactory protoFactory, ApiTracker tracker) {
        this.protoFactory = protoFactory;
        this.tracker = tracker;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Null annotations mean no Skip can be present, so the factory declines before asking the
        // proto factory for a delegate.
        if (annotations == null) return null;
        // The delegate is built first because the skip converter reads its parser and registry
        // fields and falls back to it for short bodies or when no parser was found.
        Converter<ResponseBody, ?> delegate =
                protoFactory.responseBodyConverter(type, annotations, retrofit);
        Skip skip = findSkipAnnotation(annotations);
        if (skip != null) {
            // Skip.delay() is used as the number of leading bytes to drop; e.g. delay 4 on a
            // 20-byte body leaves 16 bytes for the parser.
            long skipValue = skip.delay();
            return new SkipProtoResponseBodyConverter<>(delegate, skipValue, tracker);
        }
        return null;
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                    Annotation[] parameterAnnotations,
                                                                    Annotation[] methodAnnotations,
                                                                    Retrofit retrofit) {
        // Request bodies carry no prefix, so a Skip method simply uses the plain proto request
        // converter.
        if (findSkipAnnotation(methodAnnotations) != null) {
            return protoFactory.requestBodyConverter(type, parameterAnnotations,
                    methodAnnotations, retrofit);
        }
        return null;
    }

    /**
     * Returns the first Skip in the array, or null when the array is null or holds none.
     */
    private Skip findSkipAnnotation(Annotation[] annotations) {
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof Skip) {
                    return (Skip) annotation;
                }
            }
        }
        return null;
    }

    /**
     * Returns the value of the first GET or POST annotation found, or an empty string when neither
     * is present.
     */
    private String getPath(Annotation[] annotations) {
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof GET)
                    return ((GET) annotation).value();
                else if (annotation instanceof POST)
                    return ((POST) annotation).value();
            }
        }
        return "";
    }
}
