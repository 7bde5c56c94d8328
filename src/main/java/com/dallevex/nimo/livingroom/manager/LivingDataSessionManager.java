package com.dallevex.nimo.livingroom.manager;

/**
 * Holds three separate volatile flags. A write from one thread is visible to readers on other
 * threads, but the three never change together as one step.
 */
public class LivingDataSessionManager {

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
     * Each flag is cleared separately, so a concurrent reader can see a partly reset state.
     */
    public void reset() {
        dataReady = false;
        sessionStarted = false;
        syncPending = false;
    }
}
