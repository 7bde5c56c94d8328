/*
 * Builds the body of a room report as a flat map. Callers fill the fields through setters, and
 * then toMap copies them into a new HashMap. That map also gets a report time and a fixed
 * deviceType of 3. getKeyType overrides BaseRequest to return 1.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RoomReportRequest extends BaseRequest {

    private long reportedUid;
    private long submitUid;
    private int reportedType;
    private long sid;
    private String reportedCaptureUrl;
    /**
     * An int, not text. It stays 0 when setDescription is never called.
     */
    private int description;
    private long ssid;

    public void setReportedUid(long reportedUid) {
        this.reportedUid = reportedUid;
    }

    public void setSubmitUid(long submitUid) {
        this.submitUid = submitUid;
    }

    public void setReportedType(int reportedType) {
        this.reportedType = reportedType;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setReportedCaptureUrl(String reportedCaptureUrl) {
        this.reportedCaptureUrl = reportedCaptureUrl;
    }

    public void setSsid(long ssid) {
        this.ssid = ssid;
    }

    @Override
    public Map<String, Object> toMap() {
        // A fresh map is built on every call, so each call gets its own reportTime.
        Map<String, Object> timesBody = new HashMap<>();
        timesBody.put("reportedUid", reportedUid);
        timesBody.put("submitUid", submitUid);
        timesBody.put("reportedType", reportedType);
        timesBody.put("sid", sid);
        timesBody.put("ssid", ssid);
        // Fields that were never set still go in: the numbers as 0 and the capture URL as null.
        timesBody.put("reportedCaptureUrl", reportedCaptureUrl);
        // Integer division drops the milliseconds, so 1,700,000,123,456 ms becomes 1700000123
        // seconds. The time is taken when toMap runs, not when the setters ran.
        timesBody.put("reportTime", System.currentTimeMillis() / 1000);
        timesBody.put("deviceType", 3);
        timesBody.put("description", description);
        return timesBody;
    }

    public int getDescription() {
        return description;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
