/*
 * Drives the screen where a user types an SMS code sent to a phone number, for the flow chosen by
 * showType (1, 2, 3, 5 and 6 submit a code; 4 can only resend). initWithExtras reads the launch
 * values. initViews fills the prompt and registers the code listener. loadData starts the
 * 60-second resend countdown. Once six characters are typed, the listener calls the presenter
 * method for that showType. The presenter answers through the overridden view callbacks, which
 * open the next page or show an error. A voice-code request is stored as one JSON record in shared
 * preferences, so its countdown can resume when the screen is reopened. Third-party login buttons
 * appear only for type 1.
 */
package com.dallevex.nimo.account.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.widget.ThirdPlatformBottomDialog;
import com.dallevex.nimo.account.ui.widget.VerificationInputView;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.PlatformInfo;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.account.bean.VoiceCallBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 输入验证码
 */
public class VerificationCodeInputActivity extends BaseAccountActivity implements View.OnClickListener {

    /**
     * 验证码输入框
     */
    @BindView(R.id.et_verify_code)
    VerificationInputView mVerifyView;

    /**
     * 重新发送按钮
     */
    @BindView(R.id.btn_resend)
    Button mBtnResend;

    /**
     * 倒计时(重发)
     */
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;

    /**
     * 提示文字内容
     */
    @BindView(R.id.tv_remind)
    TextView mTvRemind;
    /**
     * 手机号
     */
    private String mMobile;
    /**
     * 区号
     */
    private String mAreaCode;

    /**
     * 接口sessionData
     */
    private String mSessionData;
    /**
     * 重绑时最后使用的session_data
     */
    private String mLastSessionData;
    /**
     * 注册时的sessionData
     */
    private String mRegisterSessionData;
    /**
     * 60秒倒计时Disposable
     */
    private Disposable mCountDownDisposable;
    /**
     * 语音验证码倒计时
     */
    private Disposable mVoiceCountDownDisposable;

    /**
     * 是否正在验证中，保证在一次执行中不重复执行
     */
    private boolean mIsVerifying = false;
    /**
     * 重发验证码倒计时秒数
     */
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Extra put on the result intent when the user backs out, so the calling page can tell this
     * cancel apart from other results.
     */
    public static final String CANCEL_FROM_INPUT_CODE_KEY = "cancel_from_input_code";

    /**
     * Format string for the countdown label, loaded in initViews. It must be set before
     * startCountDown runs, because each tick formats with it.
     */
    private String mCountDownFormat;

    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;

    @BindView(R.id.ln_third_login_panel)
    LinearLayout mLnThirdLoginPanel;

    @BindView(R.id.tv_third_login_tips)
    TextView mTvThirdLoginTips;

    @BindView(R.id.btn_one)
    Button mBtnOne;

    @BindView(R.id.btn_two)
    Button mBtnTwo;

    @BindView(R.id.btn_three)
    Button mBtnThree;

    @BindView(R.id.ln_unLogin_container)
    LinearLayout mLnUnloginContainer;

    /**
     * Platforms kept after filterSupportedPlatforms. The first three fill the fixed buttons and
     * the rest go to the bottom dialog. Null until type 1 loads it or showPlatforms supplies a
     * list.
     */
    private List<PlatformInfo> mPlatformList;

    @BindView(R.id.btn_more)
    Button mBtnMore;

    @BindView(R.id.tv_voice_code)
    TextView mVoiceCode;

    @BindView(R.id.tv_find_lost)
    TextView mTvPhoneFindLost;

    /**
     * Builder reused for the clickable voice-code hint. It is cleared of text and spans on every
     * call so old links don't pile up.
     */
    private SpannableStringBuilder mVoiceCodeText;

    /**
     * Builder reused for the greyed countdown version of the voice hint. It is rebuilt on every
     * tick of startVoiceCountDown.
     */
    private SpannableStringBuilder mVoiceCountDownText;

    /**
     * Second argument given to the voice hint templates. It is formatted into the text but gets no
     * span.
     */
    private String mSupportPhone = "(+1)555-555-0100";

