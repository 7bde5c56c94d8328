/*
 * Looks up the root container, the tab strip and the pager in the inflated view by id and assigns
 * them to the fragment's fields; findRequiredViewAsType throws if a view is missing or has another
 * type. unbind nulls the fields and the stored target.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.living_room.R;

public class LivingGameVerticalVipMainFragment_ViewBinding implements Unbinder {
    private LivingGameVerticalVipMainFragment target;

    public LivingGameVerticalVipMainFragment_ViewBinding(LivingGameVerticalVipMainFragment target, View source) {
        this.target = target;

        target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
        target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tabView_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LivingGameVerticalVipMainFragment target = this.target;
        // Clearing the target first makes a second unbind call fail here instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlt_game_rank_root = null;
        target.tabViewRankFan = null;
        target.viewPager = null;
    }
}
