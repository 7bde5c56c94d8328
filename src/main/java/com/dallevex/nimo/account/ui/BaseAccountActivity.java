/*
 * Shared base for the account screens that sets the toolbar title, maps third-party platforms to
 * icons and starts platform logins. The presenter comes from createAccountPresenter, which
 * subclasses may override to replace AccountPresenterImpl. showType, restored from saved state in
 * initWithExtras, selects the toolbar title once initViews runs. loginWithPlatform records the
 * chosen platform, starts the third-party flow, asks the presenter to open the login page and
 * sends tracking events. RxJava subscriptions added through addDisposable are held until onDestroy
 * disposes them.
 */
package com.dallevex.nimo.account.ui;

import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.account.ui.presenter.AccountPresenterImpl;
import com.dallevex.nimo.account.ui.view.IAccountView;
import com.dallevex.nimo.common.floating.FloatingPermissionActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.entity.common.PlatformInfo;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 账号相关页面父类，提供共享的平台显示、第三方登录逻辑
 */
public abstract class BaseAccountActivity extends FloatingPermissionActivity<IAccountView, AbsAccountPresenter<IAccountView>> implements IAccountView {
    protected String currentPlatform; // 当前选择的第三方平台

    protected int showType; // 展示类型

    public final static int DEFAULT_SHOW_TYPE = 1;
    public final static String PLATFORM_GOOGLE = "google"; // Google平台
    public final static String PLATFORM_TWITTER = "twitter"; // Twitter平台
    public final static String PLATFORM_FACEBOOK = "facebook"; // Facebook平台
    public final static String PLATFORM_INSTAGRAM = "instagram"; // instagram平台
    public final static String PLATFORM_LINE = "line"; // line平台
    public final static String PLATFORM_APPLE = "apple"; // apple平台
    public final static String PHONE_NUMBER_PLATFORM = "phonenum"; // 手机

    public static final int FROM_LOGIN = 1; // 来自登录页
    public static final int FROM_SIGNUP_PHONE = 2; // 来自手机注册页面
    public static final int FROM_SIGNUP_CODE = 3; //  来自手机号码验证页面

    /**
     * Created on the first addDisposable call; disposed and set back to null in onDestroy.
     */
    protected CompositeDisposable disposables;

