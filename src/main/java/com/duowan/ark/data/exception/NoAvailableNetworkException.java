package com.duowan.ark.data.exception;

import com.dallevex.mtp.data.exception.DataNetworkException;

/**
 * The device has no connected network, so the request was not sent.
 */
public class NoAvailableNetworkException extends DataNetworkException {

    public NoAvailableNetworkException() {
        super("no available network");
    }
}
