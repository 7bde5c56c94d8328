/*
 * Runs the living-room report flow for the attached view: loading the list of report reasons, and
 * submitting a report with a screenshot. Submitting is a chain of three requests, each fed by the
 * previous result. First a presigned storage URL is fetched for the key hn. Then the screenshot is
 * PNG-encoded and uploaded to that URL. Finally the returned image URL is written into the report
 * request before the report is sent. Both flows call showLoading at the start and hideLoading on
 * every outcome, and each subscription is handed to addDisposable.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomTitleBottomReportModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomTitleBottomReportModelImpl;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;

public class LivingTitleBottomReportPresenterImpl extends AbLivingTitleBottomReportPresenter {

    /**
     * One model instance serves the reason query and every step of the report chain.
     */
    private ILivingRoomTitleBottomReportModel reportModel = new LivingRoomTitleBottomReportModelImpl();

    @Override
    public void submitReportReason(ReportReasonRequest request) {
        // Both callbacks use this captured view, so they call it even if the presenter's view
        // changes while the request is pending.
        final ILivingBottomTitleReportView view = getView();
        if (view != null) {
            view.showLoading();
            addDisposable(reportModel
                    .getReportReason3(request)
                    .subscribe(
                            new Consumer<ReasonResponse>() {
                                @Override
                                public void accept(ReasonResponse response) throws Exception {
                                    view.hideLoading();
                                    // A response missing its data or its reason list hides the
                                    // loading state but leaves the shown reasons untouched.
                                    if (response != null && response.getData() != null && response.getData().getReportReason() != null) {
                                        view.showReportReasons(response.getData().getReportReason());
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    view.hideLoading();
                                    // A failure passes null, so the view has to accept a null
                                    // reason list.
                                    view.showReportReasons(null);
                                }
                            }));


        }
    }

    /**
     * hn becomes the object key of the presigned request. request is changed in the third step, so
     * the caller's instance ends up holding the uploaded image URL.
     */
    @Override
    public void submitTitleReport(final RoomReportRequest request, String hn, final Bitmap screenshot) {
        final ILivingBottomTitleReportView view = getView();
        if (view != null) {
            view.showLoading();
            S3PreSignedRequest s3Request = new S3PreSignedRequest(); //获取签名地址请求
            s3Request.setObjectKey(hn);
            // Because the steps are joined with flatMap, a failure in any step skips the later
            // ones and goes straight to the error consumer.
            addDisposable(reportModel
                    .getS3PresignedUrl(s3Request)
                    .flatMap(new Function<S3PresignedBean, ObservableSource<UploadResultBean>>() { //第一步：获取签名地址
                        @Override
                        public ObservableSource<UploadResultBean> apply(@NonNull S3PresignedBean s3PresignedBean) throws Exception {
                            return uploadScreenshot(s3PresignedBean);
                        }

                        public ObservableSource<UploadResultBean> uploadScreenshot(@NonNull S3PresignedBean s3PresignedBean) throws Exception {
                            /*
                             * 第二步：根据签名地址上传图片
                             * */

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // A null screenshot is not compressed, so an empty byte array is
                            // uploaded. For PNG, Android ignores the quality value 50 because the
                            // format is lossless.
                            if (screenshot != null) {
                                screenshot.compress(Bitmap.CompressFormat.PNG, 50, baos);
                            }
                            byte[] imageData = baos.toByteArray();
                            // The upload goes to the URL returned in step one, and step three
                            // starts only after this upload emits a result.
                            return reportModel.uploadReportImage(s3PresignedBean.getData().getUrl(), imageData);
                        }
                    })
                    .flatMap(new Function<UploadResultBean, ObservableSource<ReportResponse>>() { //第三步：提交举报信息
                        @Override
                        public ObservableSource<ReportResponse> apply(@NonNull UploadResultBean uploadResultBean) throws Exception {
                            return submitReport(uploadResultBean);
                        }

                        public ObservableSource<ReportResponse> submitReport(@NonNull UploadResultBean uploadResultBean) throws Exception {
                            // The uploaded image's URL is copied into the report before the report
                            // is sent.
                            request.setReportedCaptureUrl(uploadResultBean.getImageUrl());
                            return reportModel.reportRoom(request);
                        }
                    })
                    .subscribe(
                            new Consumer<ReportResponse>() {
                                @Override
                                public void accept(ReportResponse response) throws Exception {
                                    view.hideLoading();
                                    // The response body is not read; any emitted response is
                                    // reported to the view as result 1.
                                    view.showReportResult(1);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failure in any of the three steps ends here with the same
                                    // onReportFailed call.
                                    view.hideLoading();
                                    view.onReportFailed();
                                }
                            }));

        }
    }
}
