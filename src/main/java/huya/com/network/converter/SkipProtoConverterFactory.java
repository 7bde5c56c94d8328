/*
 * Retrofit converter factory that claims only service methods carrying a Skip annotation, and
 * builds on the protobuf factory's converters for them. For responses it gets the protobuf
 * converter and wraps it in SkipProtoResponseBodyConverter, together with the annotation's delay
 * value and the shared tracker. For requests it passes the call straight to the protobuf factory.
 * Returning null from either method lets Retrofit try the next registered factory.
 */
package huya.com.network.converter;

import com.google.protobuf.MessageLite;

import huya.com.network.ApiTracker;
import com.dallevex.nimo.network.converter.ProtoConverterFactory;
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
    private final ProtoConverterFactory protoConverterFactory;
    private ApiTracker apiTracker;

    /**
     * The constructor is private, so instances are created only here.
     */
    public static SkipProtoConverterFactory create(ProtoConverterFactory protoConverterFactory, final ApiTracker apiTracker) {
        return new SkipProtoConverterFactory(protoConverterFactory, apiTracker);
    }

    private SkipProtoConverterFactory(ProtoConverterFactory protoConverterFactory, ApiTracker apiTracker) {
        this.protoConverterFactory = protoConverterFactory;
        this.apiTracker = apiTracker;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (annotations != null) {
            // The protobuf converter is fetched first because the wrapper later reads its parser
            // and registry fields by reflection.
            Converter<ResponseBody, MessageLite> pbConvertertor = (Converter<ResponseBody, MessageLite>) protoConverterFactory.responseBodyConverter(type, annotations, retrofit);
            Skip skip = getSkip(annotations);
            long skipValue;
            if (skip != null) {
                // delay() is the number of leading body bytes the wrapper drops; for example,
                // delay 4 on a 20-byte body leaves 16 bytes for protobuf parsing.
                skipValue = skip.delay();
            } else {
                return null; // 不受这个Converter处理，交给后一个处理
            }
            return (Converter<ResponseBody, MessageLite>) new SkipProtoResponseBodyConverter<MessageLite>(pbConvertertor, skipValue, apiTracker);
        } else {
            return null;
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Skip is looked up among the method annotations here. The request body is not wrapped, so
        // it is encoded exactly as the protobuf factory would encode it.
        if (getSkip(methodAnnotations) != null) {
            return protoConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
        return null;
    }

    /**
     * Returns the first Skip annotation, or null when the array is null or holds none.
     */
    private Skip getSkip(Annotation[] annotations) {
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
     * Returns the value of the first GET or POST annotation, or an empty string when there is
     * neither.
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
}
