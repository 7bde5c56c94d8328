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
@NSApi(a = WupProtocol.class)
@WupServant(a = "MidExtAuthUI")
public interface MidExtAuthUI {
    @WupRsp(a = "tRsp", b = GetJWTResp.class)
    NSCall<GetJWTResp> getJWT(@WupReq(a = "tReq") GetJWTReq req);

    @WupRsp(a = "tRsp", b = GetUserExtAuthorizeResp.class)
    NSCall<GetUserExtAuthorizeResp> getUserExtAuthorizeInfo(@WupReq(a = "tReq") GetUserExtAuthorizeReq req);

    @WupRsp(a = "tRsp", b = UserExtAuthorizeResp.class)
    NSCall<UserExtAuthorizeResp> userExtAuthorize(@WupReq(a = "tReq") UserExtAuthorizeReq req);
}
