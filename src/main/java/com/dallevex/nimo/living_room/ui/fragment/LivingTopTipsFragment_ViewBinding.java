/*
 * Butter Knife binding for LivingTopTipsFragment. The constructor assigns the banner container,
 * tip text, result icon and go button from source by id, and unbind nulls those four fields once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingTopTipsFragment_ViewBinding implements Unbinder {
  private LivingTopTipsFragment target;

  @UiThread
  public LivingTopTipsFragment_ViewBinding(LivingTopTipsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different class, naming the field in the
    // error.
    target.llt_top_tips = Utils.findRequiredViewAsType(source, R.id.llt_top_tips, "field 'llt_top_tips'", LinearLayout.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    target.imv_ic_result = Utils.findRequiredViewAsType(source, R.id.imv_ic_result, "field 'imv_ic_result'", ImageView.class);
    target.txt_go = Utils.findRequiredViewAsType(source, R.id.txt_go, "field 'txt_go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingTopTipsFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_top_tips = null;
    target.txt_tips = null;
    target.imv_ic_result = null;
    target.txt_go = null;
  }
}
