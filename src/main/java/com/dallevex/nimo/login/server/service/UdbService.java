/*
 * Declares Retrofit POST endpoints for phone-based account flows on three hosts. The first covers
 * registration, SMS codes, password changes and phone binding, the second covers password,
 * credential and anonymous login, and the third covers third-party login. Each method sends its
 * request bean as the body and returns an Observable of the typed response. Paths pair an endpoint
 * that sends a code with one that acts on it, such as smsCode/send with smsCode/verify,
 * code/bindLoginMobile with bindLoginMobile, and code/unbind with unbind/verify.
 */
package com.dallevex.nimo.login.server.service;

import com.dallevex.nimo.login.server.bean.AppBindLoginMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeReq;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeReq;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppCredentialLoginReq;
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
import com.dallevex.nimo.login.server.bean.RegServSmsSendByUidReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsByUidReq;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsReq;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordReq;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UdbService {

    @POST("https://udbreg.service.example/open/smsCode/send")
    Observable<RegServSmsSendResp> sendSms(@Body RegServSmsSendReq reqBody);

    /**
     * verifySms is declared to return RegServSmsSendResp, the same type as sendSms, while
     * verifyByUid returns RegServVerifySmsResp, so code reading these results must use the
     * declared type.
     */
    @POST("https://udbreg.service.example/open/smsCode/verify")
    Observable<RegServSmsSendResp> verifySms(@Body RegServVerifySmsReq reqBody);

    @POST("https://udbreg.service.example/open/smsChangePsw")
    Observable<SmsChangePasswordResp> changePassword(@Body SmsChangePasswordReq req);

    /**
     * verifyByUid and sendSmsCodeByUid take uid-based request beans, unlike sendSms and verifySms,
     * which use the plain RegServ request types.
     */
    @POST("https://udbreg.service.example/open/smsCode/verifyByUid")
    Observable<RegServVerifySmsResp> verifyByUid(@Body RegServVerifySmsByUidReq req);

    @POST("https://udbreg.service.example/open/smsCode/sendByUid")
    Observable<RegServSmsSendResp> sendSmsCodeByUid(@Body RegServSmsSendByUidReq req);

    @POST("https://udbreg.service.example/open/findPswBySms")
    Observable<FindPasswordBySmsResp> forgetChangePassword(@Body FindPasswordBySmsReq reqBody);

    /**
     * Anonymous login reuses AppPasswordLoginReq, the same request type as password login.
     */
    @POST("https://udblgn.service.example/open/anonymousLogin")
    Observable<AppThirdLoginResp> loginAnonymity(@Body AppPasswordLoginReq req);

    @POST("https://udblgn.service.example/open/passwordLogin")
    Observable<AppThirdLoginResp> login(@Body AppPasswordLoginReq reqBody);

    /**
     * Credential, password and anonymous login share the AppThirdLoginResp response type with
     * every third-party login below, so one response handler can process any of them.
     */
    @POST("https://udblgn.service.example/open/credentialLogin")
    Observable<AppThirdLoginResp> loginToken(@Body AppCredentialLoginReq reqBody);

    @POST("https://udbreg.service.example/open/mobileReg")
    Observable<AppMobileRegisterResp> register(@Body AppMobileRegisterReq reqBody);

    /**
     * The code/bindLoginMobile path sends the code, and bindLoginMobile below submits it through
     * bindPhoneSetPassword.
     */
    @POST("https://udbreg.service.example/open/code/bindLoginMobile")
    Observable<AppBindLoginMobileSmscodeResp> sendBindPhoneSms(@Body AppBindLoginMobileSmscodeReq reqBody);

    @POST("https://udbreg.service.example/open/bindLoginMobile")
    Observable<AppBindLoginMobileResp> bindPhoneSetPassword(@Body AppBindLoginMobileReq reqBody);

    @POST("https://udbreg.service.example/open/code/bindnew")
    Observable<AppBindNewMobileSmscodeResp> sendReBindNewPhoneSms(@Body AppBindNewMobileSmscodeReq reqBody);

    /**
     * Rebinding uses four endpoints: code/unbind and unbind/verify for the old phone, then
     * code/bindnew and bindnew for the new one.
     */
    @POST("https://udbreg.service.example/open/code/unbind")
    Observable<AppUnbindMobileSmscodeResp> sendReBindOldPhoneSms(@Body AppUnbindMobileSmscodeReq reqBody);

    @POST("https://udbreg.service.example/open/unbind/verify")
    Observable<AppUnbindMobileSmscodeVerifyResp> verifyOldPhoneSms(@Body AppUnbindMobileSmscodeVerifyReq reqBody);

    @POST("https://udbreg.service.example/open/bindnew")
    Observable<AppBindNewMobileResp> verifyNewPhoneSms(@Body AppBindNewMobileReq reqBody);


    /**
     * The third-party logins differ only in the provider segment of the path (fb, gg, tw, line,
     * ins, zalo), and each takes an AppThirdLoginReq and returns AppThirdLoginResp.
     */
    @POST("https://udb3lgn.service.example/open/fb/login")
    Observable<AppThirdLoginResp> facebookLogin(@Body AppThirdLoginReq req);


    @POST("https://udb3lgn.service.example/open/gg/login")
    Observable<AppThirdLoginResp> googleLogin(@Body AppThirdLoginReq reqBody);


    @POST("https://udb3lgn.service.example/open/tw/login")
    Observable<AppThirdLoginResp> twitterLogin(@Body AppThirdLoginReq req);

    @POST("https://udb3lgn.service.example/open/line/login")
    Observable<AppThirdLoginResp> lineLogin(@Body AppThirdLoginReq req);

    @POST("https://udb3lgn.service.example/open/ins/login")
    Observable<AppThirdLoginResp> instagramLogin(@Body AppThirdLoginReq req);

    @POST("https://udb3lgn.service.example/open/zalo/login")
    Observable<AppThirdLoginResp> zaloLogin(@Body AppThirdLoginReq req);

}
