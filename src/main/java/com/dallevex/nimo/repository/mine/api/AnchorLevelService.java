package com.dallevex.nimo.repository.mine.api;

import com.calnorel.wup.nimobase.AnchorLevelConfigReq;
import com.calnorel.wup.nimobase.AnchorLevelConfigRsp;
import com.calnorel.wup.nimobase.AnchorLevelDetailByUid;
import com.calnorel.wup.nimobase.AnchorLevelDetailReq;
import com.calnorel.wup.nimobase.AnchorLevelDetailRsp;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigReq;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnchorLevelService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorLevelConfig")
    @POST(value = "https://wup.live.example")
    Observable<AnchorLevelConfigRsp> getAnchorLevelConfigRsp(@Body AnchorLevelConfigReq request);

    /**
     * This call and getAnchorLevelDetailRsp both return AnchorLevelDetailRsp. This one takes a
     * per-uid request type and uses its own function name.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorLevelDetailByUid")
    @POST(value = "https://wup.live.example")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailByUid(@Body AnchorLevelDetailByUid request);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorLevelDetail")
    @POST(value = "https://wup.live.example")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailRsp(@Body AnchorLevelDetailReq request);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorPrivilegeConfig")
    @POST(value = "https://wup.live.example")
    Observable<AnchorPrivilegeConfigRsp> getAnchorPrivilegeConfig(@Body AnchorPrivilegeConfigReq request);
}
