/*
 * Floating game-entry button that inflates an icon view and handles its own clicks. setGameType
 * stores the type and swaps the icon. The click handler reads that stored type to choose which web
 * page to open for a logged-in user, and launches the login flow for anyone else. Every click,
 * logged in or not, ends with a tracked event that records the login status.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class GamingLayout extends FrameLayout {

    ImageView floatView;
    /**
     * Defaults to 0, which matches neither handled type. Until setGameType is called, a logged-in
     * click opens no page but is still tracked.
     */
    private int gameType;

    public GamingLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public GamingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GamingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setGameType(int type) {
        gameType = type;
        if (floatView != null) {
            // Only type 1002 gets the box icon. Every other value, including 3008, shows the bean
            // icon.
            if (type == 1002) {
                floatView.setImageResource(R.drawable.liveroom_box_icon);
            } else {
                floatView.setImageResource(R.drawable.liveroom_bean_icon);
            }
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.default_ring_float_view, this);
        floatView = findViewById(R.id.float_view);
        floatView.setImageResource(R.drawable.liveroom_bean_icon);
        setOnClickListener(v -> {
            // A logged-in click with a type other than 1002 or 3008 skips both branches but still
            // reports status login.
            if (UserMgr.getInstance().isLoggedIn()) {
                if (gameType == 1002) {
                    WebBrowserActivity.startPage(getContext(), Constant.BOX_LIOTTERY_URL, "");
                } else if (gameType == 3008) {
                    String url = Constant.COINBEAN_LIOTTERY_URL;
                    DataTrackerManager.getInstance().trackEvent("usr/click/beangame/liveroom", null);
                    WebBrowserActivity.startPage(getContext(), url, "");
                }
                trackStatus("login");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("from", "columns");
                bundle.putInt("templateType", 1);
                // The cast requires the view's context to be an Activity; any other context type
                // throws ClassCastException here.
                LoginUtil.launchLogin((Activity) getContext(), -1, bundle);
                trackStatus("not_login");
            }
        });
    }

    public void updateBackground(boolean isLandscape, boolean isTopPosition) {
        if (isLandscape || isTopPosition) {
            setBackgroundResource(R.drawable.vertical_item_background_shap);
        } else {
            setBackgroundResource(R.drawable.horize_item_background_shap);
        }
    }

    /**
     * Both game types send the same event name, so only the status value tells the login states
     * apart.
     */
    private void trackStatus(String status) {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        DataTrackerManager.getInstance().trackEvent("liveroom_diamondbox_click", params);
    }
}
