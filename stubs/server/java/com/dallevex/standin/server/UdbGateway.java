/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the sign-in gateway (UDB) side of the
 * stand-in of the app's servers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.udbgateway.CommResponseHeader;
import com.calnorel.wup.udbgateway.Cookie;
import com.calnorel.wup.udbgateway.UpdateCountryCodeReq;
import com.calnorel.wup.udbgateway.UpdateCountryCodeRsp;
import com.dallevex.nimo.login.server.bean.AppCredentialLoginReq;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.AppThirdLoginResp;
import com.dallevex.nimo.network.base.ResponseHeader;
import com.dallevex.nimo.login.server.bean.AppPasswordLoginReq;
import com.dallevex.nimo.login.server.bean.AppThirdLoginReq;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeReq;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterReq;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterResp;
import com.dallevex.nimo.login.server.bean.FindPasswordBySmsReq;
import com.dallevex.nimo.login.server.bean.FindPasswordBySmsResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendBizType;
import com.dallevex.nimo.login.server.bean.RegServSmsSendReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendByUidReq;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsByUidReq;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordReq;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeReq;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeVerifyReq;
import com.dallevex.nimo.login.server.bean.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeReq;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/**
 * Answers the sign-in gateway's calls ("application/x-wup" bodies, routed by path): an anonymous
 * login opens a new anonymous account with its own credential and token; a password login
 * (the request under "tReq": the account as "00", calling code and number, the password as its
 * lower-case hex SHA-1) opens a session of the users.json user with that "mobile" and
 * "password", and is refused with 2017 (no such account) or 10005 (wrong password) in the
 * response header. Each session's token is noted in the data (DataStore.openSession). The answer
 * packet carries the response under "_wup_data". Another path answers null (the server's 404).
 *
 * <p>Sign-up and phone binding: a code request (smsCode/send for sign-up, code/bindLoginMobile for
 * a logged-in user's phone) sends a new 6-digit code to the phone (DataStore.sendSms; the run's
 * log prints it) and answers session data of that phone; a sign-up code for a number that has an
 * account, or a bind code for a number bound to someone, is refused with 2002. smsCode/verify
 * checks a sign-up code (210009 wrong, 210007 none sent) and answers session data for the
 * sign-up; mobileReg opens a new user of the phone with the password's SHA-1 and logs it in;
 * bindLoginMobile checks the bind code and session data and binds the phone and password to the
 * user. Each code is good for one use. A session's login data carries the masked phone of its
 * user, if it has one.
 *
 * <p>Forgot password: smsCode/send with the find-password business sends a code to a number that
 * has an account (2017 for one without), smsCode/verify of that business checks it as above, and
 * findPswBySms, with the checked code and its session data, sets the account's new password (its
 * SHA-1, as the app sends it).
 *
 * <p>Change password: smsCode/sendByUid (the change-password business, with the uid and the token
 * of its session: 10437 for another) sends a code to the user's bound phone (2017 for a user
 * without one), smsCode/verifyByUid checks it, and smsChangePsw, with the checked code and its
 * session data, sets the new password (its SHA-1).
 *
 * <p>Change the bound phone: code/unbind sends a code to the user's bound phone, unbind/verify
 * checks it and answers the token that code/bindnew needs to send a code to the new number (2002
 * when another account has it); bindnew checks that code and moves the user's login to the new
 * number, the password kept (optType 1).
 *
 * <p>Google sign-in (gg/login: the Google account's id as openId and its ID token as accessToken):
 * the gateway takes the token's claims (its signature is not checked: Google's keys are not here)
 * and signs in only when the token names that account ("sub"), this app's client ("aud",
 * {@link #GOOGLE_CLIENT_ID}) and has not expired ("exp", seconds); else 2014. A Google account's
 * first sign-in opens a new account of its name, with no phone; later ones open that account. A
 * first sign-in without a birthday from a country whose sign-up asks the age (the request's
 * protoInfo countryCode; logins.json ageCheck) opens no account: it answers the openId
 * {@value #BIRTHDAY_FIRST}, and the sign-in sent again with the birthday opens it.
 *
 * <p>A kept login's start: credentialLogin (uid and credential) answers the uid's kept session
 * again (its token, a new credential), 2005 for a uid without one; udbgatewayserveruid.updateCountryCode
 * (the packet's function, the session's token in its cookie) keeps the country as the user's
 * "country" and answers the old and new one (returnCode 0), 2005 without a session.
 */
