/*
 * Butter Knife binder for StarWallActivity: the constructor finds each of the five @BindView views
 * in the given root and stores it in the matching field of the activity, and unbind clears those
 * fields. The one-argument constructor uses the window's decor view as the root, so the content
 * view must already be set. A view that is missing or of another type makes the lookup throw, with
 * the field named in the message.
 */
package com.dallevex.nimo.star_wall.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.star_wall.R;

public class StarWallActivity_ViewBinding implements Unbinder {
  private StarWallActivity target;

  @UiThread
  public StarWallActivity_ViewBinding(StarWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarWallActivity_ViewBinding(StarWallActivity target, View source) {
    this.target = target;

    target.llt_root_container = Utils.findRequiredViewAsType(source, R.id.llt_root_container, "field 'llt_root_container'", LinearLayout.class);
    target.tab_star_wall = Utils.findRequiredViewAsType(source, R.id.tab_star_wall, "field 'tab_star_wall'", NiMoPagerSlidingTabStrip.class);
    target.page_star_wall = Utils.findRequiredViewAsType(source, R.id.page_star_wall, "field 'page_star_wall'", NiMoViewPager.class);
    target.imv_star_wall_bg = Utils.findRequiredViewAsType(source, R.id.imv_star_wall_bg, "field 'imv_star_wall_bg'", ImageView.class);
    target.flt_star_wall = Utils.findRequiredViewAsType(source, R.id.flt_star_wall, "field 'flt_star_wall'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarWallActivity target = this.target;
    // Unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_root_container = null;
    target.tab_star_wall = null;
    target.page_star_wall = null;
    target.imv_star_wall_bg = null;
    target.flt_star_wall = null;
  }
}
