/*
 * Declares three calls on one remote servant, each pairing a request struct from this package with
 * its response struct. getJWT is for a token, getUserExtAuthorizeInfo is for stored authorization
 * states, and userExtAuthorize records an answer. No bodies are given here; each method returns an
 * NSCall typed to its response, and the annotation names the same class again.
 */
package com.duowan.MidExtAuth.api;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Mini-app servant MidExtAuthUI over WUP: every call sends its request as "tReq" and reads its
 * answer from "tRsp".
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("MidExtAuthUI")
public interface MidExtAuthUI {
    @WupRsp(value = "tRsp", type = GetJWTResp.class)
    NSCall<GetJWTResp> getJWT(@WupReq("tReq") GetJWTReq req);

    @WupRsp(value = "tRsp", type = GetUserExtAuthorizeResp.class)
    NSCall<GetUserExtAuthorizeResp> getUserExtAuthorizeInfo(@WupReq("tReq") GetUserExtAuthorizeReq req);

    @WupRsp(value = "tRsp", type = UserExtAuthorizeResp.class)
    NSCall<UserExtAuthorizeResp> userExtAuthorize(@WupReq("tReq") UserExtAuthorizeReq req);
}
