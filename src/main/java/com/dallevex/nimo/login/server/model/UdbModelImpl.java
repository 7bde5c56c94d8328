/*
 * Carries out IUdbModel by chaining UdbMgr requests with AccountMgr logins, and by forwarding the
 * remaining calls unchanged. Each login path runs in the same order: a UDB request, then the
 * returned loginData is stored through UserMgr.setLocalLoginData, then an AccountMgr login whose
 * UserViewTaf becomes the result. flatMap ties the steps, so a later step starts only after the
 * earlier one emits, and an error at any step ends the stream before the next runs. The shared
 * state these methods touch is UserMgr's local login data and the AccountMgr session, which
 * findPasswordBySms also clears through logout.
 */
package com.dallevex.nimo.login.server.model;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UdbMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterResp;
import com.dallevex.nimo.login.server.bean.AppThirdLoginResp;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimo.login.server.bean.CheckForPersonLegalRequest;
import com.dallevex.nimo.login.server.bean.CheckForPersonLegalResponse;
import com.dallevex.nimo.login.server.bean.FindPasswordBySmsResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
import com.dallevex.nimo.login.server.bean.ThirdPlatformListBean;
import com.dallevex.nimo.login.server.bean.ThirdPlatformListRequest;
import com.dallevex.nimo.login.server.exception.BirthDayNotSetException;
import com.dallevex.nimo.login.server.service.AccountService;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Chains UDB calls with the account server login. Only loginByAccount, getThirdPlatformList2 and
 * checkPersonLegal set their threads here: work runs on Schedulers.io() and results arrive on the
 * Android main thread. The other streams run on whatever threads their sources use.
 */
public class UdbModelImpl implements IUdbModel {
    @Override
    public Observable<UserViewTaf> loginWithThirdResult(final ThirdLoginResult loginResult) {
        // Nothing runs until subscription; UdbMgr.thirdLogin then exchanges the given third-party
        // result for UDB login data.
        return UdbMgr.thirdLogin(loginResult)
                .flatMap(new Function<AppThirdLoginResp, ObservableSource<UserViewTaf>>() {
                    @Override
                    public ObservableSource<UserViewTaf> apply(AppThirdLoginResp resp) throws Exception {
                        // The server signals a needed birthday check by placing this marker in
                        // openId instead of a real id.
                        if("user_should_verify_birthday".equals(resp.openId)){
                            LogUtil.debug("thirdLogin","start the verify birthday");
                            // Throwing inside flatMap reaches the subscriber as onError, carrying
                            // the original result; in this branch no login data is stored and no
                            // server login starts.
                            throw new BirthDayNotSetException(loginResult);
                        } else{
                            // The avatar and name from the third-party platform replace the ones
                            // UDB returned before the data is stored, so the stored copy matches
                            // what is sent to loginToServer below.
                            resp.loginData.avatarUrl = loginResult.avatorUrl;
                            resp.loginData.nickname = loginResult.username;
                            UserMgr.getInstance().setLocalLoginData(resp.loginData);
                            // The trailing 3 is the same value loginWithOpenType passes; login by
                            // account and by mobile registration go through AccountMgr.login
                            // instead.
                            return  AccountMgr.getInstance().loginToServer(loginResult.openType, loginResult.avatorUrl, loginResult.username, loginResult.birthDay, 3);
                        }
                    }
                });

    }

