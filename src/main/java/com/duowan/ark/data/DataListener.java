/*
 * Callbacks for one request: progress, the data or a DataException with the Transporter involved,
 * and a finish signal.
 */
package com.duowan.ark.data;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.Transporter;

public interface DataListener<Rsp> {

    void onProgress(int progress);

    void onData(Rsp data, Transporter<?, ?> transporter);

    void onError(DataException dataException, Transporter<?, ?> transporter);

    void onFinish();
}
