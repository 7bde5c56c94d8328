/*
 * Holds the status flags of the live room's data session and playback in one lazily created
 * instance. Every flag is volatile, so a write on one thread is seen by reads on other threads.
 * Each flag has a plain getter and setter. reset clears only the three data-session flags and
 * leaves the paused, live-ended, mobile-network-dialog and foreground flags as they were.
 */
package com.dallevex.nimo.livingroom.manager;

public class LivingDataSessionManager {

    /**
     * volatile because the double-checked creation in getInstance needs it, so other threads never
     * see a partly built instance.
     */
    private static volatile LivingDataSessionManager instance;

    /**
     * 数据是否准备好
     */
    private volatile boolean dataReady;

    /**
     * 数据是否开始查询
     */
    private volatile boolean sessionStarted;

    /**
     * 数据是否在待同步
     */
    private volatile boolean syncPending;


    private LivingDataSessionManager() {
    }

    public static LivingDataSessionManager getInstance() {
        if (instance == null) {
            synchronized (LivingDataSessionManager.class) {
                if (instance == null) {
                    instance = new LivingDataSessionManager();
                }
            }
        }
        return instance;
    }

    public boolean isSessionStarted() {
        return sessionStarted;
    }

    public void setSessionStarted(boolean sessionStarted) {
        this.sessionStarted = sessionStarted;
    }

    public boolean isDataReady() {
        return dataReady;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    public boolean isSyncPending() {
        return syncPending;
    }

    public void setSyncPending(boolean syncPending) {
        this.syncPending = syncPending;
    }

    /**
     * The three fields are written one after another, not as one atomic step, so a concurrent
     * reader can briefly see some cleared and others not.
     */
    public void reset() {
        dataReady = false;
        sessionStarted = false;
        syncPending = false;
    }

    /**
     * Playback paused by the user.
     */
    private volatile boolean paused;

    /**
     * The anchor ended the live stream of the current room.
     */
    private volatile boolean liveEnded;

    /**
     * The dialog asking whether to play over a mobile network is showing.
     */
    private volatile boolean mobileNetDialogShowing;

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isLiveEnded() {
        return liveEnded;
    }

    public void setLiveEnded(boolean liveEnded) {
        this.liveEnded = liveEnded;
    }

    public boolean isMobileNetDialogShowing() {
        return mobileNetDialogShowing;
    }

    public void setMobileNetDialogShowing(boolean mobileNetDialogShowing) {
        this.mobileNetDialogShowing = mobileNetDialogShowing;
    }

    /**
     * The app is in the foreground, as last reported to the show room.
     */
    private volatile boolean appForeground;

    public boolean isAppForeground() {
        return appForeground;
    }

    public void setAppForeground(boolean appForeground) {
        this.appForeground = appForeground;
    }
}
