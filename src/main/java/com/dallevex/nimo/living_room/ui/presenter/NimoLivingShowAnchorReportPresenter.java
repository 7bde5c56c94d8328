/*
 * Submits a room report against a living-show anchor and loads the reasons a user can pick.
 * Submission chains three requests, each starting only after the previous one emits. It fetches a
 * presigned S3 URL for the given object key, uploads the screenshot bytes to it, then sends the
 * room report with the uploaded image URL filled in. The bitmap is recycled once a report response
 * or an error arrives.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.INimoShowLivingAnchorReportView;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingShowAnchorReportModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowAnchorReportModelImpl;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;

public class NimoLivingShowAnchorReportPresenter extends AbsBasePresenter<INimoShowLivingAnchorReportView> {

    /**
     * Serves the presigned URL, upload, report and reason requests.
     */
    private final ILivingShowAnchorReportModel reportModel = new LivingShowAnchorReportModelImpl();

    public void submitRoomReport(final RoomReportRequest reportRequest, String paramStr, final Bitmap image) {

        final INimoShowLivingAnchorReportView view = getView();

        // When no view is attached, nothing is requested and the bitmap is left untouched.
        if (null != view) {
            S3PreSignedRequest preSignedRequest = new S3PreSignedRequest();
            // paramStr is the object key the presigned URL is issued for.
            preSignedRequest.setObjectKey(paramStr);
            addDisposable(reportModel.getS3PresignedUrl(preSignedRequest)
                    .flatMap(new Function<S3PresignedBean, ObservableSource<UploadResultBean>>() {
                        @Override
                        public ObservableSource<UploadResultBean> apply(@NonNull S3PresignedBean s3PresignedBean) throws Exception {

                            // With a null image the stream stays empty, so a zero-length byte
                            // array is uploaded.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            if (image != null) {
                                // PNG is lossless, so Android ignores the quality value 50.
                                image.compress(Bitmap.CompressFormat.PNG, 50, baos);
                            }

                            byte[] data = baos.toByteArray();
                            // The upload goes to the URL inside the presigned response's data.
                            return reportModel.uploadReportImage(s3PresignedBean.getData().getUrl(), data);
                        }
                    })
                    .flatMap(new Function<UploadResultBean, ObservableSource<ReportResponse>>() {
                        @Override
                        public ObservableSource<ReportResponse> apply(@NonNull UploadResultBean uploadResultBean) throws Exception {
                            // Mutates the caller's request so the report points at the uploaded
                            // image before it is sent.
                            reportRequest.setReportedCaptureUrl(uploadResultBean.getImageUrl());
                            return reportModel.reportRoom(reportRequest);
                        }
                    })
                    .subscribe(new Consumer<ReportResponse>() {
                        @Override
                        public void accept(ReportResponse reportResponse) throws Exception {
                            // Only code 200 reaches the view, as result type 1; other codes show
                            // nothing.
                            if (reportResponse.getCode() == 200) {
                                view.showReportResult(1);
                            }
                            // The presenter owns the bitmap from here. It is recycled after the
                            // chain ends, and isRecycled guards against a second recycle, so
                            // callers must not draw it afterwards.
                            if (image != null && !image.isRecycled()) {
                                image.recycle();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors recycle the bitmap too but tell the view nothing.
                            if (image != null && !image.isRecycled()) {
                                image.recycle();
                            }
                        }
                    }));
        }
    }

    public void loadReportReasons(ReportReasonRequest reportReasonRequest) {
        final INimoShowLivingAnchorReportView view = getView();
        if (null != view) {
            // Reasons come from getReportReason5.
            Disposable disposable = reportModel.getReportReason5(reportReasonRequest)
                    .subscribe(new Consumer<ReasonResponse>() {
                        @Override
                        public void accept(ReasonResponse reasonResponse) throws Exception {
                            // The list is shown only for code "200" with at least one reason; any
                            // other response, and any error, hides it.
                            if (reasonResponse.getCode().equals("200") && reasonResponse != null && reasonResponse.getData() != null && reasonResponse.getData().getReportReason() != null && reasonResponse.getData().getReportReason().size() > 0) {
                                view.showReportList(reasonResponse.getData().getReportReason());
                            } else {
                                view.hideReportList();
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.hideReportList();
                        }
                    });
            addDisposable(disposable);
        }
    }

}
