/*
 * Butterknife binding that fills the rank page fragment's root layout, tab strip and view pager
 * from the source view, each through a required, type-checked lookup by id. unbind() clears the
 * target reference before nulling the three fields, so a second unbind() throws
 * IllegalStateException instead of touching an already released fragment.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.commons.views.widget.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.living_room.R;

public final class LivingShowRankPageFragment_ViewBinding implements Unbinder {
  private LivingShowRankPageFragment target;

  public LivingShowRankPageFragment_ViewBinding(LivingShowRankPageFragment target, View source) {
    this.target = target;

    target.rlt_game_rank_root = Utils.findRequiredViewAsType(source, R.id.rlt_game_rank_root, "field 'rlt_game_rank_root'", RelativeLayout.class);
    target.tabViewRankFan = Utils.findRequiredViewAsType(source, R.id.tabView_rank_fan, "field 'tabViewRankFan'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NiMoViewPager.class);
  }

  @Override
  public void unbind() {
    LivingShowRankPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_game_rank_root = null;
    target.tabViewRankFan = null;
    target.viewPager = null;
  }
}
