/*
 * Supplies UdbRequestConverter and UdbResponseConverter for any request or response type that is a
 * JceStruct, without checking annotations; other types get null, so Retrofit asks the next
 * factory. Retrofit uses the first factory that returns a converter. Because TafConverterFactory
 * also accepts JceStruct types, where this factory is added relative to it decides which one
 * handles them.
 */
package com.dallevex.nimo.network.converter;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.common_utils.ReflectUtil;
import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * UDB接口转换器
 */
public class UdbConverterFactory extends Converter.Factory {

    /**
     * 消息协议属性配置
     */
    private TafConfig config;

    private ApiTracker tracker;

    public static UdbConverterFactory create(TafConfig config, ApiTracker tracker) {
        return new UdbConverterFactory(config, tracker);
    }

    private UdbConverterFactory(TafConfig config, ApiTracker tracker) {
        this.config = config;
        this.tracker = tracker;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // 检查类型
        if(!isJceType(type)){
            return null;
        }
        // 返回自定义的 ResponseBody 的 Converter
        return new UdbResponseConverter<>(type, tracker);
    }

    private boolean isJceType(Type type){
       return ReflectUtil.isAssignableFromType(type, JceStruct.class);
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                    Annotation[] parameterAnnotations,
                                                                    Annotation[] methodAnnotations,
                                                                    Retrofit retrofit) {
        // The request converter reads UdbParam from the method annotations, not from the parameter
        // ones.
        if(!isJceType(type)){
            return null;
        }
        return new UdbRequestConverter<>(methodAnnotations, config, tracker);
    }
}
