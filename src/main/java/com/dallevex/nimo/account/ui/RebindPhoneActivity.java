/*
 * Screen for changing the bound phone number, run in one of two modes chosen by the inherited
 * showType. Mode 5 shows the current number and hands the button tap to the presenter. Mode 6
 * collects a new number with an area code that comes from a chooser page or from location-based
 * detection, then calls the presenter's resetPassword. A successful reply arrives in
 * showPhoneNumber, which opens the verification page with request code 100; that page's result is
 * passed back and this screen closes. Failures arrive in showErrorWithCode, and the submitting
 * flag blocks new taps until one of these two replies clears it.
 */
package com.dallevex.nimo.account.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

@ActivityPermission
public class RebindPhoneActivity extends BaseAccountActivity implements View.OnClickListener {
    /**
     * Bundle key read in initWithExtras; its value is the number shown in mode 5.
     */
    public static final String EXTRA_NUMBER = "number";

    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;

    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;

    @BindView(R.id.tv_phone_tips)
    TextView mTvPhoneTips;

    @BindView(R.id.rl_phone_input)
    RelativeLayout mRlPhoneInput;

    @BindView(R.id.et_mobile)
    EditText mEtMobile;

    @BindView(R.id.iv_flag)
    ImageView mIvFlag;

    @BindView(R.id.tv_area_code)
    TextView mTvAreaCode;

    @BindView(R.id.iv_clear_phone_text)
    ImageView mIvClearText;

    @BindView(R.id.btn_rebind_phone)
    TextView mBtnRebindPhone;

    @BindView(R.id.tv_find_lost)
    TextView mTvPhoneFindLost;

