/*
 * Binds the sixteen views of the airborne launch layout onto fields of AirborneLaunchFragment and
 * later clears them. The constructor looks up each id under source through
 * Utils.findRequiredViewAsType, which throws if the view is absent or is not of the requested
 * class. unbind detaches the fragment and then nulls every field it set. Because of that, the
 * fields are usable only between construction and the first unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;

public class AirborneLaunchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. It is also the flag that makes a second
   * unbind fail.
   */
  private AirborneLaunchFragment target;

  @UiThread
  public AirborneLaunchFragment_ViewBinding(AirborneLaunchFragment target, View source) {
    this.target = target;

    // The quoted field description only appears in the exception message when a lookup fails. It
    // does not affect which view is bound.
    target.flt_airborne = Utils.findRequiredViewAsType(source, R.id.flt_airborne, "field 'flt_airborne'", FrameLayout.class);
    target.rlt_float = Utils.findRequiredViewAsType(source, R.id.rlt_float, "field 'rlt_float'", RelativeLayout.class);
    target.av_float = Utils.findRequiredViewAsType(source, R.id.av_float, "field 'av_float'", AvatarViewV2.class);
    target.txt_float_name = Utils.findRequiredViewAsType(source, R.id.txt_float_name, "field 'txt_float_name'", TextView.class);
    target.txt_float_time = Utils.findRequiredViewAsType(source, R.id.txt_float_time, "field 'txt_float_time'", TextView.class);
    target.rlt_card = Utils.findRequiredViewAsType(source, R.id.rlt_card, "field 'rlt_card'", RelativeLayout.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    // The lookup casts to NiMoAnimationView, so the layout must declare that widget type for
    // anim_arrow or binding throws.
    target.anim_arrow = Utils.findRequiredViewAsType(source, R.id.anim_arrow, "field 'anim_arrow'", NiMoAnimationView.class);
    target.av_from = Utils.findRequiredViewAsType(source, R.id.av_from, "field 'av_from'", AvatarViewV2.class);
    target.txt_from_name = Utils.findRequiredViewAsType(source, R.id.txt_from_name, "field 'txt_from_name'", TextView.class);
    target.av_to = Utils.findRequiredViewAsType(source, R.id.av_to, "field 'av_to'", AvatarViewV2.class);
    target.txt_to_name = Utils.findRequiredViewAsType(source, R.id.txt_to_name, "field 'txt_to_name'", TextView.class);
    target.txt_slogan = Utils.findRequiredViewAsType(source, R.id.txt_slogan, "field 'txt_slogan'", TextView.class);
    target.txt_leave = Utils.findRequiredViewAsType(source, R.id.txt_leave, "field 'txt_leave'", TextView.class);
    target.txt_copy = Utils.findRequiredViewAsType(source, R.id.txt_copy, "field 'txt_copy'", TextView.class);
    target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // repeated unbind therefore hits the exception instead of clearing twice.
    AirborneLaunchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views of a hierarchy that has
    // already been torn down.
    target.flt_airborne = null;
    target.rlt_float = null;
    target.av_float = null;
    target.txt_float_name = null;
    target.txt_float_time = null;
    target.rlt_card = null;
    target.txt_time = null;
    target.anim_arrow = null;
    target.av_from = null;
    target.txt_from_name = null;
    target.av_to = null;
    target.txt_to_name = null;
    target.txt_slogan = null;
    target.txt_leave = null;
    target.txt_copy = null;
    target.imv_close = null;
  }
}
