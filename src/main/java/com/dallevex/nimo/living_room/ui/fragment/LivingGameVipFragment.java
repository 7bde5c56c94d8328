/*
 * Audience VIP page that takes its list behaviour from BaseLivingVipFragment and adds a gift
 * button. A logged-out click shows a toast and opens login with a "live_gift" source bundle. A
 * logged-in click tracks the event, stores a viewer-count type derived from live status and posts
 * an EventCenter to the bus.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLivingVipFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ToastUtil;

public class LivingGameVipFragment extends BaseLivingVipFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_game_audience_layout;
    }

    @Override
    protected void onEventCenter(EventCenter center) {
        super.onEventCenter(center);
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            LoginUtil.launchLogin(getActivity(), -1, bundle);
        } else {
            DataTrackerManager.getInstance().trackEvent("live_rank_gift_click", null);
            // The cast unboxes the property value, so a null value would throw a
            // NullPointerException here.
            boolean liveStatus = (boolean) LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();
            // Live yields type 1 and not live yields 0; setViewerCount receives that flag.
            int type = liveStatus ? 1 : 0;
            LivingRoomManager.getInstance().setViewerCount(type);
            EventCenter eventCenter = new EventCenter(14, 0);
            EventBusManager.postIfSubscribed(eventCenter);
        }
    }

}
