/*
 * Assigns the rank fragment's tab indicator and pager fields from the inflated view by id,
 * throwing if either is missing or of another type; unbind clears both fields and the target.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.living_room.R;

public final class LivingShowRankMainFragment_ViewBinding implements Unbinder {
  private LivingShowRankMainFragment target;

  public LivingShowRankMainFragment_ViewBinding(LivingShowRankMainFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LivingShowRankMainFragment target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;
  }
}
