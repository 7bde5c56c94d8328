/*
 * Mutable record of one link attempt's outcome, filled in step by step by LinkSdkStatisticsCore
 * and handed whole to the report monitor; toString renders every field for the log line written
 * before each report.
 */
package com.dallevex.link.common.session.report;

public class LinkSdkReportData {
    public int code;
    public String msg;
    public String mixStreamName = "";
    public String sessionId;
    public long inviterUid;
    public long inviteeUid;
    public int serviceCode;
    public String serviceMsg = "";

    /**
     * The last stage number the attempt reached; reportTimeout picks its error code from this
     * value.
     */
    public int processStatus;

    @Override
    public String toString() {
        return "LinkSdkReportData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", mixStreamName='" + mixStreamName + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", inviterUid=" + inviterUid +
                ", inviteeUid=" + inviteeUid +
                ", serviceCode=" + serviceCode +
                ", serviceMsg='" + serviceMsg + '\'' +
                ", processStatus=" + processStatus +
                '}';
    }
}
