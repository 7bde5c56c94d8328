/*
 * Wires SetPasswordActivity's views and click handlers by id. Five fields are filled through
 * required lookups that throw when a view is missing or has the wrong type. The clear icon fills a
 * field and also gets a click handler, while the register button gets only a handler. Both
 * handlers are DebouncingOnClickListener instances that forward to onClearClick and
 * onRegisterClick. unbind nulls target first, so a second call throws; it then clears the fields
 * and removes both listeners.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Kept only so unbind can remove the listeners from these two views.
   */
  private View clearTextView;

  private View registerView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mBtnLock = Utils.findRequiredViewAsType(source, R.id.btn_password_lock, "field 'mBtnLock'", ToggleButton.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The view is found first and then cast, because it serves both as a field and as a click
    // source. The description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.iv_clear_psw_text, "field 'mIvClearText' and method 'onClearClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_psw_text, "field 'mIvClearText'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.mIvPswHide = Utils.findRequiredViewAsType(source, R.id.iv_psw_hide, "field 'mIvPswHide'", ImageView.class);
    // Only a listener is attached here; the activity has no field for the register button.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mBtnLock = null;
    target.mEtPassword = null;
    target.mIvClearText = null;
    target.mIvPswHide = null;

    // Removes the listeners so the views no longer point back to the activity after unbinding.
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
