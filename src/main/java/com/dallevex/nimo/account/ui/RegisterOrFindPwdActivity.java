/*
 * Drives a phone-number screen whose behaviour depends on the inherited showType: for 1 a send
 * first requires the protocol box and asks the presenter for account status, for 2 it calls
 * loginByEmail, and for 3 the page shows or hides a reminder based on the user's mobileMask. A
 * successful send arrives in showPhoneNumber, which opens VerificationCodeInputActivity under
 * request 100, and onActivityResult passes that outcome back to this page's caller. The area code
 * and country code are shared state written by constructor defaults, extras, the AreaCodeUtil
 * listener and the chooser result, and each writer calls updateAreaCode to redraw them. The typed
 * number is mirrored into LivingRoomManager's login info by loadData and read back by
 * restoreCachedMobile.
 */
package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.account.ui.widget.ThirdPlatformBottomDialog;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.PlatformInfo;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.UserLoginInfoBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.ABTestUtil;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libcommon.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The location handlers annotated below are reached through
 * RegisterOrFindPwdActivity$OnGrantedListener, which matches only the fine-then-coarse array, so
 * every request here lists the permissions in that order.
 */
@ActivityPermission
public class RegisterOrFindPwdActivity extends BaseAccountActivity implements View.OnClickListener {

    //输入手机号码
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    //输入手机号码：区号
    @BindView(R.id.tv_area_code)
    TextView mTvAreaCode;
    //根据区号显示国家
    @BindView(R.id.iv_flag)
    ImageView mIvFlag;
    /**
     * Tapping this row runs chooseAreaCodeClick.
     */
    @BindView(R.id.ln_area_code)
    LinearLayout mLnAreaCode;
    /**
     * Shown only while the field has text, and for focus changes only while it is also focused;
     * tapping it runs onClearClick.
     */
    @BindView(R.id.iv_clear_phone_text)
    ImageView mIvClearText;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    //用户协议
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    //用户协议外层悬浮框
    @BindView(R.id.ln_protocol)
    LinearLayout mLnProtocol;
    /**
     * Must be checked before a showType 1 send is allowed to reach the presenter.
     */
    @BindView(R.id.rb_protocol)
    CheckBox mRbProtocol;
    //输入安全手机时的提示
    @BindView(R.id.ln_remind_container)
    LinearLayout mLnRemindContainer;

    /**
     * Made visible only for showType 1, together with the protocol row and the tips text.
     */
    @BindView(R.id.ln_third_login_panel)
    LinearLayout mLnThirdLoginPanel;

    /**
     * Tapping it runs BindNowClick.
     */
    @BindView(R.id.btn_bind_now)
    TextView mBtnBindNow;

    /**
     * The three fixed buttons show the first three entries of platforms; entries from index 3 on
     * are offered through mBtnMore.
     */
    @BindView(R.id.btn_one)
    Button mBtnOne;
    @BindView(R.id.btn_two)
    Button mBtnTwo;
    @BindView(R.id.btn_three)
    Button mBtnThree;
    @BindView(R.id.btn_more)
    Button mBtnMore;

    /**
     * Hidden for every showType except 1.
     */
    @BindView(R.id.tv_third_login_tips)
    TextView mTvThirdLoginTips;

    /**
     * mobile holds the number to prefill, from extras or from restoreCachedMobile; areaCode and
     * countryCode are sent with every request and passed on to the next page.
     */
    private String mobile, areaCode, countryCode;
    /**
     * Kept as a field so onDestroy can remove the same instance that initViews registered with
     * AreaCodeUtil.
     */
    private AreaCodeUtil.OnGetCountryCodeListener countryCodeListener;
    /**
     * Stays null until initViews or showPlatforms fills it; its order decides which platform each
     * button logs in with.
     */
    private List<PlatformInfo> platforms;

    //防止重复请求验证码
    private boolean sending;

    /**
     * Bound to the main looper so the delayed keyboard runnable runs on the UI thread; onDestroy
     * removes anything still pending.
     */
    private Handler handler;

