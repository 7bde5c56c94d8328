/*
 * Runs the demand report flow by sending requests through an IDemandReportModel and calling back
 * into the attached ILivingBottomTitleReportView with the outcome. Each public method reads the
 * view once, returns at once if none is attached, then subscribes to the model's stream. The
 * callbacks use that captured view reference instead of reading it again. Each subscription is
 * passed to addDisposable from the base presenter.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import com.dallevex.nimo.livingroom.presenter.AbDemandTitleBottomReportPresenter;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.model.IDemandReportModel;
import com.dallevex.nimo.repository.living_room.model.impl.DemandRoomTitleBottomReportModelImpl;
import com.dallevex.nimo.repository.living_room.request.DemandReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.DemandRoomReportReasonListRequest;

import io.reactivex.functions.Consumer;

/**
 * 点播标题栏区域 里面的举报功能实现类
 */
public class DemandTitleReportPresenterImpl extends AbDemandTitleBottomReportPresenter {

    /**
     * Assigned once in the constructor and shared by both request methods.
     */
    private IDemandReportModel demandBottomModel;

    public DemandTitleReportPresenterImpl() {
        // The concrete model is created here, so every presenter instance gets its own model
        // object.
        demandBottomModel = new DemandRoomTitleBottomReportModelImpl();
    }

    @Override
    public void reportDemandReason(DemandReportReasonRequest reasonRequest) {
        // Read into a final local so the anonymous callbacks below can use it; with no view
        // attached, nothing is sent.
        final ILivingBottomTitleReportView view = getView();
        if (view == null) {
            return;
        }
        // Called with an empty string before the request starts, in the same way as in
        // loadReportReasons.
        view.showErrorMessage("");

        // The success callback ignores the ReportResponse content; any emitted item counts as a
        // completed report.
        addDisposable(demandBottomModel.reportDemand(reasonRequest).subscribe(new Consumer<ReportResponse>() {
            @Override
            public void accept(ReportResponse reportResponse) throws Exception {
                view.showReportResult(1);
                view.dismissDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.dismissDialog();
                view.showLoading();
            }
        }));
    }

    @Override
    public void loadReportReasons(DemandRoomReportReasonListRequest reasonListRequest) {
        final ILivingBottomTitleReportView view = getView();
        if (view == null) {
            return;
        }
        view.showErrorMessage("");

        // The success path closes the dialog first, whatever the response holds.
        addDisposable(demandBottomModel.getDemandRoomReportReasonList(reasonListRequest).subscribe(new Consumer<ReasonResponse>() {
            @Override
            public void accept(ReasonResponse reasonResponse) throws Exception {
                view.dismissDialog();
                // Reasons reach the view only when the response, its data and the reason list are
                // all non-null; otherwise the dialog is simply closed and nothing else is shown.
                if (reasonResponse != null && reasonResponse.getData() != null && reasonResponse.getData().getReportReason() != null) {
                    view.showReportReasons(reasonResponse.getData().getReportReason());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.dismissDialog();
                view.hideLoading();
            }
        }));
    }
}
