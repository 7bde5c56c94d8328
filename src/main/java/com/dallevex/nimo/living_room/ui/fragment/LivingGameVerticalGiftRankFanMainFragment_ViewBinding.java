/*
 * Binds the rank host fragment's root layout, tab strip and view pager fields to the views with
 * matching ids in the inflated layout, and nulls them again on unbind. Each lookup requires the
 * view to exist with the given type.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.living_room.R;

public class LivingGameVerticalGiftRankFanMainFragment_ViewBinding implements Unbinder {
    private LivingGameVerticalGiftRankFanMainFragment target;

    @UiThread
    public LivingGameVerticalGiftRankFanMainFragment_ViewBinding(LivingGameVerticalGiftRankFanMainFragment target,
            View source) {
        this.target = target;

        target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
        target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tabView_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingGameVerticalGiftRankFanMainFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlt_game_rank_root = null;
        target.tabViewRankFan = null;
        target.viewPager = null;
    }
}
