/*
 * Tells RequestCallback.onError that a reply came back without a response or data.
 */
package com.dallevex.oak.miniapp.net;

/**
 * <p>
 * 回包为空
 */
public class ResponseNullPointerException extends Exception {

    public ResponseNullPointerException() {
        super();
    }

}
