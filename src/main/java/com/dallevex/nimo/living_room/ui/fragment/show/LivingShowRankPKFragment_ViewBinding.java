/*
 * Connects LivingShowRankPKFragment's view fields to the views of an inflated layout and routes
 * gift-button taps to its onViewClicked, and unbind undoes both. Fields are usable only between
 * the constructor and unbind, and unbind may run only once.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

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

public class LivingShowRankPKFragment_ViewBinding implements Unbinder {
    private LivingShowRankPKFragment target;

    /**
     * Held so that unbind can detach the listener from exactly this view.
     */
    private View btnGiftView;

    @UiThread
    public LivingShowRankPKFragment_ViewBinding(final LivingShowRankPKFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, so layout
        // mismatches surface when binding.
        target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
        target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
        btnGiftView = view;
        // Repeat taps in quick succession are ignored, so one quick double tap opens the gift flow
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingShowRankPKFragment fragment = target;
        // Calling unbind twice throws. target is nulled before the fields, so the fragment drops
        // every bound view.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.rankListView = null;
        fragment.ivAvatar = null;
        fragment.fltNotRank = null;
        fragment.btnGift = null;
        fragment.tvEmpty = null;
        fragment.rankRoot = null;

        btnGiftView.setOnClickListener(null);
        btnGiftView = null;
    }
}