    /**
     * Main-thread handler for the delayed keyboard popup. onDestroy clears its queue so the
     * runnable cannot fire after the screen is gone.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by trackVoiceClick once a voice code has been asked for. After that, showMessage and
     * showError also send a voice-verification success or fail event.
     */
    private boolean mIsSmsTracked = false;

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);

        // Every later branch depends on these launch values. mLastSessionData is passed only by
        // the type 6 resend paths.
        mMobile = savedInstanceState.getString("mobile");
        mAreaCode = savedInstanceState.getString("area_code");
        showType = savedInstanceState.getInt("show_type");
        mSessionData = savedInstanceState.getString("session_data");
        mLastSessionData = savedInstanceState.getString("last_session_data");
    }

    protected int getLayoutId() {
        return R.layout.activity_verification_code_input;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading indicators are attached to the root layout, which covers the whole screen.
        return mLnRoot;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Types 5 and 3 show the logged-in user's masked mobile, or an empty string when no one is
        // logged in. Every other type shows the number it was launched with, for example "+84
        // 912345678". The text is wrapped with an RTL mark so right-to-left locales render it
        // correctly.
        if (showType == 5 || showType == 3) {
            mTvRemind.setText(String.format(ResourceUtils.getString(R.string.enter_bind_phone_verify_code_tips), CommonUtil.wrapWithRtlMark(AreaCodeUtil.formatPhoneNumber(UserMgr.getInstance().isLogin() ? UserMgr.getInstance().getUserInfo().mobileMask : ""))));
        } else {
            mTvRemind.setText(String.format(ResourceUtils.getString(R.string.enter_bind_phone_verify_code_tips), CommonUtil.wrapWithRtlMark("+" + mAreaCode + " " + mMobile)));
        }
        // Only type 1 fills the third-party login buttons here. showPlatforms can refresh them
        // later when the presenter delivers a list.
        if (showType == 1) {
            mPlatformList = filterSupportedPlatforms(getPlatformList());
            refreshPlatformButtons();
        }
        // Shows a static full 60 before the countdown starts, since loadData calls startCountDown
        // and its first tick arrives one second later.
        mCountDownFormat = ResourceUtils.getString(R.string.verification_code_count_down);
        mTvCountDown.setVisibility(View.VISIBLE);
        mBtnResend.setVisibility(View.GONE);
        mTvCountDown.setText(String.format(mCountDownFormat, String.valueOf(COUNTDOWN_SECONDS)));
        // Submits the code once the input reports it is filled. The presenter call depends on
        // showType; type 4 has no submit branch.
        mVerifyView.setOnVerificationCodeChangedListener(new VerificationInputView.OnVerificationCodeChangedListener() {
            @Override
            public void onCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onCodeFilled(CharSequence verificationCode) {
                // Blocks a second submit while a request is in flight. The flag is cleared only in
                // showMessage and showError.
                if (mIsVerifying) {
                    return;
                }
                String input = verificationCode.toString();
                // Codes shorter than six characters are ignored and no request is sent.
                if (input.length() >= 6) {
                    //注册
                    if (showType == 1) {
                        mPresenter.registerAccount(mAreaCode, mMobile, input);
                    } else if (showType == 2) { //忘记密码
                        mPresenter.requestAuthCode(mAreaCode, mMobile, input);
                    } else if (showType == 3) { //修改密码
                        mPresenter.loginByPassword(input, mSessionData);
                    } else if (showType == 5) {//解绑手机号
                        mPresenter.verifyAuthCode(input, mSessionData);
                    } else if (showType == 6) {//重新绑定手机号
                        mPresenter.updateNickname(mAreaCode, mMobile, input, mSessionData);
                    }
                    // Set after the call is dispatched. A response that arrives synchronously
                    // inside that call would have its reset overwritten to true.
                    mIsVerifying = true;
                }
            }
        });
        mLnRoot.setOnClickListener(this);
        // Opens the keyboard on the code input 150 ms later. The view is left alone if the
        // activity was destroyed during the wait.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!CommonViewUtil.isActivityDestroyed(VerificationCodeInputActivity.this)) {
                    toggleSoftKeyboard(mVerifyView, true);
                }
            }
        }, 150);
        // Chooses between the clickable voice-code hint and a resumed countdown, based on the
        // saved voice-call record.
        restoreVoiceCallState();

        // Only the phone unbind (5) and rebind (6) flows offer the lost-phone link.
        if (showType == 5
                || showType == 6) {
            showPhoneFindLostLink(ResourceUtils.getString(R.string.not_use_phone_tip), ResourceUtils.getString(R.string.not_use_phone));
        }
    }

    private void showPhoneFindLostLink(String text, String phone) {
        String phoneUrl = text;
        // The link span starts at the first '%' in the unformatted template. That is where the
        // phone text begins after format replaces that placeholder. For example, in "Lost %s?" the
        // span covers the phone text starting at index 5.
        int start = phoneUrl.indexOf("%");
        phoneUrl = String.format(phoneUrl, phone);
        SpannableStringBuilder phoneLink = new SpannableStringBuilder();
        phoneLink.clear();
        phoneLink.clearSpans();
        phoneLink.append(phoneUrl);
        // The span is made clickable, underlined and coloured over exactly phone.length()
        // characters.
        phoneLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openPhoneFindLostPage();
            }
        }, start, start + phone.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        phoneLink.setSpan(new UnderlineSpan(), start, start + phone.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        phoneLink.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF6600)), start, start + phone.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvPhoneFindLost.setVisibility(View.VISIBLE);
        mTvPhoneFindLost.setText(phoneLink);
        // A fully transparent highlight hides the default press tint on the link.
        // LinkMovementMethod is needed for ClickableSpan to receive taps.
        mTvPhoneFindLost.setHighlightColor(Color.parseColor("#00FFFFFF"));
        mTvPhoneFindLost.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Logs an appeal click with from=phone, then opens the lost-phone web page.
     */
    private void openPhoneFindLostPage() {
        Map<String, String> trackMap = new HashMap<>();
        trackMap.put("from", "phone");
        DataTrackerManager.getInstance().onEvent("appeal_click", trackMap);
        WebBrowserActivity.startPage(this, Constant.PHONE_LOST_FIND_URL, "");
    }

    /**
     * Builds the clickable voice-code hint. A tap calls requestVoiceCode with the link text, which
     * trackVoiceClick uses to pick its event.
     */
    public void showVoiceCodeHint(String text, String phone) {
        String phoneUrl = text;
        int start = phoneUrl.indexOf("%");
        // The template takes two arguments: the link text, then mSupportPhone. Only the first is
        // covered by spans.
        phoneUrl = String.format(phoneUrl, phone, mSupportPhone);
        if (mVoiceCodeText == null) {
            mVoiceCodeText = new SpannableStringBuilder();
        }
        mVoiceCodeText.clear();
        mVoiceCodeText.clearSpans();
        mVoiceCodeText.append(phoneUrl);
        mVoiceCodeText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                requestVoiceCode(phone);
            }
        }, start, start + phone.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mVoiceCodeText.setSpan(new UnderlineSpan(), start, start + phone.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mVoiceCodeText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF6600)), start, start + phone.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mVoiceCode.setText(mVoiceCodeText);
        mVoiceCode.setHighlightColor(Color.parseColor("#00FFFFFF"));
        mVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Greyed, non-clickable version of the voice hint with the remaining seconds appended. It
     * keeps the existing movement method but sets no ClickableSpan, so taps do nothing while
     * counting.
     */
    public void showVoiceCountDownHint(String text, String phone, long countDown) {
        String phoneUrl = text;
        int start = phoneUrl.indexOf("%");
        // The count is glued to the link text, for example "Get code" becomes "Get code(42)". The
        // spans cover the combined length.
        String countDownStr = "(" + countDown + ")";
        phoneUrl = String.format(phoneUrl, phone + countDownStr, mSupportPhone);
        if (mVoiceCountDownText == null) {
            mVoiceCountDownText = new SpannableStringBuilder();
        }
        mVoiceCountDownText.clear();
        mVoiceCountDownText.clearSpans();
        mVoiceCountDownText.append(phoneUrl);
        mVoiceCountDownText.setSpan(new UnderlineSpan(), start, start + (phone + countDownStr).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mVoiceCountDownText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_999999)), start, start + phone.length() + countDownStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mVoiceCode.setText(mVoiceCountDownText);
    }

    @Override
    protected void onDestroy() {
        // Disposing both interval subscriptions stops ticks from touching views after destruction.
        cancelCountDown();
        cancelVoiceCountDown();
        if (null != mHandler) {
            // Passing null removes every pending runnable and message, including the delayed
            // keyboard popup.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Safe to call repeatedly. Nulling the field makes a second call do nothing.
     */
    private void cancelCountDown() {
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
            mCountDownDisposable = null;
        }
    }

    private void cancelVoiceCountDown() {
        if (mVoiceCountDownDisposable != null) {
            mVoiceCountDownDisposable.dispose();
            mVoiceCountDownDisposable = null;
        }
    }

    /**
     * 重新发送验证码
     */
    @OnClick(R.id.btn_resend)
    void onResendSmsCodeClick() {
        // Asks the presenter to resend the SMS code for the current flow; the final argument 0
        // selects SMS, where requestVoiceCode passes 1. showType 6 also passes mLastSessionData.
        if (showType == 1) {//注册
            mPresenter.checkAccountStatus(mAreaCode, mMobile, 0);
        } else if (showType == 2) {//忘记密码
            mPresenter.loginByEmail(mAreaCode, mMobile, 0);
        } else if (showType == 3) {//修改密码
            mPresenter.showLoginType(0);
        } else if (showType == 4) {
            mPresenter.refreshToken(mAreaCode, mMobile, 0);
        } else if (showType == 5) {//解绑手机号
            mPresenter.showErrorCode(0);
        } else if (showType == 6) {//重新绑定手机号
            mPresenter.resetPassword(mAreaCode, mMobile, mLastSessionData, 0);
        }
        // The button is hidden and the countdown restarted right away, without waiting for the
        // reply. showErrorWithCode restores the button if type 0 fails.
        mBtnResend.setVisibility(View.GONE);
        mTvCountDown.setVisibility(View.VISIBLE);
        startCountDown();
    }

    /**
     * Any running countdown is disposed first, so a resend never leaves two intervals updating the
     * same label.
     */
    private void startCountDown() {
        cancelCountDown();
        mTvCountDown.setVisibility(View.VISIBLE);
        mBtnResend.setVisibility(View.GONE);
        // interval emits 0, 1, 2, … one second apart, and take(61) stops after the value 60. Ticks
        // are observed on the main thread because they update views.
        mCountDownDisposable = Observable.interval(1, TimeUnit.SECONDS).take(COUNTDOWN_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        // Turns the tick index into the seconds left: index 0 shows 60 and index
                        // 60 shows 0.
                        long remainingCount = COUNTDOWN_SECONDS - count;
                        mTvCountDown.setText(String.format(mCountDownFormat, String.valueOf((int) remainingCount)));
                        // On the last tick the label is reset to 60 for next time and swapped out
                        // for the resend button.
                        if (remainingCount == 0) {
                            mTvCountDown.setText(String.format(mCountDownFormat, String.valueOf(COUNTDOWN_SECONDS)));
                            mBtnResend.setVisibility(View.VISIBLE);
                            mTvCountDown.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 发送验证码成功回调
     *
     * @param sessionData
     */
    @Override
    public void showPhoneNumber(String sessionData) {
        // Success callback for an SMS resend. The new sessionData replaces the old one, so the
        // next code submit uses it.
        ToastUtil.showShort(R.string.verification_code_send_again);
        mSessionData = sessionData;
        trackResendClick("success");
    }

    @Override
    public void showErrorWithCode(int code, String msg, int type) {
        // Type 0 failures put the resend button back at once. Type 1 failures stop the voice
        // countdown, and the hint stays at its last count.
        if(type == 0){
            mBtnResend.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.GONE);
            cancelCountDown();
        }else if(type == 1){
            cancelVoiceCountDown();
        }
        // Codes 2005 and 60006 show a fixed upgrade message. Every other code gets the text from
        // getErrorMessage.
        if (code == 2005 || code == 60006) {
            ToastUtil.showShort(R.string.sdk_error_upgrade_tips);
        } else {
            ToastUtil.showShort(getErrorMessage(code, msg));
        }

        // Maps the error code to a tracking label, for example 50003 to "network_anomaly" and 77
        // to "other[77]". The label is then logged as the resend result.
        String result = "";
        switch (code) {
            case 50003:
            case 50004:
                result = "network_anomaly";
                break;
            case 210004:
            case 210005:
                result = "too_many_mistakes";
                break;
            default:
                result = "other[" + code + "]";

        }
        trackResendClick(result);
    }

    @Override
    public void showEmail(String sessionData) {
        // Success callback for a voice-code request. It stores the session, writes the voice
        // record and starts a full 60-second voice countdown.
        ToastUtil.showShort(ResourceUtils.getString(R.string.voice_code_send_success));
        mSessionData = sessionData;
        trackResendClick("success");
        saveVoiceCallRecord();
        startVoiceCountDown(COUNTDOWN_SECONDS);
    }

    private void restoreVoiceCallState() {
        // Only one record is kept for all flows, so a record saved under another showType falls
        // through to the default clickable hint.
        VoiceCallBean voiceCallBean = loadVoiceCallRecord();
        if (null != voiceCallBean && voiceCallBean.getType() == showType) {
            // Seconds since the voice call was requested, for example 20.
            long timeDiff = getElapsedSeconds(voiceCallBean.getTime());
            // Types 3, 5 and 4 match the record against the logged-in user's masked mobile. Types
            // 1, 6 and 2 below match it against the number passed in.
            if (showType == 3
                    || showType == 5
                    || showType == 4) {
                // Resumes only if the same user and the same number asked less than 60 seconds
                // ago. With 20 seconds elapsed, the hint shows (40) and a 40-second countdown
                // starts.
                if (voiceCallBean.getUdbId() == UserMgr.getInstance().getUdbId() && UserMgr.getInstance().getUserInfo() != null
                        && UserMgr.getInstance().getUserInfo().mobileMask.equals(voiceCallBean.getMobile()) && timeDiff < COUNTDOWN_SECONDS) {
                    String text = ResourceUtils.getString(R.string.request_voice_code);
                    String phone = ResourceUtils.getString(R.string.not_use_voice_code);
                    showVoiceCountDownHint(text, phone, COUNTDOWN_SECONDS - timeDiff);
                    startVoiceCountDown(COUNTDOWN_SECONDS - timeDiff);
                } else {
                    showVoiceCodeHint(ResourceUtils.getString(R.string.request_voice_code), ResourceUtils.getString(R.string.obtain_voice_code));
                }
            } else if (showType == 1
                    || showType == 6
                    || showType == 2) {
                // Same check against mMobile. A record from another number, another user or an
                // older request shows the clickable hint instead.
                if (voiceCallBean.getUdbId() == UserMgr.getInstance().getUdbId() && voiceCallBean.getMobile().equals(mMobile) && timeDiff < COUNTDOWN_SECONDS) {
                    String text = ResourceUtils.getString(R.string.request_voice_code);
                    String phone = ResourceUtils.getString(R.string.not_use_voice_code);
                    showVoiceCountDownHint(text, phone, COUNTDOWN_SECONDS - timeDiff);
                    startVoiceCountDown(COUNTDOWN_SECONDS - timeDiff);
                } else {
                    showVoiceCodeHint(ResourceUtils.getString(R.string.request_voice_code), ResourceUtils.getString(R.string.obtain_voice_code));
                }
            }
        } else {
            // No saved record, or one from a different flow: offer the voice code straight away.
            showVoiceCodeHint(ResourceUtils.getString(R.string.request_voice_code), ResourceUtils.getString(R.string.obtain_voice_code));
        }
    }

    /**
     * 距给定时间已过去的秒数
     */
    private long getElapsedSeconds(long time) {
        // Integer division truncates. A record saved 25,900 ms ago counts as 25 seconds.
        return (System.currentTimeMillis() - time) / 1000;
    }

    private void saveVoiceCallRecord() {
        // Records who asked, for which flow and when. restoreVoiceCallState later checks all
        // three.
        VoiceCallBean voiceCallBean = new VoiceCallBean();
        voiceCallBean.setUdbId(UserMgr.getInstance().getUdbId());
        voiceCallBean.setType(showType);
        voiceCallBean.setTime(System.currentTimeMillis());
        // The mobile stored must match the value restoreVoiceCallState compares against: the
        // masked mobile for types 3, 5 and 4 when user info exists, otherwise the passed number.
        // Empty values become "".
        if (showType == 3
                || showType == 5
                || showType == 4) {
            if (null != UserMgr.getInstance().getUserInfo()) {
                voiceCallBean.setMobile(!CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask) ? UserMgr.getInstance().getUserInfo().mobileMask : "");
            } else {
                voiceCallBean.setMobile(!CommonUtil.isEmpty(mMobile) ? mMobile : "");
            }
        } else if (showType == 1
                || showType == 6
                || showType == 2) {
            voiceCallBean.setMobile(!CommonUtil.isEmpty(mMobile) ? mMobile : "");
        }

        LogUtil.logFormat("pzy-Voice", "writeVoiceCallInfoToLocal=>bean.getUdbId()=%d,bean.getTime()=%s,bean.getMobile()=%s,bean.getAreaCode()=%s", voiceCallBean.getUdbId(), voiceCallBean.getTime(), voiceCallBean.getMobile(), voiceCallBean.getAreaCode());
        // The record is written as JSON under a single key, so each voice request overwrites the
        // previous one whatever its flow.
        SharedPreferenceManager.putString("voice_code_record", "voice_code_record_key", new Gson().toJson(voiceCallBean, VoiceCallBean.class));
    }

    private VoiceCallBean loadVoiceCallRecord() {
        // Returns null when nothing has been saved. Callers then treat the voice code as
        // available.
        String recorderJson = SharedPreferenceManager.getString("voice_code_record", "voice_code_record_key", (String) null);
        if (null != recorderJson) {
            // Parsed with the same VoiceCallBean class used when writing.
            return new Gson().fromJson(recorderJson, VoiceCallBean.class);
        }
        return null;
    }

    private void startVoiceCountDown(long countDownSeconds) {
        // Restarting disposes the previous voice interval, so two countdowns never write to the
        // same TextView.
        cancelVoiceCountDown();
        // take(1 + n) yields tick indexes 0 through n. With n = 60 there are 61 ticks covering
        // about 61 seconds.
        mVoiceCountDownDisposable = Observable.interval(1, TimeUnit.SECONDS).take(1 + countDownSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        // Index 0 shows n and the final index shows 0. For example, with n = 40
                        // the hint counts (40) down to (0).
                        long remainingSeconds = countDownSeconds - count;
                        showVoiceCountDownHint(ResourceUtils.getString(R.string.request_voice_code), ResourceUtils.getString(R.string.not_use_voice_code), remainingSeconds);
                        // At zero the greyed text is replaced by the clickable hint, which enables
                        // another voice request.
                        if (remainingSeconds == 0) {
                            showVoiceCodeHint(ResourceUtils.getString(R.string.request_voice_code), ResourceUtils.getString(R.string.obtain_voice_code));
                        }
                    }
                });
    }

    @Override
    public void showMessage(String sessionData) {
        // Clearing the guard lets a later code submit go through after success, for example after
        // returning from a child page.
        mIsVerifying = false;
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mMobile);
        bundle.putString("area_code", mAreaCode);
        bundle.putString("sms_code", mVerifyView.getText().toString());
        bundle.putString("session_data", sessionData);

        trackCodeInput("success");
        // Each flow picks its next step. Child pages are launched with request code 100, which
        // onActivityResult uses to pass the result back and close this screen.
        if (showType == 5) {//解绑手机号
            bundle.putInt("show_type", 6);
            PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.account.ui.RebindPhoneActivity", bundle, 100);
        } else if (showType == 6) {//重绑手机号
            ToastUtil.showShort(R.string.bind_phone_success_tips);
            setResult(RESULT_OK);
            finish();
        } else if (showType == 1) {
            LogUtil.log("PZY-REGISTER", "registerAgeLegalCheckForPhone");
            // Kept for setSwitchEnabled, which builds the next page's bundle with this session
            // instead of a new one.
            mRegisterSessionData = sessionData;
            mPresenter.onLoginSuccess();
        } else if (showType == 3) {
            bundle.putInt("show_type", showType);
            PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.account.ui.SetPasswordActivity", bundle, 100);
        } else if (showType == 2) {
            bundle.putInt("show_type", showType);
            PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.account.ui.SetPasswordActivity", bundle, 100);
        }

        // Extra voice-verification event, sent only after the user has asked for a voice code on
        // this screen.
        if (mIsSmsTracked) {
            trackVoiceVerification("success");
        }
    }

    private void trackVoiceVerification(String situation) {
        Map<String, String> trackMap1 = new HashMap<>();
        trackMap1.put("situation", situation);
        DataTrackerManager.getInstance().onEvent("voice_verification_code_enter", trackMap1);
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Puts the code input into its error state before the toast.
        mVerifyView.setIsError(true);
        if (errorCode == 2005 || errorCode == 60006) {
            ToastUtil.showShort(R.string.sdk_error_upgrade_tips);
        } else {
            ToastUtil.showShort(getErrorMessage(errorCode, msg));
        }
        // Cleared so the user can correct the code and submit again.
        mIsVerifying = false;
        String result = "";
        switch (errorCode) {
            case 50003:
            case 50004:
                result = "network_anomaly";
                break;
            case 210004:
            case 210005:
                result = "too_many_mistakes";
                // Codes 210004/210005 and 210009 show the raw server message as a second toast,
                // after the one above.
                ToastUtil.showShort(msg);
                break;
            case 210007:
            case 210008:
                result = "expired_code";
                break;
            case 210009:
                result = "code_error";
                ToastUtil.showShort(msg);
                break;
            default:
                result = "other[" + errorCode + "]";

        }
        trackCodeInput(result);
        if (mIsSmsTracked) {
            trackVoiceVerification("fail");
        }
    }

    /**
     * 展示第三方登录支持的平台
     *
     * @param platformInfos
     */
    @Override
    public void showPlatforms(List<PlatformInfo> platformInfos) {
        // A null list is ignored and the buttons keep their current platforms.
        if (platformInfos != null) {

            this.mPlatformList = filterSupportedPlatforms(platformInfos);

            refreshPlatformButtons();
        }
    }

    @Override
    public void showFailure(int code, String msg) {
        // On failure the buttons are redrawn from whatever list is already held.
        refreshPlatformButtons();
    }

    @Override
    public void setSwitchEnabled(boolean isSet) {
        // Bundle for the page after registration. It carries mRegisterSessionData saved in
        // showMessage for type 1.
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mMobile);
        bundle.putString("area_code", mAreaCode);
        bundle.putString("sms_code", mVerifyView.getText().toString());
        bundle.putString("session_data", mRegisterSessionData);

        if (mVerifyView != null) {
            toggleSoftKeyboard(mVerifyView, false);
        }
        // true opens the birthday page with show_type 8. false opens the password page with
        // show_type 1. Both use request code 100.
        if (isSet) {
            bundle.putInt("show_type", 8);
            PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.account.ui.SetBirthdayActivity", bundle, 100);
        } else {
            bundle.putInt("show_type", 1);
            PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.account.ui.SetPasswordActivity", bundle, 100);
        }
    }

    public void refreshPlatformButtons() {
        // Buttons are redrawn only when at least three platforms exist. With fewer, the layout's
        // default backgrounds stay.
        if (this.mPlatformList != null && this.mPlatformList.size() >= 3) {
            mBtnOne.setBackgroundResource(getPlatformIconRes(this.mPlatformList.get(0).getType()));
            mBtnTwo.setBackgroundResource(getPlatformIconRes(this.mPlatformList.get(1).getType()));
            mBtnThree.setBackgroundResource(getPlatformIconRes(this.mPlatformList.get(2).getType()));
        }
    }

    /**
     * 重发验证码埋点
     *
     * @param result
     */
    private void trackResendClick(String result) {
        // The event name depends on showType. Type 4 and other values build the map but send no
        // event.
        Map<String, String> trackMap1 = new HashMap<>();
        trackMap1.put("result", result);
        if (showType == 1) {//注册
            DataTrackerManager.getInstance().onEvent("signup_resend_click", trackMap1);
        } else if (showType == 2) {//忘记密码
            DataTrackerManager.getInstance().onEvent("forgotpw_resend_click", trackMap1);
        } else if (showType == 3) {//修改密码
            DataTrackerManager.getInstance().onEvent("changpw_resend_click", trackMap1);
        } else if (showType == 6) {//重新绑定手机号
            DataTrackerManager.getInstance().onEvent("change_bindingphone_resend_click", trackMap1);
        } else if (showType == 5) {//解除绑定手机号
            DataTrackerManager.getInstance().onEvent("voice_verification_code_click", trackMap1);
        }
    }

    /**
     * 收取语音验证码埋点
     *
     * @param result
     */
    private void trackVoiceClick(String result) {
        // Marks that a voice code was requested, which turns on the extra verification events in
        // showMessage and showError.
        mIsSmsTracked = true;
        Map<String, String> trackMap1 = new HashMap<>();
        if (showType == 1) {
            trackMap1.put("page", "signup");
        } else if (showType == 2) {
            trackMap1.put("page", "forgetpassword");
        } else if (showType == 3) {
            trackMap1.put("page", "changepassword");
        } else if (showType == 6) {
            trackMap1.put("page", "changephone");
        } else if (showType == 5) {
            trackMap1.put("page", "setphone");
        }
        // The event depends on the link text: the obtain_voice_code string counts as a first
        // click, and any other text as a resend.
        if (result.equals(ResourceUtils.getString(R.string.obtain_voice_code))) {
            DataTrackerManager.getInstance().onEvent("voice_verification_code_click", trackMap1);
        } else {
            DataTrackerManager.getInstance().onEvent("voice_verification_code_resend", trackMap1);
        }
    }

    /**
     * 验证码输入结果埋点
     *
     * @param result
     */
    private void trackCodeInput(String result) {
        // Logs the result of a code submit per flow. Type 6 additionally logs a dedicated success
        // event before its common event.
        Map<String, String> trackMap1 = new HashMap<>();
        trackMap1.put("result", result);
        if (showType == 1) {
            DataTrackerManager.getInstance().onEvent("signup_code_input", trackMap1);
        } else if (showType == 2) {
            DataTrackerManager.getInstance().onEvent("forgotpw_code_input", trackMap1);
        } else if (showType == 3) {
            DataTrackerManager.getInstance().onEvent("changepw_next_click", trackMap1);
        } else if (showType == 6) {
            if (result.equals("success")) {//重新绑定成功埋点
                DataTrackerManager.getInstance().onEvent("change_bindingphone_success", trackMap1);
            }
            DataTrackerManager.getInstance().onEvent("change_bindingphone_code_enter", trackMap1);

        } else if (showType == 5) {
            DataTrackerManager.getInstance().onEvent("change_unbindingphone_code_enter", trackMap1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code of every page opened here. Its result is passed straight up and
        // this screen closes.
        if (requestCode == 100) {
            setResult(resultCode);
            finish();
        } else {
            // Other results go to the shared login handler for third-party login. Without data,
            // they are forwarded only for request codes 64725 and 140 when cancelled.
            if (data != null) {
                LoginUtil.onActivityResult(requestCode, resultCode, data);
            } else if ((requestCode == 64725 || requestCode == 140) && resultCode == RESULT_CANCELED) {
                LoginUtil.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before closing, on every path that calls finish.
        if (mVerifyView != null) {
            toggleSoftKeyboard(mVerifyView, false);
        }
        super.finish();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // When the floating interaction property changes, the keyboard is hidden unless its close
        // button was pressed. Subscribed through addDisposable and checked against a destroyed
        // activity.
        addDisposable(LivingRoomManager.getInstance().getFloatInteractProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LivingFloatInteractBean>() {
            @Override
            public void accept(LivingFloatInteractBean livingFloatInteractBean) throws Exception {
                if (!CommonViewUtil.isActivityDestroyed(VerificationCodeInputActivity.this)) {
                    if (!livingFloatInteractBean.isFloatingClosePress()) {
                        toggleSoftKeyboard(mVerifyView, false);
                    }
                }
            }
        }));
        if (mPresenter != null) {
            mPresenter.loadAccountData();
        }
        // The SMS resend countdown starts here, after the data load has been requested.
        startCountDown();
    }

    @Override
    public void onBackPressed() {
        if (showType == 1) {
            Map<String, String> trackMap1 = new HashMap<>();
            trackMap1.put("from", "Verificationcode");
            DataTrackerManager.getInstance().onEvent("back_click", trackMap1);
        }
        // Setting the result before super.onBackPressed ensures the caller gets RESULT_CANCELED
        // with the cancel flag.
        Intent intent = new Intent();
        intent.putExtra(CANCEL_FROM_INPUT_CODE_KEY, true);
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    public void requestVoiceCode(String text) {
        // Tracked before the request is sent. The final argument 1 selects a voice code, where
        // onResendSmsCodeClick passes 0.
        trackVoiceClick(text);
        if (showType == 1) {//注册
            mPresenter.checkAccountStatus(mAreaCode, mMobile, 1);
        } else if (showType == 2) {//忘记密码
            mPresenter.loginByEmail(mAreaCode, mMobile, 1);
        } else if (showType == 3) {//修改密码
            mPresenter.showLoginType(1);
        } else if (showType == 4) {//强制绑定
            mPresenter.refreshToken(mAreaCode, mMobile, 1);

        } else if (showType == 5) {//解绑定手机
            mPresenter.showErrorCode(1);

        } else if (showType == 6) {//重新绑定手机号
            mPresenter.resetPassword(mAreaCode, mMobile, mLastSessionData, 1);

        }
    }

    @Override
    public void onClick(View v) {
        // Tapping blank space on the root hides the keyboard, but only while the code input has
        // focus.
        if (v == mLnRoot) {
            if (mVerifyView.isFocused()) {
                toggleSoftKeyboard(mVerifyView, false);
            }
        }
    }

    @OnClick(R.id.btn_one)
    void btnOneClick() {
        toggleSoftKeyboard(mVerifyView, false);
        // Each fixed button logs in with the platform at its index. The size check stops taps on a
        // button whose slot has no platform.
        if (this.mPlatformList != null && this.mPlatformList.size() >= 1) {
            loginWithPlatform(this.mPlatformList.get(0).getType(), 3);
        }
    }

    @OnClick(R.id.btn_two)
    void btnTwoClick() {
        toggleSoftKeyboard(mVerifyView, false);
        if (this.mPlatformList != null && this.mPlatformList.size() >= 2) {
            loginWithPlatform(this.mPlatformList.get(1).getType(), 3);
        }
    }

    @OnClick(R.id.btn_three)
    void btnThreeClick() {
        toggleSoftKeyboard(mVerifyView, false);
        if (this.mPlatformList != null && this.mPlatformList.size() >= 3) {
            loginWithPlatform(this.mPlatformList.get(2).getType(), 3);
        }
    }

    @OnClick(R.id.btn_more)
    void morePlatformClick() {
        // The "more" dialog lists platforms from index 3 onward and opens only when there are more
        // than three.
        if (this.mPlatformList != null && this.mPlatformList.size() > 3) {
            ThirdPlatformBottomDialog dialog = new ThirdPlatformBottomDialog(this);
            // The dialog is dismissed before login starts, and null items are ignored.
            dialog.showPlatforms(this.mPlatformList.subList(3, this.mPlatformList.size()), new BaseRcvAdapter.OnItemClickListener<PlatformInfo>() {
                @Override
                public void onItemClick(View view, PlatformInfo platformInfo, int position) {
                    if (platformInfo != null) {
                        dialog.dismiss();
                        loginWithPlatform(platformInfo.getType(), 3);
                    }
                }
            });
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Login success through a third-party platform: shows the toast, logs the platform, then
        // closes with RESULT_OK.
        ToastUtil.showShort(R.string.login_success);
        Map<String, String> trackMap = new HashMap<>();
        Map<String, String> trackTotalMap = new HashMap<>();
        trackTotalMap.put("from", "signup_code");
        // Maps currentPlatform to a display label. An unknown platform sends both events without a
        // mode entry.
        if ("google".equals(currentPlatform)) {
            trackMap.put("mode", "Google");
            trackTotalMap.put("mode", "Google");
        } else if ("facebook".equals(currentPlatform)) {
            trackMap.put("mode", "Facebook");
            trackTotalMap.put("mode", "Facebook");
        } else if ("twitter".equals(currentPlatform)) {
            trackMap.put("mode", "Twitter");
            trackTotalMap.put("mode", "Twitter");
        } else if ("line".equals(currentPlatform)) {
            trackMap.put("mode", "Line");
            trackTotalMap.put("mode", "Line");
        } else if ("instagram".equals(currentPlatform)) {
            trackMap.put("mode", "Instagram");
            trackTotalMap.put("mode", "Instagram");
        }

        DataTrackerManager.getInstance().onEvent("signup_code_platform_success", trackMap);
        DataTrackerManager.getInstance().onEvent("all_platform_success", trackTotalMap);

        setResult(RESULT_OK);
        finish();
    }

    /**
     * 展示技术返回第三方登录错误
     *
     * @param code
     * @param msg
     */
    @Override
    public void showWarning(int code, String msg) {
        // Code -1 is only logged, with no toast. An empty message shows a fixed no-network text
        // whatever the code.
        if (code == -1) {
            LogUtil.d("Login", "cancel");
        } else {
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.showShort(R.string.zalo_login_no_net);
            } else {
                // Codes 50003, 50004 and 59999 show a generic network message. Code 2017 shows
                // nothing, and every other code shows the message text.
                if (code == 50003 || code == 50004 || code == 59999) {
                    ToastUtil.showShort(R.string.network_anomaly);
                } else if (code != 2017) {
                    ToastUtil.showShort(msg);
                }
            }
        }

        Map<String, String> trackMap = new HashMap<>();
        Map<String, String> trackTotalMap = new HashMap<>();
        trackMap.put("result", "[" + code + "]" + msg);
        trackTotalMap.put("result", "[" + code + "]" + msg);
        trackTotalMap.put("from", "signup_code");

        // Fail events are named per platform, for example "google" gives signup_code_google_fail
        // and all_google_fail.
        String trackEvent = "";
        String trackTotalEvent = "";
        if ("google".equals(currentPlatform)) {
            trackEvent = "signup_code_google_fail";
            trackTotalEvent = "all_google_fail";
        } else if ("twitter".equals(currentPlatform)) {
            trackEvent = "signup_code_twitter_fail";
            trackTotalEvent = "all_twitter_fail";
        } else if ("facebook".equals(currentPlatform)) {
            trackEvent = "signup_code_facebook_fail";
            trackTotalEvent = "all_facebook_fail";
        } else if ("line".equals(currentPlatform)) {
            trackEvent = "signup_code_line_fail";
            trackTotalEvent = "all_line_fail";
        } else if ("instagram".equals(currentPlatform)) {
            trackEvent = "signup_code_ins_fail";
            trackTotalEvent = "all_ins_fail";
        } else {
            trackEvent = "signup_code_zalo_fail";
            trackTotalEvent = "all_zalo_fail";
        }

        DataTrackerManager.getInstance().onEvent(trackEvent, trackMap);
        DataTrackerManager.getInstance().onEvent(trackTotalEvent, trackTotalMap);
    }
}
