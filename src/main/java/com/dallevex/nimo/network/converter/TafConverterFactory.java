/*
 * Claims request and response conversion only for Retrofit methods annotated with a ModuleParam
 * whose moduleName is NIMO_TAF and whose body type is a JceStruct or TafNoReturnRsp subtype. For
 * those methods it builds a TafRequestConverter or a TafResponseConverter. In every other case it
 * returns null, so Retrofit tries the next factory. The TafConfig goes only to request converters,
 * and the ApiTracker goes to both.
 */
package com.dallevex.nimo.network.converter;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.common_utils.ReflectUtil;
import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;
import com.dallevex.nimo.network.log.NetworkLog;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class TafConverterFactory extends Converter.Factory {
    private static final String TAG = "TafConverterFactory";

    private ApiTracker tracker;
    private TafConfig config;

    private TafConverterFactory(TafConfig config, ApiTracker tracker) {
        this.config = config;
        this.tracker = tracker;
    }

    public static TafConverterFactory create(TafConfig config, ApiTracker tracker) {
        return new TafConverterFactory(config, tracker);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // For responses, Retrofit passes the method's annotations, so ModuleParam is looked up on
        // the method itself.
        ModuleParam moduleParam = findModuleParam(annotations);
        // All three checks must pass; e.g. a NIMO_TAF method returning a plain String is declined
        // by isTafType.
        if (moduleParam == null || !"NIMO_TAF".equals(moduleParam.moduleName()) || !isTafType(type))
            return null;
        // Logged only for debugging; getPath gives an empty string when the method has neither GET
        // nor POST.
        NetworkLog.debugFormat(TAG, "current request url:%s", getPath(annotations));
        Converter<ResponseBody, ?> response = new TafResponseConverter<>(type, tracker);

        // 返回自定义的 ResponseBody 的 Converter
        return response;
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                    Annotation[] parameterAnnotations,
                                                                    Annotation[] methodAnnotations,
                                                                    Retrofit retrofit) {
        // Uses the method annotations, not the parameter ones, so ModuleParam must sit on the
        // method.
        ModuleParam moduleParam = findModuleParam(methodAnnotations);
        if (moduleParam == null || !"NIMO_TAF".equals(moduleParam.moduleName()) || !isTafType(type))
            return null;

        Converter<?, RequestBody> requestBodyConverter = new TafRequestConverter<>(methodAnnotations,
                config, tracker);
        return requestBodyConverter;
    }

    /**
     * Both base types are checked with isAssignableFromType, so subclasses of either type qualify.
     */
    private boolean isTafType(Type type) {
        return ReflectUtil.isAssignableFromType(type, JceStruct.class)
                || ReflectUtil.isAssignableFromType(type, TafNoReturnRsp.class);
    }

    /**
     * 获取请求的url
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

    /**
     * Returns the first ModuleParam, or null for a null array or when none is found.
     */
    private ModuleParam findModuleParam(Annotation[] annotations) {
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof ModuleParam) {
                    return (ModuleParam) annotation;
                }
            }
        }
        return null;
    }
}
