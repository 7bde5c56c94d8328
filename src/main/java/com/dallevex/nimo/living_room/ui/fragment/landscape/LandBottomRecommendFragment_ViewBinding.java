/*
 * Wires the views of a LandBottomRecommendFragment's layout into its fields and later clears them.
 * The constructor looks up each view by id inside the given source view and stores it on the
 * target. unbind then nulls those same fields and drops the reference to the target, so it must
 * come after construction and may run only once.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public final class LandBottomRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private LandBottomRecommendFragment target;

    @UiThread
    public LandBottomRecommendFragment_ViewBinding(LandBottomRecommendFragment target, View source) {
        this.target = target;

        target.mRootContainer = Utils.findRequiredView(source, R.id.root_land_live_recommend, "field 'mRootContainer'");
        target.mLiveRecommendContainer = Utils.findRequiredView(source, R.id.live_recommend_container, "field 'mLiveRecommendContainer'");
        target.mTouchOutContainer = Utils.findRequiredView(source, R.id.land_live_recommend_touch_out_view, "field 'mTouchOutContainer'");
        // The AsType lookups also check the found view's class and fail with the quoted field name
        // in the message if the layout holds a different type.
        target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", SnapPlayRecyclerView.class);
        target.mEnterShowRoomView = Utils.findRequiredView(source, R.id.tv_enter_show_live, "field 'mEnterShowRoomView'");
        target.mEnterShowRoomView2 = Utils.findRequiredView(source, R.id.tv_enter_show_live2, "field 'mEnterShowRoomView2'");
        target.mIvLivingLandBack = Utils.findRequiredViewAsType(source, R.id.living_land_back, "field 'mIvLivingLandBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        LandBottomRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootContainer = null;
        target.mLiveRecommendContainer = null;
        target.mTouchOutContainer = null;
        target.rvLiveRecommend = null;
        target.mEnterShowRoomView = null;
        target.mEnterShowRoomView2 = null;
        target.mIvLivingLandBack = null;
    }
}
