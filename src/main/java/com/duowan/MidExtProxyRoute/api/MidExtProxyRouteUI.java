package com.duowan.MidExtProxyRoute.api;

import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Mini-app servant MidExtProxyRouteUI over WUP: every call sends its request as "tReq" and reads its
 * answer from "tRsp".
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("MidExtProxyRouteUI")
public interface MidExtProxyRouteUI {
    @WupRsp(value = "tRsp", type = RouteEBSResp.class)
    NSCall<RouteEBSResp> routeEbsRequest(@WupReq("tReq") RouteEBSReq req);

    @WupRsp(value = "tRsp", type = RouteEBSV2Resp.class)
    NSCall<RouteEBSV2Resp> routeEbsRequestV2(@WupReq("tReq") RouteEBSV2Req req);
}
