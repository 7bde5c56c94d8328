/*
 * Mutable record of one tracked HTTP call: URL, request tag, HTTP and business codes, and five
 * millisecond timestamps that ApiTracker fills as the call moves from request body conversion to
 * sending, response and result conversion. Subtracting pairs gives the cost of each stage; e.g.
 * requestTime 1000 and responseTime 1350 mean 350 ms between sending and receiving. The finished
 * record is handed to the track listener and logged through toString.
 */
package huya.com.network;

import huya.com.network.base.request.RequestTag;

public class ApiRecorder {

    /**
     * Full request URL as text, set when the request is sent.
     */
    private String url;

    private RequestTag tag;

    /**
     * HTTP status copied from the OkHttp response; stays 0 until a response is recorded.
     */
    private int responseCode;

    /**
     * Defaults to 0 until setBusinessCode is called.
     */
    private int businessCode;

    //起始请求时间点
    private long requestTime;

    //请求转换时间点
    private long requestConvertTime;

    //请求回的时间点
    private long responseTime;

    //结果转换开始时间点
    private long startResponseConvertTime;

    //结果转换完成时间点
    private long endResponseConvertTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RequestTag getTag() {
        return tag;
    }

    public void setTag(RequestTag tag) {
        this.tag = tag;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(int businessCode) {
        this.businessCode = businessCode;
    }

    public long getRequestTime() {
        return requestTime;
    }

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

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public long getStartResponseConvertTime() {
        return startResponseConvertTime;
    }

    public void setStartResponseConvertTime(long startResponseConvertTime) {
        this.startResponseConvertTime = startResponseConvertTime;
    }

    public long getEndResponseConvertTime() {
        return endResponseConvertTime;
    }

    public void setEndResponseConvertTime(long endResponseConvertTime) {
        this.endResponseConvertTime = endResponseConvertTime;
    }

    @Override
    public String toString() {
        // Lists only the five timestamps; URL, tag and both codes are not included. ApiTracker
        // logs this text at debug level when a call finishes.
        return "TimeTrackerBean{" +
                "requestTime=" + requestTime +
                ", requestConvertTime=" + requestConvertTime +
                ", responseTime=" + responseTime +
                ", startResponseConvertTime=" + startResponseConvertTime +
                ", endResponseConvertTime=" + endResponseConvertTime +
                '}';
    }
}
