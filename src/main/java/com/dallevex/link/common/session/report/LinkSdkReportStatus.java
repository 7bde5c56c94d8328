package com.dallevex.link.common.session.report;

/**
 * How a link attempt ended, as the statistics core reports it: a code (0 and above for the ways
 * it ends without a fault, below 0 for the faults) and its message.
 */
public enum LinkSdkReportStatus {
    SUCCESS(0, "success"),
    SUCCESS_STOP(1, "stopped"),
    SUCCESS_CANCEL(2, "invitation canceled"),
    SUCCESS_REJECT(3, "invitation rejected"),
    SUCCESS_INVITE_LIMIT(4, "invitation limit reached"),
    ERR_UNKNOW(-1, "unknown error"),
    ERR_CREATE_SESSION(-2, "creating the session failed"),
    ERR_INVITE(-3, "inviting failed"),
    ERR_INVITE_TIME_OUT(-4, "invitation timed out"),
    ERR_ACCEPT_INVITE(-5, "accepting the invitation failed"),
    ERR_PULL_STREAM(-6, "pulling the stream failed"),
    ERR_CLOUD_TASK(-7, "cloud mix task failed");

    private final int code;
    private final String msg;

    LinkSdkReportStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
