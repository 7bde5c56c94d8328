package com.duowan.MidExtInspection.api;

import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Mini-app servant MidExtInspectionUI over WUP: every call sends its request as "tReq" and reads its
 * answer from "tRsp".
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("MidExtInspectionUI")
public interface MidExtInspectionUI {
    @WupRsp(value = "tRsp", type = TextReportSDKFormExtResp.class)
    NSCall<TextReportSDKFormExtResp> textReportSDKFormExt(@WupReq("tReq") TextReportSDKFormExtReq req);
}
