/*
 * Hands out Handlers: named ones come from OAKMiniAppHandlerThread, and a single main-Looper
 * Handler, created when the class loads, is shared by all callers.
 */
package com.dallevex.oak.miniapp.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class OAKMiniAppThreadManager {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());


    @NonNull
    public static Handler getHandler(final String name) {
        return OAKMiniAppHandlerThread.getHandler(name);
    }

    @NonNull
    public static Handler getMainHandler() {
        return mainHandler;
    }

}
