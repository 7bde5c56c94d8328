/*
 * Base class for request converters that passes each successfully built body to the ApiTracker, if
 * one was given. The shown subclasses use type 0 (origin form), 1 (Gson envelope) and 2
 * (protobuf), but the type is not forwarded to the tracker.
 */
package huya.com.network.converter;

import huya.com.network.ApiTracker;

import okhttp3.RequestBody;

import retrofit2.Converter;

public abstract class RequestMonitorConverter<T> implements Converter<T, RequestBody> {

    private ApiTracker timeTracker;

    public RequestMonitorConverter(ApiTracker timeTracker) {
        this.timeTracker = timeTracker;
    }

    public void onRequestConvertSuccess(int type, RequestBody requestBody) {
        // With a null tracker, conversions proceed without being reported.
        if (timeTracker != null) {
            timeTracker.onRequestConvert(requestBody);
        }
    }

    public void onRequestConvertFailed(int type, String tag) {

    }
}
