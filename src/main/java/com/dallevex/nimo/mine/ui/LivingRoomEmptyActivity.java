/*
 * Empty-state screen for the living room list. When the user is an anchor, the no-data panel is
 * hidden and a loading view is shown while the screen waits for a sticky JumpToLivingRoomEvent
 * carrying the user's own id. That event opens the live room with the room and anchor ids and
 * closes this screen. Other users see the no-data panel. The broadcast button's text and its click
 * tracking type depend on anchor status, and a click opens the anchor live flow.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.JumpToLivingRoomEvent;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomEmptyActivity extends BaseActivity {

    @BindView(R.id.root_container)
    View root;

    @BindView(R.id.btn_broadcast)
    Button btn_broadcast;

    @BindView(R.id.rlt_no_data)
    RelativeLayout rlt_no_data;


    @Override
    protected void initView() {
        initTitleBar();
        // For an anchor, the loading view stays until a matching jump event calls hideLoading;
        // nothing else here clears it.
        if (UserMgr.getInstance().isAnchor() && rlt_no_data != null) {
            rlt_no_data.setVisibility(View.GONE);
            showLoading();
        } else if (!UserMgr.getInstance().isAnchor() && rlt_no_data != null) {
            rlt_no_data.setVisibility(View.VISIBLE);
        }
        updateBroadcastButton();
        btn_broadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackStartStreamClick();
                AnchorAppJumpUtil.openAnchorLiveDefault();
            }
        });
    }

    private void updateBroadcastButton() {
        if (UserMgr.getInstance().isAnchor() && btn_broadcast != null) {
            // Anchors and other users get different button texts.
            btn_broadcast.setText(NiMoApplication.getContext().getText(R.string.empty_no_live_start_stream2));
        } else {
            btn_broadcast.setText(NiMoApplication.getContext().getText(R.string.empty_no_live_start_stream1));
        }
    }

    private void trackStartStreamClick() {
        // The same event name is recorded with type "streamer" or "nostreamer" depending on anchor
        // status.
        if (UserMgr.getInstance().isAnchor()) {
            Map<String, String> params = new HashMap<>();
            params.put("type", "streamer");
            DataTrackerManager.getInstance().onEvent("live_room_start_stream_click", params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("type", "nostreamer");
            DataTrackerManager.getInstance().onEvent("live_room_start_stream_click", params);
        }
    }

    private void initTitleBar() {
        if (rootView != null) {
            TextView titleView = rootView.findViewById(R.id.title);
            titleView.setText(getString(R.string.living_room_list_title));
            ImageView imageView = rootView.findViewById(R.id.back);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty_livingroom;
    }

    @Override
    protected View getLoadingTargetView() {
        // The bound root container is handed to the base class as the view the loading state
        // applies to.
        return root;
    }

    protected boolean isStatusBarVisible() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }


    /**
     * As a sticky subscriber it also receives the most recent event posted before it was
     * registered, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onJumpToLivingRoomEvent(JumpToLivingRoomEvent event) {
        if (event == null) {
            return;
        }
        long currentUserId = UserMgr.getInstance().getUserId();
        // Events for another anchor, or any event while the user is not an anchor, are ignored and
        // the loading view stays.
        if (UserMgr.getInstance().isAnchor() && event.anchorId == currentUserId) {
            hideLoading();
            final long anchorId = event.anchorId;
            // 进入房间
            final long roomId = event.roomId;
            Intent intent = new Intent();
            // 指定直播间activity的包名和类名
            intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            Bundle bundle = new Bundle();
            bundle.putString("from", "anchor_center");
            // 传递参数
            bundle.putLong("roomId", roomId);
            bundle.putLong("anchorId", anchorId);
            intent.putExtras(bundle);
            // The room's intent is passed through a confirmation helper, and "from" is set to
            // "anchor_center".
            LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(this, intent);
            // This runs as soon as the helper returns, so the empty screen closes whatever the
            // confirmation step does next.
            finish();
        }
    }

    @Override
    protected int getToolbarLayoutId() {
        return 2131492914;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    protected void onPrepare() {

    }

    protected boolean isNavBarHidden() {
        return false;
    }

    @Override
    protected void observeBaseEvents() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void onRequestedChanged(int requestedOrientation) {

    }

}
