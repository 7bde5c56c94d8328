/*
 * Binds ExpressionFragment's three view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.dallevex.nimo.living_room.ui.widget.expression;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class ExpressionFragment_ViewBinding implements Unbinder {
  private ExpressionFragment target;

  @UiThread
  public ExpressionFragment_ViewBinding(ExpressionFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has the wrong
    // type.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.llt_dot_container = Utils.findRequiredViewAsType(source, R.id.llt_dot_container, "field 'llt_dot_container'", LinearLayout.class);
    target.llt_no_content = Utils.findRequiredViewAsType(source, R.id.llt_no_content, "field 'llt_no_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressionFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.llt_dot_container = null;
    target.llt_no_content = null;
  }
}
