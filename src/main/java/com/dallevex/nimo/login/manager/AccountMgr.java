/*
 * Drives the account login flow on top of UserMgr. At start it either logs in anonymously or, when
 * login data is stored, checks that data's token with the server and then refreshes the udb token.
 * Server calls run on the io scheduler and deliver on the main thread. A success writes the user
 * into UserMgr and broadcasts it through the login state observable, the event bus and the message
 * bus. Failures fall back to an anonymous login, and a server-rejected token or a udb login error
 * leads to logout, which clears UserMgr and logs in anonymously again.
 */
package com.dallevex.nimo.login.manager;

import android.os.Trace;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.entity.common.UpdateUserInfoResponse;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.AppThirdLoginResp;
import com.dallevex.nimo.login.server.bean.GetUserInfoRequest;
import com.dallevex.nimo.login.server.bean.TokenLoginRequest;
import com.dallevex.nimo.login.server.bean.TokenLoginResponse;
import com.dallevex.nimo.login.server.bean.UpdateUserInfoRequest;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.server.bean.UserInfoResp;
import com.dallevex.nimo.login.server.event.AnonymityLoginEvent;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.login.server.service.AccountService;
import com.dallevex.nimo.login.server.service.AccountServiceNS;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.login.util.Util;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.hysdkproxy.LoginProxy;
import com.calnorel.wup.nimo_buss.UserParam;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import huya.com.network.api.ErrorCode;
import huya.com.network.exception.UdbException;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * 账号管理类
 */
public class AccountMgr {

    private static final String TAG = "AccountMgr";

    /**
     * Created lazily by getInstance; the second null check inside the class lock stops a thread
     * that waited on the lock from creating another instance.
     */
    private static AccountMgr instance;

    /**
     * Holds the current login state and the observers; every state passed to notifyLoginState goes
     * through it.
     */
    private LoginStateObservable loginStateObservable;

    /**
     * Set when the first auto login begins so later calls to autoLoginIfNeed return at once; only
     * retryAutoLogin clears it.
     */
    private boolean autoLoginStarted = false;

    /**
     * Copied into each UserParam and TokenLoginRequest built here; null until setAaid is called.
     */
    private String aaid;

    public static AccountMgr getInstance() {
        if (instance == null) {
            synchronized (AccountMgr.class) {
                if (instance == null) {
                    instance = new AccountMgr();
                }
            }
        }
        return instance;
    }

    private AccountMgr() {
        loginStateObservable = LoginStateObservable.create();
    }


    /**
     * Runs at most once until retryAutoLogin resets the flag. Without stored login data there is
     * no token to check, so an anonymous login starts. With stored data, the token is checked with
     * the server and, on success, the udb token is refreshed from the data stored at that moment.
     */
    public void autoLoginIfNeed() {
        if (autoLoginStarted) {
            return;
        }
        autoLoginStarted = true;

        if (UserMgr.getInstance().getLocalLoginData() == null) {
            LogUtil.info(TAG, "autoLoginIfNeed LocalLoginData is null");
            // 需要重新登录
            anonymityLogin();
        } else {
            LogUtil.info(TAG, "autoLoginIfNeed LocalLoginData not null");
            // 需要核验登录
            loginTokenWithRetry().subscribe(new Consumer<UserViewTaf>() {
                @Override
                public void accept(UserViewTaf userViewTaf) throws Exception {
                    LogUtil.info(TAG, "Auto login success");
                    refreshUdbToken(UserMgr.getInstance().getLocalLoginData());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // 登录失败，不进行retry
                    LogUtil.info(TAG, "Auto login error:" + throwable.getMessage());
                }
            });
        }
    }


    /**
     * Starts a new auto login only for a user whose login data is stored but whose user info is
     * not held, e.g. after an earlier check failed; a logged-in or logged-out user is left as is.
     */
    public void retryAutoLogin() {
        if (UserMgr.getInstance().getLocalLoginData() != null && !UserMgr.getInstance().isLoggedIn()) {
            // 需要重新核验登录
            autoLoginStarted = false;
            autoLoginIfNeed();
        }
    }

