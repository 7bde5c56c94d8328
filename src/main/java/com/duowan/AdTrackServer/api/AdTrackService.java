/*
 * Declares the ad-tracking remote calls as an annotated interface. The annotations bind it to
 * WupProtocol and the servant name nimoadui. Each method sends its argument under the name tReq
 * and reads a TrackRsp back under tRsp, returned wrapped in an NSCall.
 */
package com.duowan.AdTrackServer.api;

import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.ConversionReq;
import com.duowan.AdTrackServer.LogReq;
import com.duowan.AdTrackServer.PlayReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * 广告信息接口协议
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoadui")
public interface AdTrackService {

    @WupRsp(value = "tRsp", type = TrackRsp.class)
    public NSCall<TrackRsp> click(@WupReq("tReq") ClickReq req);

    /**
     * impression, close and landingImpression share the TrackReq body, while click, conversion,
     * play and log each take their own request type.
     */
    @WupRsp(value = "tRsp", type = TrackRsp.class)
    public NSCall<TrackRsp> impression(@WupReq("tReq") TrackReq req);

    @WupRsp(value = "tRsp", type = TrackRsp.class)
    public NSCall<TrackRsp> conversion(@WupReq("tReq") ConversionReq req);

    @WupRsp(value = "tRsp", type = TrackRsp.class)
    public NSCall<TrackRsp> close(@WupReq("tReq") TrackReq req);

    @WupRsp(value = "tRsp", type = TrackRsp.class)
    public NSCall<TrackRsp> landingImpression(@WupReq("tReq") TrackReq req);

    @WupRsp(value = "tRsp", type = TrackRsp.class)
    public NSCall<TrackRsp> play(@WupReq("tReq") PlayReq req);

    @WupRsp(value = "tRsp", type = TrackRsp.class)
    public NSCall<TrackRsp> log(@WupReq("tReq") LogReq req);

}
