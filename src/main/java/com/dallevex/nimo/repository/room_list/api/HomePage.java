package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.repository.room_list.bean.ResultRsp;
import com.calnorel.wup.cardpage.CardPageReq;
import com.calnorel.wup.cardpage.ResultRsp2;
import com.calnorel.wup.discoverypagegateway.HomePageFilterReq;
import com.calnorel.wup.homepage.LabelReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * This is a different servant from the one the e-sports and game list services use.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimosailui")
public interface HomePage {
    /**
     * Returns the local ResultRsp bean, while the other two calls return the generated ResultRsp2.
     */
    @WupFunc("labellist")
    Observable<ResultRsp> labellist(@Body LabelReq req);

    @WupFunc("discoveryFilterGatewayV2")
    Observable<ResultRsp2> discoveryFilterGatewayV2(@Body HomePageFilterReq homepageReq);

    @WupFunc("cardPage")
    Observable<ResultRsp2> cardPage(@Body CardPageReq req);

    /**
     * The discovery feed without filters; result holds the feed as JSON.
     */
    @WupFunc("homepageV2")
    Observable<ResultRsp> homepageV2(@Body com.calnorel.wup.homepage.HomePageReq req);

    /**
     * The discovery feed for the selected languages and tags; result holds the feed as JSON.
     */
    @WupFunc("homepageFilterV2")
    Observable<ResultRsp> homepageFilterV2(@Body com.calnorel.wup.homepage.HomePageFilterReq req);
}
