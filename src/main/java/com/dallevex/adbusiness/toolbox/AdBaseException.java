/*
 * Unchecked exception that can carry a status code or the failing request URL next to its message.
 * Each constructor sets at most one of the two, so `getStatusCode` returns 0 and `getReqUrl`
 * returns null when they were not supplied.
 */
package com.dallevex.adbusiness.toolbox;

/**
 * 广告异常处理类，所有广告相关的错误都应包装到：AdBaseException 中，回调给业务方。
 * 需要的话，可以区分baseException。
 */
public class AdBaseException extends RuntimeException {

    private int statusCode;//错误码
    private String reqUrl;//错误请求的url


    public AdBaseException() {
    }

    public AdBaseException(int statusCode, String msg) {
        super(msg);
        this.statusCode = statusCode;
    }

    /**
     * The first string is the URL and the second the message; this overload is chosen over (int,
     * String) only when a String comes first.
     */
    public AdBaseException(String reqUrl, String msg) {
        super(msg);
        this.reqUrl = reqUrl;
    }

    public AdBaseException(String detailMessage) {
        super(detailMessage);
    }

    public AdBaseException(Throwable throwable) {
        super(throwable);
    }

    public AdBaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getReqUrl() {
        return reqUrl;
    }

}
