/*
 * Drives the phone-and-password login screen, optionally docked as a bottom dialog, with
 * third-party platform buttons and links to the register and forgot-password pages. Intent extras
 * are read before super.onCreate, so the theme, layout and back button follow the dialog flag.
 * initViews wires the area code lookup, text watchers, platform buttons and agreement links, and
 * loadData subscribes to shared LivingRoomManager properties. Login requests go to the presenter,
 * whose callbacks dismissLoadingDialog and showWarning record tracking events; on success they set
 * RESULT_OK and finish. onActivityResult takes area codes, register results and third-party login
 * results.
 */
package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.account.ui.widget.ThirdPlatformBottomDialog;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonPermissionDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.PermissionDialogFactory;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.PlatformInfo;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.floating.manager.PermissionExtraInfoManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomType;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.repository.living_room.bean.UserLoginInfoBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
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
 * The location callbacks annotated below are the ones that LoginActivity$OnGrantedListener invokes
 * after a permission request.
 */
@ActivityPermission
public class LoginActivity extends BaseAccountActivity implements View.OnClickListener {
    /**
     * Read in parseIntent. The value goes into most tracking events and decides whether the back
     * button is shown.
     */
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_STATUS = "status";
    /**
     * When true, the page skips the full-page theme, uses the dialog layout, hides the native
     * title and back button, and docks itself to the bottom of the screen.
     */
    public static final String EXTRA_DIALOG_MODE = "dialog_mode";
    /**
     * Read back only from savedInstanceState in initWithExtras. Once the user is logged in, finish
     * starts this class by reflection.
     */
    public static final String EXTRA_TARGET_ACTIVITY_CLASS_NAME = "targetActivityClassName";
    /**
     * Also restored only from savedInstanceState. When it is set, onCreate makes RESULT_CANCELED
     * carrying this flag the default result.
     */
    public static final String EXTRA_CHANGE_LAND = "change_land";
    public static final String SOURCE_FOLLOW_DISCOVERY = "follow_discovery";
    public static final String SOURCE_HOME_ANCHOR_LIVE = "home_anchor_live";
    public static final String SOURCE_DEMAND_PLAYER = "demand_player";
    public static final String SOURCE_OTHER = "other";
    public static final String SOURCE_HOME_REWARDS = "homerewards";

