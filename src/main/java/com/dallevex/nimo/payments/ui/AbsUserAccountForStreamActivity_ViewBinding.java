/*
 * Binds the activity's tips_layout ViewStub, taken from the window's decor view or from a given
 * view, and sets it back to null on unbind.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.payments.R;

public class AbsUserAccountForStreamActivity_ViewBinding implements Unbinder {
  private AbsUserAccountForStreamActivity target;

  @UiThread
  public AbsUserAccountForStreamActivity_ViewBinding(AbsUserAccountForStreamActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsUserAccountForStreamActivity_ViewBinding(AbsUserAccountForStreamActivity target,
      View source) {
    this.target = target;

    // Throws, naming the field, if tips_layout is missing or is not a ViewStub.
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipsLayout'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsUserAccountForStreamActivity target = this.target;
    // Calling unbind twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsLayout = null;
  }
}
