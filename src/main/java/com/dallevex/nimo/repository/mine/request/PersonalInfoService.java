/*
 * Declares Retrofit endpoints, each returning an RxJava Observable, for profile edits: getting
 * presigned upload addresses, uploading raw image bytes, and updating avatar, nickname, sex and
 * birthday. The avatar and album address calls take an S3PreSignedRequest. uploadImage takes its
 * full target address as an argument, so it can PUT to an address returned by an earlier call. The
 * update calls post their matching request objects and all yield CommonResponseBean.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.account.bean.S3AlbumBean;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.mine.bean.CommonResponseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * uploadImage returns Retrofit's Response wrapper rather than a parsed body, so the caller can see
 * the HTTP status of the PUT. Its fixed octet-stream Content-Type header means the RequestBody
 * should hold raw bytes.
 */
public interface PersonalInfoService {
    //获取头像上传地址
    @POST("https://user.service.example/oversea/api/v2/amazon/gentS3PreSignedUrlForAvatar")
    Observable<S3PresignedBean> getS3PreSignedUrlForAvatar(@Body S3PreSignedRequest request);

    //上传图片到S3
    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<Response<ResponseBody>> uploadImage(@Url String url, @Body RequestBody body);

    //更新头像到用户系统
    @POST("https://user.service.example/oversea/api/v1/user/updateFaceUrl")
    Observable<CommonResponseBean> updateAvatar(@Body UpdateAvatarRequest request);

    //更新昵称
    @POST("https://user.service.example/oversea/api/v1/user/updateNickName")
    Observable<CommonResponseBean> updateNickname(@Body UpdateNicknameRequest request);

    //更新性别
    @POST("https://user.service.example/oversea/api/v1/user/updateSex")
    Observable<CommonResponseBean> updateSex(@Body UpdateSexRequest request);

    //更新生日
    @POST("https://user.service.example/oversea/api/v1/user/updateBirthday")
    Observable<CommonResponseBean> updateBirthday(@Body UpdateBirthdayRequest request);

    //获取个人背景地址
    @POST("https://user.service.example/oversea/api/v2/amazon/gentS3PreSignedUrlForBackGroundWallAlbum")
    Observable<S3AlbumBean> getS3PreSignedUrlForAlbum(@Body S3PreSignedRequest request);
}
