/*
 * Base for living-room fragments that react to an air-raid event. Subclasses implement the start,
 * stop and progress callbacks, while callers store the event and a status code through the setters
 * for the subclass to read. The remaining overrides return no presenter, no loading view, layout
 * id 0 and no EventBus registration, and leave the network and event hooks empty.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.view.View;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.calnorel.wup.airraidbase.AirRaidEvent;

public abstract class AirborneBaseFragment extends LivingRoomBaseFragment {
    public abstract void onAirRaidStart();

    public abstract void onAirRaidStop();

    /**
     * Receives progress as a percentage.
     */
    public abstract void onRaidProgress(int percentage);

    public static final String TAG2 = "AirborneBaseFragment";
    public static final String TAG_LAND = "AirborneBaseFragment_land";

    protected int raidStatus;
    protected long raidStartTime;

    protected AirRaidEvent airRaidEvent;

    public void setAirRaidEvent(AirRaidEvent airRaidEvent) {
        this.airRaidEvent = airRaidEvent;
    }

    public void setRaidStatus(int status) {
        this.raidStatus = status;
    }

    protected void onNetConnected() {

    }

    /**
     * Default is no presenter. getLoadingTargetView also returns null and getLayoutId returns 0.
     */
    public AbsBasePresenter createPresenter() {
        return null;
    }

    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected View getLoadingTargetView() {
        return null;
    }

    protected void onNetStateChanged(int state) {

    }

    protected int getLayoutId() {
        return 0;
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected void initViews() {

    }

}
