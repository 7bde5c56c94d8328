/*
 * Binds the phone-binding screen's views to fields of BindPhoneActivity and clears them again. The
 * constructor looks up each view by id inside source and assigns it to the matching field;
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, naming the field in
 * its message. unbind nulls the stored target first and then every bound field, so calling it a
 * second time throws.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.widget.FixedWidthTextView;

/**
 * 绑定手机页面
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as cleared.
     */
    private BindPhoneActivity target;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mLnAreaCode = Utils.findRequiredViewAsType(source, R.id.ln_area_code, "field 'mLnAreaCode'", LinearLayout.class);
        target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
        target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
        target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_phone_text, "field 'mIvClearText'", ImageView.class);
        target.mTvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_error_phone, "field 'mTvPhoneError'", TextView.class);

        target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", EditText.class);
        target.mIvClearVerify = Utils.findRequiredViewAsType(source, R.id.iv_clear_verify, "field 'mIvClearVerify'", ImageView.class);

        // mTvGetCode is bound as FixedWidthTextView, so the layout's tv_get_code view must be that
        // widget type.
        target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", FixedWidthTextView.class);
        target.mVoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_voice_code, "field 'mVoiceCode'", TextView.class);

        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mIvClearPassword = Utils.findRequiredViewAsType(source, R.id.iv_clear_psw_text, "field 'mIvClearPassword'", ImageView.class);
        target.mTvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_error_password, "field 'mTvPasswordError'", TextView.class);

        target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'mBtnFinish'", TextView.class);
        target.mCommonTollBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonTollBar'", Toolbar.class);
        target.mIvPswHide = Utils.findRequiredViewAsType(source, R.id.iv_psw_hide, "field 'mIvPswHide'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Reading target into a local and nulling the field first means a second unbind hits this
        // null check and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer holds the views, so its code must not
        // touch these fields after unbind.
        target.mLnRoot = null;
        target.mEtMobile = null;
        target.mLnAreaCode = null;
        target.mIvFlag = null;
        target.mTvAreaCode = null;
        target.mIvClearText = null;
        target.mTvPhoneError = null;
        target.mEtVerify = null;
        target.mIvClearVerify = null;
        target.mTvGetCode = null;
        target.mVoiceCode = null;
        target.mEtPassword = null;
        target.mIvClearPassword = null;
        target.mTvPasswordError = null;
        target.mBtnFinish = null;
        target.mCommonTollBar = null;
        target.mIvPswHide = null;
    }
}
