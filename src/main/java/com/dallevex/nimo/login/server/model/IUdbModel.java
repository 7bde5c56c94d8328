/*
 * Declares the account operations the login module needs, each returned as an RxJava Observable
 * that does its work when subscribed. Three paths end in a UserViewTaf for the logged-in user:
 * third-party sign-in, account name and password, and mobile registration. The rest cover SMS
 * codes, password reset, and binding, unbinding or replacing the mobile number. UdbModelImpl
 * implements it over UdbMgr and AccountMgr.
 */
package com.dallevex.nimo.login.server.model;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimo.login.server.bean.CheckForPersonLegalResponse;
import com.dallevex.nimo.login.server.bean.FindPasswordBySmsResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
import com.dallevex.nimo.login.server.bean.ThirdPlatformListBean;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import io.reactivex.Observable;

public interface IUdbModel {

    /**
     * Starts from a third-party result the caller already has; in UdbModelImpl it fails with
     * BirthDayNotSetException when the server asks for a birthday check.
     */
    public Observable<UserViewTaf> loginWithThirdResult(ThirdLoginResult thirdLoginResult);

    /**
     * Unlike loginWithThirdResult, this runs the platform's own sign-in first and builds the
     * third-party result itself.
     */
    public Observable<UserViewTaf> loginWithOpenType(OpenType openType);

    public Observable<UserViewTaf> loginByAccount(String name, String password, String captcha);

    /**
     * tempuserId is handed on to the account login once registration succeeds.
     */
    public Observable<UserViewTaf> registerByMobile(long tempuserId, String countryCode, String mobileNumber, String password, String verifyCode, String Nickname);

    public Observable<RegServSmsSendResp> sendRegisterSmsCode(String countryCode, String mobileNumber, int smsCode);

    public Observable<RegServSmsSendResp> sendMobileSmsCode(String countryCode, String mobileNumber, String token);

    public Observable<RegServSmsSendResp> sendAccountSmsCode(String countryCode, String mobileNumber, int smsCode);

    public Observable<RegServSmsSendResp> sendSmsCodeByPhone(String countryCode, String mobileNumber, String token);

    /**
     * In UdbModelImpl a successful reset also logs the current account out.
     */
    public Observable<FindPasswordBySmsResp> findPasswordBySms(String countryCode, String mobileNumber, String verifyCode, String password, String confirmPassword);

    public Observable<AppBindLoginMobileSmscodeResp> sendBindLoginSmsCode(String countryCode, String mobileNumber, int smsCode);

    public Observable<AppBindLoginMobileResp> bindLoginMobile(String countryCode, String mobileNumber, String smsCode, String thirdtoken, String username);

    public Observable<AppUnbindMobileSmscodeResp> requestUnbindSmsCode(int smsCode);

    public Observable<AppUnbindMobileSmscodeVerifyResp> verifyUnbindSmsCode(String countryCode, String mobileNumber);

    /**
     * The leading int is the SMS type; UdbModelImpl moves it to the last argument when calling
     * UdbMgr.
     */
    public Observable<AppBindNewMobileSmscodeResp> requestNewMobileSmsCode(int smsCode, String countryCode, String mobileNumber, String verifyCode);

    public Observable<AppBindNewMobileResp> bindNewMobile(String countryCode, String mobileNumber, String verifyCode, String newmobileverifytoken);

    public Observable<RegServSmsSendResp> sendSmsCodeByType(int smsType);

    public Observable<RegServVerifySmsResp> verifyRegisterSmsCode(String mobileNumber, String smsCode);

    public Observable<SmsChangePasswordResp> changePasswordBySms(String countryCode, String mobileNumber, String password);

    public Observable<ThirdPlatformListBean> getThirdPlatformList2(String deviceId, String countryCode, String version);

    /**
     * Takes no arguments; UdbModelImpl sends a newly built request to
     * AccountService.registerAgeLegalCheck.
     */
    public Observable<CheckForPersonLegalResponse> checkPersonLegal();
}
