/*
 * Binds the landscape root, adjust container, node container, activity and task web containers and
 * gift banner of LivingRoomLandRootFragment to its fields, and nulls them all in unbind(). No
 * click handlers are bound, so unbind() only clears the fields and the target.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingRoomLandRootFragment_ViewBinding implements Unbinder {
  private LivingRoomLandRootFragment target;

  @UiThread
  public LivingRoomLandRootFragment_ViewBinding(LivingRoomLandRootFragment target, View source) {
    this.target = target;

    target.mLandRootContainer = Utils.findRequiredViewAsType(source, R.id.living_landscape_root, "field 'mLandRootContainer'", ConstraintLayout.class);
    // Fetched without a type check, so mAdjustContainer receives whatever view class the layout
    // declares for this id; the other lookups fail if the view is not of the requested class.
    target.mAdjustContainer = Utils.findRequiredView(source, R.id.living_adjust_container_root, "field 'mAdjustContainer'");
    target.mNodesContainer = Utils.findRequiredViewAsType(source, R.id.living_landscape_container, "field 'mNodesContainer'", FrameLayout.class);
    target.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
    target.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
    target.giftPublicBanner = Utils.findRequiredViewAsType(source, R.id.gift_public_banner, "field 'giftPublicBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomLandRootFragment target = this.target;
    // Throws on a second unbind(), because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLandRootContainer = null;
    target.mAdjustContainer = null;
    target.mNodesContainer = null;
    target.fltActivityWeb = null;
    target.fragmentTaskWebView = null;
    target.giftPublicBanner = null;
  }
}
