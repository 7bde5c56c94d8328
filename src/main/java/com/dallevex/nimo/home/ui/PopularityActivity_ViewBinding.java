/*
 * Binds PopularityActivity's tab indicator and view pager fields, either from a given view or from
 * the activity window's decor view, and nulls them on unbind.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.home.R;

public final class PopularityActivity_ViewBinding implements Unbinder {
  private PopularityActivity target;

  @UiThread
  public PopularityActivity_ViewBinding(PopularityActivity target) {
    // The one-argument form searches the whole window's decor view, so it needs the content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularityActivity_ViewBinding(PopularityActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NimoNoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PopularityActivity target = this.target;
    // A cleared target means unbind already ran; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
