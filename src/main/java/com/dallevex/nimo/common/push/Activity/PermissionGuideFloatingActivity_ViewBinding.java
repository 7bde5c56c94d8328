/*
 * Looks up two required views by id under a source view and stores them in the target activity's
 * fields, then clears those fields on unbind. The one-argument constructor searches the activity
 * window's decor view, so it must run after the activity's layout is set.
 */
package com.dallevex.nimo.common.push.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public final class PermissionGuideFloatingActivity_ViewBinding implements Unbinder {
  private PermissionGuideFloatingActivity target;

  public PermissionGuideFloatingActivity_ViewBinding(PermissionGuideFloatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionGuideFloatingActivity_ViewBinding(PermissionGuideFloatingActivity target,
      View source) {
    this.target = target;

    target.flt_root = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'flt_root'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionGuideFloatingActivity target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flt_root = null;
    target.tvTitle = null;
  }
}
