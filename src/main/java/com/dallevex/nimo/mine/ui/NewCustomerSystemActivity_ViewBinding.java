/*
 * Binds the activity's container frame to its field for ButterKnife and clears it again on unbind.
 * The one-argument constructor searches the window's decor view, and each binding may be unbound
 * only once.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class NewCustomerSystemActivity_ViewBinding implements Unbinder {
  private NewCustomerSystemActivity target;

  @UiThread
  public NewCustomerSystemActivity_ViewBinding(NewCustomerSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCustomerSystemActivity_ViewBinding(NewCustomerSystemActivity target, View source) {
    this.target = target;

    target.mRootFrame = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mRootFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCustomerSystemActivity target = this.target;
    // A second unbind finds target already null and throws, so the fields are released exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootFrame = null;
  }
}
