/*
 * Coordinates a reward task: whether it is enabled by a switch config and an A/B group, whether
 * its reward was already exchanged, and when to show the reward dialog. The exchanged state is
 * kept in memory and in shared preferences, and each change is posted on the event bus.
 * requestExchangeStatus asks the server only while the preference still says not exchanged, and
 * handleTaskRsp turns the reply into a setExchanged call. A task handed in by setActivityTask is
 * shown once by showRewardDialog, unless the living room keeps it pending.
 */
package com.dallevex.nimo.usersystem.manager;

import android.app.Activity;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.FragmentTask;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.TaskEvent;
import com.dallevex.nimo.livingroom.widget.dialog.FragmentTaskRewardDialog;
import com.dallevex.nimo.repository.common.bean.ActivityTaskBean;
import com.dallevex.nimo.repository.home.model.ITaskModel;
import com.dallevex.nimo.repository.home.model.TaskModelImpl;
import com.dallevex.nimo.repository.home.request.ReJoinRequest;
import com.dallevex.nimo.repository.living_room.bean.ActivityTaskRsp;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;

public class FragmentTaskManager {
    public static final String PACKAGE_NAME = "com.dallevex.nimogameassist";
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile FragmentTaskManager sInstance = null;
    private boolean busy;

    private ActivityTaskBean activityTask;
    private ITaskModel taskModel;
    private boolean exchanged;
    private boolean pendingReward;
    public static final String EXCHANGE_PREF_KEY = "fragment_task_is_exchange";

    public boolean isExchanged() {
        return exchanged;
    }

    /**
     * The same string serves as both preference name and key; event 8002 carries the new value to
     * any subscriber.
     */
    public void setExchanged(boolean exchanged) {
        this.exchanged = exchanged;

        SharedPreferenceManager.putBoolean(EXCHANGE_PREF_KEY, EXCHANGE_PREF_KEY, exchanged);
        EventBusManager.postIfSubscribed(new TaskEvent(8002, exchanged));
    }

    public boolean isPendingReward() {
        return pendingReward;
    }

    public void setPendingReward(boolean pendingReward) {
        this.pendingReward = pendingReward;
    }

    public ActivityTaskBean getActivityTask() {
        return activityTask;
    }

    public void setActivityTask(ActivityTaskBean activityTask) {
        this.activityTask = activityTask;
    }

    public static FragmentTaskManager getInstance() {
        if (sInstance == null) {
            synchronized (FragmentTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new FragmentTaskManager();
                }
            }
        }
        return sInstance;
    }

    private FragmentTaskManager(){
        busy = false;
        taskModel = new TaskModelImpl();
        exchanged = false;
        pendingReward = false;
    }

    /**
     * Needs a config status above 0 and A/B group 1; a missing config gives false.
     */
    public boolean isTaskEnabled() {
        FragmentTask config = SwitchManager.getInstance().getConfig(FragmentTask.class);
        boolean inTestGroup = getAbTestGroup() == 1;
        if (config == null) {
            return false;
        }

        return config.getStatus() > 0 && inTestGroup;
    }

    public boolean isBusy() {
        return busy;
    }

    public synchronized void setBusy(boolean busy) {
        this.busy = busy;
    }


    /**
     * Substring match, so any package name that contains the assist package name counts.
     */
    public boolean isGameAssistPackage(String packageName){
        if (packageName.contains(PACKAGE_NAME)){
            return true;
        }

        return false;
    }

    /**
     * Once true has been stored, no further request is made.
     */
    public void requestExchangeStatus(){
        boolean exchange = SharedPreferenceManager.getBoolean(EXCHANGE_PREF_KEY, EXCHANGE_PREF_KEY, false);
        if (!exchange){
            ReJoinRequest request = new ReJoinRequest();
            taskModel.checkExchange(request)
                    .subscribe(rsp -> handleTaskRsp(rsp));
        }
    }

    /**
     * A null reply or null data gives false; only status 1 gives true, and any other status gives
     * false.
     */
    private void handleTaskRsp(ActivityTaskRsp rsp) throws Exception{
        if (rsp == null || rsp.getData() == null){
            setExchanged(false);
            return;
        }

        ActivityTaskBean taskBean = rsp.getData();
        int status = taskBean.getStatus();
        // 1：兑换完成
        if (status == 1){
            setExchanged(true);
            return;
        }

        setExchanged(false);
    }
    /**
     * Uses the resumed activity, or the last one when none is resumed. Nothing is shown unless it
     * is a BaseActivity outside the assist package and the manager is not busy.
     */
    public void showRewardDialog() {
        if (activityTask != null){
            Activity activity = BaseAppManager.getInstance().getResumedActivity();
            if (activity == null) {
                activity = BaseAppManager.getInstance().getLastActivity();
            }
            if (activity instanceof BaseActivity && !isGameAssistPackage(activity.getPackageName())) {
                if (!isBusy()){
                    BaseActivity baseActivity = (BaseActivity) activity;
                    // Exact class-name match, so a subclass of the living room activity takes the
                    // other branch with the flag false.
                    boolean isLivingRoom = "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(baseActivity.getClass().getName());
                    if (isLivingRoom){
                        // getInstance() returns this same object; storing the task again and
                        // returning before the reset below keeps it for a later call.
                        if (FragmentTaskManager.getInstance().isPendingReward()){
                            FragmentTaskManager.getInstance().setActivityTask(activityTask);
                            return;
                        } else {
                            baseActivity.addFragmentWithoutId(FragmentTaskRewardDialog.newInstance(activityTask,true),"FansRewardDialog");
                        }
                    } else {
                        baseActivity.addFragmentWithoutId(FragmentTaskRewardDialog.newInstance(activityTask,false),"FansRewardDialog");
                    }
                }
            }
            // Unless kept as pending, the task is dropped whether or not a dialog opened, for example
            // while busy or inside the game assist package.
            activityTask = null;
        }
    }

    public void reportAbGroup() {
        HashMap<String, String> params = new HashMap<>();
        int type = getAbTestGroup();
        // Group 0 reports "A", 1 reports "B", and any other value, such as 2, reports "other".
        params.put("type", type == 0 ? "A" : (type == 1 ? "B" : "other"));
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/report/shard_group", params);
    }

    public int getAbTestGroup() {
        return ABTestManager.getInstance().getSwitchValue("fragment");
    }
}
