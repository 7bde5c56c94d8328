package com.dallevex.nimo.repository.videos.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.TagVideoReq;
import com.calnorel.wup.nimo_buss.TrendingVideoReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(
    protocol = WupProtocol.class
)
@WupServant("nimojavaui")
public interface VideoServiceJavaNs {
    @WupFunc("tagVideoList")
    Observable<LiveVideoListView> tagVideoList(@Body TagVideoReq request);

    @WupFunc("trendingVideoList")
    Observable<LiveVideoListView> trendingVideoList(@Body TrendingVideoReq request);
}
