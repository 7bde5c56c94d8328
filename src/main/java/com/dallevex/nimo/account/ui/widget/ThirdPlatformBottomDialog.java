/*
 * Shows third-party login platforms in a horizontal list inside a full-width dialog anchored to
 * the bottom of the activity. showPlatforms builds a fresh dialog, fills its adapter and attaches
 * the caller's click listener before showing it. The cancel view, a tap outside or dismiss closes
 * it.
 */
package com.dallevex.nimo.account.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.account.ui.adapter.ThirdPlatformAdapter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.entity.common.PlatformInfo;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.util.List;

/**
 * @Description: 三方登录入口
 */
public class ThirdPlatformBottomDialog {
    /**
     * Serves as the dialog's context, and dismiss checks it to see whether it has finished.
     */
    private Activity activity;
    private Dialog dialog;

    private View contentView;
    private RecyclerView platformList;
    private TextView cancelView;

    private ThirdPlatformAdapter adapter;

    public ThirdPlatformBottomDialog(Activity activity) {
        this.activity = activity;
    }

    public void showPlatforms(List<PlatformInfo> infoList, BaseRcvAdapter.OnItemClickListener<PlatformInfo> listener) {
        // Each call creates a new Dialog, views and adapter and overwrites the fields, so dismiss
        // reaches only the most recently shown dialog.
        initDialog();
        adapter.setData(infoList);
        adapter.setOnItemClickListener(listener);
        dialog.show();
    }

    private void initDialog() {
        // The second argument is a theme resource id for the dialog.
        dialog = new Dialog(activity, 2131821006);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        contentView = LayoutInflater.from(activity).inflate(2131493115, null, false);
        platformList = contentView.findViewById(R.id.platform_list);
        cancelView = contentView.findViewById(R.id.cancel_view);
        adapter = new ThirdPlatformAdapter();
        platformList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        platformList.setAdapter(adapter);
        dialog.setContentView(contentView);
        // Full width plus bottom gravity, written into the window attributes, stretch the content
        // across the bottom edge of the screen.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
            }
        }
        cancelView.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void dismiss() {
        // Does nothing before the first showPlatforms, when the dialog is already hidden, or when
        // CommonViewUtil.isActivityFinished reports the activity as finished.
        if (null != dialog && dialog.isShowing() && !CommonViewUtil.isActivityFinished(activity)) {
            dialog.dismiss();
        }
    }
}
