package com.dallevex.mtp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the mtp modules keep their settings: the app hands in its context and the store that
 * makes SharedPreferences (plain ones, or another implementation such as MMKV) once, at init.
 */
public final class Config {

    /**
     * Makes the SharedPreferences stored under path; multiprocess when several processes share
     * them.
     */
    public interface IConfig {
        SharedPreferences getSpImpl(Context context, String path, boolean multiprocess);
    }

    private static Context sContext;
    private static IConfig sImpl;

    private Config() {
    }

    public static void init(Context context, IConfig impl) {
        sContext = context == null ? null : context.getApplicationContext();
        sImpl = impl;
    }

    /**
     * The settings stored under path; null before init.
     */
    public static SharedPreferences getSharedPreferences(String path, boolean multiprocess) {
        if (sContext == null) {
            return null;
        }
        if (sImpl != null) {
            return sImpl.getSpImpl(sContext, path, multiprocess);
        }
        return sContext.getSharedPreferences(path, Context.MODE_PRIVATE);
    }
}
