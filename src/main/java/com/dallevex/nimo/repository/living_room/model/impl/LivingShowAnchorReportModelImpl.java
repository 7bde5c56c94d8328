/*
 * Wraps the living-room report endpoints in RxJava observables: getting a presigned upload URL,
 * uploading a report image, submitting a room report and loading report reasons. uploadReportImage
 * builds its result only from the URL it is given, not from the response body, after the upload
 * returns HTTP 200. Every method runs its network call on the RxJava IO scheduler and delivers
 * results and errors on the Android main thread, so subscribers can update the UI directly.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingShowAnchorReportModel;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class LivingShowAnchorReportModelImpl implements ILivingShowAnchorReportModel {

    @Override
    public Observable<S3PresignedBean> getS3PresignedUrl(S3PreSignedRequest mS3PreSignedRequest) {
        // subscribeOn(Schedulers.io()) moves the service call off the caller's thread, and
        // observeOn(AndroidSchedulers.mainThread()) hands the mapped result back to the main
        // thread; the other methods here use the same chain.
        return RetrofitManager.get(LivingRoomReportService.class).getS3PreSignedUrlForReport(mS3PreSignedRequest)
                .map(new HttpResultFunc<S3PresignedBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UploadResultBean> uploadReportImage(String url, byte[] bytes) {
        // The whole byte array becomes the raw request body, and it is built as soon as this
        // method is called, before anyone subscribes.
        RequestBody requestBody = RequestBody.create(MediaType.parse(""),bytes);
        return RetrofitManager.get(LivingRoomReportService.class).uploadImage(
                url, requestBody)
                .map(new HttpResultFunc<Response<ResponseBody>>())
                .map(new Function<Response<ResponseBody>, UploadResultBean>() {
                    @Override
                    public UploadResultBean apply(Response<ResponseBody> response) throws Exception {
                        // Only status 200 counts as success; a null response or any other code,
                        // including other 2xx codes, fails the stream.
                        if (response != null && response.code() == 200) {
                            UploadResultBean bean = new UploadResultBean();
                            // the image url is the upload url without its query part
                            int index = url.indexOf('?');
                            // Worked example: for "a/b.jpg?k=v" the '?' is at index 7, giving
                            // "a/b.jpg". A URL with no '?' (index -1), or one that starts with '?'
                            // (index 0), yields an empty image URL rather than an error.
                            bean.setImageUrl(index > 0 ? url.substring(0, index) : "");
                            return bean;
                        } else {
                            // Because this is thrown inside the map function, RxJava turns it into
                            // an onError delivered on the main thread, carrying this fixed code,
                            // instead of throwing to the caller.
                            throw new ServerException(59999);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReportResponse> reportRoom(RoomReportRequest request) {
        // The report and reason requests are built by the caller and passed to the service
        // unchanged.
        return RetrofitManager.get(LivingRoomReportService.class).reportLivingRoom(request)
                .map(new HttpResultFunc<ReportResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReasonResponse> getReportReason5(ReportReasonRequest request) {
        return RetrofitManager.get(LivingRoomReportService.class).getReportReason(request)
                .map(new HttpResultFunc<ReasonResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
