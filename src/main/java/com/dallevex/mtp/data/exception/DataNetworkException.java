package com.dallevex.mtp.data.exception;

/**
 * The request did not get a usable answer from the network (no connection, timeout, bad HTTP
 * status).
 */
public class DataNetworkException extends DataException {

    public DataNetworkException(String message) {
        super(message);
    }

    public DataNetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataNetworkException(Throwable cause) {
        super(cause);
    }
}
