package com.duowan.ark.data.exception;

import com.dallevex.mtp.data.exception.DataException;

/**
 * A parsed response that the data entity's validate refused.
 */
public class ValidationException extends DataException {

    public ValidationException(String message) {
        super(message);
    }
}
