/*
 * Binds the views of a ModifyPasswordActivity layout to its fields and connects the send and
 * bind-now buttons to sendSmsCodeClick and BindNowClick. It uses the same pattern as the login
 * binding: required-view lookups that throw when a view is missing, debounced click listeners, and
 * an unbind that nulls the fields and detaches both listeners exactly once.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Both view fields are kept only so unbind can remove the listeners installed in the
   * constructor.
   */
  private View viewModifySend;

  private View viewBindNow;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    // One lookup serves both the field and the listener, so the button that triggers the send and
    // the field the activity reads are the same instance.
    view = Utils.findRequiredView(source, R.id.btn_modify_send, "field 'mBtnRebindPhone' and method 'sendSmsCodeClick'");
    target.mBtnRebindPhone = Utils.castView(view, R.id.btn_modify_send, "field 'mBtnRebindPhone'", TextView.class);
    viewModifySend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSmsCodeClick();
      }
    });
    target.mLnRemindContainer = Utils.findRequiredViewAsType(source, R.id.ln_remind_container, "field 'mLnRemindContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_now, "field 'mBtnBindNow' and method 'BindNowClick'");
    target.mBtnBindNow = Utils.castView(view, R.id.btn_bind_now, "field 'mBtnBindNow'", TextView.class);
    viewBindNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BindNowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mTvPhoneNumber = null;
    target.mBtnRebindPhone = null;
    target.mLnRemindContainer = null;
    target.mBtnBindNow = null;

    // Removing the listeners drops their captured reference to the activity.
    viewModifySend.setOnClickListener(null);
    viewModifySend = null;
    viewBindNow.setOnClickListener(null);
    viewBindNow = null;
  }
}
