/*
 * Serves the report flow for ILivingRoomTitleBottomReportModel with the same
 * LivingRoomReportService endpoints as LivingRoomReportModelImpl: a presigned URL fetch, an image
 * upload, a room report and a reasons lookup. The methods are stateless and independent. Each one
 * fetches the service proxy, calls one endpoint and passes the result through HttpResultFunc. In
 * the upload method, the emitted URL is computed from the fileName argument rather than parsed
 * from the server reply.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomTitleBottomReportModel;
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
 * These are the same report calls as LivingRoomReportModelImpl, without barrage reporting, for
 * ILivingRoomTitleBottomReportModel. Requests run on Schedulers.io() and results arrive on the main
 * thread.
 */
public class LivingRoomTitleBottomReportModelImpl implements ILivingRoomTitleBottomReportModel {
    /**
     * Emits the S3PresignedBean for a report image, fetched through getS3PreSignedUrlForReport and
     * passed through HttpResultFunc.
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
     * Emits a bean only after the upload's Response reports HTTP 200. The URL it carries is cut
     * from fileName, so fileName must contain a '?' after its first character for the URL to be
     * non-empty.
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
                        // The value arrives typed as Object and is cast back. If it is not a
                        // Response, apply throws ClassCastException and the stream ends in
                        // onError.
                        return toUploadResult((Response<ResponseBody>) response);
                    }

                    private UploadResultBean toUploadResult(Response<ResponseBody> result)
                            throws Exception {
                        // A null response and every code other than 200, 204 included, skip to the
                        // ServerException below, which subscribers receive as onError.
                        if (result != null && result.code() == 200) {
                            UploadResultBean resultBean = new UploadResultBean();
                            // the image url is the upload url without its query string
                            int queryIndex = fileName.indexOf("?");
                            // queryIndex is -1 when there is no '?' and 0 for a leading '?', and
                            // both take the else branch. Example: "img/r1.png?t=5" has '?' at 10,
                            // so the URL becomes "img/r1.png".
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
     * Posts a RoomReportRequest to reportLivingRoom and emits the ReportResponse that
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
     * Same reasons lookup as getReportReason2 in LivingRoomReportModelImpl; only the method name
     * differs.
     */
    @Override
    public Observable<ReasonResponse> getReportReason3(ReportReasonRequest request) {
        return RetrofitManager.get(LivingRoomReportService.class)
                .getReportReason(request)
                .map(new HttpResultFunc<ReasonResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
