/*
 * Base for request converters that forwards each finished request body to an optional ApiTracker;
 * with a null tracker, every hook does nothing.
 */
package com.dallevex.nimo.network.converter;

import huya.com.network.ApiTracker;

import okhttp3.RequestBody;

import retrofit2.Converter;

public abstract class RequestMonitorConverter<T>
        implements Converter<T, RequestBody> {

    private ApiTracker tracker;

    public RequestMonitorConverter(ApiTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * The type argument passed by subclasses (0 form, 1 encoded form, 2 protobuf) is not forwarded
     * to the tracker.
     */
    public void onRequestBody(int type,RequestBody body){
        if(tracker!=null){
            tracker.onRequestConvert(body);
        }
    }

    /**
     * 事件记录钩子，默认不做处理
     */
    public void onEvent(int encodeType,String event){

    }
}
