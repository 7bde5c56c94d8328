/*
 * Prepares a request object for the gateway and encodes it as a UniPacket body. It looks up fields
 * by name on the object's class and overwrites them. header gets a common or standard header
 * depending on the field's type, protoInfo and deviceInfo come from TafConfig, bizAppids gets a
 * one-element list, and password fields get SHA1Util.encode output. The object is then stored
 * under both _wup_data and tReq, encoded, sent as application/x-wup, and reported to the tracker.
 */
package huya.com.network.converter;

import android.text.TextUtils;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimo.common_utils.ReflectUtil;
import com.dallevex.nimo.common_utils.SHA1Util;

import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import com.calnorel.wup.udbgateway.CommRequestHeader;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UdbRequestConverter<T> extends RequestMonitorConverter<T> {
    private Annotation[] methodAnnotations;
    private TafConfig tafConfig;

    public UdbRequestConverter(Annotation[] methodAnnotations, TafConfig tafConfig, ApiTracker apiTracker) {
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
        // Server and function names fall back to empty strings when the method has no UdbParam.
        UdbParam udbParam = getUdbParam();
        if (udbParam != null) {
            serverName = udbParam.serverName();
            functionName = udbParam.functionName();
        } else {
            serverName = "";
            functionName = "";
        }
        // Every field that findField does not locate is skipped, so request types without these
        // fields pass through unchanged.
        Field headerField = ReflectUtil.findField(value.getClass(), "header");
        if (headerField != null) {
            // The header field's declared type decides which config header is written:
            // CommRequestHeader gets getCommRequestHeader, and any other type gets
            // getRequestHeader.
            if(headerField.getType() != null
                    && headerField.getType() == CommRequestHeader.class){
                ReflectUtil.setFieldValue(value, headerField, tafConfig.getCommRequestHeader());
            }else{
                ReflectUtil.setFieldValue(value, headerField, tafConfig.getRequestHeader());
            }
        }
        Field protoInfoField = ReflectUtil.findField(value.getClass(), "protoInfo");
        if (protoInfoField != null) {
            ReflectUtil.setFieldValue(value, protoInfoField, tafConfig.getProtoInfo());
        }
        Field deviceInfoField = ReflectUtil.findField(value.getClass(), "deviceInfo");
        if (deviceInfoField != null) {
            ReflectUtil.setFieldValue(value, deviceInfoField, tafConfig.getDeviceInfo());
        }
        Field bizAppidsField = ReflectUtil.findField(value.getClass(), "bizAppids");
        if (bizAppidsField != null) {
            // Any existing bizAppids content is replaced, not merged, with a list holding only
            // 20000. The double-brace initialiser creates an anonymous ArrayList subclass.
            ReflectUtil.setFieldValue(value, "bizAppids", new ArrayList<String>() {{
                add("20000");
            }});
        }
        Field pwdField = ReflectUtil.findField(value.getClass(), "password");
        // password is encoded whenever it is non-null, including an empty string, while
        // newPassword below is encoded only when non-empty. Because the field is overwritten,
        // converting the same object twice encodes the already encoded value again.
        if(pwdField != null){
            String pwd = (String) ReflectUtil.getFieldValue(value, pwdField);
            if (pwd != null) {
                ReflectUtil.setFieldValue(value, pwdField, SHA1Util.encode(pwd));
            }
        }
        Field newPwdField = ReflectUtil.findField(value.getClass(), "newPassword");
        if(newPwdField != null){
            String newPwd = (String) ReflectUtil.getFieldValue(value, newPwdField);
            if (!TextUtils.isEmpty(newPwd)) {
                ReflectUtil.setFieldValue(value, newPwdField, SHA1Util.encode(newPwd));
            }
        }
        UniPacket uniPacket = TafConfig.createUniPacket(serverName, functionName);
        uniPacket.put("_wup_data", value);
        uniPacket.put("tReq", value);

        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/x-wup"), uniPacket.encode());
        onRequestConvertSuccess(4, requestBody);
        return requestBody;
    }

}
