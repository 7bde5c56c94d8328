/*
 * Binds the views of a LoginActivity layout to the activity's fields and wires their click
 * handlers, using Butter Knife's helper utilities. The constructor looks up each view under the
 * given root, assigns it to the matching field on the target, and for clickable views installs a
 * debouncing listener that calls the target's handler method. Each clickable view is also kept in
 * a private field so that unbind can detach its listener later. unbind must be called once, after
 * the activity no longer needs its views; it nulls the target's fields, removes every listener and
 * refuses a second call.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private LoginActivity target;

  /**
   * This and the following view fields are kept only so unbind can remove the click listeners set
   * on them.
   */
  private View viewClearPhone;

  private View viewClearPassword;

  private View viewLogin;

  private View viewRegister;

  private View viewOne;

  private View viewTwo;

  private View viewThree;

  private View viewFour;

  private View viewFive;

  private View viewMore;

  private View viewForgetPassword;

  private View viewAreaCode;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type, and the quoted description names the field in that message.
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    target.mBtnLock = Utils.findRequiredViewAsType(source, R.id.btn_password_lock, "field 'mBtnLock'", ToggleButton.class);
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast, so the same instance gets the field value and the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone_text, "field 'mIvClearPhone' and method 'onClearPhoneClick'");
    target.mIvClearPhone = Utils.castView(view, R.id.iv_clear_phone_text, "field 'mIvClearPhone'", ImageView.class);
    viewClearPhone = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a fast double tap calls onClearPhoneClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_psw_text, "field 'mIvClearPassword' and method 'onClearPswClick'");
    target.mIvClearPassword = Utils.castView(view, R.id.iv_clear_psw_text, "field 'mIvClearPassword'", ImageView.class);
    viewClearPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPswClick();
      }
    });
    target.mIvPswHide = Utils.findRequiredViewAsType(source, R.id.iv_psw_hide, "field 'mIvPswHide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'loginClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'registerClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerClick();
      }
    });
    // The five numbered buttons all route to onViewClicked and pass the clicked view, so the
    // activity must tell them apart by the view itself.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'onViewClicked'");
    target.mBtnOne = Utils.castView(view, R.id.btn_one, "field 'mBtnOne'", Button.class);
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo' and method 'onViewClicked'");
    target.mBtnTwo = Utils.castView(view, R.id.btn_two, "field 'mBtnTwo'", Button.class);
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'mBtnThree' and method 'onViewClicked'");
    target.mBtnThree = Utils.castView(view, R.id.btn_three, "field 'mBtnThree'", Button.class);
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "field 'mBtnFour' and method 'onViewClicked'");
    target.mBtnFour = Utils.castView(view, R.id.btn_four, "field 'mBtnFour'", Button.class);
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_five, "field 'mBtnFive' and method 'onViewClicked'");
    target.mBtnFive = Utils.castView(view, R.id.btn_five, "field 'mBtnFive'", Button.class);
    viewFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'morePlatformClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", Button.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.morePlatformClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'mForgotPassword' and method 'forgetPasswordClick'");
    target.mForgotPassword = Utils.castView(view, R.id.btn_forget_password, "field 'mForgotPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPasswordClick();
      }
    });
    target.gdprTipText = Utils.findRequiredViewAsType(source, R.id.gdpr_tips, "field 'gdprTipText'", TextView.class);
    target.mLnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'mLnContainer'", LinearLayout.class);
    // The area-code row has no field on the activity; it is looked up only to receive its click
    // listener.
    view = Utils.findRequiredView(source, R.id.ln_area_code, "method 'chooseAreaCodeClick'");
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAreaCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's view references be collected once the layout is gone.
    target.mLnRoot = null;
    target.mEtMobile = null;
    target.mEtPassword = null;
    target.mIvFlag = null;
    target.mTvAreaCode = null;
    target.mBtnLock = null;
    target.mIvClearPhone = null;
    target.mIvClearPassword = null;
    target.mIvPswHide = null;
    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mBtnOne = null;
    target.mBtnTwo = null;
    target.mBtnThree = null;
    target.mBtnFour = null;
    target.mBtnFive = null;
    target.mBtnMore = null;
    target.mForgotPassword = null;
    target.gdprTipText = null;
    target.mLnContainer = null;

    // The anonymous listeners capture target, so removing them from the views drops that last
    // reference to the activity.
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewClearPassword.setOnClickListener(null);
    viewClearPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewFive.setOnClickListener(null);
    viewFive = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
  }
}
