/*
 * Retrofit converter factory that claims every body type ReflectUtil matches against JceStruct,
 * without checking any annotation, and returns null for other types so later factories are tried.
 * Responses get a UdbResponseConverter and request bodies a UdbRequestConverter. Each converter
 * receives the shared tracker, and the request converter also receives the TafConfig and the
 * method annotations.
 */
package huya.com.network.converter;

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

public class UdbConverterFactory extends Converter.Factory {
    private TafConfig tafConfig;
    private ApiTracker apiTracker;

    public static UdbConverterFactory create(TafConfig tafConfig, ApiTracker apiTracker) {
        return new UdbConverterFactory(tafConfig, apiTracker);
    }

    private UdbConverterFactory(TafConfig tafConfig, ApiTracker apiTracker) {
        this.tafConfig = tafConfig;
        this.apiTracker = apiTracker;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // No module annotation is required, so its registration order relative to other JceStruct
        // factories decides which one Retrofit uses, because the first non-null converter wins.
        if(!isAssignableFromJceStruct(type)){
            return null; // 不受这个Converter处理，交给后一个处理
        }else{
            return new UdbResponseConverter<>(type, apiTracker);
        }
    }

    private boolean isAssignableFromJceStruct(Type type){
        return ReflectUtil.isAssignableFromType(type, JceStruct.class);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if(!(isAssignableFromJceStruct(type))){
            return null; // 不受这个Converter处理，交给后一个处理
        }else{
            return new UdbRequestConverter<>(methodAnnotations, tafConfig, apiTracker);
        }
    }
}
