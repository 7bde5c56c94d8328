/*
 * Decodes a response body into the target type through UdbDataUtil, then reads a field named
 * header by reflection and turns a nonzero return code into a UdbException. The inherited monitor
 * hooks bracket the work: start first, then either failure and a rethrow, or success and the
 * decoded object.
 */
package huya.com.network.converter;

import android.text.TextUtils;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.common_utils.ReflectUtil;

import huya.com.network.ApiTracker;
import huya.com.network.UdbDataUtil;
import huya.com.network.base.CommResponseHeader;
import com.dallevex.nimo.network.base.ResponseHeader;
import huya.com.network.exception.UdbException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class UdbResponseConverter<T> extends ResponseMonitorConverter<T> {
    private Type type;

    public UdbResponseConverter(Type type, ApiTracker observer) {
        super(observer);
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        onResponseConvertStart(4, responseBody);
        T result;
        UdbDataUtil<T> dataHandler;
        try {
            Class rawType = ReflectUtil.toRawClass(type);
            dataHandler = new UdbDataUtil<T>((T) rawType.newInstance());//必须说明一点：newInstance这东西无论在什么模式下都需要一个公共无参的构造函数。
            result = dataHandler.getData(responseBody.bytes());

            // Without a header field the result is accepted as is, and a header field of any other
            // type is not checked.
            Field headerField = ReflectUtil.findField(rawType,"header");
            if(headerField != null){
                if(headerField.getType() == ResponseHeader.class){
                    ResponseHeader header = (ResponseHeader)ReflectUtil.getFieldValue(result,headerField);
                    if (header != null && header.returnCode != 0) {
                        // Example: code 1014 with description "x" and message "y" throws "y"; any
                        // other nonzero code with the same texts throws "x", and an empty
                        // description falls back to message.
                        if(header.returnCode == 1014) {
                            if(!CommonUtil.isNullOrEmpty(header.description) && !CommonUtil.isNullOrEmpty(header.message)) {
                                throw new UdbException(header.message, header.returnCode);
                            }
                        }
                        if(TextUtils.isEmpty(header.description)) {
                            throw new UdbException(header.message, header.returnCode);
                        } else {
                            throw new UdbException(header.description, header.returnCode);
                        }
                    }
                }else if(headerField.getType() == CommResponseHeader.class){
                    CommResponseHeader header = (CommResponseHeader)ReflectUtil.getFieldValue(result,headerField);
                    if (header != null && header.returnCode != 0) {
                        throw new UdbException(header.message, header.returnCode);
                    }
                }
            }
        } catch (Exception e) {
            // Header failures thrown above arrive here with their own code; any other exception is
            // reported and rethrown as a UdbException with code -1.
            int exceptionCode = -1;
            if (e instanceof UdbException) {
                exceptionCode = ((UdbException) e).code;
            }
            onResponseConvertFailed(4, String.valueOf(exceptionCode), e.getMessage(), responseBody);
            throw new UdbException(e.getMessage(), exceptionCode);
        }

        // Reached only when no check above threw.
        onResponseConvertSuccess(4, "udb_success", responseBody);

        return result;
    }
}
