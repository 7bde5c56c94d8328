/*
 * A Strategy backed by one replaceable transporter. fetchAsync hands the entity's params to the
 * transporter, then parses the result and reports it as data followed by onFinish. Errors are
 * reported as onError followed by onFinish. The synchronous load and the save paths catch
 * DataException: load then returns null, and the saves do nothing.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.UpdateListener;
import com.dallevex.mtp.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

import org.jetbrains.annotations.NotNull;

public abstract class SingleStrategy<Param extends Params, RESULT extends Result<?>, Rsp> extends Strategy<Param, RESULT, Rsp> {

    private Transporter<Param, RESULT> transporter;

    public SingleStrategy(Transporter<Param, RESULT> transporter) {
        this.transporter = transporter;
    }

    /**
     * All fetch, load and save calls read this field at the time of the call, so setTransporter
     * takes effect for later requests only.
     */
    public Transporter<Param, RESULT> getTransporter() {
        return transporter;
    }

    public void setTransporter(Transporter<Param, RESULT> transporter) {
        this.transporter = transporter;
    }

    @Override
    public void fetchAsync(final DataEntity<? extends Param, RESULT, Rsp> Data, final DataListener<Rsp> listener) {
        transporter.transport(Data.getParams(), new TransportRequestListener<RESULT>() {
            @Override
            public void onSuccess(@NotNull RESULT result, Transporter<?, ?> transporter) throws DataException {
                // If parse throws, neither onData nor onFinish is called here; the exception
                // leaves onSuccess and goes to the transporter.
                listener.onData(Data.parse(result), transporter);
                listener.onFinish();
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                listener.onError(e, transporter);
                listener.onFinish();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }
        });
    }

    @Override
    public Rsp load(DataEntity<? extends Param, RESULT, Rsp> Data) {
        try {
            // A DataException from the transport or from parsing gives null, so callers cannot
            // tell a failure apart from a null response.
            return Data.parse(transporter.load(Data.getParams()));
        } catch (DataException e) {
            return null;
        }
    }

    @Override
    public void save(DataEntity<? extends Param, RESULT, Rsp> Data, Rsp rsp) {
        try {
            // If serialize or save throws a DataException, it is dropped with no log and no retry.
            transporter.save(Data.getParams(), Data.serialize(rsp));
        } catch (DataException e) {
        }
    }

    @Override
    public void saveWithListener(DataEntity<? extends Param, RESULT, Rsp> DataEntity, Rsp rsp, UpdateListener listener) {
        try {
            // If serialize fails, the listener is never notified.
            transporter.saveAndNotify(DataEntity.getParams(), DataEntity.serialize(rsp), listener);
        } catch (DataException e) {
        }
    }

    @Override
    public void remove(DataEntity<? extends Param, RESULT, Rsp> DataEntity) {
        getTransporter().isCacheEnabled(DataEntity.getParams());
    }

}
