package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.FinishBoxTaskReq;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeReq;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Box task calls, each taking and returning its own nimobase type.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface TreasureChestServiceNs {

    /**
     * Declared with "getUserBoxInfo", which differs from the Java name getUserBoxTaskInfo and from
     * its request and response types.
     */
    @WupFunc("getUserBoxInfo")
    Observable<GetUserBoxTaskInfoRsp> getUserBoxTaskInfo(@Body GetUserBoxTaskInfoReq req);

    @WupFunc("finishBoxTask")
    Observable<FinishBoxTaskRsp> finishBoxTask(@Body FinishBoxTaskReq req);

    @WupFunc("getBoxTaskPrize")
    Observable<GetBoxTaskPrizeRsp> getBoxTaskPrize(@Body GetBoxTaskPrizeReq req);

}
