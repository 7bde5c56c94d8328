/*
 * Shows the VIP audience list inside the horizontal rank dialog, reusing BaseLivingVipFragment
 * with its adapter switched to horizontal mode and the empty view hidden. Rotating to portrait, or
 * tapping the gift button while logged in, dismisses the parent dialog; a logged-out tap shows a
 * toast and starts login instead.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLivingVipFragment;
import com.dallevex.nimo.living_room.ui.widget.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ToastUtil;

public class LivingGameHorVipFragment extends BaseLivingVipFragment {
    private static final int LOGIN_REQUEST_CODE = 0;

    @BindView(R.id.empty_pic)
    protected TextView ivEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_game_audience_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // mAdapter is provided by the base initViews, so this line must follow the super call.
        mAdapter.setHorizontal(true);
        ivEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        super.onEventCenter(eventCenter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            // The cast assumes the parent fragment is a GameLivingRoomHorizontalRankDialog; the
            // isAdded check skips the dismiss when the fragment is not attached.
            if (isAdded() && getParentFragment() != null) {
                ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
            }
        }
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShortResource(com.dallevex.nimo.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            LoginUtil.launchLogin(getActivity(), LOGIN_REQUEST_CODE, bundle);
        } else {
            DataTrackerManager.getInstance().trackEventWithoutExtra("live_rank_gift_click", null);
            // Sets the viewer count to 1 when the live-status property is true and to 0 otherwise,
            // then posts event code 14 if anything is subscribed.
            LivingRoomManager.getInstance().setViewerCount(LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue() ? 1 : 0);
            EventBusManager.postIfSubscribed(new EventCenter<>(14, 0));

            // Only the logged-in branch closes the dialog, so a login attempt leaves the rank
            // panel open.
            if (getParentFragment() != null) {
                ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
            }
        }
    }
}
