/*
 * Declares Retrofit HTTP endpoints for reporting a live room, its chat text or a recorded video,
 * and for uploading screenshots and images. Each POST carries an absolute URL, so Retrofit sends
 * it there regardless of the client's base URL. The two PUT methods have no fixed address and take
 * the whole target URL from the caller. Some endpoints send a request object as @Body, while
 * others are form-encoded with a "body" string and an int "keyType".
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.DemandReasonBean;
import com.dallevex.nimo.repository.living_room.bean.GetLevelCoverResponse;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.RoomCoverUpLoadResponse;
import com.dallevex.nimo.repository.living_room.bean.S3PresignedResponse;
import com.dallevex.nimo.repository.living_room.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.DemandReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.DemandRoomReportReasonListRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface LivingRoomReportService {
    @POST("https://api.live.example/oversea/app/api/v1/broadcastRoomReport/getBroadcastRoomReportReason")
    Observable<ReasonResponse> getReportReason(@Body ReportReasonRequest request);

    @POST("https://api.live.example/oversea/app/api/v1/textReport/roomChatReport")
    Observable<ReportResponse> reportBarrage(@Body BarrageReportRequest request);//弹幕举报

    @POST("https://api.live.example/oversea/app/api/v1/broadcastRoomReport/broadcastRoomReport")
    Observable<ReportResponse> reportLivingRoom(@Body RoomReportRequest request);

    /**
     * Sent as application/x-www-form-urlencoded, with keyType written as its decimal text. A null
     * body string is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("https://user.live.example/oversea/app/api/v1/amazon/gentS3PreSignedUrlForCover")
    Observable<S3PresignedResponse> getShowS3Url(@Field("body") String body, @Field("keyType") int keyType);

    /**
     * Returns only the response body, so with Retrofit's RxJava adapter a non-2xx status arrives
     * as an HttpException error rather than as a value.
     */
    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<ResponseBody> putImageToS3(@Url String s3Url, @Body RequestBody requestBody);

    //录播部分
    @POST("https://video.live.example/oversea/app/api/v1/liveVideoReport/getVideoReportReason/{countryCode}/{keyType}/{lang}")
    Observable<CommonResponseBean<DemandReasonBean>> getDemandReportReason(@Body DemandRoomReportReasonListRequest request, @Path("countryCode") String countryCode, @Path("keyType") int keyType, @Path("lang") String language);

    /**
     * countryCode fills the last path segment, so "ID" gives .../videoReport/ID. A null
     * countryCode makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @POST("https://video.live.example/oversea/app/api/v1/liveVideoReport/videoReport/{countryCode}")
    Observable<ReportResponse> reportDemandReason(@Body DemandReportReasonRequest request, @Path("countryCode") String countryCode);

    //房间封面和水平截屏上传接口
    @POST("https://user.live.example/oversea/app/api/v1/amazon/gentS3PreSignedUrlForReport")
    Observable<S3PresignedBean> getS3PreSignedUrlForReport(@Body S3PreSignedRequest request);

    /**
     * Because the body is wrapped in Response, every status, including 4xx and 5xx, is emitted as
     * a value and the caller must check isSuccessful itself. Unlike putImageToS3, an HTTP error
     * status does not end the stream with an error.
     */
    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<Response<ResponseBody>> uploadImage(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @POST("https://api.live.example/oversea/app/api/v1/roomCover/uploadRoomScreenshots")
    Observable<RoomCoverUpLoadResponse> upLoadRoomScreenShots(@Field("body") String body, @Field("keyType") int keyType);

    @FormUrlEncoded
    @POST("https://api.live.example/oversea/app/api/v1/roomCover/getRoomScreenshots")
    Observable<GetLevelCoverResponse> getRoomScreenShots(@Field("body") String body, @Field("keyType") int keyType);

}
