/*
 * Gives a DataEntity the calls that drive a Strategy: synchronous fetch, asynchronous fetch and
 * saving. Methods without a strategy argument get one from createStrategy on every call. The
 * entity also acts as its own DataListener and UpdateListener, so async results and save outcomes
 * arrive on its own callback methods.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.UpdateListener;
import com.dallevex.mtp.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

public abstract class DataFunction<P extends Params, R extends Result<?>, Rsp> extends DataEntity<P, R, Rsp> implements DataListener<Rsp>, UpdateListener {

    protected abstract Strategy<P, R, Rsp> createStrategy();

    public Rsp fetch() {
        return execute(createStrategy());
    }

    public Rsp execute(Strategy<P, R, Rsp> strategy) {
        // A null strategy makes fetch and execute return null without loading anything.
        if (strategy == null) {
            return null;
        }
        return strategy.load(this);
    }

    /**
     * 根据该参数获取 数据
     */
    public void fetchAsync() {
        executeAsync(createStrategy());
    }

    public void executeAsync(Strategy<P, R, Rsp> strategy) {
        if (strategy == null) {
            return;
        }
        // This entity is both the request handed to the strategy and the listener it reports to.
        strategy.fetchAsync(this, this);
    }

    public void save(Rsp data) {
        store(createStrategy(), data);
    }

    public void saveDefault(Rsp data) {
        // Same path as save: a fresh strategy from createStrategy, then store.
        store(createStrategy(), data);
    }

    public void store(Strategy<P, R, Rsp> strategy, Rsp data) {
        if (strategy == null) {
            return;
        }
        strategy.save(this, data);
    }

    public void storeWithListener(Strategy<P, R, Rsp> strategy, Rsp data) {
        if (strategy == null) {
            return;
        }
        // Passes this entity as the UpdateListener, so the outcome reaches onUpdated,
        // onUpdateFailed or onUpdateFinished here.
        strategy.saveWithListener(this, data, this);
    }
}
