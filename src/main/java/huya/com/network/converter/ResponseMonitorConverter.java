/*
 * Base for Retrofit response converters that report when conversion starts, succeeds or fails to
 * an optional ApiTracker, with subclasses calling the hooks from convert. The int method argument
 * is accepted but never passed on. A null tracker turns every hook into a no-op.
 */
package huya.com.network.converter;

import huya.com.network.ApiTracker;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public abstract class ResponseMonitorConverter<T> implements Converter<ResponseBody, T> {
    private ApiTracker timeTracker;

    public ResponseMonitorConverter(ApiTracker timeTracker) {
        this.timeTracker = timeTracker;
    }

    public void onResponseConvertStart(int method, ResponseBody value){
        if(timeTracker != null){
            timeTracker.onResponseConvertStart(value);
        }
    }

    public void onResponseConvertSuccess(int method, String call, ResponseBody value){
        if(timeTracker != null){
            timeTracker.onResponseConvertSuccess(call, value);
        }
    }

    public void onResponseConvertFailed(int method, String code, String msg, ResponseBody value){
        if(timeTracker != null){
            timeTracker.onResponseConvertFailed(code, msg, value);
        }
    }
}
