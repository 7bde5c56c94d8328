package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends one request through a list of transporters in turn: the first answer goes to the listener;
 * an error moves on to the next transporter, and only the error of the last one reaches the
 * listener. A cancel ends the queue.
 */
public class FunctionExecutorQueue {

    private final List<HttpTransporter> transporters;
    private final HttpParams params;
    private final TransportRequestListener<HttpResult> listener;
    private int index = -1;

    public FunctionExecutorQueue(List<HttpTransporter> transporters, HttpParams params,
                                 TransportRequestListener<HttpResult> listener) {
        this.transporters = new ArrayList<>(transporters);
        this.params = params;
        this.listener = listener;
    }

    /** Sends through the first transporter; with none, the listener gets an error at once. */
    public void start() {
        if (transporters.isEmpty()) {
            listener.onError(new DataException("no transporter for " + params.getUrl()), null);
            return;
        }
        next();
    }

    private void next() {
        index++;
        final HttpTransporter transporter = transporters.get(index);
        transporter.send(params, new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(HttpResult result, Transporter<?, ?> from) throws DataException {
                listener.onResponse(result, from);
            }

            @Override
            public void onError(DataException exception, Transporter<?, ?> from) {
                if (index + 1 < transporters.size()) {
                    next();
                } else {
                    listener.onError(exception, from);
                }
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }
        });
    }
}
