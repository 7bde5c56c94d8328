// Stand-in for com.dallevex.nimo.usersystem.manager.FragmentTaskManager (P13, still in pending/),
// with only the members the start path calls: whether a task reward waits to be shown after the
// notification prompt. Delete when P13 brings the real class back.
package com.dallevex.nimo.usersystem.manager;

public class FragmentTaskManager {

    private static final FragmentTaskManager INSTANCE = new FragmentTaskManager();

    private boolean pendingReward;

    public static FragmentTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setPendingReward(boolean pendingReward) {
        this.pendingReward = pendingReward;
    }

    public synchronized boolean isPendingReward() {
        return pendingReward;
    }

    /** No task reward exists without the task part, so nothing is shown; the wait ends. */
    public synchronized void showRewardDialog() {
        pendingReward = false;
    }
}
