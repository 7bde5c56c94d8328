/*
 * ButterKnife binding that finds the password EditText in DebugPasswordActivity's layout, throws
 * if it is missing or of another type, and clears the field on unbind.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class DebugPasswordActivity_ViewBinding implements Unbinder {
  private DebugPasswordActivity target;

  @UiThread
  public DebugPasswordActivity_ViewBinding(DebugPasswordActivity target) {
    // Searches the activity's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugPasswordActivity_ViewBinding(DebugPasswordActivity target, View source) {
    this.target = target;

    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugPasswordActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_password = null;
  }
}
