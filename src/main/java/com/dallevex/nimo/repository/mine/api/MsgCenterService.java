/*
 * Declares Retrofit calls for the message center: six WUP-style calls that all POST to one fixed
 * URL, plus a presigned-URL request and a raw byte upload for chat images. The six WUP methods
 * share the same URL and module name and differ only in the functionName of @UdbParam and in their
 * request and response types. Each method returns an RxJava Observable of the decoded reply.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.calnorel.wup.msgcenterstruct.MarkReadRsp;
import com.calnorel.wup.msgcenterstruct.MsgSendReq;
import com.calnorel.wup.msgcenterstruct.MsgSendRsp;
import com.calnorel.wup.msgcenterstruct.MsgSessionReq;
import com.calnorel.wup.msgcenterstruct.MsgSessionRsp;
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import com.calnorel.wup.nimobase.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileReq;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;
import huya.com.network.base.request.RequestTag;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface MsgCenterService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getMsgSession")
    @POST("https://wup.live-platform.example")
    Observable<MsgSessionRsp> getMsgSession(@Body MsgSessionReq req, @Tag RequestTag requestTag);

    /**
     * The Java name has no V2 suffix, but the function string sent is getSessionHistoryV2, the
     * same string MsgCenterServiceNs uses.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getSessionHistoryV2")
    @POST("https://wup.live-platform.example")
    Observable<SessionHistoryRsp> getSesstionHistory(@Body SessionHistoryReq req, @Tag RequestTag requestTag);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "markRead")
    @POST("https://wup.live-platform.example")
    Observable<MarkReadRsp> markRead(@Body MarkReadReq markReadReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "sendMsg")
    @POST("https://wup.live-platform.example")
    Observable<MsgSendRsp> sendMsg(@Body MsgSendReq sendReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "setUserProfile")
    @POST("https://wup.live-platform.example")
    Observable<SetUserProfileRsp> setUserProfile(@Body SetUserProfileReq setUserProfileReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getUserProfile")
    @POST("https://wup.live-platform.example")
    Observable<GetUserProfileRsp> getUserProfile(@Body GetUserProfileReq getUserProfileReq);

    @POST("https://user.live-platform.example/oversea/live/api/v2/amazon/gentS3PreSignedUrlForImImg")
    Observable<S3PresignedBean> gentS3PreSignedUrlForImImg(@Body S3PreSignedRequest request);

    @PUT
    @Headers("Content-Type: application/octet-stream")
    Observable<Response<ResponseBody>> uploadImImage(@Url String url, @Body RequestBody body);
}
