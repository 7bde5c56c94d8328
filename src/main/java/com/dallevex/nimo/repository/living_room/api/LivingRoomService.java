/*
 * Declares Retrofit POST endpoints, each with an absolute URL, that fetch room details, a web
 * config and clip or recommended videos for an anchor. Values are placed into the URL through
 * @Path placeholders. Three methods also send form-encoded "body" and "keyType" fields.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ClipVideoRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingWebRsp;
import com.dallevex.nimo.repository.living_room.bean.VideoTabListBean;
import com.dallevex.nimo.repository.living_room.request.RoomInfoRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LivingRoomService {

    /**
     * Placeholders are filled by name, not by position. For example, roomId 123, anchorId 456 and
     * language "en" give .../liveRoomInfo-123-456-en. A null language makes Retrofit throw
     * IllegalArgumentException.
     */
    @POST("https://api.live.example/oversea/app/api/v1/liveRoom/liveRoomInfo-{roomId}-{anchorId}-{language}")
    Observable<CommonResponseBean<RoomBean>> getRoomInfo(@Body RoomInfoRequest request, @Path("roomId") long roomId, @Path("anchorId") long anchorId, @Path("language") String language);

    @FormUrlEncoded
    @POST("https://event.live.example/oversea/app/api/v1/eventModule/matchModuleSwitch/{countryCode}/{language}/{lcid}")
    Observable<LivingWebRsp> getLivingWebConfig(@Field("body") String body, @Field("keyType") int keyType, @Path("countryCode") String countryCode, @Path("language") String language, @Path("lcid") String lcid);

    /**
     * The argument named anchorId fills the {roomId} segment, and pathFilter is spliced in
     * directly after "videoListForAgg-".
     */
    @FormUrlEncoded
    @POST("https://video.live.example/v1/liveVideo/videoListForAgg-{pathFilter}/{language}/{roomId}")
    Observable<ClipVideoRsp> videoListForAgg(@Field("body") String body, @Field("keyType") int keyType, @Path("pathFilter")String pathFilter, @Path("language")String language, @Path("roomId")long anchorId);

    @FormUrlEncoded
    @POST("https://video.live.example/v1/liveVideo/recommend/{language}/{anchorId}/{size}")
    Observable<CommonResponseBean<VideoTabListBean>> getVideoRecommend(@Field("body") String body, @Field("keyType") int keyType, @Path("language") String language, @Path("anchorId") long anchorId, @Path("size") int size);
}
