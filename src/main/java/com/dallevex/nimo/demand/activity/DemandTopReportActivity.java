/*
 * Hosts the video report screen. It reads the video id and room type name from the launch extras
 * and supplies a DemandTopReportFragment built from them as its host fragment. It also returns the
 * container id and layout, and wires the title bar's back button to close the activity.
 */
package com.dallevex.nimo.demand.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.base.BaseFragment;

public class DemandTopReportActivity extends BaseActivityKt {

    public static final String TAG = "DemandTopReportActivity";
    public static final String EXTRA_VIDEO_ID = "video_id";
    public static final String EXTRA_ROOM_TYPE_NAME = "room_type_name";

    private String videoId;
    private String roomTypeName;

    @BindView(R.id.demand_report_container)
    FrameLayout mReportContainer;

    @Override
    public Fragment getHostFragment() {
        // The fragment gets whatever values initWithExtras has stored when this runs; before that,
        // both are null.
        return this.markActivityCalled();
    }

    @Override
    protected void initWithExtras(Bundle extras) {
        super.initWithExtras(extras);
        if (extras != null) {
            // A missing key becomes an empty string; a null bundle leaves both fields null.
            videoId = extras.getString(EXTRA_VIDEO_ID, "");
            roomTypeName = extras.getString(EXTRA_ROOM_TYPE_NAME, "");
        }
    }

    public BaseFragment markActivityCalled() {
        return DemandTopReportFragment.newInstance(videoId, roomTypeName);
    }

    @Override
    protected View getLoadingTargetView() {
        return mReportContainer;
    }

    @Override
    protected void initViews() {
        initTitleBar();
    }

    private void initTitleBar() {
        // Without a toolbar, the title text and back button are not set up.
        if (toolbar == null) {
            return;
        }

        TextView title = (TextView) toolbar.findViewById(R.id.title_text_view);
        title.setText(R.string.report);
        ImageView backBtn = (ImageView) toolbar.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.demand_report_container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demand_report_main_layout;
    }
}
