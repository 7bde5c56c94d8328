/*
 * Loads the "hydt" native library and runs its native init once, through one shared instance. init
 * takes the app context from MTPApi and tries doInit at once; if the library fails to load, a
 * timer retries doInit once a second, up to three times. The initRequested and initialized flags
 * are shared between the caller and the timer thread. deInit clears the request, runs native
 * teardown if init had succeeded and stops any timer.
 */
package com.dallevex.hydt;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.Timer;
import java.util.TimerTask;

public class Hydt {

    private final String TAG = "Hydt";
    private static Hydt instance = null;

    private boolean libraryLoaded = false;
    private boolean initialized = false;
    private boolean initRequested = false;
    private Timer initTimer = null;
    private TimerTask initTimerTask = null;
    /**
     * Tries left for the timer; init sets it to 3 and each retry lowers it before calling doInit.
     */
    private int retryCount;
    private Context context = null;

    public Hydt() {

    }

    public static Hydt getInstance() {
        if (instance == null) {
            synchronized (Hydt.class) {
                if (instance == null) {
                    instance = new Hydt();
                }
            }
        }
        return instance;
    }

    public void init() {
        context = MTPApi.CONTEXT.getContext();
        // Skipped when already initialized, so a second init call does not re-run native init.
        if (!initialized) {
            initRequested = true;
            doInit();
        }

        if (!initialized) {
            retryCount = 3;
            startInitTimer();
        }
    }

    public void deInit() {
        initRequested = false;
        if (initialized) {
            nativeOnDeInit();
            initialized= false;
            KLog.info(TAG, "hydt deInit finish");
        }
        stopInitTimer();
    }

    public Context getContext() {
        return context;
    }

    private native void nativeOnInit();
    private native void nativeOnDeInit();


    private class InitTimerTask extends TimerTask {
        @Override
        public void run() {
            // A tick gives up once initRequested is false (deInit was called or init succeeded) or
            // the retries are spent; e.g. three failed loads take retryCount from 3 to 0, and the
            // fourth tick stops the timer.
            if (initRequested && retryCount > 0) {
                KLog.info(TAG, "retry to init hydt");
                retryCount--;
                doInit();
                if (initialized) {
                    stopInitTimer();
                }
            }
            else {
                KLog.info(TAG, "hydt init retry three times all failed,give up!!");
                stopInitTimer();
            }
        }
    }

    private void loadLibrary() {
        // Once loaded, the library stays loaded, so later doInit calls return here.
        if (libraryLoaded) {
            return;
        }

        try {
            System.loadLibrary("hydt");
            libraryLoaded = true;
        }
        catch (UnsatisfiedLinkError e) {
            libraryLoaded = false;
            KLog.error(TAG, "hydt LoadLibrary failed:" + e.getMessage());
        }
    }

    private void doInit() {
        loadLibrary();

        if (libraryLoaded) {
            nativeOnInit();

            initialized = true;
            initRequested = false;
            KLog.info(TAG, "hydt init finish");
        }
    }

    private void startInitTimer() {
        // Cancels any earlier timer first, so only one retry timer runs at a time.
        stopInitTimer();

        initTimer = new Timer();
        initTimerTask = new InitTimerTask();
        // The first retry comes after one second, then one every second.
        initTimer.schedule(initTimerTask, 1000, 1000);

        KLog.info(TAG, "start timer try to init hydt again");
    }

    private synchronized void stopInitTimer() {
        if (initTimerTask != null) {
            initTimerTask.cancel();
            initTimerTask = null;
        }

        if (initTimer != null) {
            initTimer.cancel();
            initTimer.purge();
            initTimer = null;
            KLog.info(TAG, "stopInitTimer");
        }
    }
}
