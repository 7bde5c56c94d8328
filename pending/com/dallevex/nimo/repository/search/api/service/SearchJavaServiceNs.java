package com.dallevex.nimo.repository.search.api.service;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.SearcheRecommendReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface SearchJavaServiceNs {

    //猜你喜欢
    @WupFunc("getSearchRecommend")
    Observable<LiveRoomListView> getSearchRecommend(@Body SearcheRecommendReq searcheRecommendReq);

}