    /**
     * Created and registered only in mode 6, and unregistered and cleared in onDestroy.
     */
    private AreaCodeUtil.OnGetCountryCodeListener areaCodeListener;
    /**
     * Starting area and country codes, used for the code text and flag until a detection result or
     * chooser result replaces them.
     */
    private String areaCode = "62";
    private String countryCode = "ID";
    private String phoneNumber;
    /**
     * Session data sent with each resetPassword call and replaced by the value in each successful
     * reply; lastSessionData keeps the value sent with the latest call.
     */
    private String sessionData = "";
    private String lastSessionData;
    /**
     * Set just before a presenter call and cleared only in showPhoneNumber or showErrorWithCode,
     * so taps made while a request is pending are ignored.
     */
    private boolean submitting = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebindphone;
    }

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        // getString returns null for an absent key, so both fields can be null here.
        sessionData = savedInstanceState.getString("session_data");
        phoneNumber = savedInstanceState.getString(EXTRA_NUMBER);
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void initViews() {
        super.initViews();

        CommonUtil.resetTextDirection(mTvPhoneNumber);

        // show type 5 shows the bound number, 6 asks for a new one
        if (showType == 5) {
            mTvPhoneNumber.setVisibility(View.VISIBLE);
            mTvPhoneTips.setVisibility(View.GONE);
            mRlPhoneInput.setVisibility(View.GONE);
            mBtnRebindPhone.setText(2131757258);

            // An empty or null number leaves the text the layout already has.
            if(!CommonUtil.isEmpty(phoneNumber)){
                mTvPhoneNumber.setText(phoneNumber);
            }
        } else if (showType == 6) {
            // Tapping the root layout hides the keyboard; see onClick.
            mLnRoot.setOnClickListener(this);
            mTvPhoneNumber.setVisibility(View.GONE);
            mTvPhoneTips.setVisibility(View.VISIBLE);
            mRlPhoneInput.setVisibility(View.VISIBLE);

            // Shows the starting code and flag at once, before any detection result arrives.
            refreshAreaCode();
            areaCodeListener = new AreaCodeUtil.OnGetCountryCodeListener() {
                @Override
                public void onCountryCodeResult(String code, String country) {
                    // Skips empty results and results that come after the activity is no longer
                    // usable.
                    if (CommonUtil.isEmpty(code) || CommonViewUtil.isActivityInvalid(RebindPhoneActivity.this)) {
                        return;
                    }
                    areaCode = code;
                    countryCode = country;
                    refreshAreaCode();
                }
            };
            AreaCodeUtil.addListener(areaCodeListener);
            // The outcome comes back through the OnGrantedListener class to the onLocation
            // methods; both granted and never-ask start country code detection.
            PermissionCompat.handleActivityPermissions(this,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
            mBtnRebindPhone.setText(2131757456);

            mEtMobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear icon is shown only while the field holds text.
                    if (s.length() > 0) {
                        mIvClearText.setVisibility(View.VISIBLE);
                    } else {
                        mIvClearText.setVisibility(View.GONE);
                    }
                }
            });

            mEtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus hides the icon even when text remains; the next edit shows it
                    // again through afterTextChanged.
                    if (hasFocus && mEtMobile.getText().length() > 0)
                        mIvClearText.setVisibility(View.VISIBLE);
                    else
                        mIvClearText.setVisibility(View.GONE);
                }
            });

            // Opens the keyboard 150 ms later, only if the activity is still usable; onDestroy
            // cancels the task if it is still pending.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!CommonViewUtil.isActivityInvalid(RebindPhoneActivity.this)) {
                        toggleSoftKeyboard(mEtMobile, true);
                    }
                }
            }, 150);
        }
        // Runs in every mode, including showType values other than 5 and 6.
        setFindLostText(ResourceUtils.getString(2131755409), ResourceUtils.getString(2131755408));
    }

    private void setFindLostText(String pre, String key) {
        // The link span starts where the first "%" sits in the template, which is where the
        // formatted key lands; for example, "Lost it? %s" with key "Find" gives the span 9 to 13.
        // The placeholder must therefore be the first "%" in the template.
        int indexOf = pre.indexOf("%");
        String tip = String.format(pre, key);
        SpannableStringBuilder findLostBuilder = new SpannableStringBuilder();
        findLostBuilder.clear();
        findLostBuilder.clearSpans();
        findLostBuilder.append(tip);

        // The click, underline and colour spans all cover the key's range, so only the key text is
        // a link.
        findLostBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openFindLostPage();
            }
        }, indexOf, indexOf + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        findLostBuilder.setSpan(new UnderlineSpan(),
                indexOf,
                indexOf + key.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        findLostBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(2131100457)), indexOf, indexOf + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        mTvPhoneFindLost.setVisibility(View.VISIBLE);
        mTvPhoneFindLost.setText(findLostBuilder);
        // A fully transparent highlight colour keeps a tapped link from showing a highlight
        // background.
        mTvPhoneFindLost.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        mTvPhoneFindLost.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void openFindLostPage(){
        Map<String, String> extraDatas = new HashMap<>();
        extraDatas.put("from", "home");
        DataTrackerManager.getInstance().trackEvent("appeal_click", extraDatas);

        WebBrowserActivity.startPage(this, Constant.PHONE_LOST_FIND_URL, "");
    }

    @OnClick(R.id.iv_clear_phone_text)
    void onClearClick() {
        mEtMobile.setText("");
    }

    @OnClick(R.id.btn_rebind_phone)
    void sendSmsCodeClick() {
        if (submitting) {
            return;
        }
        // In mode 5 nothing is validated on the screen; submitting stays true until the
        // presenter's reply clears it.
        if (showType == 5) {
            submitting = true;
            DataTrackerManager.getInstance().trackEvent("change_bindingphone_click", null);
            ((AbsAccountPresenter) presenter).showErrorCode(0);
        } else {
            String phone = MobileNumberUtil.extractDigits(mEtMobile.getText().toString());

            // An empty digit string shows a toast and returns before submitting is set, so the
            // user can fix the number and tap again.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort(2131756923);
                return;
            }
            submitting = true;
            // Keeps the session data sent with this call, because a successful reply overwrites
            // sessionData.
            lastSessionData = sessionData;
            ((AbsAccountPresenter) presenter).resetPassword(areaCode, phone, sessionData, 0);
        }
    }

    @OnClick(R.id.ln_area_code)
    void chooseAreaCodeClick() {
        // Request code 1 matches the chooser branch in onActivityResult.
        PageFly.startPageForResult(this, "com.dallevex.nimo.account.ui.ChooseAreaCodeActivity", 1);
    }

    @Override
    public void showEmail(String email) {

    }

    @Override
    public void setSwitchEnabled(boolean enabled) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the verification page started in showPhoneNumber. Its result code is
        // passed to this screen's caller and the screen finishes.
        if (requestCode == 100) {
            setResult(resultCode);
            finish();
        }

        if (requestCode == 1 && data != null) {
            String areaCode = data.getStringExtra("area_code");
            String countryCode = data.getStringExtra("country_code");
            // An empty area code leaves the current selection in place. The country code is taken
            // as sent, even when it is null.
            if (!TextUtils.isEmpty(areaCode)) {
                RebindPhoneActivity.this.areaCode = areaCode;
                RebindPhoneActivity.this.countryCode = countryCode;
                refreshAreaCode();
            }
        }
    }

    @OnShowRationale({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationRationale() {

    }

    @OnGranted({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationGranted() {
        loadCountryCode();
    }

    @OnDenied({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationDenied() {
        // Explains the denial. The positive click asks for the location permissions again, and
        // touches outside the dialog do not close it.
        new CommonTextDialog(this).setMessage(ResourceUtils.getString(2131757536)
                .concat("\n").concat(ResourceUtils.getString(2131757192)))
                .setNegativeText(ResourceUtils.getString(2131757193)).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View rootView) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View rootView) {
                PermissionCompat.handleActivityPermissions(RebindPhoneActivity.this,
                        new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                dialog.dismiss();
            }
        }).setCanceledOnTouchOutside(false).show();
    }

    @OnNeverAsk({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationNeverAsk() {
        // Detection runs even when the permission is blocked for good, the same as when it is
        // granted, and a toast follows.
        loadCountryCode();
        ToastUtil.showShortText(ResourceUtils.getString(2131756703).concat(ResourceUtils.getString(2131757192)));
    }

    private void loadCountryCode() {
        // Only areaCodeListener, registered in mode 6, copies a detected code into this screen's
        // fields.
        AreaCodeUtil.notifyAreaCode(this);
    }

    private void refreshAreaCode() {
        mTvAreaCode.setText(areaCode);
        // The flag depends on both codes, so each place that changes areaCode also sets
        // countryCode before calling this method.
        int flag = AreaCodeUtil.getFlagResId(areaCode, countryCode);
        mIvFlag.setImageResource(flag);
    }

    @Override
    public void showPhoneNumber(String sessionData) {
        super.showPhoneNumber(sessionData);
        ToastUtil.showShort(2131757454);
        submitting = false;
        Map<String, String> extraData = new HashMap<>();
        extraData.put("result", "success");

        // Stores the new session data from the reply, while lastSessionData keeps the value that
        // was sent.
        this.sessionData = sessionData;
        Bundle bundle = new Bundle();
        // The number is read again from the field, and the previous session is passed along with
        // the new one.
        if (showType == 6) {
            bundle.putString("mobile", MobileNumberUtil.extractDigits(mEtMobile.getText().toString()));
            bundle.putString("area_code", areaCode);
            bundle.putString("country_code", countryCode);
            bundle.putString("last_session_data", lastSessionData);
            DataTrackerManager.getInstance().trackEvent("change_bindingphone_click", extraData);
        } else {
            DataTrackerManager.getInstance().trackEvent("change_bindingphone_phone_enter", extraData);
        }
        bundle.putString("session_data", sessionData);
        bundle.putInt("show_type", showType);
        // Request code 100 matches the branch in onActivityResult that passes the result on and
        // closes this screen.
        startPageForResult(VerificationCodeInputActivity.class, 100, bundle);
    }

    @Override
    public void showErrorWithCode(int code, String message, int showType) {
        // Codes 2005 and 60006 show a fixed message; every other code shows the message the server
        // sent.
        if (code == 2005 || code == 60006) {
            ToastUtil.showShort(2131756982);
        } else {
            ToastUtil.showShortText(message);
        }
        submitting = false;
        Map<String, String> extraData = new HashMap<>();
        String result;
        // Maps the code to a tracking label: 50003 or 50004 gives "network_anomaly", 210003 gives
        // "too_many_mistakes", and 12345 gives "other[12345]".
        switch (code) {
            case 50003:
            case 50004:
                result = "network_anomaly";
                break;
            case 210003:
                result = "too_many_mistakes";
                break;
            default:
                result = "other[" + code + "]";
        }
        extraData.put("result", result);

        // The event name depends on the screen's own mode field, not on the showType argument.
        if (this.showType == 5) {
            DataTrackerManager.getInstance().trackEvent("change_bindingphone_click", extraData);
        } else {
            DataTrackerManager.getInstance().trackEvent("change_bindingphone_phone_enter", extraData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this AreaCodeUtil no longer holds this listener, so later results cannot reach
        // this destroyed screen.
        AreaCodeUtil.removeListener(areaCodeListener);
        areaCodeListener = null;
        if (null != handler) {
            // A null token removes every pending callback and message, including the delayed
            // keyboard task.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before closing, but only while the field is still bound.
        if (null != mEtMobile) {
            toggleSoftKeyboard(mEtMobile, false);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Only root taps are handled. The keyboard is hidden only when the number field has focus.
        if (v == mLnRoot) {
            if (mEtMobile.isFocused()) {
                toggleSoftKeyboard(mEtMobile, false);
            }
        }
    }
}
