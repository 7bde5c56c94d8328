/*
 * Declares Retrofit calls for three treasure-box task functions. Each posts its request to the
 * shared URL under module NIMO_TAF and returns an RxJava Observable of the typed reply.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.FinishBoxTaskReq;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeReq;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TreasureChestService {

    /**
     * The Java method is getUserBoxTaskInfo, but the functionName in the annotation is
     * getUserBoxInfo. Renaming the method leaves that string unchanged, and the string should be
     * kept as written.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getUserBoxInfo")
    @POST("https://wup.streamhost.example")
    Observable<GetUserBoxTaskInfoRsp> getUserBoxTaskInfo(@Body GetUserBoxTaskInfoReq param);

	/**
	 * 完成宝箱任务
	 */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "finishBoxTask")
    @POST("https://wup.streamhost.example")
    Observable<FinishBoxTaskRsp> finishBoxTask(@Body FinishBoxTaskReq param);

	/**
	 * 领取宝箱任务奖励
	 */
	@ModuleParam(moduleName = "NIMO_TAF")
	@UdbParam(functionName = "getBoxTaskPrize")
	@POST("https://wup.streamhost.example")
	Observable<GetBoxTaskPrizeRsp> getBoxTaskPrize(@Body GetBoxTaskPrizeReq param);
}
