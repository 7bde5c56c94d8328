package com.dallevex.nimo.event;

/**
 * A share of the room to report: the channel (shareType) and where it was started (shareFrom).
 */
public class ShareReportData {

    private final int shareType;
    private final int shareFrom;

    public ShareReportData(int shareType, int shareFrom) {
        this.shareType = shareType;
        this.shareFrom = shareFrom;
    }

    public int getShareType() {
        return shareType;
    }

    public int getShareFrom() {
        return shareFrom;
    }
}
