/*
 * Contract for hosting React Native pages: initialise with a context, check bundle readiness, open
 * pages by name with a bundle or parameters, preload, clear cache, release, and receive live state
 * updates.
 */
package com.dallevex.nimo.featureapi;

import android.content.Context;

public interface IReactNativeApi {
    /*
     * 初始化
     * */
    void init(Context context);

    /**
     * bundle是否就绪
     */
    boolean isBundleReady();

    /*
     * 跳转到RN页面
     * */
    boolean openPage(Context context, String pageName, String bundle);

    /*
     * 通用跳转
     * */
    boolean openPageWithParams(Context context, String pageName, String bundleJson, String params);

    void preload(Context context);

    /*
     * 清除缓存
     * */
    void clearCache();
    /*
     * 释放，销毁RN
     * */
    void release();

    void setLiveState(long state, int liveId);

}
