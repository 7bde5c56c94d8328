/*
 * Binds the seven view fields of LandViewerRankEntranceFragment to views found by id in an
 * inflated root, and clears them again. Wrapper areas are bound as plain Views, and the red dot,
 * replay label and two counters are bound with a typed lookup.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LandViewerRankEntranceFragment_ViewBinding implements Unbinder {
    private LandViewerRankEntranceFragment target;

    /**
     * Each lookup uses ButterKnife's required variants, which throw when the id is missing from
     * the root, so the root must come from the fragment's own layout; the field description
     * strings appear in that error.
     */
    @UiThread
    public LandViewerRankEntranceFragment_ViewBinding(LandViewerRankEntranceFragment target, View source) {
        this.target = target;
        target.mWrapRankGameEnter = Utils.findRequiredView(source, R.id.rlt_enter_game_rank_root, "field 'mWrapRankGameEnter'");
        target.mWrapRoomVip = Utils.findRequiredView(source, R.id.ll_room_hor_vip, "field 'mWrapRoomVip'");
        target.mWrapAudienceCountLayout = Utils.findRequiredView(source, R.id.wrap_audience_count_layout, "field 'mWrapAudienceCountLayout'");
        target.imvRedPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'imvRedPoint'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.living_replay, "field 'mTvStatus'", TextView.class);
        target.tvRoomHorVipCount = Utils.findRequiredViewAsType(source, R.id.tv_room_hor_vip, "field 'tvRoomHorVipCount'", TextView.class);
        target.mTvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'mTvAudienceCount'",
                TextView.class);
    }

    /**
     * The target is cleared first, so a second unbind throws; nulling the fields lets the
     * fragment's null checks skip view updates that arrive after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        LandViewerRankEntranceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWrapRankGameEnter = null;
        target.mWrapRoomVip = null;
        target.mWrapAudienceCountLayout = null;
        target.imvRedPoint = null;
        target.mTvStatus = null;
        target.tvRoomHorVipCount = null;
        target.mTvAudienceCount = null;
    }
}
