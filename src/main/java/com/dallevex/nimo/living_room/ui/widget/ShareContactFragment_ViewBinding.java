/*
 * Butter Knife binding for ShareContactFragment. The constructor finds the tab strip, next label
 * and user pager in source by id and assigns them to the fragment's fields. unbind nulls those
 * fields and the stored target. It must be called at most once.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.living_room.R;

public final class ShareContactFragment_ViewBinding implements Unbinder {
  private ShareContactFragment target;

  public ShareContactFragment_ViewBinding(ShareContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.niMoPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'niMoPagerSlidingTabStrip'", NiMoPagerSlidingTabStrip.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.pagerUserPager = Utils.findRequiredViewAsType(source, R.id.pager_user, "field 'pagerUserPager'", NiMoViewPager.class);
  }

  @Override
  public void unbind() {
    ShareContactFragment target = this.target;
    // A second unbind throws, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niMoPagerSlidingTabStrip = null;
    target.tvNext = null;
    target.pagerUserPager = null;
  }
}
