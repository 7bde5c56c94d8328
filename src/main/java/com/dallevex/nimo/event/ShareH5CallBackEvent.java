package com.dallevex.nimo.event;

/**
 * The result of a share a web page asked for, to hand back to it: the channel (shareId), the
 * page's origin code, the page's callback function and the status (1 shared, 2 cancelled).
 */
public class ShareH5CallBackEvent {

    public int shareId;
    public int originId;
    public String platformCallback;
    public int status;

    public ShareH5CallBackEvent(int shareId, int originId, String platformCallback, int status) {
        this.shareId = shareId;
        this.originId = originId;
        this.platformCallback = platformCallback;
        this.status = status;
    }
}
