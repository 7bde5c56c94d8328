/*
 * Declares three Retrofit POST calls to the rank host, each emitting its own rank bean through an
 * Observable.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.living_room.bean.FanRankBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.repository.living_room.bean.RankTotalBean;
import com.dallevex.nimo.repository.mine.request.FanRankRequest;
import com.dallevex.nimo.repository.mine.request.RankRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RankService {

    @POST("https://sail-rank.live-platform.example/v2/consume/rank")
    Observable<RankBean> rank(@Body RankRequest request);

    /**
     * rankTotal takes the same RankRequest as rank, so one request object can feed both calls. Its
     * path has no v2 segment, unlike rank.
     */
    @POST("https://sail-rank.live-platform.example/consume/total")
    Observable<RankTotalBean> rankTotal(@Body RankRequest request);

    @POST("https://sail-rank.live-platform.example/fans/rank")
    Observable<FanRankBean> fanRank(@Body FanRankRequest request);
}
