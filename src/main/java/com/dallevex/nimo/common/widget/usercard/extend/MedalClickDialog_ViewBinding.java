/*
 * Looks up each view of the medal dialog by id in a view tree, by default the dialog window's
 * decor view, and stores it in the matching field. A missing or mistyped view throws, with the
 * field's name in the message. unbind clears all eleven fields and the target reference, and
 * throws IllegalStateException if called again.
 */
package com.dallevex.nimo.common.widget.usercard.extend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class MedalClickDialog_ViewBinding implements Unbinder {
  private MedalClickDialog target;

  public MedalClickDialog_ViewBinding(MedalClickDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedalClickDialog_ViewBinding(MedalClickDialog target, View source) {
    this.target = target;

    // The describe text comes from tv_medal_describe, unlike the gift dialog's tv_describe.
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_medal_describe, "field 'tvDescribe'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'tvMedalName'", TextView.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    // rootLayout must be a LinearLayout here; applyBottomMargin also needs its own parent to be a
    // FrameLayout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootLayout'", LinearLayout.class);
    target.getTime = Utils.findRequiredViewAsType(source, R.id.get_time, "field 'getTime'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.flGetTime = Utils.findRequiredViewAsType(source, R.id.fl_get_time, "field 'flGetTime'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MedalClickDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so a repeated unbind fails fast instead of nulling the fields
    // twice.
    this.target = null;

    target.tvDescribe = null;
    target.tvTip = null;
    target.tvClick = null;
    target.tvMedalName = null;
    target.imgTip = null;
    target.imgMedal = null;
    target.llTip = null;
    target.rootLayout = null;
    target.getTime = null;
    target.tvGetTime = null;
    target.flGetTime = null;
  }
}
