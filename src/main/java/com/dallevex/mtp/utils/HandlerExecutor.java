package com.dallevex.mtp.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * An executor that runs its tasks one after another on its own looper thread, started when the
 * executor is made; its handler posts (or delays) work on that thread.
 */
public class HandlerExecutor implements Executor {

    private final Handler handler;

    public HandlerExecutor(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
