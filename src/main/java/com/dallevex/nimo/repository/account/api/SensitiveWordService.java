package com.dallevex.nimo.repository.account.api;

import com.dallevex.nimo.repository.ApiConstant;
import com.calnorel.wup.nimobase.AddSensitiveWordReq;
import com.calnorel.wup.nimobase.AddSensitiveWordRsp;
import com.calnorel.wup.nimobase.GetSensitiveWordListReq;
import com.calnorel.wup.nimobase.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 敏感词监控
 */
public interface SensitiveWordService {
    //添加敏感字
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "addRoomSensitiveWord")
    @POST(ApiConstant.WUP_HOST)
    Observable<AddSensitiveWordRsp> addRoomSensitiveWord(@Body AddSensitiveWordReq request);

    //去除敏感字
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "removeRoomSensitiveWord")
    @POST(ApiConstant.WUP_HOST)
    Observable<RemoveSensitiveWordRsp> removeRoomSensitiveWord(@Body RemoveSensitiveWordReq request);

    //拉取敏感字列表
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getRoomSensitiveWordList")
    @POST(ApiConstant.WUP_HOST)
    Observable<GetSensitiveWordListRsp> getRoomSensitiveWordList (@Body GetSensitiveWordListReq request);
}