    /**
     * Defaults for the area and country codes, kept until extras, the AreaCodeUtil lookup or the
     * chooser result replaces them.
     */
    public RegisterOrFindPwdActivity() {
        sending = false;
        areaCode = "62";
        countryCode = "ID";
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Reads the same keys that showPhoneNumber writes, so a page started with that bundle reopens
     * with the same number and codes.
     */
    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        mobile = savedInstanceState.getString("mobile");
        areaCode = savedInstanceState.getString("area_code");
        countryCode = savedInstanceState.getString("country_code");
        // Only an empty area code restores both defaults; a non-empty area code with an empty
        // country code is kept as given.
        if (CommonUtil.isEmpty(areaCode)) {
            areaCode = "62";
            countryCode = "ID";
        }
    }

    /**
     * Each emission from the float-interact property snapshots the typed number into
     * LivingRoomManager's login info, so the number can be recovered when this page is reopened
     * from the floating window.
     */
    @Override
    protected void loadData() {

        addDisposable(LivingRoomManager.getInstance().getFloatInteractProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LivingFloatInteractBean>() {
                    @Override
                    public void accept(LivingFloatInteractBean livingFloatInteractBean) throws Exception {
                        // Nothing is saved after the page is destroyed, or when the emission
                        // records a press of the floating window's close control.
                        if(CommonViewUtil.isActivityDestroyed(RegisterOrFindPwdActivity.this) || livingFloatInteractBean.isFloatingClosePress()){
                            return;
                        }

                        // A new bean is built for every emission, so flags set on the previous
                        // login info are dropped; only the user phone and password are copied
                        // across below.
                        UserLoginInfoBean infoBean = new UserLoginInfoBean();
                        if(showType == 1){//注册
                            infoBean.setRegisterPage(true);
                            infoBean.setRegisterPhone(mEtMobile.getText().toString());
                        }else{//找回密码
                            infoBean.setForgetPwdPage(true);
                            infoBean.setForgetPwd(mEtMobile.getText().toString());
                        }
                        //保存账号密码
                        infoBean.setUserPhone(LivingRoomManager.getInstance().getLoginInfo().getUserPhone());
                        infoBean.setUserPwd(LivingRoomManager.getInstance().getLoginInfo().getUserPwd());
                        // restoreCachedMobile later reads the register or forget field set here
                        // and then blanks it.
                        LivingRoomManager.getInstance().setLoginInfo(infoBean);
                        toggleSoftKeyboard(mEtMobile,false);
                    }
                }));
        // Skipped when no presenter is attached; otherwise the presenter is expected to be an
        // AbsAccountPresenter, or the cast fails.
        if (presenter != null) {
            ((AbsAccountPresenter)presenter).loadAccountData();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Draws the current codes straight away, before the asynchronous lookup can report a
        // better pair.
        updateAreaCode();

        CommonUtil.setTextDirectionForLocale(mEtMobile);

        // An empty area code is ignored, keeping the current pair, while an empty country code is
        // accepted; results arriving after destruction are dropped.
        countryCodeListener = new AreaCodeUtil.OnGetCountryCodeListener() {

            @Override
            public void onCountryCodeResult(String ac, String cc) {
                if (CommonUtil.isEmpty(ac) || CommonViewUtil.isActivityDestroyed(RegisterOrFindPwdActivity.this)) {
                    return;
                }
                areaCode = ac;
                countryCode = cc;
                updateAreaCode();
            }
        };

        // Registered before notifyAreaCode is called, so the listener is already in place when the
        // lookup reports.
        AreaCodeUtil.addListener(countryCodeListener);

        AreaCodeUtil.notifyAreaCode(RegisterOrFindPwdActivity.this); //获取区号

        // For showType 3 with no mobileMask the method returns here, so the text watcher, focus
        // listener, root click listener, cached-number restore and delayed keyboard are never set
        // up.
        if(showType == 3){
            if(CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)){
                mLnRemindContainer.setVisibility(View.VISIBLE);
                return;
            }else{
                mLnRemindContainer.setVisibility(View.GONE);
                mLnProtocol.setVisibility(View.GONE);
                mTvThirdLoginTips.setVisibility(View.GONE);
                mLnThirdLoginPanel.setVisibility(View.GONE);
            }
        } else if (showType == 1) {

            // The list from getPlatformList is filtered first; showPlatforms may later replace it
            // with the presenter's list.
            platforms = filterSupportedPlatforms(getPlatformList());
            refreshPlatformButtons();

            mLnProtocol.setVisibility(View.VISIBLE);
            mTvThirdLoginTips.setVisibility(View.VISIBLE);
            mLnThirdLoginPanel.setVisibility(View.VISIBLE);
        } else {
            mLnProtocol.setVisibility(View.GONE);
            mTvThirdLoginTips.setVisibility(View.GONE);
            mLnThirdLoginPanel.setVisibility(View.GONE);
        }