    @Override
    public AbsAccountPresenter<IAccountView> createPresenter() {
        // Delegates to createAccountPresenter so a subclass can supply its own presenter without
        // overriding createPresenter.
        return createAccountPresenter();
    }

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        // showType is only read back from a saved state; on a first launch it keeps its current
        // value, 0 for an untouched field, which no case in initViews handles.
        if (savedInstanceState != null) {
            showType = savedInstanceState.getInt("show_type");
        }
    }

    @Override
    public void showToast(String text) {
        ToastUtil.show(text);
    }

    /**
     * 初始化Toolbar标题内容
     */
    @Override
    protected void initViews() {
        super.initViews();

        // Values 1 to 7 each pick a title string resource, with 5 and 6 sharing one; any other
        // value leaves the toolbar title as it was.
        switch (showType) {
            case 1:
                setToolbarTitle(2131757328);
                break;
            case 2:
                setToolbarTitle(2131757354);
                break;
            case 3:
                setToolbarTitle(2131756924);
                break;
            case 4:
                setToolbarTitle(2131755411);
                break;
            case 5:
                setToolbarTitle(2131757257);
                break;
            case 6:
                setToolbarTitle(2131757257);
                break;
            case 7:
                setToolbarTitle(2131756709);
                break;
            default:
                break;
        }
    }

    protected String getErrorMessage(int code, String title) {
        String errorMessage = title;
        // These four codes get one shared message resource instead of the caller's title; for
        // example code 500 with title "Timeout" yields the resource string, while code 401 returns
        // "Timeout" unchanged.
        if (code == 50003 || code == 50004 || code == 500 || code == 59999) {
            errorMessage = ResourceUtils.getString(2131757898);
        }
        return errorMessage;
    }

    public AbsAccountPresenter<IAccountView> createAccountPresenter() {
        return new AccountPresenterImpl();
    }

    /**
     * 获取所有平台列表, 子类可以根据需求重写该方法以支持自定义的平台列表
     */
    public List<PlatformInfo> getPlatformList() {
        // Platforms are listed in a fixed order, facebook, twitter, google, apple, line,
        // instagram, numbered 1 to 6 in that order.
        List<PlatformInfo> platformInfos = new ArrayList<>();
        platformInfos.add(new PlatformInfo(PLATFORM_FACEBOOK, 1));
        platformInfos.add(new PlatformInfo(PLATFORM_TWITTER, 2));
        platformInfos.add(new PlatformInfo(PLATFORM_GOOGLE, 3));
        platformInfos.add(new PlatformInfo(PLATFORM_APPLE, 4));
        platformInfos.add(new PlatformInfo(PLATFORM_LINE, 5));
        platformInfos.add(new PlatformInfo(PLATFORM_INSTAGRAM, 6));
        return platformInfos;
    }

    /**
     * 过滤当前平台列表，保留此模块接入的需求的平台列表。目前保留 facebook、google。 子类可以根据需求重写该方法以支持自定义的平台列表
     */
    protected List<PlatformInfo> filterSupportedPlatforms(List<PlatformInfo> fromServerPlatformList) {
        List<PlatformInfo> supportedPlatforms = new ArrayList<>();
        // Keeps google and facebook entries in their input order, duplicates included; entries
        // with a null type are skipped, an empty list yields an empty list, and a null list throws
        // on iteration.
        for (PlatformInfo platformInfo : fromServerPlatformList) {
            if (platformInfo.getType() != null && platformInfo.getType().equals(PLATFORM_GOOGLE)) {
                supportedPlatforms.add(platformInfo);
            } else {
                if (platformInfo.getType() != null && platformInfo.getType().equals(PLATFORM_FACEBOOK)) {
                    supportedPlatforms.add(platformInfo);
                }
            }
        }
        return supportedPlatforms;
    }

    /**
     * 根据当前平台类型，返回对应的平台图标
     */
    protected int getPlatformIconRes(String platform) {
        // Each check calls equals on the constant, so a null platform matches nothing and gets -1,
        // as does any unknown key.
        if (PLATFORM_GOOGLE.equals(platform)) {
            return 2131231074;
        } else if (PLATFORM_TWITTER.equals(platform)) {
            return 2131231355;
        } else if (PLATFORM_FACEBOOK.equals(platform)) {
            return 2131230987;
        } else if (PLATFORM_LINE.equals(platform)) {
            return 2131231115;
        } else if (PLATFORM_INSTAGRAM.equals(platform)) {
            return 2131231104;
        } else if (PLATFORM_APPLE.equals(platform)) {
            return 2131230878;
        }
        return -1;
    }

    /**
     * 调用第三方登录流程
     */
    protected void loginWithPlatform(String platform, int fromType) {
        // Empty platforms return before anything is tracked; an unknown non-empty platform skips
        // every branch, leaving currentPlatform unchanged and params empty, yet the events below
        // are still sent.
        if (CommonUtil.isEmpty(platform)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Each branch sets currentPlatform, tags params, starts ThirdLoginUtil with that
        // platform's own numeric code and tells the presenter which OpenType page to open.
        if (PLATFORM_GOOGLE.equals(platform)) {
            currentPlatform = PLATFORM_GOOGLE;
            params.put("platform", PLATFORM_GOOGLE);
            ThirdLoginUtil.getInstance().startLogin(this, 0);
            presenter.openLoginPage(OpenType.GG);
        } else if (PLATFORM_TWITTER.equals(platform)) {
            currentPlatform = PLATFORM_TWITTER;
            params.put("platform", PLATFORM_TWITTER);
            ThirdLoginUtil.getInstance().startLogin(this, 2);
            presenter.openLoginPage(OpenType.TW);
        } else if (PLATFORM_FACEBOOK.equals(platform)) {
            currentPlatform = PLATFORM_FACEBOOK;
            params.put("platform", PLATFORM_FACEBOOK);
            ThirdLoginUtil.getInstance().startLogin(this, 1);
            presenter.openLoginPage(OpenType.FB);
        } else if (PLATFORM_LINE.equals(platform)) {
            currentPlatform = PLATFORM_LINE;
            params.put("platform", PLATFORM_LINE);
            ThirdLoginUtil.getInstance().startLogin(this, 14);
            presenter.openLoginPage(OpenType.LINE);
        } else if (PLATFORM_INSTAGRAM.equals(platform)) {
            currentPlatform = PLATFORM_INSTAGRAM;
            params.put("platform", PLATFORM_INSTAGRAM);
            ThirdLoginUtil.getInstance().startLogin(this, 3);
            presenter.openLoginPage(OpenType.INS);
        } else if (PLATFORM_APPLE.equals(platform)) {
            currentPlatform = PLATFORM_APPLE;
            params.put("platform", PLATFORM_APPLE);
            ThirdLoginUtil.getInstance().startLogin(this, 24);
            presenter.openLoginPage(OpenType.APPLE);
        }
        // For example loginWithPlatform("twitter", FROM_SIGNUP_PHONE) sends
        // signup_phone_platform_click with platform=twitter and then all_platform_click with
        // from=signup_phone; a fromType outside 1 to 3 sends only all_platform_click, with an
        // empty map.
        if (fromType == FROM_LOGIN) {
            DataTrackerManager.getInstance().onEvent("login_platform_click", params);
        } else if (fromType == FROM_SIGNUP_PHONE) {
            DataTrackerManager.getInstance().onEvent("signup_phone_platform_click", params);
        } else if (fromType == FROM_SIGNUP_CODE) {
            DataTrackerManager.getInstance().onEvent("signup_code_platform_click", params);
        }
        Map<String, String> hashMap = new HashMap<>();
        if (fromType == FROM_LOGIN) {
            hashMap.put("from", "login");
        } else if (fromType == FROM_SIGNUP_PHONE) {
            hashMap.put("from", "signup_phone");
        } else if (fromType == FROM_SIGNUP_CODE) {
            hashMap.put("from", "signup_code");
        }
        DataTrackerManager.getInstance().onEvent("all_platform_click", hashMap);
    }

    protected final void addDisposable(Disposable disposable) {
        // Created lazily, so screens that never subscribe never allocate one; after onDestroy
        // nulls the field, a later call starts a new container.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // dispose cancels every subscription still held; nulling the field afterwards lets
            // addDisposable create a fresh container.
            disposables.dispose();
            disposables = null;
        }
    }


    /**
     * This and the following IAccountView callbacks are empty here, so a screen that needs
     * messages, dialogs, errors or the platform list must override them.
     */
    @Override
    public void showMessage(String text) {

    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void showError(int errorCode, String errMsg) {
    }

    @Override
    public void showPhoneNumber(String number) {

    }

    @Override
    public void showWarning(int code, String msg) {

    }


    @Override
    public void showFailure(int code, String message) {

    }

    @Override
    public void showPlatforms(List<PlatformInfo> platformList) {

    }

    @Override
    public void showToast(int type, String text) {

    }


    /**
     * No loading target view is supplied, and screens get a native title, a back button and no
     * full-screen mode unless a subclass overrides these.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isNativeTitleEnabled() {
        return true;
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter<?> eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int newState) {

    }


}
