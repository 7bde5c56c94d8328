/*
 * Binds the root RelativeLayout, the SmartTabLayout and the ViewPager of
 * LivingGameVerticalRankFanMainFragment, each as a required view, and nulls the same three fields
 * on unbind. Because the target is dropped before the fields are cleared, calling unbind a second
 * time throws instead of running again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.living_room.R;

public class LivingGameVerticalRankFanMainFragment_ViewBinding implements Unbinder {
    private LivingGameVerticalRankFanMainFragment target;

    public LivingGameVerticalRankFanMainFragment_ViewBinding(LivingGameVerticalRankFanMainFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes construction fail at the first such
        // lookup.
        target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
        target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tabView_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LivingGameVerticalRankFanMainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlt_game_rank_root = null;
        target.tabViewRankFan = null;
        target.viewPager = null;
    }
}