final class UdbGateway {

    static final String CONTENT_TYPE = "application/x-wup";
    /** Anonymous accounts get uids from here up, apart from the users of the data folder. */
    static final long FIRST_ANONYMOUS_UID = 1_000_000_000L;
    /** The gateway's refusals of a password login (the codes the login page tells apart). */
    static final int CODE_NOT_SIGNED_UP = 2017;
    static final int CODE_WRONG_PASSWORD = 10005;
    /** The refusal of a call that needs a session when the uid or cookie has none. */
    static final int CODE_NOT_LOGGED_IN = 2005;
    /** The gateway's refusals of codes and sign-ups (the codes the pages tell apart). */
    static final int CODE_ALREADY_REGISTERED = 2002;
    static final int CODE_NO_CODE = 210007;
    static final int CODE_WRONG_CODE = 210009;
    /** The refusal of a third-party sign-in whose token does not hold. */
    static final int CODE_BAD_THIRD_TOKEN = 2014;
    /** The openId of a third-party sign-in's answer that asks for the birthday first. */
    static final String BIRTHDAY_FIRST = "user_should_verify_birthday";
    /** The app's Google client id (the audience of its Google ID tokens). */
    static final String GOOGLE_CLIENT_ID = "udb-oauth-client.apps.googleusercontent.com";

    /** A code sent to a phone for one purpose, and the session data it answers with. */
    private static final class Code {
        final String code;
        final String session;
        final long uid;
        boolean verified;

        Code(String code, String session, long uid) {
            this.code = code;
            this.session = session;
            this.uid = uid;
        }
    }

    /** The codes out, by purpose and phone ("register:0062...", "bind:0062..."). */
    private final Map<String, Code> codes = new HashMap<>();

    private final DataStore data;

    /** The accounts of the Google accounts that signed in, by Google account id. */
    private final Map<String, Long> googleAccounts = new HashMap<>();

    private volatile Consumer<String> log;

    private final AtomicLong nextUid = new AtomicLong(FIRST_ANONYMOUS_UID);
    private final SecureRandom random = new SecureRandom();

    UdbGateway(DataStore data) {
        this.data = data;
    }

    /** Notes each answered call ("UDB path or servant.function -> status/code") to the log; null: none. */
    void setLog(Consumer<String> log) {
        this.log = log;
    }

    byte[] answer(String path, byte[] body) {
        UniPacket in = new UniPacket();
        in.p();
        in.decode(body);
        String function = in.getFuncName() == null || in.getFuncName().isEmpty() ? "" : in.getServantName() + "." + in.getFuncName();
        JceStruct resp = reply(path, function, body);
        Consumer<String> out = log;
        if (out != null) {
            out.accept("UDB " + (function.isEmpty() ? path : function) + " -> " + (resp == null ? "404/404" : "200/" + code(resp)));
        }
        if (resp == null) {
            return null;
        }
        UniPacket packet = new UniPacket();
        packet.p();
        packet.put("_wup_data", resp);
        return packet.encode();
    }

