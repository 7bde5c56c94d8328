/*
 * ButterKnife binding for the fan-group fragment. The constructor looks up each view by id in the
 * inflated layout, checks it against the expected class and assigns it to the fragment's fields.
 * unbind clears those same fields once the view is gone.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout;
import com.dallevex.nimo.living_room.R;

public class LivingGameAndShowFanGroupFragment_ViewBinding implements Unbinder{
    private LivingGameAndShowFanGroupFragment target;

    /**
     * Each findRequiredViewAsType call looks up the id in source and casts the view. The quoted
     * field name is used only in the error raised when the view is missing or has the wrong type.
     */
    public LivingGameAndShowFanGroupFragment_ViewBinding(LivingGameAndShowFanGroupFragment target, View source) {
        this.target = target;
        target.rankListView = Utils.findRequiredViewAsType(source, R.id.fan_rank_list_view,
                "field 'rankListView'", SnapPlayRecyclerView.class);
        target.fltNotFan = Utils.findRequiredViewAsType(source, R.id.flt_not_fan,
                "field 'fltNotFan'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar,
                "field 'ivAvatar'", ImageView.class);
        target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip,
                "field 'tvEmptyTip'", TextView.class);
        target.lltNoFanGroup = Utils.findRequiredViewAsType(source, R.id.llt_no_fan_group,
                "field 'lltNoFanGroup'", LinearLayout.class);
        target.tvJoinFans = Utils.findRequiredViewAsType(source, R.id.tv_join_fans,
                "field 'tvJoinFans'", TextView.class);
        target.tvFanLink = Utils.findRequiredViewAsType(source, R.id.tv_fan_link,
                "field 'tvFanLink'", TextView.class);
        target.tvFansDescription = Utils.findRequiredViewAsType(source, R.id.tv_fans_description,
                "field 'tvFansDescription'", TextView.class);
        target.gameFanRankRoot = Utils.findRequiredViewAsType(source, R.id.game_fan_rank_root,
                "field 'gameFanRankRoot'", FrameLayout.class);
        target.lltNotJoinGroup = Utils.findRequiredViewAsType(source, R.id.lay_bottom_tip,
                "field 'lltNotJoinGroup'", ShadowFrameLayout.class);
        target.tvSelfJoin = Utils.findRequiredViewAsType(source, R.id.tv_self_join,
                "field 'tvSelfJoin'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws IllegalStateException. The first
        // call drops the fragment reference and nulls every bound field.
        LivingGameAndShowFanGroupFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target = null;
            target.rankListView = null;
            target.fltNotFan = null;
            target.ivAvatar = null;
            target.tvEmptyTip = null;
            target.lltNoFanGroup = null;
            target.tvJoinFans = null;
            target.tvFanLink = null;
            target.tvFansDescription = null;
            target.gameFanRankRoot = null;
            target.lltNotJoinGroup = null;
            target.tvSelfJoin = null;
        }
    }
}
