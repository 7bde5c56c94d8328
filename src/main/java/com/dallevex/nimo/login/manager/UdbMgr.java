package com.dallevex.nimo.login.manager;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeReq;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeReq;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppCredentialLoginReq;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterReq;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterResp;
import com.dallevex.nimo.login.server.bean.AppPasswordLoginReq;
import com.dallevex.nimo.login.server.bean.AppThirdLoginReq;
import com.dallevex.nimo.login.server.bean.AppThirdLoginResp;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeReq;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeVerifyReq;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimo.login.server.bean.FindPasswordBySmsReq;
import com.dallevex.nimo.login.server.bean.FindPasswordBySmsResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendBizType;
import com.dallevex.nimo.login.server.bean.RegServSmsSendByUidReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsByUidReq;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsReq;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordReq;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
import com.dallevex.nimo.login.server.service.UdbService;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;

import huya.com.network.exception.UdbException;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The UDB account service: logins, sign-up, SMS codes, passwords and phone binding. Each call
 * builds its request (the converter adds the header, protocol and device parts and hashes the
 * passwords), runs on the io thread and answers on the main thread. A phone number goes to the
 * service as "00", the calling code and the number, digits only (e.g. "0062" + "81234567").
 */
public class UdbMgr {

    private UdbMgr() {
    }

    private static UdbService service() {
        return RetrofitManager.get(UdbService.class);
    }

