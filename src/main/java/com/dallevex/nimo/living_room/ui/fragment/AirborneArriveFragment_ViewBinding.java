/*
 * Binds the arrival fragment's view fields for Butterknife: the constructor looks up each id in
 * source, checks that the view has the field's type and assigns it, and unbind sets every field
 * back to null. Each lookup is required, so any layout the fragment uses, portrait or landscape,
 * must contain all of these ids with matching view types. Otherwise binding fails with an
 * exception that names the field.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;

public class AirborneArriveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it so that a second unbind can be detected.
   */
  private AirborneArriveFragment target;

  @UiThread
  public AirborneArriveFragment_ViewBinding(AirborneArriveFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has a
    // different type.
    target.flt_arrive = Utils.findRequiredViewAsType(source, R.id.flt_arrive, "field 'flt_arrive'", FrameLayout.class);
    target.flt_anim_arrived = Utils.findRequiredViewAsType(source, R.id.flt_anim_arrived, "field 'flt_anim_arrived'", FrameLayout.class);
    target.rlt_arrived = Utils.findRequiredViewAsType(source, R.id.rlt_arrived, "field 'rlt_arrived'", RelativeLayout.class);
    target.imv_left_parachute = Utils.findRequiredViewAsType(source, R.id.imv_left_parachute, "field 'imv_left_parachute'", ImageView.class);
    target.imv_right_parachute = Utils.findRequiredViewAsType(source, R.id.imv_right_parachute, "field 'imv_right_parachute'", ImageView.class);
    target.av_arrived = Utils.findRequiredViewAsType(source, R.id.av_arrived, "field 'av_arrived'", AvatarViewV2.class);
    target.txt_arrived_name = Utils.findRequiredViewAsType(source, R.id.txt_arrived_name, "field 'txt_arrived_name'", TextView.class);
    target.txt_arrived_tips = Utils.findRequiredViewAsType(source, R.id.txt_arrived_tips, "field 'txt_arrived_tips'", TextView.class);
    target.rlt_arriving = Utils.findRequiredViewAsType(source, R.id.rlt_arriving, "field 'rlt_arriving'", RelativeLayout.class);
    target.imv_parachute = Utils.findRequiredViewAsType(source, R.id.imv_parachute, "field 'imv_parachute'", ImageView.class);
    target.pgb_time = Utils.findRequiredViewAsType(source, R.id.pgb_time, "field 'pgb_time'", ProgressBar.class);
    target.anim_arrow = Utils.findRequiredViewAsType(source, R.id.anim_arrow, "field 'anim_arrow'", NiMoAnimationView.class);
    target.av_from = Utils.findRequiredViewAsType(source, R.id.av_from, "field 'av_from'", AvatarViewV2.class);
    target.txt_from_name = Utils.findRequiredViewAsType(source, R.id.txt_from_name, "field 'txt_from_name'", TextView.class);
    target.av_to = Utils.findRequiredViewAsType(source, R.id.av_to, "field 'av_to'", AvatarViewV2.class);
    target.txt_to_name = Utils.findRequiredViewAsType(source, R.id.txt_to_name, "field 'txt_to_name'", TextView.class);
    target.txt_arrive_tips = Utils.findRequiredViewAsType(source, R.id.txt_arrive_tips, "field 'txt_arrive_tips'", TextView.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirborneArriveFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the views, so fragment code that runs after
    // unbind sees null fields.
    target.flt_arrive = null;
    target.flt_anim_arrived = null;
    target.rlt_arrived = null;
    target.imv_left_parachute = null;
    target.imv_right_parachute = null;
    target.av_arrived = null;
    target.txt_arrived_name = null;
    target.txt_arrived_tips = null;
    target.rlt_arriving = null;
    target.imv_parachute = null;
    target.pgb_time = null;
    target.anim_arrow = null;
    target.av_from = null;
    target.txt_from_name = null;
    target.av_to = null;
    target.txt_to_name = null;
    target.txt_arrive_tips = null;
    target.txt_tips = null;
    target.imv_close = null;
  }
}
