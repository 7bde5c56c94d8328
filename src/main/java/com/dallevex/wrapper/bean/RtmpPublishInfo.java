/*
 * Holds what publishing to RTMP needs: a type, a queue of base URLs, a stream name, query params,
 * and the last full URL built. popFirstRtmpUrl consumes bases from the front, so repeated calls
 * walk the list in order until it is empty.
 */
package com.dallevex.wrapper.bean;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.Vector;

public class RtmpPublishInfo {
    public static final String TAG = "RtmpPublishInfo";
    public int publishType = -1;

    public String rtmpUrl = "";

    public Vector<String> urls = new Vector<String>();

    public String streamName= "";

    public String params = "";

    public RtmpPublishInfo() {

    }

    public RtmpPublishInfo(int type, String url) {
        publishType=type;
        rtmpUrl = url;
        urls.clear();

        streamName = "";
        params = "";
    }

    /**
     * Keeps the caller's Vector itself, so later pops and clears here also change the caller's
     * Vector.
     */
    public void setUrls(Vector<String> u) {
        urls = u;
    }

    public void clearUrls() {
        urls.clear();
    }

    public Vector<String> getUrls() {
        return urls;
    }

    /**
     * Strings of length 0 or 1 are dropped, and a null url throws NullPointerException.
     */
    public void addUrl(String url) {
        if (url.length() > 1) {
            urls.add(url);
        }
    }

    /**
     * Removes and uses the first entry; an entry shorter than 5 characters yields "". Base
     * "abcde", stream "s" and params "p" give "abcde/s?p". A trailing slash is not doubled, and
     * "?" is added even when params is empty.
     */
    public String popFirstRtmpUrl() {
        if (urls.isEmpty()) {
            rtmpUrl = "";
            return "";
        }

        String url = urls.firstElement();
        urls.remove(0);

        if (url.length() < 5) {
            rtmpUrl = "";
            return "";
        }

        if (url.endsWith("/")) {
            rtmpUrl = url + streamName + "?" + params;
        } else {
            rtmpUrl = url + "/" + streamName + "?" + params;
        }

        YCLog.info(TAG, "setFirstRtmpUrl=" + rtmpUrl);

        return rtmpUrl;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setStreamName(String streamName) { this.streamName = streamName; }

    public String getStreamName() { return this.streamName; }

    public void setParams(String params) { this.params = params; }

    public String getParams() { return this.params; }

}
