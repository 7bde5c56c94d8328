/*
 * Base for HTTP transporters that leaves transport and isCacheEnabled to subclasses and keeps no
 * local storage: load, save and saveAndNotify route to methods that throw
 * UnsupportedOperationException unless a subclass overrides them.
 */
package com.duowan.ark.data.transporter.http;

import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

public abstract class HttpTransporter extends Transporter {

    @Override
    public void save(Params params, Result result) {
        saveHttp((HttpParams) params, (HttpResult) result);
    }

    @Override
    public void saveAndNotify(Params params, Result result, UpdateListener listener) {
        saveHttpAndNotify((HttpParams) params, (HttpResult) result, listener);
    }

    @Override
    public Result load(Params params) {
        return loadHttp((HttpParams) params);
    }

    public HttpResult loadHttp(HttpParams params) {
        throw new UnsupportedOperationException();
    }

    public void saveHttp(HttpParams params, HttpResult result) {
        throw new UnsupportedOperationException();
    }

    public void saveHttpAndNotify(HttpParams params, HttpResult result, UpdateListener listener) {
        throw new UnsupportedOperationException();
    }

    /** Cancels the request pending for params, if any. */
    public void remove(HttpParams params) {
        // Passing false looks up the pending request without creating one; cancelling it also
        // drops it from the shared request map, so a later obtain for the same params starts a new
        // request.
        HttpVolleyRequest request = HttpVolleyRequest.obtain(params, false);
        if (request != null) {
            request.cancel();
        }
    }
}
