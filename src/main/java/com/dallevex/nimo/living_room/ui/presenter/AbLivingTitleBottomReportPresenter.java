/*
 * Declares the contract for a presenter bound to ILivingBottomTitleReportView and leaves its two
 * report operations to subclasses.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.graphics.Bitmap;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;

/***************************
 *主播举报 presenter
 **************************/
public abstract class AbLivingTitleBottomReportPresenter extends AbsBasePresenter<ILivingBottomTitleReportView> {

    /**
     * Takes the report request, the free-text reason and a bitmap together.
     */
    public abstract void submitTitleReport(RoomReportRequest reportRequest, String reason, Bitmap bitmap);

    public abstract void submitReportReason(ReportReasonRequest reasonRequest);
}
