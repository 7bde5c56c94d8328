package com.dallevex.nimo.entity.common;

/**
 * The version bounds of the low disk space dialog, parsed with Gson from its switch
 * configuration. Each bound is a number written as a string; the dialog only shows when the app
 * version code and the Android SDK level both lie within their bounds (inclusive).
 */
public class PhoneLowMemoryParams {

    /**
     * 最低的 App 版本号
     */
    public String appVersionCodeMin;

    /**
     * 最高的 App 版本号
     */
    public String appVersionCodeMax;

    /**
     * 最低的 Android SDK 版本
     */
    public String androidMin;

    /**
     * 最高的 Android SDK 版本
     */
    public String androidMax;
}
