/*
 * Runs a subclass's doInBackground on a background worker and hands the result to onPostExecute on
 * the main thread through a main-looper handler.
 */
package com.dallevex.nimo.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbsBaseLoaderUtil<T> {
    /**
     * Static, so every loader of every subclass shares one worker thread and tasks run one at a
     * time in submission order.
     */
    protected static final ExecutorService sDbEngine = Executors.newSingleThreadExecutor();
    protected static final Handler sHandler = new Handler(Looper.getMainLooper());

    public final void execute() {
        sDbEngine.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The priority is set on each run because the shared worker thread is reused.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    // If doInBackground throws, the exception is printed and onPostExecute is
                    // called with null.
                    postResult(doInBackground());
                } catch (Exception e) {
                    e.printStackTrace();
                    postResult(null);
                }
            }
        });
    }

    protected void postResult(final T result) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                onPostExecute(result);
            }
        });
    }

    /**
     * By default the work yields null and onPostExecute does nothing.
     */
    protected T doInBackground() {
        return null;
    }

    protected void onPostExecute(T result) {

    }
}
