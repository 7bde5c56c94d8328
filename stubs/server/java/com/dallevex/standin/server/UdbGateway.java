/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the sign-in gateway (UDB) side of the
 * stand-in of the app's servers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.AppThirdLoginResp;
import com.dallevex.nimo.network.base.ResponseHeader;
import com.dallevex.nimo.login.server.bean.AppPasswordLoginReq;
import com.duowan.jce.wup.UniPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers the sign-in gateway's calls ("application/x-wup" bodies, routed by path): an anonymous
 * login opens a new anonymous account with its own credential and token; a password login
 * (the request under "tReq": the account as "00", calling code and number, the password as its
 * lower-case hex SHA-1) opens a session of the users.json user with that "mobile" and
 * "password", and is refused with 2017 (no such account) or 10005 (wrong password) in the
 * response header. Each session's token is noted in the data (DataStore.openSession). The answer
 * packet carries the response under "_wup_data". Another path answers null (the server's 404).
 */
final class UdbGateway {

    static final String CONTENT_TYPE = "application/x-wup";
    /** Anonymous accounts get uids from here up, apart from the users of the data folder. */
    static final long FIRST_ANONYMOUS_UID = 1_000_000_000L;
    /** The gateway's refusals of a password login (the codes the login page tells apart). */
    static final int CODE_NOT_SIGNED_UP = 2017;
    static final int CODE_WRONG_PASSWORD = 10005;

    private final DataStore data;

    private final AtomicLong nextUid = new AtomicLong(FIRST_ANONYMOUS_UID);
    private final SecureRandom random = new SecureRandom();

    UdbGateway(DataStore data) {
        this.data = data;
    }

    byte[] answer(String path, byte[] body) {
        AppThirdLoginResp resp;
        if (path.endsWith("/open/anonymousLogin")) {
            resp = session(nextUid.getAndIncrement());
        } else if (path.endsWith("/open/passwordLogin")) {
            resp = passwordLogin(body);
        } else {
            return null;
        }
        UniPacket out = new UniPacket();
        out.p();
        out.put("_wup_data", resp);
        return out.encode();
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
        if (user.password == null || !sha1(user.password).equalsIgnoreCase(req.password)) {
            return refusal(CODE_WRONG_PASSWORD, "wrong password");
        }
        return session(user.uid);
    }

    /** A new session of the uid: a credential and a token of its own. */
    private AppThirdLoginResp session(long uid) {
        AppLoginData login = new AppLoginData();
        login.uid = uid;
        login.cred = new byte[16];
        random.nextBytes(login.cred);
        login.cookie = new Cookie();
        login.cookie.biztoken = Long.toHexString(random.nextLong());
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
