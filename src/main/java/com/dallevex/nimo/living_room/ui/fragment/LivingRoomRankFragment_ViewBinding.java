/*
 * Binds LivingRoomRankFragment's six views from a source root and wires the gift button to the
 * fragment's onViewClicked(). unbind() nulls the fields, detaches the click listener and drops the
 * references. The binding keeps the gift button so that its listener can be removed later.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LivingRoomRankFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which makes a second unbind() throw.
     */
    private LivingRoomRankFragment target;

    /**
     * Kept only so that unbind() can remove the click listener it set.
     */
    private View giftButtonView;

    @UiThread
    public LivingRoomRankFragment_ViewBinding(final LivingRoomRankFragment target, View source) {
        this.target = target;

        target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
        View view;
        // One lookup serves both the field and the click handler, so the error text names both if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
        target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
        giftButtonView = view;
        // The debouncing listener drops rapid repeat taps, so fast double taps do not call
        // onViewClicked() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", FrameLayout.class);
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRoomRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankListView = null;
        target.ivAvatar = null;
        target.fltNotRank = null;
        target.btnGift = null;
        target.rankRoot = null;
        target.tvPic = null;

        // Removing the listener stops a view that outlives the binding from calling into the
        // fragment.
        giftButtonView.setOnClickListener(null);
        giftButtonView = null;
    }
}
