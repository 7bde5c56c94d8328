/*
 * Prepares a request object for sending and encodes it as a UniPacket body. toRequestBody fills
 * whichever of the fields header, protoInfo, deviceInfo and bizAppids the object's class has,
 * using values from TafConfig or a fixed list. It replaces password and newPassword with their
 * SHA1 encoding, then puts the object under both _wup_data and tReq and encodes it. The object is
 * modified in place, and the body is reported to the tracker with tag 4.
 */
package com.dallevex.nimo.network.converter;

import android.text.TextUtils;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimo.common_utils.ReflectUtil;
import com.dallevex.nimo.common_utils.SHA1Util;
import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import huya.com.network.base.CommRequestHeader;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UdbRequestConverter<T> extends RequestMonitorConverter {

    private Annotation[] annotations;

    private TafConfig config;

    public UdbRequestConverter(Annotation[] annotations, TafConfig config, ApiTracker tracker) {
        super(tracker);
        this.annotations = annotations;
        this.config = config;
    }

    @Override
    public Object convert(Object value) throws IOException {
        return toRequestBody((T) value);
    }

    private UdbParam findUdbParam() {
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof UdbParam) {
                    return (UdbParam) annotation;
                }
            }
        }
        return null;
    }

    /**
     * Each call mutates the passed object, so an instance should be converted only once; a second
     * pass hashes the already-hashed passwords again.
     */
    public RequestBody toRequestBody(T value) throws IOException {
        String product = "";
        String method = "";
        UdbParam udb = findUdbParam();
        if (udb != null) {
            product = udb.serverName();
            method = udb.functionName();
        }

        Field header = ReflectUtil.findField(value.getClass(), "header");
        if (header != null) {
            // A header typed exactly CommRequestHeader gets the common header; any other header
            // type gets getRequestHeader().
            if (header.getType() != null && header.getType() == CommRequestHeader.class) {
                ReflectUtil.setFieldValue(value, header, config.getCommRequestHeader());
            } else {
                ReflectUtil.setFieldValue(value, header, config.getRequestHeader());
            }
        }

        Field protoInfo = ReflectUtil.findField(value.getClass(), "protoInfo");
        if (protoInfo != null) {
            ReflectUtil.setFieldValue(value, protoInfo, config.getProtoInfo());
        }

        Field deviceInfo = ReflectUtil.findField(value.getClass(), "deviceInfo");
        if (deviceInfo != null) {
            ReflectUtil.setFieldValue(value, deviceInfo, config.getDeviceInfo());
        }

        // bizAppids is replaced with a new one-element list, whatever its current value.
        Field bizAppids = ReflectUtil.findField(value.getClass(), "bizAppids");
        if (bizAppids != null) {
            ReflectUtil.setFieldValue(value, "bizAppids", new ArrayList<String>() {
                {
                    add("YOUR_BIZ_APP_ID");
                }
            });
        }

        Field passwordFields = ReflectUtil.findField(value.getClass(), "password");
        if (passwordFields != null) {
            String origin = (String) ReflectUtil.getFieldValue(value, passwordFields);
            // password is hashed whenever it is non-null, even when empty, while newPassword below
            // is hashed only when it is non-empty.
            if (origin != null)
                ReflectUtil.setFieldValue(value, passwordFields, SHA1Util.encode(origin));
        }

        Field newPasswordFields = ReflectUtil.findField(value.getClass(), "newPassword");
        if (newPasswordFields != null) {
            String origin = (String) ReflectUtil.getFieldValue(value, newPasswordFields);
            if (!TextUtils.isEmpty(origin))
                ReflectUtil.setFieldValue(value, newPasswordFields, SHA1Util.encode(origin));
        }

        UniPacket unipacket = TafConfig.createUniPacket(product, method);
        // The same object is stored in the packet under two keys.
        unipacket.put("_wup_data", value);
        unipacket.put("tReq", value);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-wup"), unipacket.encode());
        onRequestBody(4, body);
        return body;
    }
}
