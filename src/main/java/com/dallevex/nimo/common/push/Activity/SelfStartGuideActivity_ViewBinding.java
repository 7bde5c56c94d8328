/*
 * Looks up the guide activity's root frame by id and stores it in the activity's field, searching
 * the window's decor view when no source view is given. unbind clears that field and the held
 * activity, so a second unbind finds the reference already null and throws IllegalStateException.
 */
package com.dallevex.nimo.common.push.Activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class SelfStartGuideActivity_ViewBinding implements Unbinder {
  private SelfStartGuideActivity target;

  @UiThread
  public SelfStartGuideActivity_ViewBinding(SelfStartGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfStartGuideActivity_ViewBinding(SelfStartGuideActivity target, View source) {
    this.target = target;

    target.flt_root = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'flt_root'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfStartGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_root = null;
  }
}
