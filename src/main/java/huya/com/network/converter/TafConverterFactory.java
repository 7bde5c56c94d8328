/*
 * Retrofit converter factory for TAF calls. It accepts a method only when its ModuleParam names
 * NIMO_TAF and the body type matches JceStruct or TafNoReturnRsp. Matching responses get a
 * TafResponseConverter built from the declared type. Matching request bodies get a
 * TafRequestConverter, which keeps the method annotations so it can look up UdbParam later.
 * Everything else gets null, so Retrofit moves on to the next factory.
 */
package huya.com.network.converter;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.common_utils.ReflectUtil;

import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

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

    private TafConfig tafConfig;
    private ApiTracker apiTracker;

    private TafConverterFactory(TafConfig tafConfig, ApiTracker apiTracker) {
        this.tafConfig = tafConfig;
        this.apiTracker = apiTracker;
    }

    public static TafConverterFactory create(TafConfig tafConfig, ApiTracker apiTracker) {
        return new TafConverterFactory(tafConfig, apiTracker);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        ModuleParam moduleParam = getModuleParam(annotations);
        // All three conditions must hold. For example, a JceStruct return type with no
        // ModuleParam, or with another module name, is declined.
        if(!(moduleParam != null && "NIMO_TAF".equals(moduleParam.moduleName()) && (isAssignableFromJceStruct(type)))){
            return null; // 不受这个Converter处理，交给后一个处理
        }else{
            // Logs the path taken from the GET or POST annotation, or an empty string when there
            // is neither.
            LogUtil.debugFormatted(TAG, "current request url:%s", getRequestUrl(annotations));
            return new TafResponseConverter<>(type, apiTracker);
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        ModuleParam moduleParam = getModuleParam(methodAnnotations);
        // ModuleParam comes from the method annotations, while the type checked is the parameter
        // type rather than the return type.
        if(!(moduleParam != null && "NIMO_TAF".equals(moduleParam.moduleName()) && (isAssignableFromJceStruct(type)))){
            return null; // 不受这个Converter处理，交给后一个处理
        }else{
            return new TafRequestConverter<>(methodAnnotations, tafConfig, apiTracker);
        }
    }

    /**
     * Lets both JceStruct types and TafNoReturnRsp types use the same TAF converters.
     */
    private boolean isAssignableFromJceStruct(Type type){
        return ReflectUtil.isAssignableFromType(type, JceStruct.class) || ReflectUtil.isAssignableFromType(type, TafNoReturnRsp.class);
    }

    /**
     * The first GET or POST value wins; a null array or one with neither annotation gives an empty
     * string. The result is used only for the debug log.
     */
    private String getRequestUrl(Annotation[] annotations) {
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof GET) {
                    return ((GET) annotation).value();
                } else if (annotation instanceof POST) {
                    return ((POST) annotation).value();
                }
            }
        }
        return "";
    }

    /**
     * Returns the first ModuleParam, or null when there is none.
     */
    private ModuleParam getModuleParam(Annotation[] annotations) {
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
