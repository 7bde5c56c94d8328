/*
 * Hosts a report fragment under a title bar inside a BaseActivity, which asks this class for its
 * layout, fragment, container id and loading target through the overridden hooks. The fragment
 * from createReportFragment goes into the same container that also serves as the loading target
 * view, so loading states cover the report area. initView only wires the toolbar: it sets the
 * report title and makes the back icon finish the activity. No presenter is created, and the event
 * and orientation hooks do nothing.
 */
package com.dallevex.nimo.living_room.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomTitleBottomReportFragment;

public class LivingRoomTitleBottomReportActivity extends BaseActivity {

    @BindView(value = R.id.living_report_container)
    FrameLayout mReportContainer;
    public static final String TAG = "LivingRoomTitleBottomReportActivity";

    @Override
    public Fragment getHostFragment() {
        // A new fragment instance is built on each call; subclasses can override
        // createReportFragment to host a different fragment.
        return createReportFragment();
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void onRequestedChanged(int hasRequestedOrientation) {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    protected void onPreInit() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    protected boolean isStatusBarVisible() {
        return true;
    }

    protected boolean isNavBarHidden() {
        return false;
    }

    public BaseFragment createReportFragment() {
        return LivingRoomTitleBottomReportFragment.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_report_main_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return mReportContainer;
    }

    @Override
    protected void initView() {
        initTitleBar();
    }

    @Override
    protected void observeBaseEvents() {

    }

    /**
     * 设置titleBar
     */
    private void initTitleBar() {
        // mToolbar comes from the base class; when it is null, both the title and the back handler
        // are skipped.
        if(mToolbar == null){
            return;
        }
        TextView tvTitle = (TextView) mToolbar.findViewById(R.id.tv_title);
        ImageView ivBack = (ImageView) mToolbar.findViewById(R.id.back);

        tvTitle.setText(R.string.report_title);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.living_report_container;
    }
}
