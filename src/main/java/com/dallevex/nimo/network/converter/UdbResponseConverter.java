/*
 * Decodes a response into a new instance of the declared type and turns a non-zero return code in
 * its header field into a UdbException. The header is checked only when the type has a field named
 * header typed ResponseHeader or CommResponseHeader. Any failure, including the exceptions thrown
 * inside the try, is reported with its code and rethrown as a fresh UdbException. Success is
 * reported as udb_success, and tag 4 is used for every report.
 */
package com.dallevex.nimo.network.converter;

import android.text.TextUtils;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.common_utils.ReflectUtil;
import huya.com.network.ApiTracker;
import com.dallevex.nimo.network.UdbDataUtil;
import huya.com.network.base.CommResponseHeader;
import com.dallevex.nimo.network.base.ResponseHeader;
import huya.com.network.exception.UdbException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * UDB 响应转换器，根据响应头的返回码抛出异常
 */
public class UdbResponseConverter<T> extends ResponseMonitorConverter {

    private Type type;

    public UdbResponseConverter(Type type, ApiTracker tracker) {
        super(tracker);
        this.type = type;
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseBody((ResponseBody) value);
    }


    public T parseBody(ResponseBody value) throws IOException {
        onResponseBody(4, value);
        T response;
        try {
            Class<?> rawType = ReflectUtil.toRawClass(type);
            UdbDataUtil<T> util = new UdbDataUtil<>((T) rawType.newInstance());

            response = util.decode(value.bytes());
            Field header = ReflectUtil.findField(rawType, "header");
            if (header != null) {
                // For ResponseHeader, the description is preferred as the message; code 1014 with
                // both description and message set uses the message, and an empty description also
                // falls back to the message.
                if (header.getType() == ResponseHeader.class) {
                    ResponseHeader responseHeader = (ResponseHeader) ReflectUtil.getFieldValue(response, header);
                    if (responseHeader != null && responseHeader.returnCode != 0) {
                        if (responseHeader.returnCode == 1014
                                && !CommonUtil.isNullOrEmpty(responseHeader.description)
                                && !CommonUtil.isNullOrEmpty(responseHeader.message)) {
                            throw new UdbException(responseHeader.message, responseHeader.returnCode);
                        }
                        if (TextUtils.isEmpty(responseHeader.description)) {
                            throw new UdbException(responseHeader.message, responseHeader.returnCode);
                        }
                        throw new UdbException(responseHeader.description, responseHeader.returnCode);
                    }
                } else if (header.getType() == CommResponseHeader.class) {
                    // CommResponseHeader supplies only a message, which becomes the exception
                    // text.
                    CommResponseHeader commResponseHeader = (CommResponseHeader) ReflectUtil.getFieldValue(response, header);
                    if (commResponseHeader != null && commResponseHeader.returnCode != 0) {
                        throw new UdbException(commResponseHeader.message, commResponseHeader.returnCode);
                    }
                }
            }
        } catch (Exception e) {
            // A UdbException keeps its own return code; any other failure, e.g. a decode error, is
            // reported and rethrown with code -1.
            int code = -1;
            if (e instanceof UdbException) {
                code = ((UdbException) e).code;
            }
            onResponseError(4,String.valueOf(code),e.getMessage(),value);
            throw new UdbException(e.getMessage(), code);
        }
        onResponseEvent(4, "udb_success", value);
        return response;
    }
}
