package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.repository.living_room.bean.RankReq;
import com.dallevex.nimo.repository.living_room.bean.WeekRankEntryRsp;
import com.calnorel.wup.nimorank.CurrentLiveRankReq;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * The whole interface targets "nimosailui", not "nimoui". weekRankEntry uses the local RankReq and
 * WeekRankEntryRsp beans, while the live-rank call uses wup-generated types.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimosailui")
public interface RankServiceNs {

    @WupFunc("weekRankEntry")
    Observable<WeekRankEntryRsp> getWeekRank(@Body RankReq request);

    @WupFunc("retrieveCurrentLiveRank")
    Observable<CurrentLiveRankRsp> retrieveCurrentLiveRank(@Body CurrentLiveRankReq req);

}
