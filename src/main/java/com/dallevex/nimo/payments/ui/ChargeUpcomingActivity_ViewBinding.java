/*
 * Binds ChargeUpcomingActivity's content frame and list into its fields and nulls them on unbind.
 * The root is the window's decor view unless one is given. A missing or mistyped id throws, and a
 * second unbind throws as well.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.payments.R;

public class ChargeUpcomingActivity_ViewBinding implements Unbinder {
  private ChargeUpcomingActivity target;

  @UiThread
  public ChargeUpcomingActivity_ViewBinding(ChargeUpcomingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeUpcomingActivity_ViewBinding(ChargeUpcomingActivity target, View source) {
    this.target = target;

    // Fields are written directly, so they must stay non-private.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", FrameLayout.class);
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeUpcomingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
  }
}
