/*
 * Encodes a request object into a UniPacket body. The server and function names come from the
 * method's UdbParam, a null user field is filled from TafConfig, and the object is put into the
 * packet under the key tReq. The encoded bytes become the request body, which is reported to the
 * tracker with tag 3 before being returned.
 */
package com.dallevex.nimo.network.converter;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimo.common_utils.ReflectUtil;
import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TafRequestConverter<T> extends RequestMonitorConverter {
    private static final String TAG = "TafRequestConverter";
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/multipart-formdata; charset=UTF-8");
    private Annotation[] annotations;
    private TafConfig config;

    public TafRequestConverter(Annotation[] annotations, TafConfig config, ApiTracker tracker) {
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

    public RequestBody toRequestBody(T value) throws IOException {
        // Without a UdbParam, both names stay empty strings and the packet is still built.
        String product = "";
        String method = "";
        UdbParam udb = findUdbParam();
        if (udb != null) {
            product = udb.serverName();
            method = udb.functionName();
        }

        // Only an unset user is filled, so a value the caller supplied is kept; the object is
        // changed in place.
        if (ReflectUtil.getFieldValue(value, "user") == null)
            ReflectUtil.setFieldValue(value, "user", config.getUserId());

        UniPacket unipacket = TafConfig.createUniPacket(product, method);
        unipacket.put("tReq", value);
        RequestBody body = RequestBody.create(MEDIA_TYPE, unipacket.encode());
        onRequestBody(3, body);
        return body;
    }
}
