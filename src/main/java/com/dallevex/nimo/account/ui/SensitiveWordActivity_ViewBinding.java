/*
 * Attaches the views of the sensitive word layout to SensitiveWordActivity's fields and sends
 * clicks on the add button to onViewClicked; unbind detaches them again and may run only once.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SensitiveWordActivity_ViewBinding implements Unbinder {
  private SensitiveWordActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View addView;

  @UiThread
  public SensitiveWordActivity_ViewBinding(SensitiveWordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensitiveWordActivity_ViewBinding(final SensitiveWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, and onViewClicked checks its id before acting.
        target.onViewClicked(v);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.barrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'barrier'", Barrier.class);
    // view_decoration is bound as a plain View, so no type is checked for it.
    target.viewDecoration = Utils.findRequiredView(source, R.id.view_decoration, "field 'viewDecoration'");
    target.fltHolder = Utils.findRequiredViewAsType(source, R.id.flt_holder, "field 'fltHolder'", FrameLayout.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", SnapPlayRecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensitiveWordActivity target = this.target;
    // A second unbind throws here, since the fields and addView are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.etInput = null;
    target.tvHint = null;
    target.barrier = null;
    target.viewDecoration = null;
    target.fltHolder = null;
    target.rcvList = null;
    target.root = null;

    // Removing the listener drops the view's link to the activity before the view itself is
    // released.
    addView.setOnClickListener(null);
    addView = null;
  }
}
