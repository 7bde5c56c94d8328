/*
 * Attaches the views of the register or find-password layout to RegisterOrFindPwdActivity and
 * routes their clicks to its handler methods. The constructor looks up each id under a root view
 * and casts it into the matching activity field. For each clickable id it also keeps the raw view
 * in a private field and installs a debouncing listener that calls the activity. unbind reverses
 * this: it clears the activity fields, then removes each listener and drops the stored view, and
 * it may run only once per instance.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class RegisterOrFindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private RegisterOrFindPwdActivity target;

  /**
   * The raw views below are kept only so unbind can detach their listeners. Each listener captures
   * the activity, so a listener left attached keeps the activity reachable from its view.
   */
  private View bindNowView;

  private View protocolView;

  private View areaCodeView;

  private View clearTextView;

  private View oneView;

  private View twoView;

  private View threeView;

  private View moreView;

  private View sendCodeView;

  @UiThread
  public RegisterOrFindPwdActivity_ViewBinding(RegisterOrFindPwdActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOrFindPwdActivity_ViewBinding(final RegisterOrFindPwdActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable id: it is found untyped, cast into the activity field,
    // remembered for unbind, then given a listener.
    View view;
    // A missing id makes findRequiredViewAsType throw an IllegalStateException naming the field,
    // and castView does the same on a type mismatch, so a layout change fails here at bind time
    // rather than later as a null.
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mLnRemindContainer = Utils.findRequiredViewAsType(source, R.id.ln_remind_container, "field 'mLnRemindContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_now, "field 'mBtnBindNow' and method 'BindNowClick'");
    target.mBtnBindNow = Utils.castView(view, R.id.btn_bind_now, "field 'mBtnBindNow'", TextView.class);
    bindNowView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a fast double tap calls BindNowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BindNowClick();
      }
    });
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mLnProtocol = Utils.findRequiredViewAsType(source, R.id.ln_protocol, "field 'mLnProtocol'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'protocolClick'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.protocolClick();
      }
    });
    target.mRbProtocol = Utils.findRequiredViewAsType(source, R.id.rb_protocol, "field 'mRbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ln_area_code, "field 'mLnAreaCode' and method 'chooseAreaCodeClick'");
    target.mLnAreaCode = Utils.castView(view, R.id.ln_area_code, "field 'mLnAreaCode'", LinearLayout.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAreaCodeClick();
      }
    });
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone_text, "field 'mIvClearText' and method 'onClearClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_phone_text, "field 'mIvClearText'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    target.mTvThirdLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_third_login_tips, "field 'mTvThirdLoginTips'", TextView.class);
    target.mLnThirdLoginPanel = Utils.findRequiredViewAsType(source, R.id.ln_third_login_panel, "field 'mLnThirdLoginPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'btnOneClick'");
    target.mBtnOne = Utils.castView(view, R.id.btn_one, "field 'mBtnOne'", Button.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo' and method 'btnTwoClick'");
    target.mBtnTwo = Utils.castView(view, R.id.btn_two, "field 'mBtnTwo'", Button.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'mBtnThree' and method 'btnThreeClick'");
    target.mBtnThree = Utils.castView(view, R.id.btn_three, "field 'mBtnThree'", Button.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnThreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'morePlatformClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", Button.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.morePlatformClick();
      }
    });
    // btn_send_code has no activity field, only a handler, so the view is found without a cast and
    // is held only in sendCodeView.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "method 'sendSmsCodeClick'");
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSmsCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOrFindPwdActivity target = this.target;
    // A second unbind throws here, because the stored views are already null and the listener
    // removal below would otherwise fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views of a layout it no longer uses.
    target.mLnRoot = null;
    target.mLnRemindContainer = null;
    target.mBtnBindNow = null;
    target.mEtMobile = null;
    target.mLnProtocol = null;
    target.mTvProtocol = null;
    target.mRbProtocol = null;
    target.mLnAreaCode = null;
    target.mIvFlag = null;
    target.mTvAreaCode = null;
    target.mIvClearText = null;
    target.mTvThirdLoginTips = null;
    target.mLnThirdLoginPanel = null;
    target.mBtnOne = null;
    target.mBtnTwo = null;
    target.mBtnThree = null;
    target.mBtnMore = null;

    // Removing each listener breaks the link from the view back to the activity; the view is then
    // dropped so this binder holds no views either.
    bindNowView.setOnClickListener(null);
    bindNowView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
