package com.dallevex.nimo.repository.account.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.AddSensitiveWordReq;
import com.calnorel.wup.nimobase.AddSensitiveWordRsp;
import com.calnorel.wup.nimobase.GetSensitiveWordListReq;
import com.calnorel.wup.nimobase.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description: 敏感词监控
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface SensitiveWordServiceNs {
    //添加敏感字
    @WupFunc("addRoomSensitiveWord")
    Observable<AddSensitiveWordRsp> addRoomSensitiveWord(@Body AddSensitiveWordReq request);

    //去除敏感字
    @WupFunc("removeRoomSensitiveWord")
    Observable<RemoveSensitiveWordRsp> removeRoomSensitiveWord(@Body RemoveSensitiveWordReq request);

    //拉取敏感字列表
    @WupFunc("getRoomSensitiveWordList")
    Observable<GetSensitiveWordListRsp> getRoomSensitiveWordList (@Body GetSensitiveWordListReq request);
}
