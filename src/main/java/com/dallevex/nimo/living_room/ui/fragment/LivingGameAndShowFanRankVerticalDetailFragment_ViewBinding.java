/*
 * Binds the rank fragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each id in the source view with the view binding helper, which requires the
 * view to exist and have the stated type, and assigns it to the matching field. unbind sets the
 * same fields to null and may be called only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LivingGameAndShowFanRankVerticalDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private LivingGameAndShowFanRankVerticalDetailFragment target;

    @UiThread
    public LivingGameAndShowFanRankVerticalDetailFragment_ViewBinding(LivingGameAndShowFanRankVerticalDetailFragment target, View source) {
        this.target = target;

        // Each lookup names its field, so a missing or wrongly typed view reports which field
        // failed.
        target.rankListView = Utils.findRequiredViewAsType(source,
                R.id.fan_rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
        target.fltNotFan = Utils.findRequiredViewAsType(source,
                R.id.flt_not_fan, "field 'fltNotFan'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source,
                R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvEmptyTip = Utils.findRequiredViewAsType(source,
                R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
        target.lltNoFanGroup = Utils.findRequiredViewAsType(source,
                R.id.llt_no_fan_group, "field 'lltNoFanGroup'", LinearLayout.class);
        target.tvJoinFans = Utils.findRequiredViewAsType(source,
                R.id.tv_join_fans, "field 'tvJoinFans'", TextView.class);
        target.tvFanLink = Utils.findRequiredViewAsType(source,
                R.id.tv_fan_link, "field 'tvFanLink'", TextView.class);
        target.tvFansDescription = Utils.findRequiredViewAsType(source,
                R.id.tv_fans_description, "field 'tvFansDescription'", TextView.class);
        target.gameFanRankRoot = Utils.findRequiredViewAsType(source,
                R.id.game_fan_rank_root, "field 'gameFanRankRoot'", FrameLayout.class);
        target.lltNotJoinGroup = Utils.findRequiredViewAsType(source,
                R.id.llt_not_join, "field 'lltNotJoinGroup'", LinearLayout.class);
        target.tvSelfJoin = Utils.findRequiredViewAsType(source,
                R.id.tv_self_join, "field 'tvSelfJoin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingGameAndShowFanRankVerticalDetailFragment target = this.target;
        // A second unbind throws, because the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding itself no longer refers to the fragment.
        this.target = null;

        // Setting the fields to null lets the old view hierarchy be released while the fragment
        // object lives on.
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
