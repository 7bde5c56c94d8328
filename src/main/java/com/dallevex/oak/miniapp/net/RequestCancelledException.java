/*
 * Tells RequestCallback.onError that an NS call was cancelled rather than failed.
 */
package com.dallevex.oak.miniapp.net;

/**
 * <p>
 * 请求已取消
 */
public class RequestCancelledException extends Exception {

    public RequestCancelledException() {
        super();
    }

}
