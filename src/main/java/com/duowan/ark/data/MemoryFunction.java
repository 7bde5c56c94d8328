/*
 * Request for a value held in memory under a key given at construction. The object serves as its
 * own MemoryParams, returns a new MemoryStrategy from each createStrategy call, and parses results
 * with a MemoryParser. All listener and update callbacks are empty, so fetch's return value is the
 * only way the shown code delivers data unless a subclass overrides onData.
 */
package com.duowan.ark.data;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.parser.MemoryParser;
import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.MemoryStrategy;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.MemoryParams;
import com.duowan.ark.data.transporter.param.MemoryResult;

public class MemoryFunction<Rsp> extends DataFunction<MemoryParams, MemoryResult, Rsp> implements MemoryParams {

    private String key;

    public MemoryFunction(String key) {
        // The parser already exists at this point, because DataEntity's constructor calls
        // createParser before this assignment; MemoryParser does not read key.
        this.key = key;
    }

    @Override
    protected Strategy<MemoryParams, MemoryResult, Rsp> createStrategy() {
        return new MemoryStrategy<>();
    }

    @Override
    protected Parser<MemoryResult, Rsp> createParser() {
        return new MemoryParser<Rsp>();
    }

    @Override
    public MemoryParams getParams() {
        return this.getMemoryParams();
    }

    public MemoryParams getMemoryParams() {
        return this;
    }

    @Override
    public String getKey() {
        return key;
    }

    public static void main(String[] args) {
        // Anonymous subclass whose getParams and onData just delegate, followed by a synchronous
        // fetch through a new MemoryStrategy.
        MemoryFunction<String> function = new MemoryFunction<String>("") {

            @Override
            public MemoryParams getParams() {
                return super.getMemoryParams();
            }

            @Override
            public void onData(String data, Transporter<?, ?> transporter) {
                super.onData(data, transporter);
            }
        };
        String data = function.fetch();
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(DataException dataException, Transporter<?, ?> transporter) {

    }

    /**
     * Results from fetchAsync land here and are dropped unless a subclass overrides this.
     */
    @Override
    public void onData(Rsp data, Transporter<?, ?> transporter) {

    }

    @Override
    public void onUpdateFailed(DataException e) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onUpdated() {

    }

    @Override
    public void onUpdateFinished() {

    }
}
