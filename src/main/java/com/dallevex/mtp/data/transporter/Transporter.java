package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.transporter.param.Params;
import com.dallevex.mtp.data.transporter.param.Result;

/**
 * Carries requests of one kind (network, cache, ...) and reports their results to the listener
 * given with each.
 *
 * @param <Req> the params of a request
 * @param <Rsp> its result
 */
public abstract class Transporter<Req extends Params, Rsp extends Result> {

    /** Starts the request; the listener hears of it once it ended. */
    public abstract void send(Req params, TransportRequestListener<Rsp> listener);

    /**
     * Cancels the request still running for these params (found by equals); false when none runs
     * here.
     */
    public abstract boolean cancel(Params params);
}
