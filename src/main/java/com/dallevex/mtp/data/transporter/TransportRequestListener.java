package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

/**
 * What a transporter tells about one request: progress, then exactly one of the answer, the error
 * or the cancellation.
 */
public interface TransportRequestListener<Rsp> {

    /**
     * The answer. A DataException thrown here (the answer is unusable) makes the transporter report
     * that error through {@link #onError}.
     */
    void onResponse(Rsp rsp, Transporter<?, ?> transporter) throws DataException;

    void onError(DataException exception, Transporter<?, ?> transporter);

    void onCancel();

    void onProgress(int progress);
}
