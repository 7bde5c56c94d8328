/*
 * An exception handed to download failure callbacks, carrying the HTTP status and the retryer's
 * failed-attempt count, each -1 when unknown.
 */
package com.velvator.android.comet.downloader;

public class DownloadException extends Exception {
    /**
     * http 请求返回的code
     */
    public int statusCode = -1;
    /**
     * retryException 中返回的重试次数。
     */
    public int retryCount = -1;

    /**
     * This constructor and the two-argument one without counts leave statusCode and retryCount at
     * -1.
     */
    public DownloadException(String msg) {
        super(msg);
    }

    public DownloadException(String msg, Throwable throwable, int statusCode, int retryCount) {
        super(msg, throwable);
        this.statusCode = statusCode;
        this.retryCount = retryCount;
    }

    public DownloadException(String msg, int statusCode, int retryCount) {
        super(msg);
        this.statusCode = statusCode;
        this.retryCount = retryCount;
    }

    public DownloadException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
