/*
 * Shows a centered popup with a badge image and one line that joins a level name and a badge name.
 * newInstance puts the three strings into arguments. onCreate reads them into fields, onCreateView
 * inflates the layout and sizes the dialog window, and onViewCreated wires the confirm button and
 * binds the data. The popup closes on confirm and on configuration changes. show commits its
 * transaction while allowing state loss.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

import huya.com.image.manager.ImageLoadManager;

public class UnionBadgeDetailDialog extends NimoBaseDialogFragment implements View.OnClickListener {

    /**
     * These argument keys must match the ones read in readArguments.
     */
    public static UnionBadgeDetailDialog newInstance(String badgeUrl, String levelName, String badgeName) {
        UnionBadgeDetailDialog dialog = new UnionBadgeDetailDialog();
        Bundle args = new Bundle();
        args.putString("badgeUrl", badgeUrl);
        args.putString("levelName", levelName);
        args.putString("badgeName", badgeName);
        dialog.setArguments(args);
        return dialog;
    }

    @BindView(R.id.tv_confirm)
    TextView ivConfirm;
    @BindView(R.id.iv_badge)
    ImageView ivBadgeView;
    @BindView(R.id.tv_level)
    TextView tvLevelView;

    private String badgeUrl;
    private String levelName;
    private String badgeName;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is created, so the no-title style and theme take
        // effect.
        setStyle(NimoBaseDialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        readArguments();
    }

    private void readArguments() {
        Bundle data = getArguments();
        // Without arguments the three fields stay null. bindData then skips the image and shows
        // "null null".
        if (null == data) {
            return;
        }
        badgeUrl = data.getString("badgeUrl");
        levelName = data.getString("levelName");
        badgeName = data.getString("badgeName");
    }

    @Override
    protected View getLoadingTarget() {
        // rootView is set only after onCreateView has run.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivConfirm.setOnClickListener(this);
        bindData();
    }

    private void bindData() {
        // Skips loading when the URL is null or empty, leaving the image view as laid out.
        if (!TextUtils.isEmpty(badgeUrl)) {
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .url(badgeUrl)
                    .into(ivBadgeView);
        }
        // Joins the two names with a space, e.g. "Lv5" and "Star" give "Lv5 Star".
        tvLevelView.setText(String.format("%s %s", levelName, badgeName));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes when canShowDialog passes for the activity, instead of resizing the window for
        // the new configuration.
        if (canShowDialog(getActivity())) {
            dismissIfDetached();
        }
    }

    private void dismissIfDetached() {
        // A null getActivity() means the fragment is not attached. Any exception from dismissing
        // is printed, not thrown.
        try {
            if (null != getActivity()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_union_badge_detail_info, container, false);
        // DialogFragment creates its dialog before onCreateView, so getDialog() can be used here.
        setupWindow();
        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds and commits with commitAllowingStateLoss, so show does not throw when called after
        // the activity has saved its state.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    private void setupWindow() {
        // Uses the application context's window manager and the full display size.
        WindowManager windowManager = (WindowManager) NiMoApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        int smallerSide = Math.min(point.x, point.y);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.common_color_00000000);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // The multiply runs before the integer division. For example, a 1080 x 2340 display gives
        // 1080 * 5 / 6 = 900 pixels wide, the same in either orientation.
        wl.width = smallerSide * 5 / 6;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        // This dialog uses no presenter.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == ivConfirm){
            dismissAllowingStateLoss();
        }
    }
}
