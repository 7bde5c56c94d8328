/*
 * Finds the activity's views inside a source view, stores them in the activity's fields, and wires
 * five buttons to the activity's click methods through debouncing listeners. The one-argument
 * constructor uses the activity's window decor view as that source. The five extra View fields
 * keep the clickable views so that unbind can detach their listeners after the activity fields are
 * cleared. unbind works once per binding: it nulls every bound field and listener, and a second
 * call throws.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.widget.VerificationInputView;

public class VerificationCodeInputActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private VerificationCodeInputActivity target;

  /**
   * This and the next three fields are kept only so unbind can remove the listeners from the
   * clickable views.
   */
  private View resendView;

  private View btnOneView;

  private View btnTwoView;

  private View btnThreeView;

  private View btnMoreView;

  @UiThread
  public VerificationCodeInputActivity_ViewBinding(VerificationCodeInputActivity target) {
    // The decor view is searched, so the activity's content must already be in place or the
    // required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeInputActivity_ViewBinding(final VerificationCodeInputActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyView'", VerificationInputView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    // Looked up as a plain View first, so the same view can be cast into the field and also given
    // the click listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'mBtnResend' and method 'onResendSmsCodeClick'");
    target.mBtnResend = Utils.castView(view, R.id.btn_resend, "field 'mBtnResend'", Button.class);
    resendView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two resend
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendSmsCodeClick();
      }
    });
    target.mLnUnloginContainer = Utils.findRequiredViewAsType(source, R.id.ln_unLogin_container, "field 'mLnUnloginContainer'", LinearLayout.class);
    target.mVoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_voice_code, "field 'mVoiceCode'", TextView.class);
    target.mTvThirdLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_third_login_tips, "field 'mTvThirdLoginTips'", TextView.class);
    target.mLnThirdLoginPanel = Utils.findRequiredViewAsType(source, R.id.ln_third_login_panel, "field 'mLnThirdLoginPanel'", LinearLayout.class);
    // This button and the next three follow the same pattern as resend, each forwarding to its own
    // method on the activity.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'btnOneClick'");
    target.mBtnOne = Utils.castView(view, R.id.btn_one, "field 'mBtnOne'", Button.class);
    btnOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo' and method 'btnTwoClick'");
    target.mBtnTwo = Utils.castView(view, R.id.btn_two, "field 'mBtnTwo'", Button.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'mBtnThree' and method 'btnThreeClick'");
    target.mBtnThree = Utils.castView(view, R.id.btn_three, "field 'mBtnThree'", Button.class);
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnThreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'morePlatformClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.morePlatformClick();
      }
    });
    // Plain display view with no listener, so unbind has nothing extra to detach for it.
    target.mTvPhoneFindLost = Utils.findRequiredViewAsType(source, R.id.tv_find_lost, "field 'mTvPhoneFindLost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeInputActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call stops at the check above.
    this.target = null;

    target.mLnRoot = null;
    target.mVerifyView = null;
    target.mTvCountDown = null;
    target.mTvRemind = null;
    target.mBtnResend = null;
    target.mLnUnloginContainer = null;
    target.mVoiceCode = null;
    target.mTvThirdLoginTips = null;
    target.mLnThirdLoginPanel = null;
    target.mBtnOne = null;
    target.mBtnTwo = null;
    target.mBtnThree = null;
    target.mBtnMore = null;
    target.mTvPhoneFindLost = null;

    // The anonymous listeners hold a reference to the activity, and removing them lets it be
    // released even if the views outlive it.
    resendView.setOnClickListener(null);
    resendView = null;
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
