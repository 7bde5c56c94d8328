/*
 * Answers version queries through an injected AppInfoApi when one is set, or else from the running
 * app's PackageInfo, found through the context held by MTPApi.CONTEXT. The package is looked up on
 * every call and not cached.
 */
package com.dallevex.mtp.api;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * @see AppInfoApi
 */
public class AppInfoApiDelegate implements AppInfoApi {
    /**
     * Until setAppInfoApi is called, the installed package's own version answers (null and 0
     * without a context).
     */
    private AppInfoApi appInfoApi;

    public void setAppInfoApi(AppInfoApi appInfoApi) {
        this.appInfoApi = appInfoApi;
    }

    @Override
    public String getVersion() {
        if (appInfoApi != null) {
            return appInfoApi.getVersion();
        }
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    @Override
    public long getBuildNumber() {
        if (appInfoApi != null) {
            return appInfoApi.getBuildNumber();
        }
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.getLongVersionCode();
    }

    /**
     * Returns null when no context is available or the lookup throws, so the callers answer null
     * or 0.
     */
    private static PackageInfo packageInfo() {
        Context context = MTPApi.CONTEXT.getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
