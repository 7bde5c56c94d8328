/*
 * Abstract presenter for ILivingLotteryView with five lottery queries. Each query takes a prebuilt
 * request object, so callers fill in every field, and returns void, so answers must reach the
 * view.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.calnorel.wup.nimobase.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryLotteryEventBackReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;

public abstract class AbsLotteryPresenter extends AbsBasePresenter<ILivingLotteryView> {

    /**
     * The front and back queries take distinct request types.
     */
    public abstract void queryLotteryEventFront(QueryLotteryEventFrontReq req);

    public abstract void queryEventResult(QueryEventResultReq req);

    public abstract void queryParticipantCount(QueryParticipantCountReq req);

    public abstract void queryLotteryEventBack(QueryLotteryEventBackReq req);

    public abstract void queryLotteryEventList(QueryLotteryEventListReq req);
}
