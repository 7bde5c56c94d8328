/*
 * Encodes a request object into a TAF UniPacket body. The server and function names come from the
 * method's UdbParam annotation, and are empty when it is absent. A null user field is first filled
 * with the configured user id. The object then goes into the packet under tReq, and the encoded
 * bytes become the request body, which is reported to the tracker as a successful conversion.
 */
package huya.com.network.converter;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimo.common_utils.ReflectUtil;

import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class  TafRequestConverter<T> extends RequestMonitorConverter<T>{
    private static final String TAG = "TafRequestConverter";
    /**
     * Every body from this converter is sent with this one content type.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/multipart-formdata; charset=UTF-8");
    private Annotation[] methodAnnotations;
    private TafConfig tafConfig;

    public TafRequestConverter(Annotation[] methodAnnotations, TafConfig tafConfig, ApiTracker apiTracker) {
        super(apiTracker);
        this.methodAnnotations = methodAnnotations;
        this.tafConfig = tafConfig;
    }

    private UdbParam getUdbParam() {
        if (methodAnnotations != null) {
            for (Annotation annotation : methodAnnotations) {
                if (annotation instanceof UdbParam) {
                    return (UdbParam) annotation;
                }
            }
        }
        return null;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        String serverName;
        String functionName;
        UdbParam udbParam = getUdbParam();
        if (udbParam != null) {
            serverName = udbParam.serverName();
            functionName = udbParam.functionName();
        } else {
            serverName = "";
            functionName = "";
        }

        // This changes the caller's object. user is written only when reading it gives null, so an
        // explicitly set value is kept.
        Object userValue = ReflectUtil.getFieldValue(value, "user");
        if(userValue == null){
            ReflectUtil.setFieldValue(value, "user", tafConfig.getUserId());
        }

        UniPacket uniPacket = TafConfig.createUniPacket(serverName, functionName);
        uniPacket.put("tReq", value);
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, uniPacket.encode());
        onRequestConvertSuccess(3, requestBody);
        return requestBody;
    }

}
