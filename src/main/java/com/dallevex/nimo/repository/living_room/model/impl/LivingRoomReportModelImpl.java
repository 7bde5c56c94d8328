/*
 * Wraps the living-room report endpoints as Observables for callers. Each method fetches the
 * LivingRoomReportService proxy from RetrofitManager, calls one endpoint and passes the result
 * through HttpResultFunc. No state is held between calls, so the methods can be called in any
 * order. The image upload adds a second map that turns the upload Response into an
 * UploadResultBean whose URL comes from the fileName argument rather than from the response body.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomReportModel;
import com.dallevex.nimo.repository.living_room.request.BarrageReportRequest;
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

/**
 * Report calls for the living room, built on the Retrofit LivingRoomReportService. Every chain
 * runs on the Schedulers.io() scheduler and delivers on the Android main thread, so subscribers may
 * update views directly.
 */
public class LivingRoomReportModelImpl implements ILivingRoomReportModel {

    /**
     * Fetches a presigned URL for a report image through getS3PreSignedUrlForReport and emits what
     * HttpResultFunc yields as the S3PresignedBean.
     */
    @Override
    public Observable<S3PresignedBean> getS3PresignedUrl(S3PreSignedRequest request) {
        Observable<S3PresignedBean> response = RetrofitManager.get(LivingRoomReportService.class)
                .getS3PreSignedUrlForReport(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return response;
    }

    /**
     * Uploads the raw image bytes with fileName to uploadImage. It emits an UploadResultBean whose
     * image URL is derived from fileName, not read from the reply.
     */
    @Override
    public Observable<UploadResultBean> uploadReportImage(final String fileName, byte[] fileBinary) {
        RequestBody requestFile = RequestBody.create(MediaType.parse(""), fileBinary);
        Observable<UploadResultBean> response = RetrofitManager.get(LivingRoomReportService.class)
                .uploadImage(fileName, requestFile)
                .map(new HttpResultFunc<>())
                .map(new Function<Object, UploadResultBean>() {
                    @Override
                    public UploadResultBean apply(Object response) throws Exception {
                        return toUploadResult((Response<ResponseBody>) response);
                    }

                    private UploadResultBean toUploadResult(Response<ResponseBody> result)
                            throws Exception {
                        // Only a non-null response with HTTP 200 counts as success. A null
                        // response, or any other code including other 2xx codes such as 201, falls
                        // through to the ServerException below, and subscribers receive it as
                        // onError.
                        if (result != null && result.code() == 200) {
                            UploadResultBean resultBean = new UploadResultBean();
                            // the image url is the upload url without its query string
                            int queryIndex = fileName.indexOf("?");
                            // indexOf gives -1 when fileName has no '?' and 0 when '?' is the
                            // first character, and both fail the > 0 test. Example:
                            // "bucket/a.jpg?sig=1" has '?' at 12, so substring(0, 12) gives
                            // "bucket/a.jpg".
                            if (queryIndex > 0) {
                                String helpIcon = fileName.substring(0, queryIndex);
                                resultBean.setImageUrl(helpIcon);
                            } else {
                                resultBean.setImageUrl("");
                            }
                            return resultBean;
                        }
                        throw new ServerException(59999);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return response;
    }

    /**
     * Posts the RoomReportRequest to reportLivingRoom and emits the ReportResponse that
     * HttpResultFunc yields.
     */
    @Override
    public Observable<ReportResponse> reportRoom(RoomReportRequest request) {
        return RetrofitManager.get(LivingRoomReportService.class)
                .reportLivingRoom(request)
                .map(new HttpResultFunc<ReportResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same chain as reportRoom, but the BarrageReportRequest goes to reportBarrage.
     */
    @Override
    public Observable<ReportResponse> reportBarrage2(BarrageReportRequest request) {
        return RetrofitManager.get(LivingRoomReportService.class)
                .reportBarrage(request)
                .map(new HttpResultFunc<ReportResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads report reasons for the request. LivingRoomTitleBottomReportModelImpl and
     * LivingShowAnchorModelImpl make this same call under other method names.
     */
    @Override
    public Observable<ReasonResponse> getReportReason2(ReportReasonRequest request) {
        return RetrofitManager.get(LivingRoomReportService.class)
                .getReportReason(request)
                .map(new HttpResultFunc<ReasonResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