    /**
     * Placed under the from extra of every result intent, so the caller can tell the result came
     * from this page.
     */
    public static final String RESULT_LOGIN_FINISH = "login_finish";

    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.btn_password_lock)
    ToggleButton mBtnLock;
    @BindView(R.id.btn_forget_password)
    TextView mForgotPassword;
    @BindView(R.id.iv_flag)
    ImageView mIvFlag;
    @BindView(R.id.tv_area_code)
    TextView mTvAreaCode;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.iv_clear_phone_text)
    ImageView mIvClearPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_clear_psw_text)
    ImageView mIvClearPassword;
    @BindView(R.id.iv_psw_hide)
    ImageView mIvPswHide;
    @BindView(R.id.ln_container)
    LinearLayout mLnContainer;
    @BindView(R.id.btn_one)
    Button mBtnOne;
    @BindView(R.id.btn_two)
    Button mBtnTwo;
    @BindView(R.id.btn_three)
    Button mBtnThree;
    @BindView(R.id.btn_four)
    Button mBtnFour;
    @BindView(R.id.btn_five)
    Button mBtnFive;
    @BindView(R.id.btn_more)
    Button mBtnMore;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.btn_register)
    TextView mBtnRegister;
    @BindView(R.id.gdpr_tips)
    TextView gdprTipText;

    private String mFrom;
    private boolean mChangeLand;
    private String mTargetActivityClassName;
    private int mTemplateType;
    /**
     * Defaults shown until the area code listener or the chooser page supplies a non-empty code.
     * Each of those paths replaces both fields together.
     */
    private String mAreaCode = "62";
    private String mCountryCode = "ID";
    private boolean mPasswordVisible = false;
    /**
     * Set when the register page reports result_code 1. dismissLoadingDialog then refines
     * mSignupResult, and finish reports it.
     */
    private boolean mSignupSucceeded;
    private String mSignupMobile;
    /**
     * Reported by finish only after a successful signup. It therefore stays fail when the page
     * closes after registering without a login.
     */
    private String mSignupResult = "fail";
    /**
     * Set by a click on an agreement link. The login-success observer consumes it once instead of
     * finishing the page.
     */
    private boolean mOpenedWebPage = false;
    /**
     * Records which page was opened with request 100: 1 is register, 2 is forgot password.
     * onActivityResult acts on request 100 only when the value is 1.
     */
    private int mShowType;
    /**
     * Filtered platforms in display order. Indices 0 to 4 map to the five buttons, and index 4
     * onward feeds the more dialog.
     */
    private List<PlatformInfo> mPlatformList;
    private AreaCodeUtil.OnGetCountryCodeListener mAreaCodeListener;
    private boolean mDialogMode = false;
    /**
     * Created in onCreate and reused as the result for every setResult call on this page.
     */
    private Intent mResultIntent;

    protected boolean isDialogMode() {
        return mDialogMode;
    }

    private ViewTooltip.TooltipView mTooltipView = null;
    /**
     * Holds either a platform type saved after a third-party login or the raw mobile text saved by
     * loginClick. updatePlatformButtons tells the two apart.
     */
    private String mLastLoginType = "";
    /**
     * Main-thread handler for the delayed keyboard request after an area code is chosen. onDestroy
     * clears its queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Template type, change-land flag and target class are restored only from a non-null
     * savedInstanceState; onNewIntent also calls this with the new intent's extras. The way
     * parameter is starshow for template 2 or 3, otherwise home_anchor_live when mFrom is that
     * source, otherwise game. For example, template 1 from other gives way=game. login_enter_all
     * is sent on every call, with empty params when there is no bundle.
     */
    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);

        Map<String, String> params = new HashMap<>();
        if (null != savedInstanceState) {
            mTemplateType = savedInstanceState.getInt("templateType", 1);
            mChangeLand = savedInstanceState.getBoolean(EXTRA_CHANGE_LAND);
            mTargetActivityClassName = savedInstanceState.getString(EXTRA_TARGET_ACTIVITY_CLASS_NAME);
            if (mTemplateType == 2 || mTemplateType == 3) {
                params.put("way", "starshow");
            } else if (SOURCE_HOME_ANCHOR_LIVE.equals(mFrom)) {
                params.put("way", SOURCE_HOME_ANCHOR_LIVE);
            } else {
                params.put("way", "game");
            }
            params.put("from", mFrom);
        }
        DataTrackerManager.getInstance().onEvent("login_enter_all", params);
    }

    @Override
    public void onFloatingWindowChanged(boolean isShowing) {
        super.onFloatingWindowChanged(isShowing);

        LogUtil.infoFormatted("FloatingPermissionActivity", "float show:%b", isShowing);

        Map<String, String> params = new HashMap<>();
        // For template 2 or 3, the source gets a _show suffix. The endsWith check stops repeated
        // calls from stacking it, so home_anchor_live becomes home_anchor_live_show only once.
        if ((mTemplateType == 2 || mTemplateType == 3) && (mFrom == null || !mFrom.endsWith("_show"))) {
            mFrom += "_show";
        }
        params.put("from", mFrom);
        params.put("status", isShowing ? "suspension" : "non_suspension");
        DataTrackerManager.getInstance().onEvent("live_signup_click", params);
    }

    /**
     * In dialog mode, the decor view is resized to full screen width and content height and pinned
     * to the bottom. Both WindowManager and FrameLayout params are handled, and any failure is
     * only logged.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        View container = getWindow().getDecorView().getRootView();

        if (mDialogMode) {
            try {
                ViewGroup.LayoutParams params = container.getLayoutParams();
                if (params instanceof WindowManager.LayoutParams) {
                    ((WindowManager.LayoutParams) params).gravity = Gravity.BOTTOM;
                    ((WindowManager.LayoutParams) params).width = CommonUtil.getScreenWidth(
                            LoginActivity.this);
                    ((WindowManager.LayoutParams) params).height = WindowManager.LayoutParams.WRAP_CONTENT;
                    getWindowManager().updateViewLayout(container, params);
                } else if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params).gravity = Gravity.BOTTOM;
                    ((FrameLayout.LayoutParams) params).width = CommonUtil.getScreenWidth(
                            LoginActivity.this);
                    ((FrameLayout.LayoutParams) params).height = WindowManager.LayoutParams.WRAP_CONTENT;
                    getWindowManager().updateViewLayout(container, params);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("LoginActivity", e.getLocalizedMessage());
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // parseIntent runs first so that mDialogMode is set before the theme is chosen. setTheme
        // only takes effect before the view is created, which is why it comes ahead of
        // super.onCreate.
        parseIntent(getIntent());
        if (!mDialogMode) {
            setTheme(2131820800);
        }
        super.onCreate(savedInstanceState);
        mResultIntent = new Intent();
        mResultIntent.putExtra("from", RESULT_LOGIN_FINISH);
        // With change_land, closing without a login returns RESULT_CANCELED carrying the flag. A
        // later successful login overwrites this with RESULT_OK, using the same intent.
        if (mChangeLand) {
            mResultIntent.putExtra(EXTRA_CHANGE_LAND, mChangeLand);
            setResult(RESULT_CANCELED, mResultIntent);
        }
    }

    /**
     * State changes only when an extras bundle is present. mFrom falls back to other when the
     * bundle lacks it, while a missing bundle leaves mFrom and mDialogMode as they were.
     */
    private void parseIntent(Intent intent) {
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                mFrom = bundle.getString(EXTRA_FROM, SOURCE_OTHER);
                mDialogMode = bundle.getBoolean(EXTRA_DIALOG_MODE, false);
            }
        }
    }

    /**
     * The back button is hidden for the follow-discovery, home-anchor-live and demand-player
     * sources, and always in dialog mode.
     */
    @Override
    protected boolean shouldShowBackButton() {
        return !SOURCE_HOME_ANCHOR_LIVE.equals(mFrom)
                && !SOURCE_DEMAND_PLAYER.equals(mFrom)
                && !SOURCE_FOLLOW_DISCOVERY.equals(mFrom)
                && !mDialogMode;
    }

    @Override
    protected boolean isNativeTitleEnabled() {
        return mDialogMode ? false : super.isNativeTitleEnabled();
    }


    @Override
    protected boolean isFullScreen() {

        return false;
    }

    public boolean isStatusBarHidden() {

        return false;
    }

    protected int getLayoutId() {
        return mDialogMode ? R.layout.activity_login_dialog : R.layout.activity_login;
    }

    /**
     * Dialog mode reports page type 3, and the full page reports 1.
     */
    protected int getPageType() {
        return mDialogMode ? 3 : 1;
    }

    /**
     * Refreshes the source and dialog flag from the new intent. It then replays initWithExtras
     * with the intent's extras as if they were saved state, which also re-sends login_enter_all.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        parseIntent(intent);

        if (null != intent) {
            Bundle savedInstanceState = intent.getExtras();
            if (null != savedInstanceState) {
                initWithExtras(savedInstanceState);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Redraws the platform buttons from the current list whenever the network comes back.
     */
    @Override
    public void onNetConnected() {
        super.onNetConnected();

        updatePlatformButtons();
    }

    /**
     * Hides the last-login tooltip first so it does not stay on screen over the message.
     */
    @Override
    public void showMessage(String message) {

        if (mTooltipView != null) {
            mTooltipView.setVisibility(View.GONE);
        }

        super.showMessage(message);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A tap on the root hides the keyboard of whichever field has focus. A tap on an unfocused
     * field opens that field's keyboard.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_root:
                if (mEtMobile.isFocused()) {
                    toggleSoftKeyboard(mEtMobile, false);
                } else if (mEtPassword.isFocused()) {
                    toggleSoftKeyboard(mEtPassword, false);
                }
                break;
            case R.id.et_mobile:
                if (!mEtMobile.isFocused()) {
                    toggleSoftKeyboard(mEtMobile, true);
                }
                break;
            case R.id.et_password:
                if (!mEtPassword.isFocused()) {
                    toggleSoftKeyboard(mEtPassword, true);
                }
                break;
            case R.id.iv_psw_hide:
                // The selection start is saved because changing the transformation method can move
                // the cursor. It is restored after the switch.
                int index = mEtPassword.getSelectionStart();
                HashMap<String, String> map = new HashMap<>();

                // Each tap flips mPasswordVisible and tracks the new state; for example, a shown
                // password becomes hidden and is tracked as invisible.
                if (mPasswordVisible) {
                    mPasswordVisible = false;
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvPswHide.setImageResource(2131232489);
                    map.put("result", "invisible");
                } else {
                    mPasswordVisible = true;
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvPswHide.setImageResource(2131232491);
                    map.put("result", "visible");
                }
                DataTrackerManager.getInstance().onEvent("login_password_visible_click", map);

                mEtPassword.setSelection(index);
                break;
            default:
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {

        return mLnRoot;
    }

    /**
     * Order matters here. The area code listener is registered before fetchAreaCode so the lookup
     * result reaches it, and the platform list goes through filterSupportedPlatforms before the
     * buttons are drawn.
     */
    @Override
    protected void initViews() {
        super.initViews();
        showToast(getString(2131756709));
        mLastLoginType = SharedPreferenceManager.getString("preference_setting", "pref_key_login_last_type", "");

        updateAreaCodeView();
        adjustForgotPasswordLayout();
        updateButtonStyles(false);
        ImageView closeButton = findViewById(R.id.imv_close);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Ignores empty codes and any result that arrives after the activity is destroyed.
        // onDestroy removes this listener.
        mAreaCodeListener = new AreaCodeUtil.OnGetCountryCodeListener() {
            @Override
            public void onCountryCodeResult(String areaCode, String countryCode) {
                if (!CommonUtil.isEmpty(areaCode) && !CommonViewUtil.isActivityDestroyed(LoginActivity.this)) {
                    mAreaCode = areaCode;
                    mCountryCode = countryCode;
                    updateAreaCodeView();
                }
            }
        };

        AreaCodeUtil.addListener(mAreaCodeListener);

        mPlatformList = filterSupportedPlatforms(getPlatformList());
        updatePlatformButtons();
        setupTextWatchers();

        mLnRoot.setOnClickListener(this);
        mEtMobile.setOnClickListener(this);
        mEtPassword.setOnClickListener(this);
        mIvPswHide.setOnClickListener(this);
        // setFlags replaces all paint flags, so anti-aliasing is switched back on in the next
        // line.
        mForgotPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mForgotPassword.getPaint().setAntiAlias(true);
        fetchAreaCode();
        setupGdprText();
    }

    /**
     * Turns the two agreement phrases inside the existing tip text into links. The user protocol
     * URL carries the region code as its _country query value. Any exception is printed, and the
     * tip keeps whatever text it already had.
     */
    private void setupGdprText() {
        try {
            if (gdprTipText == null) return;
            String gdprText = gdprTipText.getText().toString();
            String userAgreementText = ResourceUtils.getString(2131756722);
            String privacyPolicyText = ResourceUtils.getString(2131756724);

            String userProtocolBaseUrl = Constant.WEB_ARTICLE_STATIC_URL + "default/userprotocol.html?_country=";
            String regionCode = RegionProvider.getRegionCode();
            final String userProtocolUrl = userProtocolBaseUrl + regionCode;
            final String privacyPolicyUrl = Constant.WEB_ARTICLE_STATIC_URL + "1033/privacy_policy.html";

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // indexOf gives -1 when a phrase is missing from the tip. setLinkSpan rejects that
            // range, so the other link can still be applied.
            int userAgreementIndex = gdprText.indexOf(userAgreementText);
            int privacyPolicyIndex = gdprText.indexOf(privacyPolicyText);
            spannableStringBuilder.append(gdprText);
            spannableStringBuilder = setLinkSpan(spannableStringBuilder, userAgreementIndex, userAgreementIndex + userAgreementText.length(), userProtocolUrl);
            spannableStringBuilder = setLinkSpan(spannableStringBuilder, privacyPolicyIndex, privacyPolicyIndex + privacyPolicyText.length(), privacyPolicyUrl);

            gdprTipText.setMovementMethod(LinkMovementMethod.getInstance());
            gdprTipText.setText(spannableStringBuilder);
            gdprTipText.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Adds a clickable span over textStart to textEnd that opens the URL in WebBrowserActivity
     * with an empty title, plus a color span over the same range. The range must be non-negative,
     * ordered and within the text, and the URL non-empty; otherwise the builder is returned
     * untouched. For a phrase at index 10 with length 5, the spans cover 10 to 15.
     */
    private SpannableStringBuilder setLinkSpan(SpannableStringBuilder style, int textStart, int textEnd, final String url) {
        if (null != style
                && !TextUtils.isEmpty(url)
                && textStart >= 0
                && textEnd <= style.length()
                && textStart <= textEnd) {
            try {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Marks a web page as opened, so a login-success signal raised meanwhile
                        // does not finish this page.
                        mOpenedWebPage = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", "");
                        startPage(WebBrowserActivity.class, bundle);
                    }
                };
                style.setSpan(clickableSpan, textStart, textEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(2131099918)), textStart, textEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return style;
    }

    /**
     * Users who logged in before get the login button as the primary one, and everyone else gets
     * the register button. The enabled flag only picks which background the primary button gets;
     * the secondary button keeps a fixed style.
     */
    private void updateButtonStyles(boolean enabled) {
        boolean loginBefore = SharedPreferenceManager.getBoolean(
                "preference_setting",
                "login_before", false);
        int activeBackground = enabled ? 2131231541 : 2131099962;
        if (loginBefore) {
            mBtnLogin.setBackgroundResource(activeBackground);
            mBtnLogin.setTextColor(getResources().getColor(2131100794));
            mBtnRegister.setBackgroundResource(2131231557);
            mBtnRegister.setTextColor(getResources().getColor(2131100521));
        } else {
            mBtnLogin.setBackgroundResource(2131231557);
            mBtnLogin.setTextColor(getResources().getColor(2131100521));
            mBtnRegister.setBackgroundResource(activeBackground);
            mBtnRegister.setTextColor(getResources().getColor(2131100794));
        }
    }

    /**
     * The link is aligned START in right-to-left layouts and END otherwise. The container and both
     * fields then follow the locale's direction.
     */
    private void adjustForgotPasswordLayout() {
        LinearLayout.LayoutParams lpForgotPsd = (LinearLayout.LayoutParams) mForgotPassword.getLayoutParams();
        if (CommonUtil.isLayoutRtl()) {
            lpForgotPsd.gravity = Gravity.START;
        } else {
            lpForgotPsd.gravity = Gravity.END;
        }
        mForgotPassword.setLayoutParams(lpForgotPsd);
        CommonUtil.setViewDirection(mLnContainer, this, false);
        CommonUtil.setTextDirectionForLocale(mEtMobile);
        CommonUtil.setTextDirectionForLocale(mEtPassword);
    }

    /**
     * When the user came back through the floating window's content or full-screen press, the
     * saved phone and password are restored. The press flags are cleared unless the login info
     * asks to keep restoring. The text is set before the watchers are attached, so restoring it
     * does not trigger their style updates.
     */
    private void setupTextWatchers() {
        LivingFloatInteractBean tipInfo = LivingRoomManager.getInstance().getFloatInteractProperty().getPropertiesValue();

        if (tipInfo.isFloatingContentPress() ||
                tipInfo.isFloatingFullScreenPress()) {
            if (!LivingRoomManager.getInstance().getLoginInfo().shouldRestoreInfo()) {
                tipInfo.setFloatingFullScreenPress(false);
                tipInfo.setFloatingContentPress(false);
            }
            mEtMobile.setText(LivingRoomManager.getInstance().getLoginInfo().getUserPhone());
            mEtPassword.setText(LivingRoomManager.getInstance().getLoginInfo().getUserPwd());
        }

        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The buttons turn active only when both fields hold text. Typing a phone number
                // while the password is empty leaves the styles unchanged, while clearing the
                // phone always deactivates them.
                if (s.length() > 0) {
                    mIvClearPhone.setVisibility(View.VISIBLE);
                    if (mEtPassword.getText().length() > 0) {
                        updateButtonStyles(true);
                    }
                } else {
                    mIvClearPhone.setVisibility(View.GONE);
                    updateButtonStyles(false);
                }
            }
        });

        mEtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field is both focused and non-empty.
                if (hasFocus && mEtMobile.getText().length() > 0) {
                    mIvClearPhone.setVisibility(View.VISIBLE);
                } else {
                    mIvClearPhone.setVisibility(View.GONE);
                }
            }
        });

        mEtMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's next action moves input to the password field and consumes the
                // event. Other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    toggleSoftKeyboard(mEtPassword, true);
                    return true;
                }

                return false;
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
            public void afterTextChanged(Editable s) {
                // Unlike the phone watcher, this one also requires the password field to have
                // focus. Text set while another field has focus hides the clear icon and
                // deactivates the buttons.
                if (s.length() <= 0 || !mEtPassword.isFocused()) {
                    mIvClearPassword.setVisibility(View.GONE);
                    updateButtonStyles(false);
                } else {
                    mIvClearPassword.setVisibility(View.VISIBLE);
                    if (mEtMobile.getText().length() > 0) {
                        updateButtonStyles(true);
                    }
                }
            }
        });

        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mEtPassword.getText().length() > 0) {
                    mIvClearPassword.setVisibility(View.VISIBLE);
                } else {
                    mIvClearPassword.setVisibility(View.GONE);
                }
            }
        });

        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done action submits the form the same way the login button does.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginClick();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Asks the presenter to load account data when one exists, then subscribes to two properties
     * on the main thread through addDisposable. It finishes by reopening the register or
     * forgot-password page if the saved login info says one was open.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void loadData() {
        if (null != mPresenter) {
            ((AbsAccountPresenter) mPresenter).loadAccountData();
        }
        // Close the page once the login-success flag is raised, unless a web page was just opened
        addDisposable(LivingRoomManager.getInstance().getLoginSuccessProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean baseEvent) throws Exception {
                        if (!CommonViewUtil.isActivityDestroyed(LoginActivity.this)) {
                            if (baseEvent) {
                                // The flag is reset to false before acting, so one raised signal
                                // closes the page at most once. A pending web-page mark absorbs
                                // the signal instead of finishing.
                                LivingRoomManager.getInstance().getLoginSuccessProperty().setPropertiesValue(false);
                                if (mOpenedWebPage) {
                                    mOpenedWebPage = false;
                                } else {
                                    finish();
                                }
                            }
                        }
                    }
                }));

        addDisposable(LivingRoomManager.getInstance().getFloatInteractProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LivingFloatInteractBean>() {
                    @Override
                    public void accept(LivingFloatInteractBean livingFloatInteractBean) throws Exception {
                        // Unless the floating window's close was pressed, the typed phone and
                        // password are saved into the login info. The register and forgot-password
                        // fields are carried over, so setupTextWatchers can restore them later.
                        if (!CommonViewUtil.isActivityDestroyed(LoginActivity.this) && !livingFloatInteractBean.isFloatingClosePress()) {
                            UserLoginInfoBean tipInfo = new UserLoginInfoBean();
                            tipInfo.setUserPhone(mEtMobile.getText().toString());
                            tipInfo.setUserPwd(mEtPassword.getText().toString());
                            tipInfo.setRegisterPage(LivingRoomManager.getInstance().getLoginInfo().isRegisterPage());
                            tipInfo.setForgetPwdPage(LivingRoomManager.getInstance().getLoginInfo().isForgetPwdPage());
                            tipInfo.setRegisterPhone(LivingRoomManager.getInstance().getLoginInfo().getRegisterPhone());
                            tipInfo.setForgetPwd(LivingRoomManager.getInstance().getLoginInfo().getForgetPwd());
                            LivingRoomManager.getInstance().setLoginInfo(tipInfo);
                            hideKeyboardFocus();

                        }
                    }
                }));

        openRegisterPage(getLoginPageMode());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 重置为false
        PermissionExtraInfoManager.getInstance().getExtraInfo().setShowPermissionDialog(false);
    }

    /**
     * Third-party login and the area code listener are released before super.onDestroy. Pending
     * handler callbacks are removed so the delayed keyboard request cannot run on a destroyed
     * page.
     */
    @Override
    protected void onDestroy() {
        ThirdLoginUtil.getInstance().release();
        AreaCodeUtil.removeListener(mAreaCodeListener);
        super.onDestroy();
        mAreaCodeListener = null;

        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Tracks the click, then opens the forgot-password page with request 100 and mShowType 2.
     * onActivityResult does not act on that result.
     */
    @OnClick(R.id.btn_forget_password)
    void forgetPasswordClick() {
        DataTrackerManager.getInstance().onEvent("forgetpw_click", null);
        openRegisterPage(2);
    }

    @Override
    public void showErrorWithCode(int code, String message, int errorType) {

    }

    @Override
    protected void onEventCenter(EventCenter<?> eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    protected void initListeners() {

    }

    /**
     * Treats the call as a completed login. It shows a toast, posts the success event, resets the
     * first-reward countdown and flushes feedback, then tracks the outcome, sets RESULT_OK and
     * finishes.
     */
    @Override
    public void dismissLoadingDialog() {
        ToastUtil.showShort(2131756708);
        // 广播登录成功的状态
        EventBusManager.post(new LoginSuccessEvent());
        DailyRewardViewModel.setFirstRewardCountdownFinished(false);
        FeedbackManager.getInstance().flush();
        // For phone logins after a signup, the result is success when the typed mobile equals the
        // registered one, and other_mobile_success otherwise. For example, registering 812 and
        // logging in with 813 gives other_mobile_success.
        if ("phonenum".equals(currentPlatform)) {
            if (mSignupSucceeded) {
                if (!CommonUtil.isEmpty(mEtMobile.getText().toString()) &&
                        mEtMobile.getText().toString().equals(mSignupMobile)) {
                    mSignupResult = "success";
                } else {
                    mSignupResult = "other_mobile_success";
                }
            }

            Map<String, String> params = new HashMap<>();
            params.put("result", "login_success");
            DataTrackerManager.getInstance().onEvent("login_click", params);
        } else {
            if (mSignupSucceeded) {
                mSignupResult = "third_platform_success";
            }

            Map<String, String> params = new HashMap<>();
            params.put("from", "login");
            if ("google".equals(currentPlatform)) {
                params.put("mode", "Google");
            } else if ("twitter".equals(currentPlatform)) {
                params.put("mode", "Twitter");
            } else if ("facebook".equals(currentPlatform)) {
                params.put("mode", "Facebook");
            } else if ("line".equals(currentPlatform)) {
                params.put("mode", "Line");
            } else if ("instagram".equals(currentPlatform)) {
                params.put("mode", "Instagram");
            } else if ("apple".equals(currentPlatform)) {
                params.put("mode", "apple");
            }
            // Only third-party logins save their platform as the last login type here; phone
            // logins save the typed text in loginClick. A platform outside the six listed gets no
            // mode parameter.
            SharedPreferenceManager.putString("preference_setting",
                    "pref_key_login_last_type", currentPlatform);
            DataTrackerManager.getInstance().onEvent("all_platform_success", params);
        }
        if (SOURCE_HOME_REWARDS.equals(mFrom)) {
            Map<String, String> params = new HashMap<>();
            params.put("result", "login");
            DataTrackerManager.getInstance().onEvent("invite_home_1rewardsclick", params);
        }

        Map<String, String> paramsSucc = new HashMap<>();
        paramsSucc.put("mode", currentPlatform);
        paramsSucc.put("from", mFrom);
        DataTrackerManager.getInstance().onEvent("login_success", paramsSucc);
        // Uses mResultIntent, so a change_land flag set in onCreate travels with the success
        // result.
        setResult(RESULT_OK, mResultIntent);
        finish();
    }

    /**
     * Code -1 is a cancellation and is only logged. An empty message gets a generic toast, and
     * codes 50003, 50004 and 59999 share one toast. Code 2017 gets no toast, and any other code
     * shows the server message. The tracking below runs for every code, including -1.
     */
    @Override
    public void showWarning(int code, String message) {
        if (code == -1) {
            LogUtil.d("Login", "cancel");
        } else if (TextUtils.isEmpty(message)) {
            ToastUtil.showShort(2131757825);
        } else {
            if (50003 == code ||
                    50004 == code ||
                    59999 == code) {
                ToastUtil.showShort(2131757898);
            } else if (code != 2017) {
                ToastUtil.showShort(message);
            }
        }

        if ("phonenum".equals(currentPlatform)) {
            // Unlisted codes are tracked as other[code], for example other[-1] for a cancelled
            // phone login. Code 2017 also opens the no-signup dialog.
            String errorResultParam = "other[" + code + "]";
            if (code == 10005) {
                errorResultParam = "password_error";
            } else if (code == 2017) {
                errorResultParam = "not_signup";
                showNoSignupDialog();
            } else if (code == 2001) {
                errorResultParam = "unknow_phone";
            } else if (code == 50003
                    || code == 50004
                    || code == 59999) {
                errorResultParam = "network_anomaly";
            } else if (code == 2013) {
                errorResultParam = "account_exception";
            }
            Map<String, String> params = new HashMap<>();
            params.put("result", errorResultParam);
            DataTrackerManager.getInstance().onEvent("login_click", params);
        } else {
            Map<String, String> detailParams = new HashMap<>();
            Map<String, String> params = new HashMap<>();
            String errorResultParam = "[" + code + "]" + message;
            // Platforms outside the six listed below keep these zalo event names.
            String errorEvent = "login_zalo_fail";
            String allEvent = "all_zalo_fail";
            params.put("result", errorResultParam);
            detailParams.put("result", errorResultParam);
            detailParams.put("from", "login");
            if ("facebook".equals(currentPlatform)) {
                errorEvent = "login_facebook_fail";
                allEvent = "all_facebook_fail";
            } else if ("google".equals(currentPlatform)) {
                errorEvent = "login_google_fail";
                allEvent = "all_google_fail";
            } else if ("twitter".equals(currentPlatform)) {
                errorEvent = "login_twitter_fail";
                allEvent = "all_twitter_fail";
            } else if ("line".equals(currentPlatform)) {
                errorEvent = "login_line_fail";
                allEvent = "all_line_fail";
            } else if ("instagram".equals(currentPlatform)) {
                errorEvent = "login_ins_fail";
                allEvent = "all_ins_fail";
            } else if ("apple".equals(currentPlatform)) {
                errorEvent = "login_apple_fail";
                allEvent = "all_apple_fail";
            }
            DataTrackerManager.getInstance().onEvent(errorEvent, params);
            DataTrackerManager.getInstance().onEvent(allEvent, detailParams);
        }
    }

    @Override
    public void showEmail(String email) {

    }

    @Override
    public void setSwitchEnabled(boolean enabled) {

    }

    /**
     * A null list is ignored, and the previous buttons stay as they are.
     */
    @Override
    public void showPlatforms(List<PlatformInfo> platforms) {
        if (platforms != null) {
            mPlatformList = filterSupportedPlatforms(platforms);
            updatePlatformButtons();
        }
    }

    /**
     * Redraws from the list already held, so a failed platform load keeps the earlier buttons.
     */
    @Override
    public void showFailure(int errorCode, String errorMessage) {
        updatePlatformButtons();
    }

    /**
     * Re-reads the last login type and hides the old tooltip before redrawing. The first five
     * platforms fill the five buttons. With more than five, the fifth button is hidden and the
     * more button opens the rest from index 4. For example, seven platforms show buttons one to
     * four plus more, and the dialog lists platforms five to seven.
     */
    private void updatePlatformButtons() {
        mLastLoginType = SharedPreferenceManager.getString("preference_setting",
                "pref_key_login_last_type", "");
        if (mTooltipView != null) {
            mTooltipView.setVisibility(View.GONE);
        }
        if (mPlatformList != null) {
            int thirdPartySize = mPlatformList.size();
            mBtnOne.setVisibility(thirdPartySize > 0 ? View.VISIBLE : View.GONE);
            mBtnTwo.setVisibility(thirdPartySize > 1 ? View.VISIBLE : View.GONE);
            mBtnThree.setVisibility(thirdPartySize > 2 ? View.VISIBLE : View.GONE);
            mBtnFour.setVisibility(thirdPartySize > 3 ? View.VISIBLE : View.GONE);
            mBtnFive.setVisibility(thirdPartySize > 4 ? View.VISIBLE : View.GONE);
            mBtnMore.setVisibility(thirdPartySize > 5 ? View.VISIBLE : View.GONE);
            if (thirdPartySize > 5) {
                mBtnFive.setVisibility(View.GONE);
            }
            if (thirdPartySize > 0) {
                mBtnOne.setBackgroundResource(getPlatformIconRes(mPlatformList.get(0).getType()));
                mBtnOne.setTag(mPlatformList.get(0).getType());
            }

            if (thirdPartySize > 1) {
                mBtnTwo.setBackgroundResource(getPlatformIconRes(mPlatformList.get(1).getType()));
                mBtnTwo.setTag(mPlatformList.get(1).getType());
            }

            if (thirdPartySize > 2) {
                mBtnThree.setBackgroundResource(getPlatformIconRes(mPlatformList.get(2).getType()));
                mBtnThree.setTag(mPlatformList.get(2).getType());

            }

            if (thirdPartySize > 3) {
                mBtnFour.setBackgroundResource(getPlatformIconRes(mPlatformList.get(3).getType()));
                mBtnFour.setTag(mPlatformList.get(3).getType());
            }

            if (thirdPartySize > 4) {
                mBtnFive.setBackgroundResource(getPlatformIconRes(mPlatformList.get(4).getType()));
                mBtnFive.setTag(mPlatformList.get(4).getType());
            }

            // The tooltip marks the button whose tag equals the saved last type. A button that
            // never got a tag returns null, and equals with null is false.
            Button lastLoginBtn = null;
            if (mLastLoginType.equals(mBtnOne.getTag())) {
                lastLoginBtn = mBtnOne;
            } else if (mLastLoginType.equals(mBtnTwo.getTag())) {
                lastLoginBtn = mBtnTwo;
            } else if (mLastLoginType.equals(mBtnThree.getTag())) {
                lastLoginBtn = mBtnThree;
            } else if (mLastLoginType.equals(mBtnFour.getTag())) {
                lastLoginBtn = mBtnFour;
            } else if (mLastLoginType.equals(mBtnFive.getTag())) {
                lastLoginBtn = mBtnFive;
            }
            if (lastLoginBtn != null) {
                mTooltipView = ViewTooltip
                        .on(lastLoginBtn)
                        .autoHide(false, 0)
                        .clickToHide(true)
                        .align(ViewTooltip.ALIGN.CENTER)
                        .position(ViewTooltip.Position.TOP)
                        .text(ResourceUtils.getString(2131756712))
                        .textColor(Color.WHITE)
                        .corner(15)
                        .distanceWithView(0)
                        .textSize(2, 10)
                        .color(getResources().getColor(2131100523))
                        .withShadow(false)
                        .show();
            } else {
                // A saved value that matches no button but is numeric came from loginClick. It
                // fills the mobile field only when that field is blank.
                if (StringUtil.isNumeric(mLastLoginType) && mEtMobile.getText().length() == 0) {
                    mEtMobile.setText(mLastLoginType + "");
                }
            }
        }
    }

    /**
     * Shown for phone login code 2017. The positive button opens the register page with request
     * 100 and mShowType 1, passing the current area code, country code and typed mobile. Touching
     * outside the dialog does not cancel it.
     */
    private void showNoSignupDialog() {
        new CommonTextDialog(LoginActivity.this)
                .setMessage(ResourceUtils.getContextString(
                        NiMoApplication.getContext(), 2131757046))
                .setPositiveText(ResourceUtils.getContextString(
                        NiMoApplication.getContext(), 2131757534))
                .setNegativeText(ResourceUtils.getContextString(
                        NiMoApplication.getContext(), 2131755455))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        DataTrackerManager.getInstance().onEvent("no_signup_lead_no_click", null);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        Bundle bundle = new Bundle();
                        mShowType = 1;
                        bundle.putInt("show_type", mShowType);
                        bundle.putString("area_code", mAreaCode);
                        bundle.putString("country_code", mCountryCode);
                        bundle.putString("mobile", mEtMobile.getText().toString());

                        Map<String, String> params = new HashMap<>();
                        params.put("from", "no_signup_lead");
                        DataTrackerManager.getInstance().onEvent("signup_click", params);
                        DataTrackerManager.getInstance().onEvent("no_signup_lead_signupnow_click", null);

                        PageFly.startPageForResultWithArgs(LoginActivity.this, "com.dallevex.nimo.account.ui.RegisterOrFindPwdActivity", bundle, 100);
                        dialog.dismiss();
                    }
                }).setCanceledOnTouchOutside(false).show();
        DataTrackerManager.getInstance().onEvent("no_signup_lead", null);
    }

    @OnClick(R.id.iv_clear_phone_text)
    void onClearPhoneClick() {
        mEtMobile.setText("");
    }

    @OnClick(R.id.iv_clear_psw_text)
    void onClearPswClick() {
        mEtPassword.setText("");
    }

    /**
     * With both location permissions, the chooser opens with request 1. Otherwise the permissions
     * are requested and the outcome arrives at the annotated location callbacks; a grant there
     * only re-runs the area code lookup.
     */
    @OnClick(R.id.ln_area_code)
    void chooseAreaCodeClick() {
        if (mEtMobile != null) {
            toggleSoftKeyboard(mEtMobile, false);
        }
        if (PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            PageFly.startPageForResult(LoginActivity.this, "com.dallevex.nimo.account.ui.ChooseAreaCodeActivity", 1);
        } else {
            PermissionCompat.handleActivityPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }
    }

    /**
     * The raw mobile text is saved as the last login type before validation, so even an empty
     * field overwrites it. Only the extracted digits are checked and sent. An empty digit string
     * or an empty password stops with a toast and a tracked reason; otherwise the area code,
     * digits and password go to the presenter's updateNickname.
     */
    @OnClick(R.id.btn_login)
    void loginClick() {
        // currentPlatform selects the phone branch later in dismissLoadingDialog and showWarning.
        currentPlatform = "phonenum";
        String phoneNumber = MobileNumberUtil.extractDigits(mEtMobile.getText().toString());
        SharedPreferenceManager.putString("preference_setting",
                "pref_key_login_last_type", mEtMobile.getText().toString());

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShort(2131756923);
            Map<String, String> params = new HashMap<>();
            params.put("result", "no_phone");
            DataTrackerManager.getInstance().onEvent("login_click", params);
            return;
        }

        final String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(2131756429);
            Map<String, String> params = new HashMap<>();
            params.put("result", "no_password");
            DataTrackerManager.getInstance().onEvent("login_click", params);
            return;
        }

        ((AbsAccountPresenter) mPresenter).updateNickname(mAreaCode, phoneNumber, password);
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationRationale() {

    }

    @OnDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationDenied() {

    }

    /**
     * Still re-runs the area code lookup, then offers a dialog. Closing it opens the chooser
     * anyway, while the positive button opens the app settings.
     */
    @OnNeverAsk({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationNeverAsk() {
        fetchAreaCode();

        PermissionDialogFactory.createLocationPermissionDialog(this)
                .setButtonClickListener(new CommonPermissionDialog.DialogButtonClickListener() {
                    @Override
                    public void onCloseClick(CommonPermissionDialog dialog, View view) {
                        super.onCloseClick(dialog, view);
                        PageFly.startPageForResult(LoginActivity.this, "com.dallevex.nimo.account.ui.ChooseAreaCodeActivity", 1);
                    }

                    @Override
                    public void onPositiveClick(CommonPermissionDialog dialog, View view) {
                        super.onPositiveClick(dialog, view);
                        PermissionUtils.openAppSettings(
                                LoginActivity.this,
                                -1, AppProvider.getContext().getResources().getString(2131755648));
                    }
                })
                .show();
    }

    /**
     * A grant re-runs the area code lookup, and the listener from initViews applies the result.
     */
    @OnGranted({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationGranted() {
        fetchAreaCode();
    }

    /**
     * Each button maps to the platform at its own index, guarded by the list size, so a click on a
     * button beyond the list does nothing.
     */
    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five})
    public void onViewClicked(View view) {
        if (null != mPlatformList) {
            switch (view.getId()) {
                case R.id.btn_one:
                    if (mPlatformList.size() >= 1) {
                        loginWithPlatform(mPlatformList.get(0).getType(), 1);
                    }
                    break;
                case R.id.btn_two:
                    if (mPlatformList.size() >= 2) {
                        loginWithPlatform(mPlatformList.get(1).getType(), 1);
                    }
                    break;
                case R.id.btn_three:
                    if (mPlatformList.size() >= 3) {
                        loginWithPlatform(mPlatformList.get(2).getType(), 1);
                    }
                    break;
                case R.id.btn_four:
                    if (mPlatformList.size() >= 4) {
                        loginWithPlatform(mPlatformList.get(3).getType(), 1);
                    }
                    break;
                case R.id.btn_five:
                    if (mPlatformList.size() >= 5) {
                        loginWithPlatform(mPlatformList.get(4).getType(), 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Lists platforms from index 4 to the end, which covers the hidden fifth button. The dialog
     * closes before the login starts.
     */
    @OnClick(R.id.btn_more)
    void morePlatformClick() {
        if (mPlatformList != null && mPlatformList.size() > 5) {
            ThirdPlatformBottomDialog dialog = new ThirdPlatformBottomDialog(LoginActivity.this);
            dialog.showPlatforms(mPlatformList.subList(4, mPlatformList.size()), new BaseRcvAdapter.OnItemClickListener<PlatformInfo>() {

                @Override
                public void onItemClick(View v, PlatformInfo item, int position) {
                    if (null != item) {
                        dialog.dismiss();
                        loginWithPlatform(item.getType(), 1);
                    }
                }
            });
        }
    }

    @OnClick(R.id.btn_register)
    void registerClick() {
        Map<String, String> params = new HashMap<>();
        params.put("from", "login_page");
        DataTrackerManager.getInstance().onEvent("signup_click", params);
        openRegisterPage(1);
    }

    /**
     * Results arrive through mAreaCodeListener rather than as a return value.
     */
    private void fetchAreaCode() {
        AreaCodeUtil.notifyAreaCode(this);
    }

    /**
     * The flag is looked up from both codes, so both must be updated before this runs.
     */
    private void updateAreaCodeView() {

        mTvAreaCode.setText(mAreaCode);
        int id = AreaCodeUtil.getFlagResId(mAreaCode, mCountryCode);
        mIvFlag.setImageResource(id);
    }

    /**
     * Request 1 is the area code chooser and request 100 is the register or forgot-password page.
     * Every other request is passed to LoginUtil as a third-party login result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && null != data) {
                String areaCode = data.getStringExtra("area_code");
                String countryCode = data.getStringExtra("country_code");
                if (!TextUtils.isEmpty(areaCode)) {
                    mAreaCode = areaCode;
                    mCountryCode = countryCode;
                    updateAreaCodeView();
                    // After a 150 ms delay, the mobile field takes focus and opens the keyboard.
                    // This is skipped if the activity is gone by then.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!CommonViewUtil.isActivityDestroyed(LoginActivity.this) && mEtMobile != null) {
                                mEtMobile.requestFocus();
                                toggleSoftKeyboard(mEtMobile, true);
                            }
                        }
                    }, 150);
                }
            }
        } else if (requestCode == 100) {
            // Only the register page (mShowType 1) is handled. result_code 1 means an account was
            // created, and its mobile and codes fill the form only when all three are non-empty.
            // Any other result_code, including a missing one read as 0, is treated as already
            // logged in: push is bound to the current user and the page closes with RESULT_OK.
            if (resultCode == RESULT_OK && mShowType == 1) {
                if (null != data && data.getIntExtra("result_code", 0) == 1) {
                    mSignupSucceeded = true;
                    String countryCode = data.getStringExtra("country_code");
                    String areaCode = data.getStringExtra("area_code");
                    String mobileNumber = data.getStringExtra("mobile");
                    if (!CommonUtil.isEmpty(countryCode) &&
                            !CommonUtil.isEmpty(areaCode) &&
                            !CommonUtil.isEmpty(mobileNumber)) {
                        mSignupMobile = mobileNumber;
                        mAreaCode = areaCode;
                        mCountryCode = countryCode;
                        updateAreaCodeView();
                        mEtMobile.setText(mobileNumber);
                        mEtPassword.requestFocus();
                        // Forces the login button into its active style and the register button
                        // into the secondary style, independent of updateButtonStyles.
                        mBtnLogin.setBackgroundResource(2131231541);
                        mBtnLogin.setTextColor(getResources().getColor(2131100524));
                        mBtnRegister.setBackgroundResource(2131231557);
                        mBtnRegister.setTextColor(getResources().getColor(2131100403));
                    }
                } else {
                    MessagePushManager.getInstance().bindPushToServer(UserMgr.getInstance().getUserId());
                    setResult(RESULT_OK, mResultIntent);
                    finish();
                }
            }
        } else {
            // Results with data always go to LoginUtil. Results without data are forwarded only
            // for requests 64725 and 140, and only when cancelled.
            if (null != data) {
                LoginUtil.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 64725
                    || requestCode == 140) {
                if (resultCode == RESULT_CANCELED) {
                    LoginUtil.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Hides the keyboard, then launches mTargetActivityClassName by reflection only when it is set
     * and the user is logged in. A bad class name is printed and ignored, and the page still
     * closes. If a signup succeeded, the signup result is reported before closing.
     */
    @Override
    public void finish() {
        hideKeyboardFocus();
        if (!TextUtils.isEmpty(mTargetActivityClassName) && UserMgr.getInstance().isLogin()) {
            try {
                Class targetActivityClass = Class.forName(mTargetActivityClassName);
                Intent intent = new Intent(this, targetActivityClass);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mSignupSucceeded) {
            Map<String, String> params = new HashMap<>();
            params.put("result", mSignupResult);
            DataTrackerManager.getInstance().onEvent("signup_phone_popup_signup_click", params);
        }
        super.finish();
    }

    private void hideKeyboardFocus() {
        if (mEtMobile.isFocused()) {
            toggleSoftKeyboard(mEtMobile, false);
        } else if (mEtPassword.isFocused()) {
            toggleSoftKeyboard(mEtPassword, false);
        }
    }

    /**
     * Stream types 1, 21, 2 and 3 map to game, PK, show and voice rooms. Any other value falls
     * back to the game room.
     */
    protected LivingRoomType getLivingRoomType() {
        int anchorLiveType = LivingMediaSessionManager.getInstance().getStreamType();
        if (anchorLiveType == 1) {
            return LivingRoomType.GAME_ROOM;
        } else if (anchorLiveType == 21) {
            return LivingRoomType.PK_ROOM;
        } else if (anchorLiveType == 2) {
            return LivingRoomType.SHOW_ROOM;
        } else if (anchorLiveType == 3) {
            return LivingRoomType.VOICE_ROOM;
        }

        return LivingRoomType.GAME_ROOM;
    }

    @Override
    public void onBackPressed() {
        // Tracks back_click from signin before the normal back handling.
        Map<String, String> params = new HashMap<>();
        params.put("from", "signin");
        DataTrackerManager.getInstance().onEvent("back_click", params);
        super.onBackPressed();
    }

    // 2 = forgot-password page, 1 = register page, 0 = none
    private int getLoginPageMode() {
        int loginPageMode = 0;
        // The forgot-password flag wins when both flags are set.
        if (LivingRoomManager.getInstance().getLoginInfo().isForgetPwdPage()) {
            loginPageMode = 2;
        } else if (LivingRoomManager.getInstance().getLoginInfo().isRegisterPage()) {
            loginPageMode = 1;
        }
        return loginPageMode;
    }

    /**
     * Values of 0 or below, and values above 2, open nothing. Values 1 and 2 both start
     * RegisterOrFindPwdActivity with request 100 and differ only in show_type, which is also kept
     * in mShowType for onActivityResult.
     */
    private void openRegisterPage(int pageType) {
        if (pageType <= 0) {
            return;
        }
        if (pageType == 1) {
            Bundle bundle = new Bundle();
            mShowType = 1;
            bundle.putInt("show_type", mShowType);
            PageFly.startPageForResultWithArgs(LoginActivity.this, "com.dallevex.nimo.account.ui.RegisterOrFindPwdActivity", bundle, 100);
        } else if (pageType == 2) {
            Bundle bundle = new Bundle();
            mShowType = 2;
            bundle.putInt("show_type", mShowType);
            PageFly.startPageForResultWithArgs(LoginActivity.this, "com.dallevex.nimo.account.ui.RegisterOrFindPwdActivity", bundle, 100);
        }
    }
}
