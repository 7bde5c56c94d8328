/*
 * Binds the overlay container of LivingLoadingStatusFragment. The constructor finds the required
 * FrameLayout in the inflated view and stores it in the fragment, and unbind clears that reference
 * again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingLoadingStatusFragment_ViewBinding implements Unbinder {
  private LivingLoadingStatusFragment target;

  @UiThread
  public LivingLoadingStatusFragment_ViewBinding(LivingLoadingStatusFragment target, View source) {
    this.target = target;

    target.mLoadingRoot = Utils.findRequiredViewAsType(source, R.id.living_alerts_container, "field 'mLoadingRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingLoadingStatusFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingRoot = null;
  }
}