    /** The answer's header code (ResponseHeader or CommResponseHeader "returnCode"). */
    private static int code(JceStruct resp) {
        try {
            Object header = resp.getClass().getField("header").get(resp);
            return header == null ? 0 : header.getClass().getField("returnCode").getInt(header);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    private JceStruct reply(String path, String function, byte[] body) {
        JceStruct resp;
        if (function.equals("udbgatewayserveruid.updateCountryCode")) {
            resp = updateCountry(request(body, new UpdateCountryCodeReq()));
        } else if (path.endsWith("/open/credentialLogin")) {
            resp = credentialLogin(request(body, new AppCredentialLoginReq()));
        } else if (path.endsWith("/open/anonymousLogin")) {
            resp = session(nextUid.getAndIncrement());
        } else if (path.endsWith("/open/passwordLogin")) {
            resp = passwordLogin(body);
        } else if (path.endsWith("/open/gg/login")) {
            resp = googleLogin(request(body, new AppThirdLoginReq()));
        } else if (path.endsWith("/open/smsCode/send")) {
            resp = sendCode(request(body, new RegServSmsSendReq()));
        } else if (path.endsWith("/open/smsCode/verify")) {
            resp = verifyCode(request(body, new RegServVerifySmsReq()));
        } else if (path.endsWith("/open/mobileReg")) {
            resp = register(request(body, new AppMobileRegisterReq()));
        } else if (path.endsWith("/open/code/bindLoginMobile")) {
            resp = sendBindCode(request(body, new AppBindLoginMobileSmscodeReq()));
        } else if (path.endsWith("/open/bindLoginMobile")) {
            resp = bindMobile(request(body, new AppBindLoginMobileReq()));
        } else if (path.endsWith("/open/findPswBySms")) {
            resp = findPassword(request(body, new FindPasswordBySmsReq()));
        } else if (path.endsWith("/open/smsCode/sendByUid")) {
            resp = sendCodeByUid(request(body, new RegServSmsSendByUidReq()));
        } else if (path.endsWith("/open/smsCode/verifyByUid")) {
            resp = verifyCodeByUid(request(body, new RegServVerifySmsByUidReq()));
        } else if (path.endsWith("/open/smsChangePsw")) {
            resp = changePassword(request(body, new SmsChangePasswordReq()));
        } else if (path.endsWith("/open/code/unbind")) {
            resp = sendUnbindCode(request(body, new AppUnbindMobileSmscodeReq()));
        } else if (path.endsWith("/open/unbind/verify")) {
            resp = verifyUnbindCode(request(body, new AppUnbindMobileSmscodeVerifyReq()));
        } else if (path.endsWith("/open/code/bindnew")) {
            resp = sendNewMobileCode(request(body, new AppBindNewMobileSmscodeReq()));
        } else if (path.endsWith("/open/bindnew")) {
            resp = bindNewMobile(request(body, new AppBindNewMobileReq()));
        } else {
            return null;
        }
        return resp;
    }

    /** A kept session's login again: the uid's session token with a new credential; 2005 without one. */
    private AppThirdLoginResp credentialLogin(AppCredentialLoginReq req) {
        String token = req == null ? null : data.sessionToken(req.uid);
        if (token == null) {
            return refusal(CODE_NOT_LOGGED_IN, "no session");
        }
        return session(req.uid, token);
    }

    /** The country of the cookie's session's user, kept in its users.json "country"; 2005 without a session. */
    private UpdateCountryCodeRsp updateCountry(UpdateCountryCodeReq req) {
        UpdateCountryCodeRsp resp = new UpdateCountryCodeRsp();
        resp.header = new CommResponseHeader();
        long uid = req == null || req.cookie == null ? 0 : data.sessionUid(req.cookie.biztoken);
        DataStore.User user = data.user(uid);
        if (user == null) {
            resp.header.returnCode = CODE_NOT_LOGGED_IN;
            resp.header.message = "no session";
            return resp;
        }
        synchronized (data) {
            resp.oldCountryCode = user.country;
            user.country = req.countryCode;
        }
        resp.newCountryCode = req.countryCode;
        return resp;
    }

    private AppThirdLoginResp passwordLogin(byte[] body) {
        UniPacket in = new UniPacket();
        in.p();
        in.decode(body);
        AppPasswordLoginReq req = in.d("tReq", new AppPasswordLoginReq());
        DataStore.User user = req == null ? null : data.userByMobile(req.account);
        if (user == null) {
            return refusal(CODE_NOT_SIGNED_UP, "account not signed up");
        }
        String sha1 = user.passwordSha1 != null ? user.passwordSha1 : user.password == null ? null : sha1(user.password);
        if (sha1 == null || !sha1.equalsIgnoreCase(req.password)) {
            return refusal(CODE_WRONG_PASSWORD, "wrong password");
        }
        return session(user.uid);
    }

    private AppThirdLoginResp googleLogin(AppThirdLoginReq req) {
        JsonObject claims = null;
        String[] parts = req == null ? new String[0] : req.accessToken.split("\\.");
        if (parts.length == 3) {
            try {
                claims = DataStore.GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]),
                        StandardCharsets.UTF_8), JsonObject.class);
            } catch (RuntimeException e) {
                claims = null;
            }
        }
        if (claims == null || !claims.has("sub") || !claims.has("aud") || !claims.has("exp")
                || !claims.get("sub").getAsString().equals(req.openId)
                || !GOOGLE_CLIENT_ID.equals(claims.get("aud").getAsString())
                || claims.get("exp").getAsLong() * 1000 <= System.currentTimeMillis()) {
            return refusal(CODE_BAD_THIRD_TOKEN, "the Google ID token does not hold");
        }
        long uid;
        synchronized (googleAccounts) {
            Long known = googleAccounts.get(req.openId);
            if (known == null && req.birthday == 0 && AccountRequests.asksBirthday(data,
                    req.protoInfo == null ? "" : req.protoInfo.countryCode)) {
                AppThirdLoginResp resp = new AppThirdLoginResp();
                resp.header = new ResponseHeader();
                resp.openId = BIRTHDAY_FIRST;
                return resp;
            }
            if (known == null) {
                String name = claims.has("name") ? claims.get("name").getAsString() : req.nickname;
                known = data.addUser(null, null, name).uid;
                googleAccounts.put(req.openId, known);
            }
            uid = known;
        }
        AppThirdLoginResp resp = session(uid);
        resp.openId = req.openId;
        return resp;
    }

    private static <T> T request(byte[] body, T proto) {
        UniPacket in = new UniPacket();
        in.p();
        in.decode(body);
        return in.d("tReq", proto);
    }

    private RegServSmsSendResp sendCode(RegServSmsSendReq req) {
        RegServSmsSendResp resp = new RegServSmsSendResp();
        resp.header = new ResponseHeader();
        if (req != null && !req.mobile.isEmpty() && req.bizType == RegServSmsSendBizType._FIND_PASSWORD) {
            DataStore.User user = data.userByMobile(req.mobile);
            if (user == null) {
                return refused(resp, resp.header, CODE_NOT_SIGNED_UP, "account not signed up");
            }
            resp.sessiondData = send("find", req.mobile, user.uid).session;
            return resp;
        }
        if (req == null || req.mobile.isEmpty() || req.bizType != RegServSmsSendBizType._REGISTER) {
            return refused(resp, resp.header, Requests.CODE_BAD_REQUEST, "no such code");
        }
        if (data.userByMobile(req.mobile) != null) {
            return refused(resp, resp.header, CODE_ALREADY_REGISTERED, "the number is already registered");
        }
        resp.sessiondData = send("register", req.mobile, 0).session;
        return resp;
    }

    private RegServSmsSendResp verifyCode(RegServVerifySmsReq req) {
        RegServSmsSendResp resp = new RegServSmsSendResp();
        resp.header = new ResponseHeader();
        Code code;
        synchronized (codes) {
            String purpose = req != null && req.bizType == RegServSmsSendBizType._FIND_PASSWORD ? "find" : "register";
            code = req == null ? null : codes.get(purpose + ":" + req.mobile);
            if (code == null || code.verified) {
                return refused(resp, resp.header, CODE_NO_CODE, "no code was sent to this number");
            }
            if (!code.code.equals(req.smscode)) {
                return refused(resp, resp.header, CODE_WRONG_CODE, "wrong code");
            }
            code.verified = true;
        }
        resp.sessiondData = code.session;
        return resp;
    }

    private AppMobileRegisterResp register(AppMobileRegisterReq req) {
        AppMobileRegisterResp resp = new AppMobileRegisterResp();
        resp.header = new ResponseHeader();
        synchronized (codes) {
            Code code = req == null ? null : codes.get("register:" + req.mobile);
            if (code == null || !code.verified || !code.session.equals(req.sessionData)) {
                return refused(resp, resp.header, CODE_NO_CODE, "the number's code was not checked");
            }
            if (!code.code.equals(req.smscode)) {
                return refused(resp, resp.header, CODE_WRONG_CODE, "wrong code");
            }
            if (data.userByMobile(req.mobile) != null) {
                return refused(resp, resp.header, CODE_ALREADY_REGISTERED, "the number is already registered");
            }
            codes.remove("register:" + req.mobile);
        }
        String digits = req.mobile.replaceAll("\\D", "");
        DataStore.User user = data.addUser(req.mobile, req.password.toLowerCase(),
                "user" + digits.substring(Math.max(0, digits.length() - 4)));
        resp.loginData = session(user.uid).loginData;
        return resp;
    }

    private FindPasswordBySmsResp findPassword(FindPasswordBySmsReq req) {
        FindPasswordBySmsResp resp = new FindPasswordBySmsResp();
        resp.header = new ResponseHeader();
        Code code;
        synchronized (codes) {
            code = req == null ? null : codes.get("find:" + req.mobile);
            if (code == null || !code.verified || !code.session.equals(req.sessionData)) {
                return refused(resp, resp.header, CODE_NO_CODE, "the number's code was not checked");
            }
            if (!code.code.equals(req.smsCode)) {
                return refused(resp, resp.header, CODE_WRONG_CODE, "wrong code");
            }
            codes.remove("find:" + req.mobile);
        }
        data.bindMobile(code.uid, req.mobile, req.newPassword.toLowerCase());
        resp.sessionData = code.session;
        return resp;
    }

    private AppBindLoginMobileSmscodeResp sendBindCode(AppBindLoginMobileSmscodeReq req) {
        AppBindLoginMobileSmscodeResp resp = new AppBindLoginMobileSmscodeResp();
        resp.header = new ResponseHeader();
        if (req == null || data.user(req.uid) == null) {
            return refused(resp, resp.header, CODE_NOT_SIGNED_UP, "account not signed up");
        }
        DataStore.User bound = data.userByMobile(req.mobile);
        if (req.mobile.isEmpty() || bound != null && bound.uid != req.uid) {
            return refused(resp, resp.header, CODE_ALREADY_REGISTERED, "the number is bound to another account");
        }
        resp.sessionData = send("bind", req.mobile, req.uid).session;
        return resp;
    }

    private AppBindLoginMobileResp bindMobile(AppBindLoginMobileReq req) {
        AppBindLoginMobileResp resp = new AppBindLoginMobileResp();
        resp.header = new ResponseHeader();
        synchronized (codes) {
            Code code = req == null ? null : codes.get("bind:" + req.mobile);
            if (code == null || code.uid != req.uid || !code.session.equals(req.sessionData)) {
                return refused(resp, resp.header, CODE_NO_CODE, "no code was sent to this number");
            }
            if (!code.code.equals(req.smscode)) {
                return refused(resp, resp.header, CODE_WRONG_CODE, "wrong code");
            }
            codes.remove("bind:" + req.mobile);
        }
        data.bindMobile(req.uid, req.mobile, req.sha1Psw.toLowerCase());
        resp.mobileMask = mask(req.mobile);
        return resp;
    }

    /** Sends a new code for the purpose to the phone. */
    private Code send(String purpose, String mobile, long uid) {
        Code code = new Code(String.format("%06d", random.nextInt(1_000_000)), Long.toHexString(random.nextLong()), uid);
        synchronized (codes) {
            codes.put(purpose + ":" + mobile, code);
        }
        data.sendSms(mobile, code.code);
        System.out.println("server stand-in: sms to " + mobile + ": " + code.code);
        return code;
    }

    /** The phone with all but its last three and first four digits hidden. */
    static String mask(String mobile) {
        String digits = mobile.startsWith("00") ? mobile.substring(2) : mobile;
        if (digits.length() <= 7) {
            return digits;
        }
        StringBuilder masked = new StringBuilder(digits.substring(0, 4));
        for (int i = 4; i < digits.length() - 3; i++) {
            masked.append('*');
        }
        return masked.append(digits.substring(digits.length() - 3)).toString();
    }

    private static <T> T refused(T resp, ResponseHeader header, int code, String description) {
        header.returnCode = code;
        header.description = description;
        return resp;
    }

    /** A new session of the uid: a credential and a token of its own. */
    private AppThirdLoginResp session(long uid) {
        return session(uid, Long.toHexString(random.nextLong()));
    }

    private AppThirdLoginResp session(long uid, String token) {
        AppLoginData login = new AppLoginData();
        login.uid = uid;
        login.cred = new byte[16];
        random.nextBytes(login.cred);
        login.cookie = new Cookie();
        login.cookie.biztoken = token;
        DataStore.User user = data.user(uid);
        if (user != null && user.mobile != null) {
            login.mobileMask = mask(user.mobile);
        }
        data.openSession(uid, login.cookie.biztoken);
        AppThirdLoginResp resp = new AppThirdLoginResp();
        resp.header = new ResponseHeader();
        resp.loginData = login;
        return resp;
    }

    private static AppThirdLoginResp refusal(int code, String description) {
        AppThirdLoginResp resp = new AppThirdLoginResp();
        resp.header = new ResponseHeader();
        resp.header.returnCode = code;
        resp.header.description = description;
        return resp;
    }

    /** The code sent for the purpose to the user's bound phone, or a refusal's code. */
    private int checkCode(String purpose, long uid, String session, String smscode, boolean verify) {
        synchronized (codes) {
            DataStore.User user = data.user(uid);
            Code code = user == null || user.mobile == null ? null : codes.get(purpose + ":" + user.mobile);
            if (code == null || code.uid != uid || (verify ? code.verified : !code.verified)
                    || session != null && !code.session.equals(session)) {
                return CODE_NO_CODE;
            }
            if (!code.code.equals(smscode)) {
                return CODE_WRONG_CODE;
            }
            code.verified = true;
            return 0;
        }
    }

    private RegServSmsSendResp sendCodeByUid(RegServSmsSendByUidReq req) {
        RegServSmsSendResp resp = new RegServSmsSendResp();
        resp.header = new ResponseHeader();
        if (req == null || req.bizType != RegServSmsSendBizType._CHANGE_PASSWORD) {
            return refused(resp, resp.header, Requests.CODE_BAD_REQUEST, "no such code");
        }
        if (!data.sessionValid(req.uid, req.biztoken)) {
            return refused(resp, resp.header, AccountRequests.CODE_TOKEN_INVALID, "not signed in");
        }
        DataStore.User user = data.user(req.uid);
        if (user == null || user.mobile == null) {
            return refused(resp, resp.header, CODE_NOT_SIGNED_UP, "no phone is bound to the account");
        }
        resp.sessiondData = send("password", user.mobile, user.uid).session;
        return resp;
    }

    private RegServVerifySmsResp verifyCodeByUid(RegServVerifySmsByUidReq req) {
        RegServVerifySmsResp resp = new RegServVerifySmsResp();
        resp.header = new ResponseHeader();
        if (req == null || !data.sessionValid(req.uid, req.biztoken)) {
            return refused(resp, resp.header, AccountRequests.CODE_TOKEN_INVALID, "not signed in");
        }
        int code = checkCode("password", req.uid, req.sessiondData, req.smscode, true);
        if (code != 0) {
            return refused(resp, resp.header, code, code == CODE_WRONG_CODE ? "wrong code" : "no code was sent");
        }
        resp.sessiondData = req.sessiondData;
        return resp;
    }

    private SmsChangePasswordResp changePassword(SmsChangePasswordReq req) {
        SmsChangePasswordResp resp = new SmsChangePasswordResp();
        resp.header = new ResponseHeader();
        if (req == null || !data.sessionValid(req.uid, req.biztoken)) {
            return refused(resp, resp.header, AccountRequests.CODE_TOKEN_INVALID, "not signed in");
        }
        int code = checkCode("password", req.uid, req.sessionData, req.smscode, false);
        if (code != 0) {
            return refused(resp, resp.header, code, code == CODE_WRONG_CODE ? "wrong code" : "the code was not checked");
        }
        DataStore.User user = data.user(req.uid);
        synchronized (codes) {
            codes.remove("password:" + user.mobile);
        }
        data.bindMobile(user.uid, user.mobile, req.newPassword.toLowerCase());
        resp.sessionData = req.sessionData;
        return resp;
    }

    private AppUnbindMobileSmscodeResp sendUnbindCode(AppUnbindMobileSmscodeReq req) {
        AppUnbindMobileSmscodeResp resp = new AppUnbindMobileSmscodeResp();
        resp.header = new ResponseHeader();
        DataStore.User user = req == null ? null : data.user(req.uid);
        if (user == null || user.mobile == null) {
            return refused(resp, resp.header, CODE_NOT_SIGNED_UP, "no phone is bound to the account");
        }
        resp.sessionData = send("unbind", user.mobile, user.uid).session;
        return resp;
    }

    private AppUnbindMobileSmscodeVerifyResp verifyUnbindCode(AppUnbindMobileSmscodeVerifyReq req) {
        AppUnbindMobileSmscodeVerifyResp resp = new AppUnbindMobileSmscodeVerifyResp();
        resp.header = new ResponseHeader();
        int code = req == null ? CODE_NO_CODE : checkCode("unbind", req.uid, req.sessionData, req.smscode, true);
        if (code != 0) {
            return refused(resp, resp.header, code, code == CODE_WRONG_CODE ? "wrong code" : "no code was sent");
        }
        resp.sessionData = req.sessionData;
        return resp;
    }

    private AppBindNewMobileSmscodeResp sendNewMobileCode(AppBindNewMobileSmscodeReq req) {
        AppBindNewMobileSmscodeResp resp = new AppBindNewMobileSmscodeResp();
        resp.header = new ResponseHeader();
        DataStore.User user = req == null ? null : data.user(req.uid);
        Code old;
        synchronized (codes) {
            old = user == null || user.mobile == null ? null : codes.get("unbind:" + user.mobile);
        }
        if (old == null || !old.verified || !old.session.equals(req.sessionData)) {
            return refused(resp, resp.header, CODE_NO_CODE, "the old number was not checked");
        }
        DataStore.User bound = data.userByMobile(req.newmobile);
        if (req.newmobile.isEmpty() || bound != null) {
            return refused(resp, resp.header, CODE_ALREADY_REGISTERED, "the number is bound to an account");
        }
        resp.sessionData = send("bindnew", req.newmobile, user.uid).session;
        return resp;
    }

    private AppBindNewMobileResp bindNewMobile(AppBindNewMobileReq req) {
        AppBindNewMobileResp resp = new AppBindNewMobileResp();
        resp.header = new ResponseHeader();
        DataStore.User user;
        synchronized (codes) {
            Code code = req == null ? null : codes.get("bindnew:" + req.newmobile);
            if (code == null || code.uid != req.uid || !code.session.equals(req.sessionData)) {
                return refused(resp, resp.header, CODE_NO_CODE, "no code was sent to this number");
            }
            if (!code.code.equals(req.smscode)) {
                return refused(resp, resp.header, CODE_WRONG_CODE, "wrong code");
            }
            codes.remove("bindnew:" + req.newmobile);
            user = data.user(req.uid);
            codes.remove("unbind:" + user.mobile);
        }
        String sha1 = user.passwordSha1 != null ? user.passwordSha1 : user.password == null ? null : sha1(user.password);
        data.bindMobile(user.uid, req.newmobile, sha1);
        resp.optType = 1;
        resp.sessionData = req.sessionData;
        return resp;
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
