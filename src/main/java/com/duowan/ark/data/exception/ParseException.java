package com.duowan.ark.data.exception;

import com.dallevex.mtp.data.exception.DataException;

/**
 * A parser could not turn a result into the response (or back).
 */
public class ParseException extends DataException {

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
