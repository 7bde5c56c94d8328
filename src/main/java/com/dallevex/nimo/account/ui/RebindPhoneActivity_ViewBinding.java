/*
 * Connects RebindPhoneActivity to its layout. The constructor finds each required view by id in
 * the source view, checks its type, stores it in the activity's field, and attaches debouncing
 * click listeners that call the activity's clear, submit and area-code methods. Because every
 * lookup is required, a layout without any one of these ids fails when the binding is built.
 * unbind reverses this by clearing the fields and detaching the three listeners, and it works only
 * once.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class RebindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    private RebindPhoneActivity activity;
    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View clearTextView;
    private View sendSmsView;
    private View areaCodeView;

    @UiThread
    public RebindPhoneActivity_ViewBinding(RebindPhoneActivity target) {
        // Uses the window's decor view as the source, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RebindPhoneActivity_ViewBinding(final RebindPhoneActivity target, View source) {
        this.activity = target;
        target.mLnRoot = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
        target.mTvPhoneNumber = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        target.mTvPhoneTips = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'mTvPhoneTips'", TextView.class);
        target.mRlPhoneInput = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_phone_input, "field 'mRlPhoneInput'", RelativeLayout.class);
        target.mEtMobile = (EditText) Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mIvFlag = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
        target.mTvAreaCode = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
        // The clear icon is both a field and a click target, so it is found once, then cast and
        // wired.
        View view = Utils.findRequiredView(source, R.id.iv_clear_phone_text, "field 'mIvClearText' and method 'onClearClick'");
        target.mIvClearText = (ImageView) Utils.castView(view, R.id.iv_clear_phone_text, "field 'mIvClearText'", ImageView.class);
        this.clearTextView = view;
        // DebouncingOnClickListener drops quick repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClearClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rebind_phone, "field 'mBtnRebindPhone' and method 'sendSmsCodeClick'");
        target.mBtnRebindPhone = (TextView) Utils.castView(view, R.id.btn_rebind_phone, "field 'mBtnRebindPhone'", TextView.class);
        this.sendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.sendSmsCodeClick();
            }
        });
        target.mTvPhoneFindLost = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_find_lost, "field 'mTvPhoneFindLost'", TextView.class);
        // The area code row is bound only for clicks and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.ln_area_code, "method 'chooseAreaCodeClick'");
        this.areaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.chooseAreaCodeClick();
            }
        });
    }

    @CallSuper
    public void unbind() {
        RebindPhoneActivity target = this.activity;
        // Calling unbind a second time throws, because the first call cleared activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mLnRoot = null;
            target.mTvPhoneNumber = null;
            target.mTvPhoneTips = null;
            target.mRlPhoneInput = null;
            target.mEtMobile = null;
            target.mIvFlag = null;
            target.mTvAreaCode = null;
            target.mIvClearText = null;
            target.mBtnRebindPhone = null;
            target.mTvPhoneFindLost = null;
            // Removing the listeners stops the views from keeping a reference to the activity
            // after it is unbound.
            this.clearTextView.setOnClickListener(null);
            this.clearTextView = null;
            this.sendSmsView.setOnClickListener(null);
            this.sendSmsView = null;
            this.areaCodeView.setOnClickListener(null);
            this.areaCodeView = null;
        }
    }
}
