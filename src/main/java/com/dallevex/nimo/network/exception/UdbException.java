/*
 * Runtime exception that carries a public int code. The no-argument form uses the message "cancel"
 * and code -1.
 */
package com.dallevex.nimo.network.exception;

public class UdbException extends RuntimeException {
    public int code = -1;

    public UdbException() {
        super("cancel");
        this.code = -1;
    }

    public UdbException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;

    }
}
