package com.duowan.MidExtCommonQuery.api;

import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Mini-app servant MidExtCommonQueryUI over WUP: every call sends its request as "tReq" and reads its
 * answer from "tRsp".
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("MidExtCommonQueryUI")
public interface MidExtCommonQueryUI {
    @WupRsp(value = "tRsp", type = CommonQueryResp.class)
    NSCall<CommonQueryResp> commonBusiness(@WupReq("tReq") CommonQueryReq req);
}
