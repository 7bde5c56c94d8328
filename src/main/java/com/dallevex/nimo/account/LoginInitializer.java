/*
 * Sets up login at app start and keeps the request layer's user info in step with login state.
 * init configures LoginProxy, registers this object as a login state observer, runs the base
 * Initializer and then copies a stored advertising id into AccountMgr. createTasks supplies three
 * named tasks: Facebook debug logging, Twitter setup and an auto-login attempt. Each login state
 * change first rewrites AppProvider's user info through handOverUserInfo and then runs that
 * state's side effects.
 */
package com.dallevex.nimo.account;

import android.content.Context;
import android.os.Trace;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager;
import com.dallevex.nimo.initializer.InitExecutorService;
import com.dallevex.nimo.initializer.Initializer;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.hysdkproxy.LoginProxy;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import java.util.Arrays;
import java.util.List;

public class LoginInitializer extends Initializer implements LoginStateObserver {


    public LoginInitializer(Initializer sibling) {
        super(sibling);
    }

    @Override
    public void init(Context context, InitExecutorService executorService) {
        // LoginProxy is configured before the base class's init runs, so the proxy is already set
        // up by the time anything started by the base initializer runs.
        Trace.beginSection("LoginInitializer.init");
        initLoginProxy();
        // Added before super.init, so a login state change raised during the base init or later,
        // including any from autoLoginTask, reaches onLoginStateChanged.
        AccountMgr.getInstance().addLoginStateObserver(this);
        super.init(context, executorService);
        // The id is read with an empty default, so when nothing is stored AccountMgr receives an
        // empty string rather than null.
        String googleAdvertisingId = SharedPreferenceManager.get("home_preference", "google_ad_id_key", "");
        AccountMgr.getInstance().setAaid(googleAdvertisingId);
        Trace.endSection();
    }

    @Override
    protected List<InitializerTask> createTasks() {
        return Arrays.asList(
                new InitializerTask(getContext(), "initFacebookSDKTask") {
                    @Override
                    protected void execute(Context context) {
                        LogUtil.log("LoginInitializer", "initFacebookSDKTask executing");
                        // Outside debug builds this task only logs; the SDK is given no extra
                        // settings here.
                        if (AppProvider.isDebug()) {
                            FacebookSdk.setIsDebugEnabled(true);
                            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
                        }
                    }
                },
                new InitializerTask(getContext(), "initTwitterTask") {
                    @Override
                    protected void execute(Context context) {
                        LogUtil.log("LoginInitializer", "initTwitterTask executing");
                        TwitterAuthConfig twitterAuthConfig = new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY",
                                "YOUR_TWITTER_CONSUMER_SECRET");
                        TwitterConfig config = new TwitterConfig.Builder(context)
                                .twitterAuthConfig(twitterAuthConfig)
                                .build();
                        Twitter.initialize(config);
                    }
                },
                new InitializerTask(getContext(), "autoLoginTask") {
                    @Override
                    protected void execute(Context context) {
                        AccountMgr.getInstance().autoLoginIfNeed();
                        LogUtil.log("LoginInitializer", "auto login");
                    }
                });
    }


    @Override
    public void onLoginStateChanged(int newState) {
        // User info is rewritten before the switch, so AppProvider already reflects the new state
        // when the branch calls run. State 2, the anonymous session, only updates user info and
        // takes no branch.
        handOverUserInfo(newState);
        // 1: 登录, 0: 退出登录
        switch (newState) {
            case 1: {
                // Records that a login has happened at least once; the logout branch does not
                // clear this flag.
                SharedPreferenceManager.put("preference_setting", "login_before", true);
                GamingSwitchManager.getInstance().requestWhiteList();
                break;
            }
            case 0: {
                GamingSwitchManager.getInstance().reset();
                SharedPreferenceManager.put("user_show_subscribe_tip", "user_show_subscribe_tip", false);
                break;
            }
        }
    }


    /**
     * Hands the session over to AppProvider's user info, which the request layer reads (the user
     * fields of UserInfoRequest and the like): the logged-in user (1), the anonymous session (2),
     * nobody (0).
     */
    private void handOverUserInfo(int state) {
        Commons.UserInfo info = AppProvider.getUserInfo();
        // Only state 1 reads the user and only state 2 reads the session, so for any other state
        // both stay null and every user field is cleared.
        UserInfo user = state == 1 ? UserMgr.getInstance().getUserInfo() : null;
        AppLoginData session = state == 2 ? UserMgr.getInstance().getLoginData() : null;
        info.setLoggedIn(user != null);
        info.setUserId(user != null && user.userId != null ? user.userId : 0);
        // Unlike the other fields, the udb id is read from UserMgr for every state except 0,
        // including the anonymous session.
        info.setUdbUserId(state == 0 ? 0 : UserMgr.getInstance().getCurrentUdbUserId());
        info.setNickName(user != null ? user.nickName : null);
        info.setAvatarUrl(user != null ? user.avatarUrl : null);
        info.setCountryCode(user != null ? user.countryCode : null);
        // The session's token goes both ways the requests read it (bizToken, and accessToken as
        // the sToken of their UserId, as the login's own base param carries it).
        String version = null;
        // The user's token and version win; a session is used only in state 2 and only when it
        // carries a cookie; otherwise the token is cleared and version stays null.
        if (user != null) {
            info.setBizToken(user.bizToken);
            version = user.version;
        } else if (session != null && session.cookie != null) {
            info.setBizToken(session.cookie.biztoken);
            version = session.cookie.version;
        } else {
            info.setBizToken(null);
        }
        info.setAccessToken(info.getBizToken());
        try {
            // Version strings are parsed as integers: "3" gives 3, while null, "" or a non-numeric
            // value such as "v3" give 0 through this check or the catch below.
            info.setVersion(version == null || version.isEmpty() ? 0 : Integer.parseInt(version));
        } catch (NumberFormatException e) {
            info.setVersion(0);
        }
    }

    /**
     * Configures the LoginProxy singleton; init calls it first, before the observer is registered
     * and before the base init runs.
     */
    private void initLoginProxy() {

        LoginProxy.getInstance().setServantName("huyaudbnimoui");
        // The saved language lcid is passed twice, once on its own before init and again together
        // with the region in setDeviceInfo after init.
        LoginProxy.getInstance().setLcid(LanguageUtil.getSavedLanguageLcid());
        LoginProxy.getInstance().init(AppProvider.getContext(), "");
        LoginProxy.getInstance().setDeviceInfo(LanguageUtil.getSavedLanguageLcid(),RegionProvider.getRegion());
        LoginProxy.getInstance().setDeveloper(AppProvider.isDebug());
    }
}
