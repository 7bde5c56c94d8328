/*
 * Forwards both ContextApi calls to a target set through setContextApi. Until a target is set, or
 * after it is set to null, both return null instead of failing.
 */
package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;

/**
 * @see ContextApi
 */
public class ContextApiDelegate implements ContextApi {
    private ContextApi contextApi;

    public void setContextApi(ContextApi contextApi) {
        this.contextApi = contextApi;
    }

    @Override
    public Application getApplication() {
        if (contextApi != null) {
            return contextApi.getApplication();
        }
        return null;
    }

    @Override
    public Context getContext() {
        if (contextApi != null) {
            return contextApi.getContext();
        }
        return null;
    }

}
