package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;

/**
 * Statistics of the calls that a transporter carries: when a call starts, how large its request
 * was when sent, and how it ended.
 */
public interface NSStat {

    void onStart(NSFunction<?> function);

    void onSend(NSFunction<?> function, int requestSize);

    <T> void onResponse(NSFunction<T> function, NSResponse<T> response, Transporter<?, ?> transporter);

    void onError(NSFunction<?> function, DataException exception, Transporter<?, ?> transporter);
}
