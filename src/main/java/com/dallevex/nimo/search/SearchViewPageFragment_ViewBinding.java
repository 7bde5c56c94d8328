/*
 * Binds tab_cate and pager_cate into SearchViewPageFragment's tabStrip and viewPager fields,
 * failing if either view is absent or of the wrong type; unbind clears both and rejects a second
 * call.
 */
package com.dallevex.nimo.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;

public class SearchViewPageFragment_ViewBinding implements Unbinder {
  private SearchViewPageFragment target;

  @UiThread
  public SearchViewPageFragment_ViewBinding(SearchViewPageFragment target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_cate, "field 'tabStrip'", NiMoPagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_cate, "field 'viewPager'", NiMoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the bound views after unbind.
    target.tabStrip = null;
    target.viewPager = null;
  }
}