    private static <T> Observable<T> onThreads(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static String toUdbMobile(String countryCode, String mobileNumber) {
        return "00" + MobileNumberUtil.extractDigits(countryCode) + MobileNumberUtil.extractDigits(mobileNumber);
    }

    /**
     * The stored session of the logged-in account; the by-uid calls fail without one.
     */
    private static AppLoginData requireLoginData() throws UdbException {
        AppLoginData loginData = UserMgr.getInstance().getLocalLoginData();
        if (loginData == null) {
            throw new UdbException("not logged in", -1);
        }
        return loginData;
    }

    private static String biztoken(AppLoginData loginData) {
        return loginData.cookie != null ? loginData.cookie.biztoken : "";
    }

    public static Observable<AppThirdLoginResp> anonymousLogin() {
        return onThreads(service().loginAnonymity(new AppPasswordLoginReq()));
    }

    /**
     * Logs in with a phone number and password: the login page hands over the calling code, the
     * number and the password (through the presenter and UdbModelImpl.loginByAccount).
     */
    public static Observable<AppThirdLoginResp> accountLogin(String countryCode, String mobileNumber, String password) {
        AppPasswordLoginReq req = new AppPasswordLoginReq();
        req.account = toUdbMobile(countryCode, mobileNumber);
        req.password = password;
        return onThreads(service().login(req));
    }

    public static Observable<AppThirdLoginResp> refreshToken(long uid, byte[] cred) {
        AppCredentialLoginReq req = new AppCredentialLoginReq();
        req.uid = uid;
        req.cred = cred;
        return onThreads(service().loginToken(req));
    }

    /**
     * Sends the platform's sign-in to its UDB endpoint, chosen by the result's platform code
     * (the result may have gone through Gson, so the type is compared by code).
     */
    public static Observable<AppThirdLoginResp> thirdLogin(ThirdLoginResult result) {
        if (result == null || result.openType == null) {
            return Observable.error(new UdbException("unknown platform", -1));
        }
        AppThirdLoginReq req = new AppThirdLoginReq();
        req.openId = result.id;
        req.accessToken = result.token;
        req.tokenSecret = result.secret;
        req.nickname = result.username;
        req.avatarUrl = result.avatorUrl;
        if (result.birthDay != null) {
            req.birthday = result.birthDay;
        }
        UdbService service = service();
        Observable<AppThirdLoginResp> call;
        switch (result.openType.getCode()) {
            case OpenType.FB_CODE:
                call = service.facebookLogin(req);
                break;
            case OpenType.GG_CODE:
                call = service.googleLogin(req);
                break;
            case OpenType.TW_CODE:
                call = service.twitterLogin(req);
                break;
            case OpenType.LINE_CODE:
                call = service.lineLogin(req);
                break;
            case OpenType.INS_CODE:
                call = service.instagramLogin(req);
                break;
            case OpenType.ZALO_CODE:
                call = service.zaloLogin(req);
                break;
            default:
                return Observable.error(new UdbException("unsupported platform " + result.openType.getCode(), -1));
        }
        return onThreads(call);
    }

    /**
     * Signs a phone number up with its password; the password page hands over the code it was
     * sent and the session data of the code's check (UdbModelImpl.registerByMobile passes them in
     * the order of IUdbModel: password, code, session data).
     */
    public static Observable<AppMobileRegisterResp> mobileRegister(String countryCode, String mobileNumber, String password, String smsCode, String sessionData) {
        AppMobileRegisterReq req = new AppMobileRegisterReq();
        req.mobile = toUdbMobile(countryCode, mobileNumber);
        req.smscode = smsCode;
        req.password = password;
        req.sessionData = sessionData;
        return onThreads(service().register(req));
    }

    private static Observable<RegServSmsSendResp> sendSms(String countryCode, String mobileNumber, int bizType, int deliverType, String sessionData) {
        RegServSmsSendReq req = new RegServSmsSendReq();
        req.mobile = toUdbMobile(countryCode, mobileNumber);
        req.bizType = bizType;
        req.deliverType = deliverType;
        req.sessiondData = sessionData;
        return onThreads(service().sendSms(req));
    }

    /** A sign-up code, by SMS or voice (deliverType). */
    public static Observable<RegServSmsSendResp> sendRegisterSmsCode(String countryCode, String mobileNumber, int deliverType) {
        return sendSms(countryCode, mobileNumber, RegServSmsSendBizType._REGISTER, deliverType, "");
    }

    /**
     * Checks the sign-up code typed on the code page (the presenter's registerAccount hands over
     * the calling code, the number and the code); the answer's session data goes with the
     * sign-up.
     */
    public static Observable<RegServSmsSendResp> sendMobileSmsCode(String countryCode, String mobileNumber, String smsCode) {
        RegServVerifySmsReq req = new RegServVerifySmsReq();
        req.mobile = toUdbMobile(countryCode, mobileNumber);
        req.bizType = RegServSmsSendBizType._REGISTER;
        req.smscode = smsCode;
        return onThreads(service().verifySms(req));
    }

    /** A forgot-password code for an existing account, by SMS or voice (deliverType). */
    public static Observable<RegServSmsSendResp> sendAccountSmsCode(String countryCode, String mobileNumber, int deliverType) {
        return sendSms(countryCode, mobileNumber, RegServSmsSendBizType._FIND_PASSWORD, deliverType, "");
    }

    /**
     * Checks the forgot-password code typed on the code page (the presenter's requestAuthCode
     * hands over the calling code, the number and the code); the answer's session data goes with
     * the new password.
     */
    public static Observable<RegServSmsSendResp> sendSmsCodeByPhone(String countryCode, String mobileNumber, String smsCode) {
        RegServVerifySmsReq req = new RegServVerifySmsReq();
        req.mobile = toUdbMobile(countryCode, mobileNumber);
        req.bizType = RegServSmsSendBizType._FIND_PASSWORD;
        req.smscode = smsCode;
        return onThreads(service().verifySms(req));
    }

    /** A change-password code sent to the logged-in account's phone, by SMS or voice. */
    public static Observable<RegServSmsSendResp> sendSmsCodeByType(final int deliverType) {
        return Observable.fromCallable(new java.util.concurrent.Callable<RegServSmsSendByUidReq>() {
            @Override
            public RegServSmsSendByUidReq call() throws Exception {
                AppLoginData loginData = requireLoginData();
                RegServSmsSendByUidReq req = new RegServSmsSendByUidReq();
                req.uid = loginData.uid;
                req.cred = loginData.cred;
                req.biztoken = biztoken(loginData);
                req.bizType = RegServSmsSendBizType._CHANGE_PASSWORD;
                req.deliverType = deliverType;
                return req;
            }
        }).flatMap(new Function<RegServSmsSendByUidReq, Observable<RegServSmsSendResp>>() {
            @Override
            public Observable<RegServSmsSendResp> apply(RegServSmsSendByUidReq req) throws Exception {
                return service().sendSmsCodeByUid(req);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Checks the change-password code typed on the code page (show type 3: the presenter's
     * loginByPassword hands over the code and the session data of the code request, through
     * UdbModelImpl), as verifySmsCodeByUid does.
     */
    public static Observable<RegServVerifySmsResp> verifyRegisterSmsCode(String smsCode, String sessionData) {
        return verifySmsCodeByUid(smsCode, sessionData);
    }

    /**
     * Checks a change-password code of the logged-in account; the answer's session data goes
     * with the new password.
     */
    public static Observable<RegServVerifySmsResp> verifySmsCodeByUid(final String smsCode, final String sessionData) {
        return Observable.fromCallable(new java.util.concurrent.Callable<RegServVerifySmsByUidReq>() {
            @Override
            public RegServVerifySmsByUidReq call() throws Exception {
                AppLoginData loginData = requireLoginData();
                RegServVerifySmsByUidReq req = new RegServVerifySmsByUidReq();
                req.uid = loginData.uid;
                req.cred = loginData.cred;
                req.biztoken = biztoken(loginData);
                req.bizType = RegServSmsSendBizType._CHANGE_PASSWORD;
                req.smscode = smsCode;
                req.sessiondData = sessionData;
                return req;
            }
        }).flatMap(new Function<RegServVerifySmsByUidReq, Observable<RegServVerifySmsResp>>() {
            @Override
            public Observable<RegServVerifySmsResp> apply(RegServVerifySmsByUidReq req) throws Exception {
                return service().verifyByUid(req);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets a new password for the logged-in account with the code sent to its phone; sessionData
     * is the answer of the code request. The password page hands over the code before the
     * session data (through the presenter's changePassword and UdbModelImpl, in their order).
     */
    public static Observable<SmsChangePasswordResp> changePasswordBySms(final String newPassword, final String smsCode, final String sessionData) {
        return Observable.fromCallable(new java.util.concurrent.Callable<SmsChangePasswordReq>() {
            @Override
            public SmsChangePasswordReq call() throws Exception {
                AppLoginData loginData = requireLoginData();
                SmsChangePasswordReq req = new SmsChangePasswordReq();
                req.uid = loginData.uid;
                req.cred = loginData.cred;
                req.biztoken = biztoken(loginData);
                req.sessionData = sessionData;
                req.smscode = smsCode;
                req.newPassword = newPassword;
                return req;
            }
        }).flatMap(new Function<SmsChangePasswordReq, Observable<SmsChangePasswordResp>>() {
            @Override
            public Observable<SmsChangePasswordResp> apply(SmsChangePasswordReq req) throws Exception {
                return service().changePassword(req);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets a new password for the account of a phone number with the code sent to it; the
     * password page hands over the code before the session data of its check (through the
     * presenter's loginByPhone and UdbModelImpl, in the order of IUdbModel).
     */
    public static Observable<FindPasswordBySmsResp> findPasswordBySms(String countryCode, String mobileNumber, String newPassword, String smsCode, String sessionData) {
        FindPasswordBySmsReq req = new FindPasswordBySmsReq();
        req.mobile = toUdbMobile(countryCode, mobileNumber);
        req.newPassword = newPassword;
        req.sessionData = sessionData;
        req.smsCode = smsCode;
        return onThreads(service().forgetChangePassword(req));
    }

    public static Observable<AppBindLoginMobileSmscodeResp> sendBindLoginSmsCode(String countryCode, String mobileNumber, int deliverType) {
        AppBindLoginMobileSmscodeReq req = new AppBindLoginMobileSmscodeReq();
        AppLoginData loginData = UserMgr.getInstance().getLocalLoginData();
        if (loginData != null) {
            req.uid = loginData.uid;
        }
        req.mobile = toUdbMobile(countryCode, mobileNumber);
        req.deliverType = deliverType;
        return onThreads(service().sendBindPhoneSms(req));
    }

    /**
     * Binds a phone (and its password) to the logged-in account; sessionData is the answer of
     * the code request. The bind page hands over the code before the password (through the
     * presenter's bindAccount and UdbModelImpl, in the order of IUdbModel).
     */
    public static Observable<AppBindLoginMobileResp> bindLoginMobile(String countryCode, String mobileNumber, String smsCode, String password, String sessionData) {
        AppBindLoginMobileReq req = new AppBindLoginMobileReq();
        AppLoginData loginData = UserMgr.getInstance().getLocalLoginData();
        if (loginData != null) {
            req.uid = loginData.uid;
        }
        req.mobile = toUdbMobile(countryCode, mobileNumber);
        req.sha1Psw = com.dallevex.nimo.common_utils.SHA1Util.encode(password);
        req.sessionData = sessionData;
        req.smscode = smsCode;
        return onThreads(service().bindPhoneSetPassword(req));
    }

    public static Observable<AppUnbindMobileSmscodeResp> requestUnbindSmsCode(int deliverType) {
        AppUnbindMobileSmscodeReq req = new AppUnbindMobileSmscodeReq();
        AppLoginData loginData = UserMgr.getInstance().getLocalLoginData();
        if (loginData != null) {
            req.uid = loginData.uid;
        }
        req.deliverType = deliverType;
        return onThreads(service().sendReBindOldPhoneSms(req));
    }

    public static Observable<AppUnbindMobileSmscodeVerifyResp> verifyUnbindSmsCode(String smsCode, String sessionData) {
        AppUnbindMobileSmscodeVerifyReq req = new AppUnbindMobileSmscodeVerifyReq();
        AppLoginData loginData = UserMgr.getInstance().getLocalLoginData();
        if (loginData != null) {
            req.uid = loginData.uid;
        }
        req.sessionData = sessionData;
        req.smscode = smsCode;
        return onThreads(service().verifyOldPhoneSms(req));
    }

    public static Observable<AppBindNewMobileSmscodeResp> requestNewMobileSmsCode(String countryCode, String mobileNumber, String unbindMobileVerifyToken, int deliverType) {
        AppBindNewMobileSmscodeReq req = new AppBindNewMobileSmscodeReq();
        AppLoginData loginData = UserMgr.getInstance().getLocalLoginData();
        if (loginData != null) {
            req.uid = loginData.uid;
        }
        req.newmobile = toUdbMobile(countryCode, mobileNumber);
        req.sessionData = unbindMobileVerifyToken;
        req.deliverType = deliverType;
        return onThreads(service().sendReBindNewPhoneSms(req));
    }

    public static Observable<AppBindNewMobileResp> bindNewMobile(String countryCode, String mobileNumber, String smsCode, String newMobileVerifyToken) {
        AppBindNewMobileReq req = new AppBindNewMobileReq();
        AppLoginData loginData = UserMgr.getInstance().getLocalLoginData();
        if (loginData != null) {
            req.uid = loginData.uid;
        }
        req.newmobile = toUdbMobile(countryCode, mobileNumber);
        req.smscode = smsCode;
        req.sessionData = newMobileVerifyToken;
        return onThreads(service().verifyNewPhoneSms(req));
    }
}
