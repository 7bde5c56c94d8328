/*
 * Binds eight view fields of BaseLivingVipFragment from its root view and clears them on unbind,
 * under the same Unbinder contract. Here lay_bottom_tip fills layBottomTip, and flt_info is bound
 * to emptyLayout as a LinearLayout.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout;
import com.dallevex.nimo.living_room.R;

public class BaseLivingVipFragment_ViewBinding implements Unbinder {
    private BaseLivingVipFragment target;

    /**
     * Every id is required: a missing view or one of another type makes the lookup throw, naming
     * the field, so all eight views must exist in the layout passed as source.
     */
    public BaseLivingVipFragment_ViewBinding(BaseLivingVipFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mRecyclerView'",
                SnapPlayRecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'",
                RelativeLayout.class);
        target.btnGift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'btnGift'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.flt_info, "field 'emptyLayout'",
                LinearLayout.class);
        target.layBottomTip = Utils.findRequiredViewAsType(source, R.id.lay_bottom_tip, "field 'layBottomTip'",
                ShadowFrameLayout.class);
        target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
        target.ivRoyal = Utils.findRequiredViewAsType(source, R.id.iv_royal, "field 'ivRoyal'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseLivingVipFragment target = this.target;
        // Clearing target first marks the binding as used, so calling unbind again throws instead
        // of nulling the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
            target.ivAvatar = null;
            target.fltNotRank = null;
            target.btnGift = null;
            target.emptyLayout = null;
            target.layBottomTip = null;
            target.ivDiscount = null;
            target.ivRoyal = null;
        }
    }
}
