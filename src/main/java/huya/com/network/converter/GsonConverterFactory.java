package huya.com.network.converter;

import huya.com.network.ApiTracker;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link Converter.Factory} which uses Gson for JSON.
 * <p>
 * This converter assumes that it can handle all types. If you are mixing JSON serialization with
 * something else (such as protocol buffers), you must
 * {@linkplain Retrofit.Builder#addConverterFactory(Converter.Factory) add this instance}
 * last to allow the other converters a chance to see their types.
 */

public final class GsonConverterFactory extends Converter.Factory {
    private static final String TAG = GsonConverterFactory.class.getSimpleName();
    private ApiTracker timeTracker;

    public static GsonConverterFactory create(ApiTracker timeTracker) {
        return new GsonConverterFactory(timeTracker);
    }

    private GsonConverterFactory(ApiTracker timeTracker) {
        this.timeTracker = timeTracker;
    }

    /**
     * Returns a converter for every type, so this factory claims every response that reaches it.
     * Factories added after it are never asked.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<ResponseBody>(type, timeTracker);
    }

    /**
     * Also accepts every request type. The converter it returns throws unless the value is a
     * BaseRequest.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter<Object>(timeTracker);
    }

}
