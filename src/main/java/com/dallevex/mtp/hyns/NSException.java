package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;

/**
 * A failed call of the network service. The cause says why: a {@link com.dallevex.mtp.hyns.wup.WupError}
 * when the server answered with an error code, a network or decoding error otherwise.
 */
public class NSException extends DataException {

    public NSException(String message) {
        super(message);
    }

    public NSException(String message, Throwable cause) {
        super(message, cause);
    }
}
