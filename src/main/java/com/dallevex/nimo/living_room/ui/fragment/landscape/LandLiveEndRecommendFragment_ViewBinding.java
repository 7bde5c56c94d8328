/*
 * Binds the end-of-live recommendation screen's views into a LandLiveEndRecommendFragment. Clicks
 * on three of them, the root container, the close icon and the follow button, go to its
 * onViewClicked. These three are both fields and click sources, so each is looked up once, stored
 * on the target and kept here for unbind. unbind nulls the target's fields, removes the three
 * listeners and refuses a second call.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public final class LandLiveEndRecommendFragment_ViewBinding implements Unbinder {
    private LandLiveEndRecommendFragment target;

    private View rootClickView;
    private View closeClickView;
    private View followClickView;

    @UiThread
    public LandLiveEndRecommendFragment_ViewBinding(final LandLiveEndRecommendFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable view, so the same instance serves as field, kept
        // reference and listener owner.
        View view;
        view = Utils.findRequiredView(source, R.id.root_land_live_end_recommend, "field 'mRootContainer' and method 'onViewClicked'");
        target.mRootContainer = view;
        // All three listeners call the same onViewClicked, so that method must tell the sources
        // apart by the clicked view's id.
        rootClickView = view;
        // Each DebouncingOnClickListener ignores a click that comes before the main thread runs
        // the re-enable it posts after the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
        target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", SnapPlayRecyclerView.class);
        target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_recommend_title, "field 'tvRecommendTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AvatarView.class);
        
        view = Utils.findRequiredView(source, R.id.iv_land_close_live_room, "field 'ivLandCloseLiveRoom' and method 'onViewClicked'");
        // castView checks that the already-found view is an ImageView before assigning it, and
        // reports the field name if the type differs.
        target.ivLandCloseLiveRoom = Utils.castView(view, R.id.iv_land_close_live_room, "field 'ivLandCloseLiveRoom'", ImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
        // The remaining lookups have no click handling and only fill fields.
        target.txtLastTime = Utils.findRequiredViewAsType(source, R.id.txt_last_time, "field 'txtLastTime'", TextView.class);
        target.txtRoomTypeName = Utils.findRequiredViewAsType(source, R.id.txt_room_type_name, "field 'txtRoomTypeName'", TextView.class);
        
        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
        followClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
        target.txtNoNext = Utils.findRequiredViewAsType(source, R.id.txt_no_next, "field 'txtNoNext'", TextView.class);
        target.txtNextTime = Utils.findRequiredViewAsType(source, R.id.txt_next_time, "field 'txtNextTime'", TextView.class);
        target.txtNextTips = Utils.findRequiredViewAsType(source, R.id.txt_next_tips, "field 'txtNextTips'", TextView.class);
        target.txtOpenPush = Utils.findRequiredViewAsType(source, R.id.txt_open_push, "field 'txtOpenPush'", TextView.class);
        target.rltAnchorInfo = Utils.findRequiredViewAsType(source, R.id.rlt_anchor_info, "field 'rltAnchorInfo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LandLiveEndRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a second unbind throws above instead of
        // failing on the already-nulled click views.
        this.target = null;

        target.mRootContainer = null;
        target.rvLiveRecommend = null;
        target.tvRecommendTitle = null;
        target.ivAvatar = null;
        target.ivLandCloseLiveRoom = null;
        target.txtLastTime = null;
        target.txtRoomTypeName = null;
        target.btnFollow = null;
        target.txtNoNext = null;
        target.txtNextTime = null;
        target.txtNextTips = null;
        target.txtOpenPush = null;
        target.rltAnchorInfo = null;

        // Every constructor run sets these three fields, so they are non-null here, and the target
        // check above ensures this block runs once.
        rootClickView.setOnClickListener(null);
        this.rootClickView = null;
        closeClickView.setOnClickListener(null);
        this.closeClickView = null;
        followClickView.setOnClickListener(null);
        this.followClickView = null;
    }
}
