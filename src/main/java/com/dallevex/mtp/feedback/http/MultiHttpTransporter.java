/*
 * Keeps an ordered list of HTTP transporters. send copies the list under its lock and hands that
 * copy, with the request and listener, to a FunctionExecutorQueue that it starts, so later list
 * changes do not affect a request already sent. Add, prepend, remove, contains and the cancel
 * check all lock on the same list.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.Params;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按顺序持有多个HttpTransporter，并把请求交给它们依次处理。
 */

public class MultiHttpTransporter extends HttpTransporter {

    private List<HttpTransporter> transporters = new ArrayList<HttpTransporter>();

    @Override
    public boolean cancel(Params params) {
        // Returns true only when every held transporter's cancel returns true; an empty list gives
        // true.
        return acceptsAll((HttpParams) params);
    }

    public MultiHttpTransporter(List<HttpTransporter> transporters) {
        // The constructors copy the given transporters, so later changes to the caller's list or
        // array are not seen.
        this.transporters.addAll(transporters);
    }

    public MultiHttpTransporter(HttpTransporter... transporters) {
        Collections.addAll(this.transporters, transporters);
    }

    public void addTransporter(HttpTransporter transporter) {
        synchronized (transporters) {
            transporters.add(transporter);
        }
    }

    /**
     * 插入到最前面
     */
    public void prependTransporter(HttpTransporter transporter) {
        synchronized (transporters) {
            // Index 0 puts it ahead of all existing entries in the snapshot that send uses.
            transporters.add(0, transporter);
        }
    }

    public boolean containsTransporter(HttpTransporter transporter) {
        synchronized (transporters) {
            return transporters.contains(transporter);
        }
    }

    public void removeTransporter(HttpTransporter transporter) {
        synchronized (transporters) {
            transporters.remove(transporter);
        }
    }

    @Override
    public void send(HttpParams httpParams, TransportRequestListener<HttpResult> transportRequestListener) {
        FunctionExecutorQueue queue = new FunctionExecutorQueue(snapshotTransporters(), httpParams, transportRequestListener);
        queue.start();
    }

    private List<HttpTransporter> snapshotTransporters() {
        synchronized (transporters) {
            return new ArrayList<HttpTransporter>(transporters);
        }
    }

    public boolean acceptsAll(HttpParams httpParams) {
        synchronized (transporters) {
            boolean ableToAccept = true;
            for (HttpTransporter httpTransporter : transporters) {
                // &= calls cancel on every transporter, even after one has returned false.
                ableToAccept &= httpTransporter.cancel(httpParams);
            }
            return ableToAccept;
        }
    }

}
