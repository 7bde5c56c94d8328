/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the sign-in gateway (UDB) side of the
 * stand-in of the app's servers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.AppThirdLoginResp;
import com.dallevex.nimo.network.base.ResponseHeader;
import com.duowan.jce.wup.UniPacket;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers the sign-in gateway's calls ("application/x-wup" bodies, routed by path): an anonymous
 * login opens a new anonymous account with its own credential and token. The answer packet
 * carries the response under "_wup_data". Another path answers null (the server's 404).
 */
final class UdbGateway {

    static final String CONTENT_TYPE = "application/x-wup";
    /** Anonymous accounts get uids from here up, apart from the users of the data folder. */
    static final long FIRST_ANONYMOUS_UID = 1_000_000_000L;

    private final AtomicLong nextUid = new AtomicLong(FIRST_ANONYMOUS_UID);
    private final SecureRandom random = new SecureRandom();

    byte[] answer(String path) {
        if (!path.endsWith("/open/anonymousLogin")) {
            return null;
        }
        AppLoginData data = new AppLoginData();
        data.uid = nextUid.getAndIncrement();
        data.cred = new byte[16];
        random.nextBytes(data.cred);
        data.cookie = new Cookie();
        data.cookie.biztoken = Long.toHexString(random.nextLong());
        AppThirdLoginResp resp = new AppThirdLoginResp();
        resp.header = new ResponseHeader();
        resp.loginData = data;
        UniPacket out = new UniPacket();
        out.p();
        out.put("_wup_data", resp);
        return out.encode();
    }
}
