/*
 * Binds AnchorLevelShowTopView's imv_level and tv_level fields to child views by id, and nulls
 * both fields on unbind. findRequiredViewAsType throws when a view is missing or has another type.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class AnchorLevelShowTopView_ViewBinding implements Unbinder {
  private AnchorLevelShowTopView target;

  @UiThread
  public AnchorLevelShowTopView_ViewBinding(AnchorLevelShowTopView target) {
    // The view itself is the source, because the bound children sit inside it.
    this(target, target);
  }

  @UiThread
  public AnchorLevelShowTopView_ViewBinding(AnchorLevelShowTopView target, View source) {
    this.target = target;

    target.imv_level = Utils.findRequiredViewAsType(source, R.id.imv_level, "field 'imv_level'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorLevelShowTopView target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imv_level = null;
    target.tv_level = null;
  }
}
