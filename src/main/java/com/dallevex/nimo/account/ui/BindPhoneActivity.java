/*
 * Lets a logged-in user bind a phone number and password to the account. The area code starts at a
 * default and is replaced by a location lookup (reached through the permission callbacks and the
 * AreaCodeUtil listener) or by the chooser page's result. Tapping get-code asks the presenter for
 * an SMS code, and the voice link asks for a voice code. The showPhoneNumber and showEmail
 * callbacks store the returned token and start on-screen countdowns. The finish button validates
 * input and sends the token to bindAccount, and showMessage or showError ends that request. A
 * single voice-call record saved in SharedPreferences lets a voice countdown resume when the page
 * is reopened.
 */
package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.account.ui.widget.FixedWidthTextView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.account.bean.VoiceCallBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PatternUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The location handlers below are the methods that BindPhoneActivity$OnGrantedListener calls, each
 * picked by the exact two-permission array.
 */
@ActivityPermission
public class BindPhoneActivity extends BaseAccountActivity implements View.OnClickListener {

    /**
     * 倒计时
     */
    private static final int countdownSeconds = 60;

    @BindView(R.id.iv_clear_phone_text)
    ImageView mIvClearText;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.iv_clear_verify)
    ImageView mIvClearVerify;
    @BindView(R.id.et_verify)
    EditText mEtVerify;
    @BindView(R.id.btn_finish)
    TextView mBtnFinish;
    @BindView(R.id.tv_get_code)
    FixedWidthTextView mTvGetCode;
    @BindView(R.id.iv_clear_psw_text)
    ImageView mIvClearPassword;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_error_password)
    TextView mTvPasswordError;
    @BindView(R.id.tv_error_phone)
    TextView mTvPhoneError;
    @BindView(R.id.common_toolbar)
    Toolbar mCommonTollBar;
    @BindView(R.id.iv_flag)
    ImageView mIvFlag;
    @BindView(R.id.tv_area_code)
    TextView mTvAreaCode;
    @BindView(R.id.ln_area_code)
    LinearLayout mLnAreaCode;
    @BindView(R.id.tv_voice_code)
    TextView mVoiceCode;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.iv_psw_hide)
    ImageView mIvPswHide;

    private String pageTitle;
    /**
     * This holds the running SMS countdown so it can be disposed before a restart and in
     * onDestroy. It is null when no countdown runs.
     */
    private Disposable codeCountdownDisposable;
    private Disposable voiceCountdownDisposable;

    /**
     * These defaults stand until a location result or the chooser supplies a new pair. Both values
     * are replaced together because refreshAreaCode picks the flag from the pair.
     */
    private String areaCode = "62";
    private String countryCode = "ID";

    /**
     * The listener is kept as a field so onDestroy can remove the same instance it registered.
     */
    private AreaCodeUtil.OnGetCountryCodeListener countryCodeListener;
    /**
     * This is the value from the latest showPhoneNumber or showEmail, and it is passed to
     * bindAccount. It is null if neither has run.
     */
    private String requestToken;
    /**
     * These builders are reused across redraws. They are cleared of both text and spans before
     * each rebuild so old spans do not pile up.
     */
    private SpannableStringBuilder voiceCodeText;
    private SpannableStringBuilder voiceCountdownText;
    /**
     * Set when a get-code request is sent, and cleared by showPhoneNumber or showErrorWithCode.
     * While it is true, taps on tv_get_code are ignored.
     */
    private boolean voiceCodeSending = false;
    /**
     * Blocks a second bindAccount call until showMessage or showError clears it.
     */
    private boolean bindingInProgress = false;
    private boolean passwordVisible = false;
    private String fromPage;
    /**
     * Passed as the second format argument to both voice labels.
     */
    private String customerServiceNumber = "(+1)555-555-0100";
    /**
     * Serves as both the extras key for the source page and the tracking parameter name.
     */
    public static final String fromKey = "from";

    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    /**
     * Records the entry event. The type is already_bind only when the user is logged in and the
     * user info has a non-empty mobileMask. fromPage stays null when no bundle is given, and the
     * null is recorded under from.
     */
    @Override
    protected void initWithExtras(Bundle state) {
        super.initWithExtras(state);
        String status = "no_bind";
        if (UserMgr.getInstance().isLogin() && !CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
            status = "already_bind";
        }
        if (state != null) {
            fromPage = state.getString(fromKey);
        }
        Map<String, String> statPara = new HashMap<>();
        statPara.put(fromKey, fromPage);
        statPara.put("type", status);
        DataTrackerManager.getInstance().onEvent("bindingphone_enter", statPara);
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    public void setSwitchEnabled(boolean enabled) {
        // Nothing to do here but required override
    }

    /**
     * Shows the default area code before any lookup, registers the country-code listener, starts
     * the location permission request and then wires the click, text and focus listeners.
     */
    @Override
    protected void initViews() {
        super.initViews();
        refreshAreaCode();
        CommonUtil.toggleSoftKeyboard(this, mEtMobile, true);
        countryCodeListener = new AreaCodeUtil.OnGetCountryCodeListener() {
            @Override
            public void onCountryCodeResult(String areaCodeInput, String countryCodeInput) {
                // Empty area codes are ignored, and results that arrive after the activity is
                // destroyed do not touch its views.
                if (!CommonUtil.isEmpty(areaCodeInput)) {
                    if (!CommonViewUtil.isActivityDestroyed(BindPhoneActivity.this)) {
                        areaCode = areaCodeInput;
                        countryCode = countryCodeInput;
                        refreshAreaCode();
                    }
                }
            }
        };
        AreaCodeUtil.addListener(countryCodeListener);

        // The outcome arrives in one of the annotated onLocation* methods below.
        PermissionCompat.handleActivityPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION});

        pageTitle = ResourceUtils.getString(R.string.account_bind_phone_title);
        setToolbarTitle(R.string.account_bind_phone_title);
        mLnAreaCode.setOnClickListener(this);
        mIvClearText.setOnClickListener(this);
        mIvClearVerify.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        mIvClearPassword.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mLnRoot.setOnClickListener(this);
        mIvPswHide.setOnClickListener(this);
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The clear icon is shown only while the field has text.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });

        // On blur, the raw text is checked. The phone error shows when the text is empty or
        // PatternUtil.isMobileValid rejects it. On focus, only the clear icon is updated, so an
        // existing error stays until the next blur.
        mEtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (!isFocus) {
                    mIvClearText.setVisibility(View.GONE);
                    if (CommonUtil.isEmpty(mEtMobile.getText().toString())
                            || !PatternUtil.isMobileValid(mEtMobile.getText().toString())) {
                        mTvPhoneError.setVisibility(View.VISIBLE);
                    } else {

                        mTvPhoneError.setVisibility(View.GONE);
                    }
                } else {
                    if (mEtMobile.getText().length() > 0) {
                        mIvClearText.setVisibility(View.VISIBLE);
                    } else {
                        mIvClearText.setVisibility(View.GONE);
                    }
                }
            }
        });

        mEtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mIvClearVerify.setVisibility(View.VISIBLE);
                } else {
                    mIvClearVerify.setVisibility(View.GONE);
                }
            }
        });
        // Unlike the phone and password fields, this field shows no error on blur.
        mEtVerify.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (!isFocus) {
                    mIvClearVerify.setVisibility(View.GONE);
                } else {
                    if (mEtVerify.getText().length() > 0) {
                        mIvClearVerify.setVisibility(View.VISIBLE);
                    } else {
                        mIvClearVerify.setVisibility(View.GONE);
                    }
                }
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mIvClearPassword.setVisibility(View.VISIBLE);
                } else {
                    mIvClearPassword.setVisibility(View.GONE);
                }
            }
        });
        // On blur, the password goes through the same checks in the same order as the finish
        // button, and the first failure sets the message. For example, "abc12" is not empty but
        // has length 5, so the too-short text is shown.
        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (!isFocus) {
                    mIvClearPassword.setVisibility(View.GONE);
                    if (CommonUtil.isEmpty(mEtPassword.getText().toString())) {
                        mTvPasswordError.setVisibility(View.VISIBLE);
                        mTvPasswordError.setText(R.string.account_empty_psw);
                        mIvClearPassword.setVisibility(View.GONE);
                    } else if (mEtPassword.getText().toString().length() < 6) {
                        mTvPasswordError.setVisibility(View.VISIBLE);
                        mTvPasswordError.setText(R.string.account_error_password_too_short);
                    } else if (!PatternUtil.isPasswordValid(mEtPassword.getText().toString())) {
                        mTvPasswordError.setVisibility(View.VISIBLE);
                        mTvPasswordError.setText(R.string.account_password_style_error);
                    } else {
                        mTvPasswordError.setVisibility(View.GONE);
                    }
                } else {
                    if (mEtPassword.getText().length() > 0) {
                        mIvClearPassword.setVisibility(View.VISIBLE);
                    } else {
                        mIvClearPassword.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Request code 1 is the one used when opening the chooser in onClick. The pair is replaced
     * only when both extras are non-empty, so a result missing either value keeps the current one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && data != null) {
            String areaCodeInput = data.getStringExtra("area_code");
            String countryCodeInput = data.getStringExtra("country_code");
            if (!TextUtils.isEmpty(areaCodeInput) && !TextUtils.isEmpty(countryCodeInput)) {
                areaCode = areaCodeInput;
                countryCode = countryCodeInput;
                refreshAreaCode();
            }
        }
    }

    /**
     * Shows the area code and the flag looked up from both the area code and the country code.
     */
    private void refreshAreaCode() {
        mTvAreaCode.setText(areaCode);
        int drawRes = AreaCodeUtil.getFlagResId(areaCode, countryCode);
        mIvFlag.setImageResource(drawRes);
    }

    @OnGranted({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationGranted() {
        requestAreaCodeLocation();
    }

    /**
     * Nothing is shown before the system permission prompt.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationShowRationale() {
    }

    /**
     * Explains that the country will be set automatically. The positive button repeats the same
     * permission request as initViews, and the negative button only dismisses. Touching outside
     * cannot close the dialog.
     */
    @OnDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationDenied() {
        CommonTextDialog dialog = new CommonTextDialog(this);
        dialog.setMessage(ResourceUtils.getString(R.string.account_no_location_permission)
                .concat("\n")
                .concat(ResourceUtils.getString(R.string.account_auto_set_country)))
                .setPositiveText(ResourceUtils.getString(R.string.account_go_to_setting))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        PermissionCompat.handleActivityPermissions(BindPhoneActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION});
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Still starts the area-code lookup, then tells the user the permission will not be asked
     * again.
     */
    @OnNeverAsk({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationNeverAsk() {
        requestAreaCodeLocation();
        ToastUtil.showShort(ResourceUtils.getString(R.string.account_location_permission_never_ask)
                .concat(ResourceUtils.getString(R.string.account_auto_set_country)));
    }

    private void requestAreaCodeLocation() {
        AreaCodeUtil.notifyAreaCode(this);
    }

    /**
     * Builds the tappable voice-code label. clickIdx is the position of the first '%' in format,
     * and the spans run for permission.length() from there, so the first specifier must be where
     * permission is inserted. For example, with format "Tap %s or call %s" and permission "here",
     * clickIdx is 4 and the spans cover 4..8, which is "here".
     */
    public void showVoiceCodeLink(String format, String permission) {
        int clickIdx = format.indexOf("%");
        String displayCodeLabel = String.format(format, permission, customerServiceNumber);
        if (voiceCodeText == null) {
            voiceCodeText = new SpannableStringBuilder();
        }
        voiceCodeText.clear();
        voiceCodeText.clearSpans();
        voiceCodeText.append(displayCodeLabel);
        // Tapping the span starts a voice-code request.
        voiceCodeText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                requestVoiceCode();
            }
        }, clickIdx, clickIdx + permission.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        voiceCodeText.setSpan(new UnderlineSpan(), clickIdx, clickIdx + permission.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        voiceCodeText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.primary_color)), clickIdx, clickIdx + permission.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mVoiceCode.setVisibility(View.VISIBLE);
        mVoiceCode.setText(voiceCodeText);
        // The alpha of 00 makes the highlight fully transparent, so a tap leaves no colored box.
        mVoiceCode.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        mVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only the digits of the mobile field are sent. An empty result shows a toast. A request is
     * made only when showType is 4 and the user is logged in.
     */
    private void requestVoiceCode() {
        String mobile = MobileNumberUtil.extractDigits(mEtMobile.getText().toString());

        if(CommonUtil.isEmpty(mobile)){
            ToastUtil.showShort(R.string.account_empty_cell);
            return;
        }

        if (showType == 4) {
            if (!CommonUtil.isEmpty(mobile) && UserMgr.getInstance().isLogin()) {
                // 1 requests the code by voice call
                ((AbsAccountPresenter) mPresenter).refreshToken(areaCode, mobile, 1);
            }
        }
    }

    /**
     * Draws the countdown label with the styled text followed by "(n)". It has no ClickableSpan,
     * so the link cannot be tapped while counting. For example, with a mobile of "Call" and a
     * countdown of 35, the inserted text is "Call(35)" and the spans cover 8 characters from
     * clickIdx.
     */
    public void showVoiceCountdown(String format, String mobile, long countdown){
        int clickIdx = format.indexOf("%");
        String permission = "("+countdown+")";
        String displayCodeLabel = String.format(format, mobile+permission, customerServiceNumber);
        if (voiceCountdownText == null) {
            voiceCountdownText = new SpannableStringBuilder();
        }
        voiceCountdownText.clear();
        voiceCountdownText.clearSpans();
        voiceCountdownText.append(displayCodeLabel);
        voiceCountdownText.setSpan(new UnderlineSpan(), clickIdx, clickIdx + mobile.length()+permission.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        voiceCountdownText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_8E6DF9)), clickIdx, clickIdx + mobile.length()+permission.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mVoiceCode.setVisibility(View.VISIBLE);
        mVoiceCode.setText(voiceCountdownText);
    }

    /**
     * Both countdowns are disposed so no tick updates views after destruction, and the listener is
     * removed so AreaCodeUtil no longer holds this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCodeCountdown();
        cancelVoiceCountdown();
        AreaCodeUtil.removeListener(countryCodeListener);
        countryCodeListener = null;
    }

    /**
     * Setting the field to null makes repeated calls do nothing.
     */
    private void cancelCodeCountdown() {
        if (codeCountdownDisposable != null) {
            codeCountdownDisposable.dispose();
            codeCountdownDisposable = null;
        }
    }

    /**
     * Any running countdown is cancelled first so two subscriptions never write the button text.
     * The button is locked until the count reaches 0.
     */
    private void startCodeCountdown() {
        cancelCodeCountdown();
        mTvGetCode.setClickable(false);
        mTvGetCode.setBackgroundResource(R.drawable.shape_bg_button_disable);
        // take(61) lets ticks 0 through 60 through, one per second, with the first tick after one
        // second. observeOn mainThread keeps the view updates on the UI thread.
        codeCountdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long second) throws Exception {
                        // Tick 0 shows "60s", and tick 60 gives time 0, which restores the button
                        // label, background and clickability. The button therefore unlocks about
                        // 61 seconds after the start.
                        long time = countdownSeconds - second;
                        mTvGetCode.setText(time + "s");
                        if (time == 0) {
                            mTvGetCode.setClickable(true);
                            mTvGetCode.setText(R.string.account_get_verification_code);
                            mTvGetCode.setBackgroundResource(R.drawable.shape_bg_button_normal);
                        }
                    }
                });
    }

    /**
     * Stores the value as the bind token and clears the get-code guard. It then starts the
     * 60-second SMS countdown and restores the voice label from any saved record.
     */
    @Override
    public void showPhoneNumber(String phone) {
        ToastUtil.showShort(R.string.account_hava_send_code);
        requestToken = phone;
        voiceCodeSending = false;
        startCodeCountdown();
        resumeVoiceCountdown();
    }

    /**
     * Codes 2005 and 60006 show the fixed limit toast, and any other code shows msg. The get-code
     * guard is cleared so the user can retry. The tracked result is a fixed label for known codes,
     * for example 50004 gives network_anomaly, and otherwise takes the form "other[12345]".
     */
    @Override
    public void showErrorWithCode(int errorStatus, String msg, int responseCode) {
        if (errorStatus != 2005 && errorStatus != 60006) {
            ToastUtil.showShort(msg);
        } else {
            ToastUtil.showShort(R.string.account_voice_verify_exceed_limit);
        }

        voiceCodeSending = false;

        Map<String, String> sendStat = new HashMap<>();
        String sendResult;
        switch (errorStatus) {
            case 2002:
                sendResult = "already_registered";
                break;
            case 50003:
            case 50004:
                sendResult = "network_anomaly";
                break;
            case 210003:
                sendResult = "too_many_mistakes";
                break;
            default:
                sendResult = "other[" + errorStatus + "]";
                break;
        }
        sendStat.put("result", sendResult);
        DataTrackerManager.getInstance().onEvent("bindingphone_send_click", sendStat);
    }



    /**
     * countdown is the number of seconds left. For a countdown of 35, ticks 0 through 35 redraw
     * the label from "(35)" to "(0)". At 0 the clickable link replaces the countdown label, using
     * the _mobile string as the link text.
     */
    private void startVoiceCountdown(long countdown) {
        cancelVoiceCountdown();
        voiceCountdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(countdown + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long second) throws Exception {
                        long time = countdown - second;
                        showVoiceCountdown(ResourceUtils.getString(R.string.account_send_voice_verify),
                                ResourceUtils.getString(R.string.account_send_voice_verify_mobile),
                                time);
                        if (time == 0) {
                            showVoiceCodeLink(ResourceUtils.getString(R.string.account_send_voice_verify), ResourceUtils.getString(R.string.account_send_voice_verify_mobile));
                        }
                    }
                });
    }

    private void cancelVoiceCountdown() {
        if (voiceCountdownDisposable != null) {
            voiceCountdownDisposable.dispose();
            voiceCountdownDisposable = null;
        }
    }

    /**
     * The record is saved before the countdown starts, so a later resumeVoiceCountdown can work
     * out the remaining time from it. This path always starts from the full 60 seconds.
     */
    @Override
    public void showEmail(String value) {
        ToastUtil.showShort(R.string.account_voice_verify_toast);
        requestToken = value;
        saveVoiceCallRecord();
        startVoiceCountdown(countdownSeconds);
    }

    /**
     * Writes one JSON record under voice_code_record / voice_code_record_key, replacing any
     * earlier one. Empty strings stand in for a missing area code or mobile. The mobile is stored
     * only when showType is 4.
     */
    private void saveVoiceCallRecord() {
        VoiceCallBean info = new VoiceCallBean();
        info.setAreaCode(CommonUtil.isEmpty(areaCode)?"":areaCode);
        info.setUdbId(UserMgr.getInstance().getUdbId());
        info.setTime(System.currentTimeMillis());
        info.setType(showType);
        String mobile = MobileNumberUtil.extractDigits(mEtMobile.getText().toString());
        if(showType == 4){
            info.setMobile(CommonUtil.isEmpty(mobile)?"":mobile);
        }

        LogUtil.log("dev-Voice", "writeVoiceCallInfoToLocal=>bean.getUdbId()=%d,bean.getTime()=%s,bean.getMobile()=%s,bean.getAreaCode()=%s",
                new Object[]{info.getUdbId(), info.getTime(), info.getMobile(), info.getAreaCode()});
        SharedPreferenceManager.putString("voice_code_record",
                "voice_code_record_key",
                new Gson().toJson(info, VoiceCallBean.class));
    }

    /**
     * Restores the voice label. If no record exists, or its type differs from showType, the
     * tappable link with the _get text is shown. If the type matches but showType is not 4, the
     * label is left as it is.
     */
    private void resumeVoiceCountdown() {
        VoiceCallBean record = loadVoiceCallRecord();
        if (record != null && record.getType() == showType) {
            long seconds = secondsSince(record.getTime());
            String mobileUsed = MobileNumberUtil.extractDigits(mEtMobile.getText().toString());
            if(showType == 4){
                // All four conditions must hold: the same udbId, the same area code, the same
                // digits-only mobile and fewer than 60 elapsed seconds. For example, a record
                // saved 25 seconds ago resumes with 35 seconds left.
                if (record.getUdbId() == UserMgr.getInstance().getUdbId() && record.getAreaCode().equals(areaCode) && record.getMobile().equals(mobileUsed) && seconds < countdownSeconds) {
                    startVoiceCountdown(countdownSeconds - seconds);
                } else {
                    showVoiceCodeLink(ResourceUtils.getString(R.string.account_send_voice_verify),
                            ResourceUtils.getString(R.string.account_send_voice_verify_get));
                }
            }
        } else {
            showVoiceCodeLink(ResourceUtils.getString(R.string.account_send_voice_verify),
                    ResourceUtils.getString(R.string.account_send_voice_verify_get));
        }
    }

    /**
     * The argument is a millisecond timestamp, such as the one saved by saveVoiceCallRecord.
     * Integer division truncates, so 59 999 ms gives 59.
     */
    private long secondsSince(long seconds) {
        return (System.currentTimeMillis() - seconds)/1000;
    }

    /**
     * Returns null when nothing has been stored.
     */
    private VoiceCallBean loadVoiceCallRecord() {
        String voiceCallBean = SharedPreferenceManager.getString("voice_code_record",
                "voice_code_record_key",
                (String) null);
        if (voiceCallBean != null) {
            return new Gson().fromJson(voiceCallBean, VoiceCallBean.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onEventCenter(EventCenter<?> event) {

    }

    /**
     * This is the bind success path. It clears the guard, toasts, tracks success, returns
     * RESULT_OK to the caller and closes the page.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        bindingInProgress = false;
        ToastUtil.showShort(R.string.account_bindphone_success);
        trackDoneClick("success");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Codes 2005 and 60006 show the code-limit toast, and any other code shows msg. The guard is
     * cleared either way. 210003 records no event, and unknown codes are tracked as "other[code]".
     */
    @Override
    public void showError(int errorCode, String msg) {
        if (errorCode != 2005 && errorCode != 60006) {
            ToastUtil.showShort(msg);
        } else {
            ToastUtil.showShort(R.string.account_verification_code_exceed_limit);
        }
        bindingInProgress = false;
        switch (errorCode) {
            case 50003:
            case 50004:
                trackDoneClick("network_anomaly");
                break;
            case 210003:
                break;
            case 210007:
            case 210008:
                trackDoneClick("expired_code");
                break;
            case 210009:
                trackDoneClick("code_error");
                break;
            default:
                trackDoneClick("other[" + errorCode + "]");
                break;
        }
    }

    private void trackDoneClick(String result) {
        Map<String, String> statPara = new HashMap<>();
        statPara.put("result", result);
        DataTrackerManager.getInstance().onEvent("bindingphone_done_click", statPara);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_psw_hide:
                // The cursor position is saved before the switch and restored afterwards, so it
                // stays where the user left it.
                final int index = mEtPassword.getSelectionStart();
                Map<String, String> statPara = new HashMap<>();
                if (passwordVisible) {
                    passwordVisible = false;
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvPswHide.setImageResource(R.drawable.ic_psw_close);
                    statPara.put("result", "invisible");
                } else {
                    passwordVisible = true;
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvPswHide.setImageResource(R.drawable.ic_psw_open);
                    statPara.put("result", "visible");
                }
                DataTrackerManager.getInstance().onEvent("bindingphone_password_visible_click", statPara);
                mEtPassword.setSelection(index);
                break;
            case R.id.ln_area_code:
                // Request code 1 is the value onActivityResult checks for.
                PageFly.startPageForResult(BindPhoneActivity.this, "com.dallevex.nimo.account.ui.ChooseAreaCodeActivity", 1);
                break;
            // Tapping the background hides the keyboard only when the mobile or password field has
            // focus.
            case R.id.ln_root:
                if (mEtMobile.isFocused())
                    toggleSoftKeyboard(mEtMobile, false);
                else if (mEtPassword.isFocused())
                    toggleSoftKeyboard(mEtPassword, false);
                break;
            case R.id.iv_clear_phone_text:
                mEtMobile.setText("");
                break;
            case R.id.tv_get_code:
                // A request is already pending, so the tap is ignored.
                if (voiceCodeSending) {
                    return;
                }
                String mobileMeet = MobileNumberUtil.extractDigits(mEtMobile.getText().toString());
                if (TextUtils.isEmpty(mobileMeet)) {
                    ToastUtil.showShort(R.string.account_empty_cell);
                    Map<String, String> sendStat = new HashMap<>();
                    sendStat.put("result", "no_phone");
                    DataTrackerManager.getInstance().onEvent("bindingphone_send_click", sendStat);
                    break;
                }
                // When the user is not logged in, nothing is sent and the guard stays false.
                if (UserMgr.getInstance().isLogin()) {
                    voiceCodeSending = true;
                    // 0 requests the code by SMS
                    ((AbsAccountPresenter) mPresenter).refreshToken(areaCode, mobileMeet, 0);
                }
                break;

            case R.id.iv_clear_psw_text:
                mEtPassword.setText("");
                break;

            case R.id.iv_clear_verify:
                mEtVerify.setText("");
                break;

            case R.id.btn_finish:
                // A bind request is already pending, so the tap is ignored.
                if (bindingInProgress) {
                    return;
                }
                // Only the mobile is reduced to digits. The code and password are used exactly as
                // typed, and the checks run in the same order as the password blur check.
                String mobile = MobileNumberUtil.extractDigits(mEtMobile.getText().toString());
                String verify = mEtVerify.getText().toString();
                String password = mEtPassword.getText().toString();
                if (CommonUtil.isEmpty(mobile)) {
                    ToastUtil.showShort(R.string.account_empty_cell);
                    trackDoneClick("no_phone");
                    return;
                }
                if (CommonUtil.isEmpty(verify)) {
                    ToastUtil.showShort(R.string.account_verification_phone_can_not_empty);
                    trackDoneClick("no_code");
                    return;
                }
                if(CommonUtil.isEmpty(password)){
                    ToastUtil.showShort(R.string.account_empty_psw);
                    trackDoneClick("no_pw");
                    return;
                }
                if(password.length()<6){
                    ToastUtil.showShort(R.string.account_error_password_too_short);
                    trackDoneClick("pw_too_short");
                    return;
                }
                // A pattern failure shows a toast but, unlike the other checks, records no
                // tracking event.
                if(!PatternUtil.isPasswordValid(password)){
                    ToastUtil.showShort(R.string.account_password_style_error);
                    return;
                }
                // The token from the last code request goes with the bind call. It is null if no
                // code was requested on this page.
                if (UserMgr.getInstance().isLogin()) {
                    bindingInProgress = true;
                    ((AbsAccountPresenter) mPresenter).bindAccount(areaCode, mobile, verify, password, requestToken);
                }
                break;
            default:
                break;
        }

    }
}
