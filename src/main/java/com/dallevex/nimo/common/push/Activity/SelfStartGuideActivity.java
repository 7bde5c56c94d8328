/*
 * Shows a full-screen guide layout that closes when tapped anywhere on its root frame, sending a
 * guide-click tracking event first. The base-activity hooks are left empty or return null, -1 or
 * false, so the screen has no presenter, no loading target view and no swipe support. The root
 * frame field is filled in by the companion binding class.
 */
package com.dallevex.nimo.common.push.Activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;

public class SelfStartGuideActivity extends BaseActivity {

    @BindView(R.id.flt_root)
    FrameLayout flt_root;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_start_guide;
    }

    protected void onStateChanged(int state) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void initData() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    protected int getTitleBarId() {
        return -1;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected void onRetry() {

    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        // The listener sits on the root frame, so a tap anywhere in the layout ends the guide. The
        // event is sent with null parameters before finish() is called.
        flt_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataTrackerManager.getInstance()
                        .onEvent("app_inlaunch_guideclick", null);
                finish();
            }
        });
    }
}
