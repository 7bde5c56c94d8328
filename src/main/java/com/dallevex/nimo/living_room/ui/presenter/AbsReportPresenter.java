/*
 * Abstract presenter for ILivingReportView that declares three submissions: a barrage report, a
 * report reason, and a room report with a reason and a bitmap.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingReportView;
import com.dallevex.nimo.repository.living_room.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;

/***************************
 *用户举报 presenter
 **************************/
public abstract class AbsReportPresenter extends AbsBasePresenter<ILivingReportView> {

    public abstract void submitBarrageReport(BarrageReportRequest barrageReport);

    /**
     * Takes the same ReportReasonRequest type as the title-report presenter.
     */
    public abstract void submitReportReason(ReportReasonRequest reasonRequest);

    /**
     * Has the same parameter list as submitTitleReport in AbLivingTitleBottomReportPresenter.
     */
    public abstract void submitRoomReport(RoomReportRequest reportRequest, String reason, Bitmap bitmap);
}
