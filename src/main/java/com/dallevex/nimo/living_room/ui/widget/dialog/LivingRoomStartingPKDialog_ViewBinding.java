/*
 * Connects the dialog's view fields to the views of an inflated layout. The constructor looks up
 * each id in source, casts the view to the field's type, and writes it straight into the target's
 * package-visible field. unbind clears every one of those fields and the stored target, so the
 * binding can be released only once.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;

public class LivingRoomStartingPKDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private LivingRoomStartingPKDialog target;

  @UiThread
  public LivingRoomStartingPKDialog_ViewBinding(LivingRoomStartingPKDialog target, View source) {
    this.target = target;

    // Each lookup uses the layout id and the expected class. The string passed with it names the
    // field being bound.
    target.tvPlace1 = Utils.findRequiredViewAsType(source, R.id.tv_place1, "field 'tvPlace1'", LinearLayout.class);
    target.tvPlace1Shadow = Utils.findRequiredViewAsType(source, R.id.tv_place1_shadow, "field 'tvPlace1Shadow'", TextView.class);
    target.mCrown = Utils.findRequiredViewAsType(source, R.id.tv_crown, "field 'mCrown'", NiMoAnimationView.class);
    target.tvPlace2 = Utils.findRequiredViewAsType(source, R.id.tv_place2, "field 'tvPlace2'", LinearLayout.class);
    target.tvPlace2Shadow = Utils.findRequiredViewAsType(source, R.id.tv_place2_shadow, "field 'tvPlace2Shadow'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomStartingPKDialog target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a repeated call hits the check above.
    this.target = null;

    target.tvPlace1 = null;
    target.tvPlace1Shadow = null;
    target.mCrown = null;
    target.tvPlace2 = null;
    target.tvPlace2Shadow = null;
    target.root = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvName1 = null;
    target.ivAvatar1 = null;
  }
}
