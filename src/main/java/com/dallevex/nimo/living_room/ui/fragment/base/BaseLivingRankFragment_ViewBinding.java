/*
 * Binds the seven view fields of BaseLivingRankFragment from a root view and releases them through
 * the ButterKnife Unbinder contract. The constructor does every lookup at once. unbind nulls the
 * same fields so the fragment stops holding views after its view is gone, and it may be called
 * only once.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout;
import com.dallevex.nimo.living_room.R;

public class BaseLivingRankFragment_ViewBinding implements Unbinder {
    private BaseLivingRankFragment target;

    /**
     * Each lookup throws, with a message naming the field, if the id is missing or the view has
     * another type. lay_contribute_bottom_tip fills layBottomTip, while lay_bottom_tip fills
     * layNoLoginTip.
     */
    public BaseLivingRankFragment_ViewBinding(BaseLivingRankFragment target, View source) {
        this.target = target;
        target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'rankListView'",
                SnapPlayRecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'",
                RelativeLayout.class);
        target.btnGift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'btnGift'", TextView.class);
        target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", FrameLayout.class);
        target.layBottomTip = Utils.findRequiredViewAsType(source, R.id.lay_contribute_bottom_tip, "field 'layBottomTip'",
                ShadowFrameLayout.class);
        target.layNoLoginTip = Utils.findRequiredViewAsType(source, R.id.lay_bottom_tip, "field 'layNoLoginTip'",
                ShadowFrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseLivingRankFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rankListView = null;
            target.ivAvatar = null;
            target.fltNotRank = null;
            target.btnGift = null;
            target.rankRoot = null;
            target.layBottomTip = null;
            target.layNoLoginTip = null;
        }
    }
}
