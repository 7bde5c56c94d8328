/*
 * Binds SetBirthdayActivity's two views by id into its fields. The lookups fail immediately when a
 * view is missing or has the wrong type. The one-argument constructor searches the window's decor
 * view. unbind nulls target before clearing the fields, so a second call throws instead of
 * clearing twice.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class SetBirthdayActivity_ViewBinding implements Unbinder {
  private SetBirthdayActivity target;

  @UiThread
  public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target, View source) {
    this.target = target;

    target.llt_birthday_root = Utils.findRequiredViewAsType(source, R.id.llt_birthday_root, "field 'llt_birthday_root'", LinearLayout.class);
    target.mEdBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'mEdBirthday'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_birthday_root = null;
    target.mEdBirthday = null;
  }
}
