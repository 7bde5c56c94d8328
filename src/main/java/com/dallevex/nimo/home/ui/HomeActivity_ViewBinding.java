package com.dallevex.nimo.home.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;

/**
 * Assigns the home page's divider, bottom tabs and pager to the activity. The one-argument form
 * searches the decor view, and a missing or mistyped id throws. unbind nulls the fields and may
 * run only once.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mDivider = Utils.findRequiredView(source, R.id.divider_line, "field 'mDivider'");
    target.mBottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'mBottomTab'", TabLayout.class);
    target.mMainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mMainPager'", NimoNoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
    target.mBottomTab = null;
    target.mMainPager = null;
  }
}
