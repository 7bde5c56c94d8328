/*
 * Fills the rating dialog's view fields from a view tree and later clears them again. The
 * one-argument constructor searches the dialog window's decor view; the two-argument one accepts
 * any root view. It assigns every field and remembers the target. unbind nulls those fields and
 * the target, and it may run only once per binding.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

/**
 * Binds the rating dialog's views (its @BindView fields) from the dialog's window; the dialog sets
 * its own click listeners.
 */
public class FiveStarDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private FiveStarDialog target;

  @UiThread
  public FiveStarDialog_ViewBinding(FiveStarDialog target) {
    // Must run after the dialog's layout is set; otherwise the decor view lacks these ids and the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiveStarDialog_ViewBinding(FiveStarDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or its view is
    // not of the given class. A layout change therefore fails at bind time and does not leave a
    // null field behind.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.imgStar1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'imgStar1'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'tvOk'", TextView.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiveStarDialog target = this.target;
    // A second unbind throws here and does not pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the dialog object itself
    // lives on.
    target.rootView = null;
    target.imgHeader = null;
    target.tvTitle1 = null;
    target.llStar = null;
    target.imgStar1 = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvNextTime = null;
    target.imgClose = null;
  }
}
