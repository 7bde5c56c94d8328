/*
 * Abstract presenter for ILivingShareReportView that declares three share reports: a click, a
 * result carrying a share type, and a full ReportShareReq record.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingShareReportView;
import com.calnorel.wup.nimobase.ReportShareReq;

public abstract class AbsShareReportPresenter extends AbsBasePresenter<ILivingShareReportView> {

    public abstract void reportShareClick(long roomId,long index);

    public abstract void reportShareResult(long roomId,long index,long shareType);

    public abstract void reportShareRecord(ReportShareReq reportShareRsp);
}
