/*
 * Base for response converters that reports the start, success and failure of each conversion to
 * an optional ApiTracker; with a null tracker, every hook does nothing.
 */
package com.dallevex.nimo.network.converter;

import huya.com.network.ApiTracker;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public abstract class ResponseMonitorConverter<T>
        implements Converter<ResponseBody, T> {

    private ApiTracker tracker;

    public ResponseMonitorConverter(ApiTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * As on the request side, the converter type argument is dropped before the call reaches the
     * tracker.
     */
    public void onResponseBody(int type, ResponseBody body) {
        if(tracker!=null){
            tracker.onResponseConvertStart(body);
        }
    }

    /**
     * Callers pass either a fixed event name or, in GsonResponseBodyConverter, the server's code
     * string.
     */
    public void onResponseEvent(int type, String event, ResponseBody body) {
        if(tracker!=null){
            tracker.onResponseConvertSuccess(event,body);
        }
    }

    public void onResponseError(int type, String event, String error, ResponseBody body) {
        if(tracker!=null){
            tracker.onResponseConvertFailed(event,error,body);
        }
    }

}
