/*
 * Wires up a notification-permission guide layout and forwards its clicks. Call bind with the
 * inflated root, chain the setters, then apply: it puts the icon and texts into the found views
 * and registers this object as click listener on the root, the setting text and the close icon.
 * onClick forwards setting and close clicks to the listener.
 */
package com.dallevex.nimo.common.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;

public class OpenNotificationGuideFloating implements View.OnClickListener {

    private View rootView;
    private ImageView iconView;
    private TextView tipsView;
    private TextView settingView;
    private ImageView closeView;

    private int iconResId = -1;
    private String tipsText;
    private String settingText;
    private OnActionClickListener actionListener;


    public OpenNotificationGuideFloating bind(View view) {
        // Views that are not found stay null, and any exception is swallowed, so bind always
        // returns this and apply skips whatever is missing.
        try {
            this.rootView = view;
            iconView = view.findViewById(R.id.iv_notification_icon);
            tipsView = view.findViewById(R.id.tv_system_notification_permission_tips);
            settingView = view.findViewById(R.id.tv_open_system_notification_setting);
            closeView = view.findViewById(R.id.iv_notification_close_icon);
        } catch (Exception e) {
        }
        return this;
    }

    public void apply() {
        if (rootView != null) {
            // The root gets the listener too, so its taps are consumed but fall into the default
            // branch and do nothing.
            rootView.setOnClickListener(this);
        }

        // -1 means no icon was set; empty texts likewise keep whatever the layout already shows.
        if (iconView != null && iconResId != -1) {
            iconView.setImageResource(iconResId);
        }

        if (tipsView != null && !TextUtils.isEmpty(tipsText)) {
            tipsView.setText(tipsText);
        }

        if (settingView != null) {
            if (!TextUtils.isEmpty(settingText)) {
                settingView.setText(settingText);
            }
            settingView.setOnClickListener(this);
        }

        if (closeView != null) {
            closeView.setOnClickListener(this);
        }
    }

    public OpenNotificationGuideFloating setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public OpenNotificationGuideFloating setTipsText(String tipsText) {
        this.tipsText = tipsText;
        return this;
    }

    public OpenNotificationGuideFloating setSettingText(String settingText) {
        this.settingText = settingText;
        return this;
    }

    public OpenNotificationGuideFloating setActionClickListener(OnActionClickListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view ID; with no listener set, setting and close clicks do nothing.
        switch (v.getId()) {
            case R.id.tv_open_system_notification_setting:
                if (actionListener != null) {
                    actionListener.onSettingClick(v);
                }
                break;
            case R.id.iv_notification_close_icon:
                if (actionListener != null) {
                    actionListener.onCloseClick(v);
                }
                break;
            default:
                break;
        }
    }

    public interface OnActionClickListener {
        void onSettingClick(View v);

        void onCloseClick(View v);
    }
}
