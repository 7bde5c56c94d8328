/*
 * FeedbackStatusPoster relays IProgressListener callbacks (progress, completion, message, error,
 * total size) onto the Android main thread through one shared Handler bound to the main Looper.
 * Each post method captures its arguments at call time and queues a Runnable, so callers on any
 * thread return at once and the listener runs later. Posts from the same thread reach the listener
 * in the order they were made. A null listener is ignored silently.
 */
package com.dallevex.mtp.feedback.utils;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.feedback.api.IProgressListener;

public class FeedbackStatusPoster {

    /**
     * Created when the class loads and bound to the main Looper, so every listener callback from
     * this class runs on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void postProgress(IProgressListener listener, long progress, long totalSize) {
        // Returns before posting, so a null listener costs nothing and never throws.
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress, totalSize);
            }
        });
    }

    public static void postCompleted(IProgressListener listener) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
               listener.onCompleted();
            }
        });
    }

    public static void postMessage(IProgressListener listener, String message) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(message);
            }
        });
    }

    /**
     * The code and message are captured now; the listener sees these values even if the caller
     * reuses its variables afterwards.
     */
    public static void postError(IProgressListener listener, int code, String message) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, message);
            }
        });
    }

    /**
     * Reports the total size through onTotal, separately from postProgress, which repeats the
     * total with each progress value.
     */
    public static void postUpdate(IProgressListener listener, long totalSize) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTotal(totalSize);
            }
        });
    }
}
