/*
 * Binds the portrait fragment's vertical pager, root container and temporary media container from
 * a source view, and nulls them on unbind. A subclass that overrides unbind must call this one.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoVerticalWebViewViewPager;

public class LivingShowPortraitFragment_ViewBinding implements Unbinder {
  private LivingShowPortraitFragment target;

  @UiThread
  public LivingShowPortraitFragment_ViewBinding(LivingShowPortraitFragment target, View source) {
    this.target = target;

    // The view at this id must be a NiMoVerticalWebViewViewPager; a layout with another class
    // there makes the lookup throw.
    target.mRvShow = Utils.findRequiredViewAsType(source, R.id.living_show_main_vp, "field 'mRvShow'", NiMoVerticalWebViewViewPager.class);
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.living_show_main_root, "field 'mRootContainer'", FrameLayout.class);
    target.tempMediaContainer = Utils.findRequiredViewAsType(source, R.id.temp_media_container, "field 'tempMediaContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowPortraitFragment target = this.target;
    // A repeat call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShow = null;
    target.mRootContainer = null;
    target.tempMediaContainer = null;
  }
}
