/*
 * Binds the single panel container flt_airborne_main onto AirborneMainFragment and nulls it on
 * unbind. Construction throws if the view is missing or is not a FrameLayout. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class AirborneMainFragment_ViewBinding implements Unbinder {
  private AirborneMainFragment target;

  @UiThread
  public AirborneMainFragment_ViewBinding(AirborneMainFragment target, View source) {
    this.target = target;

    target.flt_airborne_main = Utils.findRequiredViewAsType(source, R.id.flt_airborne_main, "field 'flt_airborne_main'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirborneMainFragment target = this.target;
    // After the first unbind target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_airborne_main = null;
  }
}