    @Override
    public Observable<UserViewTaf> loginWithOpenType(final OpenType openType) {
        // Three nested stages: the platform sign-in for openType, then UdbMgr.thirdLogin, then the
        // server login.
        return ThirdLoginUtil.getInstance().loginWithType(openType)
                .flatMap(new Function<ThirdLoginResult, ObservableSource<UserViewTaf>>() {
                    @Override
                    public ObservableSource<UserViewTaf> apply(final ThirdLoginResult thirdLoginResult) throws Exception {
                        // Stamps the chosen type onto the result so both the UDB request and any
                        // BirthDayNotSetException built from it carry it.
                        thirdLoginResult.setOpenType(openType);
                        return UdbMgr.thirdLogin(thirdLoginResult)
                                .flatMap(new Function<AppThirdLoginResp, ObservableSource<UserViewTaf>>() {
                                    @Override
                                    public ObservableSource<UserViewTaf> apply(AppThirdLoginResp appThirdLoginResp) throws Exception {
                                        if("user_should_verify_birthday".equals(appThirdLoginResp.openId)){
                                            throw new BirthDayNotSetException(thirdLoginResult);
                                        } else{
                                            // Unlike loginWithThirdResult, the UDB avatar and
                                            // nickname are kept as returned; only loginToServer
                                            // receives the third-party values.
                                            UserMgr.getInstance().setLocalLoginData(appThirdLoginResp.loginData);
                                            return  AccountMgr.getInstance().loginToServer(openType, thirdLoginResult.avatorUrl, thirdLoginResult.username, thirdLoginResult.birthDay, 3);
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<UserViewTaf> loginByAccount(String name, String password, String captcha) {
        // The captcha is passed through with the name and password, and the UDB response's
        // loginData is stored before AccountMgr.login runs.
        return UdbMgr.accountLogin(name, password, captcha)
                .flatMap(new Function<AppThirdLoginResp, ObservableSource<UserViewTaf>>() {
                    @Override
                    public ObservableSource<UserViewTaf> apply(AppThirdLoginResp appThirdLoginResp) throws Exception {
                        UserMgr.getInstance().setLocalLoginData(appThirdLoginResp.loginData);
                        // Passes 0L as the first argument, where registerByMobile passes its
                        // temporary user id.
                        return AccountMgr.getInstance().login(0L, 1);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserViewTaf> registerByMobile(final long tempUserId, String countryCode, String mobileNumber, String verifyCode, final String password, String nickname) {
        // tempUserId is declared final so the inner Function can capture it for the login below.
        return UdbMgr.mobileRegister(countryCode, mobileNumber, verifyCode, password, nickname)
                .flatMap(new Function<AppMobileRegisterResp, ObservableSource<UserViewTaf>>() {
                    @Override
                    public ObservableSource<UserViewTaf> apply(AppMobileRegisterResp appMobileRegisterResp) throws Exception {
                        UserMgr.getInstance().setLocalLoginData(appMobileRegisterResp.loginData);
                        // Runs only after the registration response has emitted and its loginData
                        // has been stored.
                        return AccountMgr.getInstance().login(tempUserId, 2);
                    }
                });
    }

    @Override
    public Observable<RegServSmsSendResp> sendRegisterSmsCode(String countryCode, String mobileNumber, int smsCode) {
        // From here through changePasswordBySms each method returns the UdbMgr stream directly,
        // adding no threading or side effects apart from the logout in findPasswordBySms.
        return UdbMgr.sendRegisterSmsCode(countryCode, mobileNumber, smsCode);
    }

    @Override
    public Observable<RegServSmsSendResp> sendMobileSmsCode(String countryCode, String mobileNumber, String verifyToken) {
        return UdbMgr.sendMobileSmsCode(countryCode,mobileNumber,verifyToken);
    }

    @Override
    public Observable<RegServSmsSendResp> sendAccountSmsCode(String countryCode, String mobileNumber, int smsCode) {
        return UdbMgr.sendAccountSmsCode(countryCode,mobileNumber,smsCode);
    }

    @Override
    public Observable<RegServSmsSendResp> sendSmsCodeByPhone(String countryCode, String mobileNumber, final String token) {
        return UdbMgr.sendSmsCodeByPhone(countryCode, mobileNumber, token);
    }

    @Override
    public Observable<FindPasswordBySmsResp> findPasswordBySms(String countryCode, String mobileNumber, String newPassword, String captchaId, String captcha) {
        // doOnNext runs logout for every response before the subscriber sees it; if the reset
        // request errors, no logout happens.
        return UdbMgr.findPasswordBySms(countryCode , mobileNumber , newPassword , captchaId , captcha).doOnNext(new Consumer<FindPasswordBySmsResp>() {
            @Override
            public void accept(FindPasswordBySmsResp findPasswordBySmsResp) throws Exception {
                // 重置密码后踢下线
                AccountMgr.getInstance().logout();
            }
        });
    }

    @Override
    public Observable<AppBindLoginMobileSmscodeResp> sendBindLoginSmsCode(String countryCode, String mobileNumber, int smsType) {
        return UdbMgr.sendBindLoginSmsCode(countryCode, mobileNumber, smsType);
    }

    @Override
    public Observable<AppBindLoginMobileResp> bindLoginMobile(String countryCode, String mobileNumber, String password, String thirdtoken, String smsCode) {
        return UdbMgr.bindLoginMobile(countryCode, mobileNumber, password, thirdtoken, smsCode);
    }

    @Override
    public Observable<AppUnbindMobileSmscodeResp> requestUnbindSmsCode(int smsType) {
        return UdbMgr.requestUnbindSmsCode(smsType);
    }

    @Override
    public Observable<AppUnbindMobileSmscodeVerifyResp> verifyUnbindSmsCode(String countryCode, String smsCode) {
        return UdbMgr.verifyUnbindSmsCode(countryCode, smsCode);
    }

    @Override
    public Observable<AppBindNewMobileSmscodeResp> requestNewMobileSmsCode(int smsType, String countryCode, String mobileNumber, String unbindmobileverifytoken) {
        // The SMS type moves from first to last position when forwarded.
        return UdbMgr.requestNewMobileSmsCode(countryCode,mobileNumber,unbindmobileverifytoken,smsType);
    }

    @Override
    public Observable<AppBindNewMobileResp> bindNewMobile(String countryCode, String mobileNumber, String smsCode, String newmobileverifytoken) {
        return UdbMgr.bindNewMobile(countryCode,mobileNumber,smsCode,newmobileverifytoken);
    }

    @Override
    public Observable<RegServSmsSendResp> sendSmsCodeByType(int smsType) {
        // Takes only a type, with no number or country code, unlike sendRegisterSmsCode and
        // sendAccountSmsCode.
        return UdbMgr.sendSmsCodeByType(smsType);
    }

    @Override
    public Observable<RegServVerifySmsResp> verifyRegisterSmsCode(String mobileNumber, String smsCode) {
        return UdbMgr.verifyRegisterSmsCode(mobileNumber ,smsCode);
    }

    @Override
    public Observable<SmsChangePasswordResp> changePasswordBySms(String countryCode, String mobileNumber, String password) {
        return UdbMgr.changePasswordBySms(countryCode ,mobileNumber ,password);
    }

    @Override
    public Observable<ThirdPlatformListBean> getThirdPlatformList2(String deviceId, String countryCode, String version) {
        // A new request object is built on each call, and no fields are set on it here.
        ThirdPlatformListRequest thirdPlatformListRequest = new ThirdPlatformListRequest();
        // The AccountService proxy is fetched from RetrofitManager on every call rather than kept
        // in a field.
        return RetrofitManager.get(AccountService.class).getThirdPlatformList(deviceId, countryCode, version, thirdPlatformListRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CheckForPersonLegalResponse> checkPersonLegal() {
        CheckForPersonLegalRequest request = new CheckForPersonLegalRequest();
        // Same pattern as getThirdPlatformList2: a fresh request, a per-call service lookup, then
        // the io and main-thread schedulers.
        return RetrofitManager.get(AccountService.class).registerAgeLegalCheck(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
