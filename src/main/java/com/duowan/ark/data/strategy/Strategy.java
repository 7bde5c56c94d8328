/*
 * The contract every data strategy fills in for a DataEntity: read it synchronously, fetch it
 * asynchronously through a DataListener, save a response with or without an update listener, and
 * remove it. An optional Deliver can be supplied at construction.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.transporter.UpdateListener;
import com.dallevex.mtp.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

public abstract class Strategy<Param extends Params, RESULT extends Result<?>, Rsp> {
    /**
     * Set only by the second constructor, so it stays null when the no-argument constructor is
     * used.
     */
    private Deliver deliver;

    public Strategy() {

    }

    public Strategy(Deliver deliver) {
        this.deliver = deliver;
    }

    /**
     * The implementations shown return null on a miss or a DataException instead of throwing.
     */
    public abstract Rsp load(DataEntity<? extends Param, RESULT, Rsp> DataEntity);

    public abstract void fetchAsync(DataEntity<? extends Param, RESULT, Rsp> DataEntity, DataListener<Rsp> listener);

    public abstract void save(DataEntity<? extends Param, RESULT, Rsp> DataEntity, Rsp data);

    public abstract void saveWithListener(DataEntity<? extends Param, RESULT, Rsp> DataEntity, Rsp rsp, UpdateListener data);

    public abstract void remove(DataEntity<? extends Param, RESULT, Rsp> DataEntity);
}
