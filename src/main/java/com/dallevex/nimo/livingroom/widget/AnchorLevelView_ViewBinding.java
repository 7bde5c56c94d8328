/*
 * Connects an AnchorLevelView's levelIcon and levelText fields to the ImageView and TextView found
 * by ID under a source view, and clears them again on unbind.
 */
package com.dallevex.nimo.livingroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class AnchorLevelView_ViewBinding implements Unbinder {
  private AnchorLevelView target;

  @UiThread
  public AnchorLevelView_ViewBinding(AnchorLevelView target) {
    // The view serves as its own source, so the IDs are looked up among its own descendants.
    this(target, target);
  }

  @UiThread
  public AnchorLevelView_ViewBinding(AnchorLevelView target, View source) {
    this.target = target;

    target.levelIcon = Utils.findRequiredViewAsType(source, R.id.imv_level, "field 'levelIcon'", ImageView.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'levelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorLevelView target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelIcon = null;
    target.levelText = null;
  }
}
