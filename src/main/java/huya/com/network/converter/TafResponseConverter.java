/*
 * Decodes a TAF response body into the declared type: it instantiates the type's raw class and
 * lets UdbDataUtil fill that instance from the body bytes. The response status then decides
 * whether a result is returned or a TafException is thrown.
 */
package huya.com.network.converter;

import com.dallevex.nimo.common_utils.ReflectUtil;

import huya.com.network.ApiTracker;
import huya.com.network.UdbDataUtil;
import huya.com.network.exception.TafException;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class TafResponseConverter<T> extends ResponseMonitorConverter<T>{
    private static final String TAG = "TafResponseConverter";
    private Type type;

    public TafResponseConverter(Type type, ApiTracker apiTracker) {
        super(apiTracker);
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) {
        onResponseConvertStart(3, responseBody);
        return processResponce(responseBody);
    }

    private T processResponce(ResponseBody value){
        Class targetClass;
        UdbDataUtil dataUtil ;
        T ret = null;
        int rspCode = 0;
        try {
            targetClass = ReflectUtil.toRawClass(type);
            // The target class needs an accessible no-argument constructor. Any exception here or
            // during decoding is reported as taf_unpack_err and rethrown as a TafException
            // carrying the code read so far, which is 0 if decoding failed before the status was
            // read.
            dataUtil = new UdbDataUtil(targetClass.newInstance());
            ret = (T) dataUtil.getData(value.bytes());
            rspCode = dataUtil.getRspStatus();
            onResponseConvertSuccess(3, String.valueOf(rspCode), value);
        } catch (Exception e) {
            onResponseConvertFailed(3, "taf_unpack_err", e.getMessage(), value);
            throw new TafException(e.getMessage(), rspCode);
        }
        // Accepted statuses are 0, 204, 302, 400, 601 and 604. A null result becomes an empty
        // instance with its code field set; for example, status 204 with no data returns an empty
        // object with code 204. Any other status throws.
        if (rspCode == 0 || rspCode == 204 || rspCode == 302 || rspCode == 601 || rspCode == 604 || rspCode == 400) {
            if(ret == null){
                ret = (T) dataUtil.getEmptyData();
                ReflectUtil.setFieldValue(ret, "code", Integer.valueOf(rspCode));
            }
            return ret;
        } else {
            throw new TafException(rspCode);
        }

    }

}
