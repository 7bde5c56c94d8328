/*
 * Retrofit call that posts a living-room record request and returns the live-room info response as
 * an Observable.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.request.LivingRoomRecordRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AnchorCenterService {

    /**
     * anchorId and language fill two placeholders joined by hyphens. For example, uid 42 and "en"
     * end the path with liveRoomInfo--42-en.
     */
    @POST("https://api.stream.example/oversea/app/api/v1/liveRoom/liveRoomInfo--{anchorId}-{language}")
    Observable<LiveRoomRecordResponse> gotoLivingRoom(@Body LivingRoomRecordRequest livingRoomRequest, @Path("anchorId") long uid, @Path("language") String language);
}