        // 解决点击EditText以外区域键盘不隐藏的问题

        mLnRoot.setOnClickListener(this);

        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the setText calls in this method and in
                // onClearClick, so the clear icon tracks whether the field holds any text.
                if (editable.length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });

        mEtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus always hides the icon, even while text remains.
                if (hasFocus && mEtMobile.getText().length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });

        // Must run before setText, because it may replace mobile with the number cached in the
        // login info.
        restoreCachedMobile();

        mEtMobile.setText(mobile);

        // Puts the cursor after the last character, for example at position 11 for an 11-character
        // number.
        if (!CommonUtil.isEmpty(mobile)) {
            mEtMobile.setSelection(mobile.length());
        }

        // Opens the keyboard after 150 ms instead of at once; the destroyed check keeps a late run
        // from touching a finished page.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(CommonViewUtil.isActivityDestroyed(RegisterOrFindPwdActivity.this)){
                    return;
                }
                toggleSoftKeyboard(mEtMobile,true);
            }
        },150);
    }

    @OnClick({R.id.iv_clear_phone_text})
    void onClearClick() {
        mEtMobile.setText("");
    }

    /**
     * The sending flag is set only when a request actually goes out, and only showErrorWithCode or
     * showPhoneNumber clear it; showType values other than 1 and 2 make no request at all.
     */
    @OnClick({R.id.tv_send_code})
    void sendSmsCodeClick() {
        if (sending) {
            return;
        }

        String mobile = mEtMobile.getText().toString();
        // The presenter receives the digits returned by MobileNumberUtil.extractDigits, while
        // showPhoneNumber forwards the field text as typed.
        mobile = MobileNumberUtil.extractDigits(mobile);

        // An empty number shows a toast and logs result no_phone under signup_send_click for
        // showType 1 and under forgotpw_send_click for every other type.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(2131756923);
            Map<String, String> map = new HashMap<>();
            map.put("result", "no_phone");
            if (showType == 1) {
                DataTrackerManager.getInstance().onEvent("signup_send_click", map);
            }else{
                DataTrackerManager.getInstance().onEvent("forgotpw_send_click", map);
            }
            return;
        } else if (showType == 1) {
            // An unchecked protocol box stops the send with a toast, and no tracking event is
            // logged.
            if (!mRbProtocol.isChecked()) {
                ToastUtil.show(2131757854);
                return;
            }
            sending = true;
            ((AbsAccountPresenter) presenter).checkAccountStatus(areaCode,mobile,0);
        } else if (showType == 2) {
            sending = true;
            ((AbsAccountPresenter) presenter).loginByEmail(areaCode,mobile,0);
        }

    }

    /**
     * Opens BindPhoneActivity with show_type 4 and from set to change_pw.
     */
    @OnClick({R.id.btn_bind_now})
    void BindNowClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("show_type", 4);
        bundle.putString("from", "change_pw");
        startPage(BindPhoneActivity.class, bundle);
    }

    /**
     * Without both location permissions the tap only requests them, and a later grant re-runs the
     * area-code lookup instead of opening the chooser; the chooser opens under request code 1 only
     * once both are held.
     */
    @OnClick(R.id.ln_area_code)
    void chooseAreaCodeClick() {
        if (!PermissionUtils.hasPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION})) {
            PermissionCompat.handleActivityPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            });
        } else {
            PageFly.startPageForResult(this, "com.dallevex.nimo.account.ui.ChooseAreaCodeActivity", 1);
        }
    }

    @OnClick(R.id.tv_protocol)
    void protocolClick() {
        // The country parameter comes from RegionProvider, not from this page's countryCode field.
        String url = Constant.WEB_ARTICLE_STATIC_URL + "default/userprotocol.html?_country=" + RegionProvider.getCountryCode();
        WebBrowserActivity.startPage(this, url, getString(2131757329));
    }

    /**
     * Request 100 carries the outcome of VerificationCodeInputActivity, request 1 carries the
     * chooser result, and any other result that comes with an intent is handed to LoginUtil.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 100) {//startForResult
            // RESULT_OK is passed on and the page closes; a result whose intent has
            // cancel_from_input_code set to true leaves this page open; any other result is also
            // passed on and closes it.
            if (resultCode == Activity.RESULT_OK) {
                setResult(resultCode);
                finish();
            } else if (intent != null && intent.getBooleanExtra("cancel_from_input_code", false)) {
            } else {
                setResult(resultCode);
                finish();
            }
        } else if (requestCode == 1) {
            // A chooser result is applied only when the intent holds non-empty values for both
            // area_code and country_code.
            if (intent == null) {
                return;
            }
            String areaCo = intent.getStringExtra("area_code");
            String countryCO = intent.getStringExtra("country_code");
            if (TextUtils.isEmpty(areaCo) || TextUtils.isEmpty(countryCO)) {
                return;
            }
            areaCode = areaCo;
            countryCode = countryCO;
            updateAreaCode();
        } else if(intent != null){
            //第三方登录
            LoginUtil.onActivityResult(requestCode,resultCode,intent);
        }else if((requestCode == 64725 || requestCode == 140) && resultCode == 0){
            // Reached only when the intent is null, so LoginUtil gets a null intent here, and only
            // for request codes 64725 or 140 with result 0.
            LoginUtil.onActivityResult(requestCode,resultCode,intent);
        }
    }

    /**
     * The flag resource is looked up from both codes, so the text and flag change together
     * whenever either code is replaced.
     */
    private void updateAreaCode() {
        mTvAreaCode.setText(areaCode);
        int index = AreaCodeUtil.getFlagResId(areaCode, countryCode);
        mIvFlag.setImageResource(index);
    }

    /**
     * Empty, so when a rationale is due no explanation is shown for the location request.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})void onLocationRationale() {}

    /**
     * A grant only re-runs the area-code lookup; the chooser page still needs another tap on the
     * area-code row.
     */
    @OnGranted({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})void onLocationGranted() {
        locateAreaCode();
    }

    /**
     * The positive button requests both permissions again and the negative one only dismisses; a
     * denial never runs the area-code lookup.
     */
    @OnDenied({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})void showLocationDeniedDialog() {
        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString(2131757536)
                        .concat("\n")
                        .concat(ResourceUtils.getString(2131757192)))
                .setPositiveText(ResourceUtils.getString(2131757193))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        PermissionCompat.handleActivityPermissions(RegisterOrFindPwdActivity.this, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        });
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * The lookup still runs even though permission is refused, and a toast built from two string
     * resources is shown afterwards.
     */
    @OnNeverAsk({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})void onLocationNeverAsk() {
        locateAreaCode();
        ToastUtil.showToast(ResourceUtils.getString(2131756703).concat(ResourceUtils.getString(2131757192)));
    }

    private void locateAreaCode() {
        AreaCodeUtil.notifyAreaCode(RegisterOrFindPwdActivity.this); //获取区号
    }

    /**
     * Error 1014 shows a dialog only for showType 1 in A/B group 1 and a toast otherwise; any
     * other code shows the text from getErrorMessage. The sending flag is cleared whatever the
     * code, so the user can send again.
     */
    @Override
    public void showErrorWithCode(int code, String message,int errtype) {
        //根据服务器返回的错误码显示错误提示
        if (code == 1014) {
            if (showType == 1 && ABTestUtil.getAbTestGroup() == 1) {
                DataTrackerManager.getInstance().onEvent("signup_phoneerror_popup_show", null);
                showPhoneErrorDialog(message);
            } else {
                DataTrackerManager.getInstance().onEvent("signup_phoneerror_toast_show", null);
                ToastUtil.showToast(ResourceUtils.getString(2131756718));
            }
        } else {
            ToastUtil.showToast(getErrorMessage(code, message));
        }
        sending = false;
        Map<String, String> map = new HashMap<>();
        // Codes are mapped to tracking labels, falling back to the raw code; for example 500 gives
        // other[500], while 50004 gives network_anomaly.
        String result = "other[" + code + "]";
        switch (code) {
            case 210003:
                result = "too_many_mistakes";
                break;
            case 2002:
                result = "already_registered";
                break;
            case 50003:
            case 50004:
                result = "network_anomaly";
                break;
            default:
                break;
        }
        map.put("result", result);
        // For showType 1, code 2002 also opens the already-registered dialog alongside the event;
        // every other showType logs only forgotpw_send_click.
        if (showType == 1) {
            if (code == 2002) {
                showAlreadyRegisteredDialog();
            }
            DataTrackerManager.getInstance().onEvent("signup_send_click", map);
        } else {
            DataTrackerManager.getInstance().onEvent("forgotpw_send_click", map);
        }
    }

    /**
     * Called once a code has been sent: it clears the sending flag, logs success for showType 1 or
     * 2, and opens VerificationCodeInputActivity under request 100, whose result onActivityResult
     * handles. The bundle keys match those read by initWithExtras, and the number is the field
     * text as typed.
     */
    @Override
    public void showPhoneNumber(String phoneNumber) {
        // 发送验证码成功回调
        sending = false;
        ToastUtil.show(2131757454);//发送验证码成功
        Map<String, String> map = new HashMap<>();
        map.put("result", "success");
        if (showType == 1) {
            DataTrackerManager.getInstance().onEvent("signup_send_click", map);
        } else if (showType == 2) {
            DataTrackerManager.getInstance().onEvent("forgotpw_send_click", map);
        }
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mEtMobile.getText().toString());
        bundle.putString("area_code", areaCode);
        bundle.putString("country_code", countryCode);
        bundle.putInt("show_type", showType);
        startPageForResult(VerificationCodeInputActivity.class, 100, bundle);
    }

    /**
     * A null list is ignored, so the platforms already on screen stay.
     */
    @Override
    public void showPlatforms(List<PlatformInfo> pis) {
        if (pis != null) {
            platforms = filterSupportedPlatforms(pis);
            refreshPlatformButtons();
        }
    }

    /**
     * Only redraws the buttons from the current list; no error is shown.
     */
    @Override
    public void showFailure(int code, String message) {
        refreshPlatformButtons();
    }

    @Override
    public void showEmail(String email) {

    }

    @Override
    public void setSwitchEnabled(boolean isSwitchEnabled) {

    }

    /**
     * Does nothing with fewer than three platforms; for example, with two entries the buttons keep
     * their layout backgrounds, though btnOneClick and btnTwoClick still use those two entries.
     */
    public void refreshPlatformButtons() {
        if (platforms == null || platforms.size() < 3) {
            return;
        }
        mBtnOne.setBackgroundResource(getPlatformIconRes(platforms.get(0).getType()));
        mBtnTwo.setBackgroundResource(getPlatformIconRes(platforms.get(1).getType()));
        mBtnThree.setBackgroundResource(getPlatformIconRes(platforms.get(2).getType()));
    }

    protected int getLayoutId() {
        return R.layout.activity_register_or_findpwd;
    }

    /**
     * Unregisters the area-code listener and drops pending handler runnables, so neither can
     * update views after the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AreaCodeUtil.removeListener(countryCodeListener);
        countryCodeListener = null;
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Hides the keyboard on every exit path that calls finish, including the result and dialog
     * paths.
     */
    @Override
    public void finish() {
        toggleSoftKeyboard(mEtMobile, false);
        super.finish();
    }

    /**
     * Clicks on the root layout hide the keyboard, but only while the number field has focus.
     */
    @Override
    public void onClick(View view) {
        if (view == mLnRoot) {
            if (mEtMobile.isFocused()) {
                toggleSoftKeyboard(mEtMobile, false);
            }
        }
    }

    /**
     * Each fixed button logs in with the platform at its own index and does nothing when the list
     * is too short to hold that entry.
     */
    @OnClick(R.id.btn_one)
    void btnOneClick() {
        toggleSoftKeyboard(mEtMobile, false);

        if (platforms == null || platforms.size() < 1)
            return;

        loginWithPlatform(platforms.get(0).getType(), 2);
    }

    @OnClick(R.id.btn_two)
    void btnTwoClick() {
        toggleSoftKeyboard(mEtMobile, false);

        if (platforms == null || platforms.size() < 2)
            return;

        loginWithPlatform(platforms.get(1).getType(), 2);
    }

    @OnClick(R.id.btn_three)
    void btnThreeClick() {
        toggleSoftKeyboard(mEtMobile, false);

        if (platforms == null || platforms.size() < 3)
            return;

        loginWithPlatform(platforms.get(2).getType(), 2);
    }

    @OnClick(R.id.btn_more)
    void morePlatformClick() {
        toggleSoftKeyboard(mEtMobile, false);

        // The dialog is offered only for entries beyond the first three; for example, five
        // platforms give a dialog holding the entries at indexes 3 and 4.
        if (platforms == null || platforms.size() <= 3)
            return;

        ThirdPlatformBottomDialog platformDialog = new ThirdPlatformBottomDialog(this);
        platformDialog.showPlatforms(platforms.subList(3, platforms.size()), new BaseRcvAdapter.OnItemClickListener<PlatformInfo>() {
            @Override
            public void onItemClick(View view, PlatformInfo platformInfo, int i) {
                // A null item leaves the dialog open and starts no login.
                if (platformInfo != null) {
                    platformDialog.dismiss();
                    loginWithPlatform(platformInfo.getType(), 2);
                }
            }
        });
    }

    /**
     * Here this callback marks a successful third-party login: it shows a toast, logs two success
     * events and closes the page with RESULT_OK.
     */
    @Override
    public void dismissLoadingDialog() {
        ToastUtil.show(2131756708);

        Map<String, String> suc = new HashMap<>();
        Map<String, String> suc2 = new HashMap<>();
        suc2.put("from", "signup_phone");

        // The mode is set only for the five names checked; any other currentPlatform sends both
        // events without a mode entry.
        if ("google".equals(currentPlatform)) {
            suc.put("mode", "Google");
            suc2.put("mode", "Google");
        } else if ("facebook".equals(currentPlatform)) {
            suc.put("mode", "Facebook");
            suc2.put("mode", "Facebook");
        } else if ("twitter".equals(currentPlatform)) {
            suc.put("mode", "Twitter");
            suc2.put("mode", "Twitter");
        } else if ("line".equals(currentPlatform)) {
            suc.put("mode", "Line");
            suc2.put("mode", "Line");
        } else if ("instagram".equals(currentPlatform)) {
            suc.put("mode", "Instagram");
            suc2.put("mode", "Instagram");
        }

        DataTrackerManager.getInstance().onEvent("signup_phone_platform_success", suc);
        DataTrackerManager.getInstance().onEvent("all_platform_success", suc2);


        setResult(RESULT_OK);
        finish();
    }

    /**
     * The toast is chosen in order: -1 is only logged, an empty alert shows a resource string,
     * 50003, 50004 and 59999 show another one, 2017 shows nothing, and anything else shows the
     * alert text itself.
     */
    @Override
    public void showWarning(int code, String alert) {

        if(code == -1){
            LogUtil.d("Login", "cancel");
        }else if (TextUtils.isEmpty(alert)) {
            ToastUtil.show(2131757825);
        } else if (code == 50003 || code == 50004 || code == 59999 ) {
            ToastUtil.show(2131757898);
        } else if(code == 2017){

        }else{
            ToastUtil.showToast(alert);
        }

        // Failure events are logged for every code, -1 included; for example code 50003 with alert
        // x logs result [50003]x.
        Map<String, String> fail = new HashMap<>();
        Map<String, String> fail2 = new HashMap<>();
        fail.put("result", "[" + code + "]" + alert);
        fail2.put("result", "[" + code + "]" + alert);
        fail2.put("from", "signup_phone");

        String platformEvent;
        String allfail;

        if ("google".equals(currentPlatform)) {
            platformEvent = "signup_phone_google_fail";
            allfail = "all_google_fail";
        } else if ("twitter".equals(currentPlatform)) {
            platformEvent = "signup_phone_twitter_fail";
            allfail = "all_twitter_fail";
        } else if ("facebook".equals(currentPlatform)) {
            platformEvent = "signup_phone_facebook_fail";
            allfail = "all_facebook_fail";
        } else if ("line".equals(currentPlatform)) {
            platformEvent = "signup_phone_line_fail";
            allfail = "all_line_fail";
        } else if ("instagram".equals(currentPlatform)) {
            platformEvent = "signup_phone_ins_fail";
            allfail = "all_ins_fail";
        } else {
            platformEvent = "signup_phone_zalo_fail";
            allfail = "all_zalo_fail";
        }

        DataTrackerManager.getInstance().onEvent(platformEvent, fail);
        DataTrackerManager.getInstance().onEvent(allfail, fail2);

    }

    /**
     * The positive button returns RESULT_OK with result_code 1 together with the number and both
     * codes, then closes this page; the negative button only logs an event and dismisses.
     */
    private void showAlreadyRegisteredDialog() {
        DataTrackerManager.getInstance().onEvent("signup_phone_already_registered_popup", null);
        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString(2131756822))
                .setPositiveText(ResourceUtils.getString(2131756824))
                .setNegativeText(ResourceUtils.getString(2131755455))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        DataTrackerManager.getInstance().onEvent("signup_phone_popup_cancel_click", null);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();

                        Intent intent = new Intent();
                        intent.putExtra("area_code", areaCode);
                        intent.putExtra("country_code", countryCode);
                        intent.putExtra("mobile", mEtMobile.getText().toString());
                        intent.putExtra("result_code", 1);
                        setResult(Activity.RESULT_OK, intent);

                        finish();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * The server's message is the dialog body, and both buttons only dismiss, so the user stays on
     * this page to correct the number.
     */
    private void showPhoneErrorDialog(String message) {

        new CommonTextDialog(this)
                .setTitle(ResourceUtils.getString(2131756718))
                .setSubTitle(ResourceUtils.getString(2131756719))
                .setSubTitleGravity(Gravity.START)
                .setMessage(message)
                .setMessageGravity(Gravity.START)
                .setNegativeVisible(false)
                .setPositiveText(ResourceUtils.getString(2131755696))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    @Override
    public void onBackPressed() {
        // The back_click event is logged only for showType 1; back navigation itself is left to
        // the superclass.
        if (showType == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("from", "phonenumber");
            DataTrackerManager.getInstance().onEvent("back_click", map);
        }
        super.onBackPressed();
    }

    /**
     * Restores the number only when the floating window's content or full-screen press flag is
     * set, and consumes that state: both flags, the page flag and the cached number are cleared,
     * so a second call restores nothing.
     */
    private void restoreCachedMobile() {

        LivingFloatInteractBean livingFloatInteractBean = (LivingFloatInteractBean) LivingRoomManager.getInstance().getFloatInteractProperty().getPropertiesValue();
        boolean pressed = livingFloatInteractBean.isFloatingContentPress() || livingFloatInteractBean.isFloatingFullScreenPress();
        if (pressed) {
            livingFloatInteractBean.setFloatingFullScreenPress(false);
            livingFloatInteractBean.setFloatingContentPress(false);

            // showType 1 reads the register field saved by loadData; every other type reads the
            // forget field.
            if (showType == 1) {
                LivingRoomManager.getInstance().getLoginInfo().setRegisterPage(false);
                mobile = LivingRoomManager.getInstance().getLoginInfo().getRegisterPhone();
                LivingRoomManager.getInstance().getLoginInfo().setRegisterPhone("");
            } else {
                LivingRoomManager.getInstance().getLoginInfo().setForgetPwdPage(false);
                mobile = LivingRoomManager.getInstance().getLoginInfo().getForgetPwd();
                LivingRoomManager.getInstance().getLoginInfo().setForgetPwd("");
            }
        }
    }

}
