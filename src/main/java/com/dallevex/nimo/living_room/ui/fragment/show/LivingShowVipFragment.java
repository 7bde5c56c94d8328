/*
 * Gift button handling for the audience VIP panel: a logged-out viewer gets a toast and the login
 * screen, while a logged-in one has the click recorded and a request to open the gift dialog sent
 * over the message bus. Everything else comes from the base VIP fragment and this layout.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;

import butterknife.OnClick;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLivingVipFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ToastUtil;

public class LivingShowVipFragment extends BaseLivingVipFragment {

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        super.onEventCenter(eventCenter);
    }

    @OnClick(com.dallevex.nimo.living_room.R.id.btn_gift)
    public void onViewClicked() {
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first);
            Bundle bundle = new Bundle();
            // Login is launched with request code -1 and extras naming the gift entry point and
            // template type 2.
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 2);
            LoginUtil.launchLogin(getActivity(), -1, bundle);
        } else {
            DataTrackerManager.getInstance().trackEventWithoutExtra("live_rank_gift_click", null);
            // Posts 0 on the raw "open_gift_dialog" channel for whichever component observes it.
            NiMoMessageBus.getInstance().getRawChannel("open_gift_dialog").setValue(0);
        }

    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.living_room.R.layout.living_room_show_audience_layout;
    }

}
