/*
 * HandlerThread whose Handler is created on its own looper in onLooperPrepared, so getHandler
 * returns null until the thread has started and prepared that looper.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Handler;
import android.os.HandlerThread;

public class NiMoReleaseThread extends HandlerThread {
    private Handler handler;

    public NiMoReleaseThread(String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        handler = new Handler(getLooper());
    }

    public Handler getHandler() {
        return handler;
    }
}
