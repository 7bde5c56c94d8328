/*
 * Top-level cloud-mix request: a mix type, a timestamp, one output stream with its codec, and the
 * list of input streams to combine. Only mixType can be read back here; the other fields are
 * set-only.
 */
package com.dallevex.wrapper.cloudmix;

import java.util.List;

public class CloudMixBean {

    private int mixType;
    private long timestamp;
    private OutStreamBean outStream;
    private List<InputStreamListBean> inputStreamList;

    public int getMixType() {
        return mixType;
    }

    public void setMixType(int mixType) {
        this.mixType = mixType;
    }

    public void setOutStream(OutStreamBean outStream) {
        this.outStream = outStream;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setInputStreamList(List<InputStreamListBean> inputStreamList) {
        this.inputStreamList = inputStreamList;
    }
}
