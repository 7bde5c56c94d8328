/*
 * Sends barrage and room reports and loads report reasons for the living room's report view. A
 * room report chains three requests: a presigned S3 URL request, an upload of the screenshot bytes
 * to that URL, and the report itself with the uploaded image URL set. Each outcome maps to one
 * view call. A report response of any code calls showReportError, with 2 for barrage or 1 for
 * room, and a failed request calls showReportEmpty.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.living_room.ui.view.ILivingReportView;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomReportModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomReportModelImpl;
import com.dallevex.nimo.repository.living_room.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;

public class ReportPresenterImpl extends AbsReportPresenter {

    /**
     * One model serves all three requests.
     */
    private ILivingRoomReportModel reportModel = new LivingRoomReportModelImpl();

    @Override
    public void submitBarrageReport(final BarrageReportRequest reportRequest) {
        final ILivingReportView view = getView();
        // Each request is sent only while a view is attached.
        if (null != view) {
            Disposable disposable = reportModel.reportBarrage2(reportRequest)
                    .subscribe(new Consumer<ReportResponse>() {
                        @Override
                        public void accept(ReportResponse reportResponse) throws Exception {
                            // Any response, whatever its code, calls showReportError with 2, the
                            // value used here for barrage reports.
                            view.showReportError(2);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed barrage report calls showReportEmpty.
                            view.showReportEmpty();
                        }
                    });
            addDisposable(disposable);
        }
    }


    @Override
    public void submitRoomReport(final RoomReportRequest reportRequest, String paramStr, final Bitmap image) {

        final ILivingReportView view = getView();

        if (null != view) {
            S3PreSignedRequest preSignedRequest = new S3PreSignedRequest();
            // paramStr is the object key the presigned URL is issued for.
            preSignedRequest.setObjectKey(paramStr);
            addDisposable(reportModel.getS3PresignedUrl(preSignedRequest)
                    .flatMap(new Function<S3PresignedBean, ObservableSource<UploadResultBean>>() {
                        @Override
                        public ObservableSource<UploadResultBean> apply(@NonNull S3PresignedBean s3PresignedBean) throws Exception {

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // A null image leaves the stream empty, so a zero-length array is
                            // uploaded.
                            if (image != null) {
                                // PNG is lossless, so the quality value 50 has no effect.
                                image.compress(Bitmap.CompressFormat.PNG, 50, baos);
                            }

                            byte[] data = baos.toByteArray();
                            return reportModel.uploadReportImage(s3PresignedBean.getData().getUrl(), data);
                        }
                    })
                    .flatMap(new Function<UploadResultBean, ObservableSource<ReportResponse>>() {
                        @Override
                        public ObservableSource<ReportResponse> apply(@NonNull UploadResultBean uploadResultBean) throws Exception {
                            // The caller's request is mutated so the report carries the uploaded
                            // image URL.
                            reportRequest.setReportedCaptureUrl(uploadResultBean.getImageUrl());
                            return reportModel.reportRoom(reportRequest);
                        }
                    })
                    .subscribe(new Consumer<ReportResponse>() {
                        @Override
                        public void accept(ReportResponse reportResponse) throws Exception {
                            // Any room report response calls showReportError with 1; the bitmap is
                            // not recycled here, so it stays with the caller.
                            view.showReportError(1);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failure in any of the three steps ends here.
                            view.showReportEmpty();
                        }
                    }));
        }
    }


    @Override
    public void submitReportReason(ReportReasonRequest reportReasonRequest) {
        final ILivingReportView view = getView();
        if (null != view) {
            // Reasons come from getReportReason2.
            Disposable disposable = reportModel.getReportReason2(reportReasonRequest)
                    .subscribe(new Consumer<ReasonResponse>() {
                        @Override
                        public void accept(ReasonResponse reasonResponse) throws Exception {
                            // Reasons are shown whenever the list exists, even if it is empty and
                            // whatever the code; otherwise no view method runs.
                            if (reasonResponse != null && reasonResponse.getData() != null && reasonResponse.getData().getReportReason() != null) {
                                view.showReportReasons(reasonResponse.getData().getReportReason());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Only an error hides the report loading.
                            view.hideReportLoading();
                        }
                    });
            addDisposable(disposable);
        }
    }

}