    /**
     * Token check with no profile fields: type, avatar, nickname and birthday are all null, and
     * only loginType is passed on to the success handling.
     */
    public Observable<UserViewTaf> login(long uid, final int loginType) {

        return loginToServer(null, null, null, null, loginType);
    }

    /**
     * Builds the request from the given profile fields plus the device and session data. The
     * success and failure handling is attached to the returned Observable, so it runs for whoever
     * subscribes to it.
     */
    public Observable<UserViewTaf> loginToServer(final OpenType type, final String avatarUrl, final String nickName, final Long birthday, final int loginType) {

        UserParam param = buildUserParam(type, avatarUrl, nickName, birthday);

        return NS.get(AccountServiceNS.class)
                .loginToken(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<UserViewTaf>() {
                    @Override
                    public void accept(UserViewTaf taf) throws Exception {
                        LogUtil.info(TAG, "login2Server success");
                        // Runs on the main thread because of the observeOn above, so observers and
                        // event subscribers are called there.
                        onLoginSuccess(taf, loginType);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Walks the cause chain until it reaches a WupError or runs out, so a
                        // wrapped server error is still found; a null result means the failure
                        // carried no server code.
                        Throwable tempThrowable = throwable;
                        while (tempThrowable != null) {
                            if (tempThrowable instanceof WupError) {
                                break;
                            } else {
                                tempThrowable = tempThrowable.getCause();
                            }
                        }

                        if (tempThrowable != null) {
                            WupError error = (WupError) tempThrowable;
                            LogUtil.error(TAG, "login2Server fail : " + error.mCode + ",msg:" + error.mMsg);
                            // token invalid on the server side
                            if (error.mCode == 10437) {
                                LogUtil.info(TAG, "login2Server fail TokenLoginException and logout");
                                logout();
                            }
                        }

                        LogUtil.info(TAG, "login2Server fail and anonymityLogin");
                        // Any failure, with or without a server code, ends in an anonymous login.
                        // Under loginTokenWithRetry this handler runs on each failed attempt,
                        // including those retried later.
                        anonymityLogin();
                    }
                });


    }

    /**
     * UserMgr is cleared and the third-party and proxy sessions are ended before the anonymous
     * login starts and before state 0 and the event are sent, so listeners find no user info held.
     */
    public void logout() {
        LogUtil.info(TAG, "logout");
        UserMgr.getInstance().clear();
        ThirdLoginUtil.getInstance().release();
        LoginProxy.getInstance().loginOut();
        anonymityLogin();
        notifyLoginState(0);
        EventBusManager.postIfSubscribed(new LoginStateEvent(1, null));
    }

