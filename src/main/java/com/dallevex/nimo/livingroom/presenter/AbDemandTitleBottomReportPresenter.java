/*
 * Abstract presenter that declares the two report actions of the demand title area, both driven
 * with request objects and bound to an ILivingBottomTitleReportView.
 */
package com.dallevex.nimo.livingroom.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.repository.living_room.request.DemandReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.DemandRoomReportReasonListRequest;

/**
 * 点播标题栏区域 里面的举报功能抽象类
 */
public abstract class AbDemandTitleBottomReportPresenter extends AbsBasePresenter<ILivingBottomTitleReportView> {

    /**
     * Sends the chosen report reason; subclasses decide how the result reaches the view.
     */
    public abstract void reportDemandReason(DemandReportReasonRequest reasonRequest);

    /**
     * Fetches the list of reasons the view can offer.
     */
    public abstract void loadReportReasons(DemandRoomReportReasonListRequest reasonListRequest);
}
