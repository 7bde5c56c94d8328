/*
 * Placeholder view for an empty video slot. It inflates its own layout and turns clicks on its
 * close button or its body into media-fragment events on the event bus, adding a tracking event
 * for body clicks. showLoading and hideLoading swap a loading animation with the close button.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.MediaFragmentEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;

public class LinkEmptyVideoView extends FrameLayout implements View.OnClickListener {

    private RelativeLayout closeButton;
    private FrameLayout rootLayout;
    private NiMoAnimationView loadingView;

    public LinkEmptyVideoView(@NonNull Context context) {
        this(context, null);
    }

    public LinkEmptyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkEmptyVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the inflated views become children of this view, which bindViews
        // needs in order to find them by id, so inflation must come first.
        LayoutInflater.from(context).inflate(R.layout.empty_video_view, this,true);
        bindViews();
        bindListeners();
    }

    @Override
    public void onClick(View view) {
        // Matches clicks by identity against the bound views; the close button posts event 106.
        if (view == closeButton) {
            EventBusManager.post(new MediaFragmentEvent(106));
        }
        else if (view == rootLayout) {
            LogUtil.log("LivingShowLinkerFragment", "up click");
            EventBusManager.post(new MediaFragmentEvent(101));
            if (LivingShowLinkManager.getInstance().mcInfo != null) {
                HashMap<String, String> prop = new HashMap<>();
                prop.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
                prop.put("status", LivingShowLinkManager.getInstance().mcInfo.isAutoMc ? "free" : "ask");
                DataTrackerManager.getInstance().trackEvent("starshow_guestlive_popup_click", prop);
            }
        }
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
    }

    private void bindViews() {
        closeButton = findViewById(R.id.iv_close);
        rootLayout = findViewById(R.id.flt_living_show_empty_root);
        loadingView = findViewById(R.id.iv_change_player_loading);
    }
    /**
     * INVISIBLE keeps the close button's space, so the layout does not shift; after either call
     * exactly one of the two views is visible.
     */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }

}
