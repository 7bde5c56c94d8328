/*
 * Binds the view fields of MedalClickDialog to views found by resource id, and clears them again
 * on unbind. The one-argument constructor uses the dialog window's decor view as the search root
 * and delegates to the two-argument constructor, which does the lookups. Each lookup is required,
 * so a missing id or a view of another type fails construction. unbind may run only once per
 * binding; it drops the target first and then nulls every bound field.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class MedalClickDialog_ViewBinding implements Unbinder {
  private MedalClickDialog target;

  @UiThread
  public MedalClickDialog_ViewBinding(MedalClickDialog target) {
    // The dialog's window must already hold its content view, or the required lookups below find
    // nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalClickDialog_ViewBinding(MedalClickDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is absent, naming the
    // quoted field in the message, so the layout must contain every one of these ids.
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_medal_describe, "field 'tvDescribe'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'tvMedalName'", TextView.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootLayout'", LinearLayout.class);
    target.getTime = Utils.findRequiredViewAsType(source, R.id.get_time, "field 'getTime'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.flGetTime = Utils.findRequiredViewAsType(source, R.id.fl_get_time, "field 'flGetTime'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalClickDialog target = this.target;
    // A second unbind lands here and throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call fails fast instead of
    // nulling fields twice.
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
