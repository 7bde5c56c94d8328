/*
 * Decides whether the build counts as debuggable. An implementation the app installs takes
 * precedence; otherwise the answer comes from the application flags of MTPApi's context.
 */
package com.dallevex.mtp.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * @see EnvironmentApi
 */
public class EnvironmentApiDelegate implements EnvironmentApi {
    /**
     * Until setEnvironmentApi is called, the app's own debuggable flag answers.
     */
    private EnvironmentApi environmentApi;

    public void setEnvironmentApi(EnvironmentApi environmentApi) {
        this.environmentApi = environmentApi;
    }

    @Override
    public boolean isDebuggable() {
        if (environmentApi != null) {
            return environmentApi.isDebuggable();
        }
        Context context = MTPApi.CONTEXT.getContext();
        // Before any context is set, this answers false rather than failing.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
