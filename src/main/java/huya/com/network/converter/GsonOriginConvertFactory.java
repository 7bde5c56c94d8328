/*
 * Converter factory that handles only Retrofit methods annotated with ModuleParam whose moduleName
 * is "QA" or "NIMO_COMMISSION". For any other method it returns null, which tells Retrofit to try
 * the next factory, so it has to be added before a factory that accepts all types. Matching
 * responses are read straight into the target type by a Gson adapter. Matching requests become
 * plain form fields. Neither side goes through the encrypted body and keyType envelope that the
 * other Gson converters use.
 */
package huya.com.network.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import huya.com.network.ApiTracker;
import com.dallevex.nimo.network.base.annotation.ModuleParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonOriginConvertFactory extends Converter.Factory {
    /**
     * The default Gson has complex map key serialization enabled, so maps with non-string keys are
     * written as arrays of entries.
     */
    public static GsonOriginConvertFactory create(ApiTracker apiTracker) { return create(new GsonBuilder().enableComplexMapKeySerialization().create(), apiTracker); }

    public static GsonOriginConvertFactory create(Gson gson, ApiTracker apiTracker) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonOriginConvertFactory(gson, apiTracker);
    }

    private final Gson gson;

    private ApiTracker apiTracker;

    private GsonOriginConvertFactory(Gson gson, ApiTracker apiTracker) {
        this.gson = gson;
        this.apiTracker = apiTracker;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // For responses, Retrofit passes the method's annotations in this array. The request side
        // below reads methodAnnotations rather than the parameter annotations.
        ModuleParam moduleParam = getModuleParam(annotations);
        if(moduleParam != null){
            String moduleName = moduleParam.moduleName();
            if("QA".equals(moduleName) || "NIMO_COMMISSION".equals(moduleName)){
                TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                return new GsonOriginResponseBodyConverter<>(gson, adapter, apiTracker);
            }
        }
        return null;
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                    Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        ModuleParam moduleParam = getModuleParam(methodAnnotations);
        if(moduleParam != null){
            String moduleName = moduleParam.moduleName();
            if("QA".equals(moduleName) || "NIMO_COMMISSION".equals(moduleName)){
                return new GsonOriginRequestBodyConverter<>(gson, apiTracker);
            }
        }
        return null;
    }

    /**
     * Returns the first ModuleParam found, or null when the array is null or holds none.
     */
    private ModuleParam getModuleParam(Annotation[] methodAnnotations){
        if(methodAnnotations != null){
            for(Annotation annotation : methodAnnotations){
                if(annotation instanceof ModuleParam){
                    return (ModuleParam)annotation;
                }
            }
        }
        return null;
    }
}
