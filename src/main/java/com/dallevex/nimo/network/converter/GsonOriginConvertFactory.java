/*
 * Retrofit factory that accepts only calls tagged with a ModuleParam whose module is QA or
 * NIMO_COMMISSION. It returns null for any other call, so Retrofit moves on to the next registered
 * factory. For accepted calls, the response goes through GsonOriginResponseBodyConverter, which
 * binds the body straight to the declared type with no envelope or decryption. The request goes
 * through GsonOriginRequestBodyConverter as plain form fields. Every converter it creates shares
 * one Gson instance and tracker, and the factory must be registered before GsonConverterFactory,
 * which accepts everything.
 */
package com.dallevex.nimo.network.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import huya.com.network.ApiTracker;
import com.dallevex.nimo.network.base.annotation.ModuleParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonOriginConvertFactory extends Converter.Factory {
    private final Gson gson;
    private ApiTracker tracker;

    public static GsonOriginConvertFactory create(ApiTracker tracker) {
        // enableComplexMapKeySerialization writes maps with non-string keys as arrays of key/value
        // pairs instead of using each key's toString.
        return create(new GsonBuilder().enableComplexMapKeySerialization().create(), tracker);
    }

    public static GsonOriginConvertFactory create(Gson gson, ApiTracker tracker) {
        Objects.requireNonNull(gson, "gson == null");
        return new GsonOriginConvertFactory(gson, tracker);
    }

    private GsonOriginConvertFactory(Gson gson, ApiTracker tracker) {
        this.gson = gson;
        this.tracker = tracker;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // For responses, Retrofit passes the service method's annotations, so the tag is read from
        // the method.
        ModuleParam param = findModuleParam(annotations);
        if (param != null) {
            String module = param.moduleName();
            if ("QA".equals(module) || "NIMO_COMMISSION".equals(module)) {
                TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                return new GsonOriginResponseBodyConverter(gson, adapter,tracker);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The tag is read from the method annotations, not the parameter's own, so one ModuleParam
        // on the method covers both directions.
        ModuleParam param = findModuleParam(methodAnnotations);
        if (param != null) {
            String module = param.moduleName();
            if ("QA".equals(module) || "NIMO_COMMISSION".equals(module)) {
                return new GsonOriginRequestBodyConverter(gson, tracker);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the first ModuleParam found, or null when the array is null or holds no such tag.
     */
    private ModuleParam findModuleParam(Annotation[] annotations) {
        if (annotations != null) {
            int length = annotations.length;
            for (int i = 0; i < length; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof ModuleParam) {
                    return (ModuleParam) annotation;
                }
            }
        }
        return null;
    }
}
