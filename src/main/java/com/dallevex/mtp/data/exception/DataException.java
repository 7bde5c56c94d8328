package com.dallevex.mtp.data.exception;

/**
 * Base of the errors that the data layer (transporters, network service) hands to its callers.
 */
public class DataException extends Exception {

    public DataException() {
        super();
    }

    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataException(Throwable cause) {
        super(cause);
    }
}
