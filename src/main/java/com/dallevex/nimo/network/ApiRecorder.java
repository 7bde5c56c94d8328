/*
 * Mutable record of one API call: URL, RequestTag, HTTP status, data type and five millisecond
 * timestamps. ApiTracker fills these in at successive stages of a request and then hands the
 * record to its ApiTrackListener. toString prints only the timestamps, under the label
 * TimeTrackerBean, for debug logging.
 */
package com.dallevex.nimo.network;

import huya.com.network.base.request.RequestTag;

public class ApiRecorder {

    /**
     * 请求的URL
     */
    private String url;

    /**
     * 请求的标签
     */
    private RequestTag requestTag;
    /**
     * 服务器的状态码
     */
    private int statusCode;
    /**
     * 服务器返回的数据类型
     */
    @DataType
    private int dataType;

    /**
     * 新的请求开始的时间，when onRequest
     */
    private long requestTime;
    /**
     * 开始转换请求数据时间，when onRequestBody
     */
    private long requestConvertTime;

    /**
     * 服务器返回时间，when onResponse
     */
    private long responseTime;
    /**
     * 开始转换服务器返回数据的时间，when onResponseBodyEnd
     */
    private long startResponseConvertTime;
    /**
     * 转换数据结束的时间
     */
    private long endResponseConvertTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RequestTag getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(RequestTag requestTag) {
        this.requestTag = requestTag;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Set from the HTTP response code in ApiTracker.onResponse.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * Expected to be one of the DataType constants 0–4, but any int is accepted.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public long getRequestTime() {
        return requestTime;
    }

    /**
     * ApiTracker first sets this to the wall clock in onRequest, then may overwrite it with
     * OkHttp's send time in onResponse.
     */
    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getRequestConvertTime() {
        return requestConvertTime;
    }

    public void setRequestConvertTime(long requestConvertTime) {
        this.requestConvertTime = requestConvertTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    /**
     * Either OkHttp's receive time, or the wall clock at onResponse when the measured cost is out
     * of range.
     */
    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public long getStartResponseConvertTime() {
        return startResponseConvertTime;
    }

    /**
     * Stamped when the response body has been read, in onResponseBodyEnd.
     */
    public void setStartResponseConvertTime(long startResponseConvertTime) {
        this.startResponseConvertTime = startResponseConvertTime;
    }

    public long getEndResponseConvertTime() {
        return endResponseConvertTime;
    }

    /**
     * Stamped just before the listener is notified of parse success or failure.
     */
    public void setEndResponseConvertTime(long endResponseConvertTime) {
        this.endResponseConvertTime = endResponseConvertTime;
    }

    @Override
    public String toString() {
        return "TimeTrackerBean{" +
                "requestTime=" + requestTime +
                ", requestConvertTime=" + requestConvertTime +
                ", responseTime=" + responseTime +
                ", startResponseConvertTime=" + startResponseConvertTime +
                ", endResponseConvertTime=" + endResponseConvertTime +
                '}';
    }
}