    /**
     * Sends the new nickname, sex and avatar for the given udb id through the Retrofit account
     * service; the response arrives on the main thread and UserMgr is not updated here.
     */
    public Observable<UpdateUserInfoResponse> updateUserInfo2(AppLoginData loginData, long udbUid,
                                                              String nickName, int sex, String pic) {
        UpdateUserInfoRequest req = new UpdateUserInfoRequest();
        req.userId = udbUid;
        req.nickName = nickName;
        req.sex = sex;
        req.avatar = pic;

        return RetrofitManager.get(AccountService.class)
                .updateUserInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The user id goes both into the call and into the request body.
     */
    public Observable<UserInfoResp> getUserInfo2(long userId) {
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.userId = userId;
        return RetrofitManager.get(AccountService.class)
                .getUserInfo(userId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An observer added while a non-zero state is held gets that state at once; null and duplicate
     * observers are ignored.
     */
    public void addLoginStateObserver(LoginStateObserver observer) {
        loginStateObservable.addObserver(observer);
    }

    public void removeLoginStateObserver(LoginStateObserver observer) {
        loginStateObservable.removeObserver(observer);
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    /**
     * Resubscribes after 10 seconds on each UdbException, with no limit on attempts; any other
     * error is not retried. Each attempt runs the full loginToServer chain, so its success and
     * failure handling runs every time.
     */
    private Observable<UserViewTaf> loginTokenWithRetry() {

        return login(0, 0)
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                if (throwable instanceof UdbException) {
                                    return Observable.timer(
                                            10,
                                            TimeUnit.SECONDS);
                                }
                                return Observable.empty();
                            }
                        });
                    }
                });
    }

    /**
     * The refreshed data replaces the stored one only if its uid matches the uid stored at that
     * moment, so a reply that arrives after the account changed is dropped. A login error from the
     * refresh logs the user out; other errors are only logged.
     */
    private Disposable refreshUdbToken(AppLoginData loginData) {
        return UdbMgr.refreshToken(loginData.uid, loginData.cred)
                .subscribe(new Consumer<AppThirdLoginResp>() {
                    @Override
                    public void accept(AppThirdLoginResp appData) throws Exception {
                        LogUtil.info(TAG, "refresh token success");
                        if (appData != null && appData.loginData != null && UserMgr.getInstance().getLocalLoginData() != null) {
                            if (appData.loginData.uid == UserMgr.getInstance().getLocalLoginData().uid) {
                                UserMgr.getInstance().setLocalLoginData(appData.loginData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.info(TAG, "refresh token error");
                        if (ErrorCode.isLoginError(throwable)) {
                            LogUtil.info(TAG, "udb token error");
                            logout();
                        }
                    }
                });
    }

    /**
     * Waits 10 seconds and tries again on each UdbException or UnknownHostException, without
     * limit, e.g. while the network is down; any other error reaches the error consumer once.
     */
    private Disposable anonymityLogin() {
        return UdbMgr.anonymousLogin()
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                if (throwable instanceof UdbException || throwable instanceof UnknownHostException) {
                                    return Observable.timer(10, TimeUnit
                                            .SECONDS);
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                })
                .subscribe(new Consumer<AppThirdLoginResp>() {
                    @Override
                    public void accept(AppThirdLoginResp appThirdLoginResp) throws Exception {
                        if (appThirdLoginResp != null && appThirdLoginResp.loginData != null) {
                            LogUtil.info(TAG, "anonymityLogin success");
                            // The anonymous data becomes the temporary login data, so
                            // getCurrentUdbUserId returns its uid while no user info is held; it
                            // is also kept in the anonymity preference.
                            UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                            UserMgr.getInstance().setAnonymityLoginData(appThirdLoginResp.loginData);
                            // State 2 reaches observers only if getCurrentUdbUserId is non-zero
                            // here and the state is not already 2.
                            notifyLoginState(2);
                            AnonymityLoginEvent dataEvent = new AnonymityLoginEvent();
                            dataEvent.setData(appThirdLoginResp.loginData);
                            EventBusManager.postIfSubscribed(dataEvent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error(TAG, "anonymity login failed: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Token request filled from the same fields as buildUserParam, plus the package name.
     */
    private TokenLoginRequest buildTokenLoginRequest(OpenType type, String avatarUrl, String nickName, Long birthday) {
        TokenLoginRequest req = new TokenLoginRequest();
        req.packageName = AppProvider.getPackageName2();
        req.accountType = Util.toLoginType(type);
        req.avatarUrl = avatarUrl;
        req.nickName = nickName;
        req.birthday = birthday;
        req.aaid = aaid;
        return req;
    }

    /**
     * The base param carries the session; its user id, when present, supplies the udb user id, and
     * the Android id from the app context goes in as mid.
     */
    private UserParam buildUserParam(OpenType type, String avatarUrl, String nickName, Long birthday) {
        UserParam req = new UserParam();
        req.accountType = Util.toLoginType(type);
        req.avatarUrl = avatarUrl;
        req.nickName = nickName;
        // A null birthday leaves the field at its default instead of being assigned.
        if (birthday != null) {
            req.birthday = birthday;
        }
        req.aaid = aaid;

        req.baseParam = Util.createBaseParam();

        if (req.baseParam.userId != null) {
            req.udbUserId = req.baseParam.userId.lUid;
        }
        req.mid = CommonUtil.getAndroidIdFromContext(AppProvider.getContext());

        return req;
    }

    /**
     * Same uid check and broadcasts as onLoginSuccess, but for a TokenLoginResponse whose data is
     * already a UserInfo.
     */
    private void onTokenLoginSuccess(TokenLoginResponse loginResponse, int loginType) {
        if (loginResponse.data != null && UserMgr.getInstance().getLocalLoginData() != null) {
            if (loginResponse.data.udbUserId == UserMgr.getInstance().getLocalLoginData().uid) {
                LogUtil.info(TAG, "doLoginSuccess");
                UserMgr.getInstance().saveUserInfo(loginResponse.data);
                UserMgr.getInstance().setPendingCount(loginType);
                notifyLoginState(1);

                EventBusManager.postIfSubscribed(new LoginStateEvent(1, loginResponse.data));
                NiMoMessageBus.getInstance()
                        .with("login_state", UserInfo.class)
                        .post(loginResponse.data);
            }
        }
    }

    /**
     * Accepts the server's user only when its udb id equals the uid in the stored login data, so a
     * reply for another account is ignored. The saved info is then published as state 1 to
     * observers, a LoginStateEvent and a post on the login_state message bus channel.
     */
    private void onLoginSuccess(UserViewTaf taf, int loginType) {
        if (taf != null && UserMgr.getInstance().getLocalLoginData() != null) {
            if (taf.udbUserId == UserMgr.getInstance().getLocalLoginData().uid) {
                LogUtil.info(TAG, "doLoginSuccess");

                UserInfo info = toUserInfo(taf);

                UserMgr.getInstance().saveUserInfo(info);
                // The login type is kept as UserMgr's pending count; the auto login passes 0.
                UserMgr.getInstance().setPendingCount(loginType);
                notifyLoginState(1);

                EventBusManager.postIfSubscribed(new LoginStateEvent(1, info));
                NiMoMessageBus.getInstance()
                        .with("login_state", UserInfo.class)
                        .post(info);

            }
        }
    }

    /**
     * Field-by-field copy into the UserInfo that UserMgr and listeners use; level goes to
     * personalizedIdLevel and isAnchor becomes its string form.
     */
    private UserInfo toUserInfo(UserViewTaf taf) {

        UserInfo info = new UserInfo();
        info.userId = taf.userId;
        info.personalizedIdLevel = taf.level;

        info.udbUserId = taf.udbUserId;
        info.nickName = taf.nickName;
        info.status = taf.status;
        info.createTime = taf.createTime;
        info.isAnchor = String.valueOf(taf.isAnchor);
        info.avatarUrl = taf.avatarUrl;
        info.birthday = taf.birthday;

        info.uniqueUser = taf.uniqueUser;
        info.sex = taf.sex;
        info.lastUpdateFaceTime = taf.lastUpdateFaceTime;
        info.lastUpdateNickNameTime = taf.lastUpdateNickNameTime;
        info.loginType = taf.loginType;
        info.countDownTime = taf.countDownTime;

        info.countryCode = taf.countryCode;
        info.authenticatedAnchor = taf.authenticatedAnchor;

        info.personalizedId = taf.personalizedId;
        info.bio = taf.bio;

        info.dynamicAvatarBoxUrl = taf.dynamicAvatarBoxUrl;

        return info;
    }

    /**
     * The trace section makes the time spent in observer callbacks visible in system traces;
     * setLoginState may still drop the call.
     */
    public void notifyLoginState(int loginState) {
        Trace.beginSection("loginStateChanged");
        loginStateObservable.setLoginState(loginState);
        Trace.endSection();
    }

}
