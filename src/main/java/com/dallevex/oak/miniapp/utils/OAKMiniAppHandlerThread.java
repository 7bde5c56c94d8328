package com.dallevex.oak.miniapp.utils;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Named background threads of the mini-app layer: one thread per name, started on first use and
 * kept; its handler is handed out by name.
 */
public final class OAKMiniAppHandlerThread {

    private static final Map<String, Handler> handlers = new HashMap<>();

    private OAKMiniAppHandlerThread() {
    }

    @NonNull
    public static synchronized Handler getHandler(String name) {
        Handler handler = handlers.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
            handlers.put(name, handler);
        }
        return handler;
    }

    @NonNull
    public static Handler create(String name) {
        return getHandler(name);
    }
}
