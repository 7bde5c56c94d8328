/*
 * Upload progress callback. STATE_ constants name the start, progress, uploading and finish
 * stages. CODE_ constants split failures into a 2xxxx range for network, IO and server faults and
 * a 3xxxx range for parameter, timeout, cancel and unknown cases.
 */
package com.dallevex.mtp.feedback.api;

public interface IProgressListener {
    int STATE_START = 10001;

    int STATE_PROGRESS = 10002;

    int STATE_UPLOADING = 10003;

    int STATE_FINISH = 10004;

    /**
     * 网络原因出错
     */
    int CODE_NETWORK_ERROR = 20001;

    /**
     * 文件IO出错
     */
    int CODE_IO_ERROR = 20002;

    /**
     * 服务器返回错误
     */
    int CODE_SERVER_ERROR = 20003;

    /**
     * 参数错误
     */
    int CODE_PARAM_ERROR = 30001;

    /**
     * 超时
     */
    int CODE_TIMEOUT = 30002;

    /**
     * 被取消
     */
    int CODE_CANCELLED = 30003;

    /**
     * 未知错误
     */
    int CODE_UNKNOWN = 30004;

    void onStart();

    void onProgress(long current, long total);

    @Deprecated
    void onResult(String result);

    void onTotal(long total);

    /**
     * 日志全部上传完成
     */
    void onCompleted();

    void onError(int code, String error);
}
