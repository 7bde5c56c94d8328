package com.dallevex.nimo.repository.mine.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.AnchorLevelConfigReq;
import com.calnorel.wup.nimobase.AnchorLevelConfigRsp;
import com.calnorel.wup.nimobase.AnchorLevelDetailByUid;
import com.calnorel.wup.nimobase.AnchorLevelDetailReq;
import com.calnorel.wup.nimobase.AnchorLevelDetailRsp;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigReq;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigRsp;
import com.calnorel.wup.personalplatformservant.CheckUserAuthReq;
import com.calnorel.wup.personalplatformservant.CheckUserAuthRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Calls go through the WUP protocol to the servant "nimoui". Each method's WupFunc value is the
 * remote function name, so renaming a Java method is safe but changing the annotation is not.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface AnchorLevelServiceNs {

    @WupFunc("getAnchorLevelConfig")
    Observable<AnchorLevelConfigRsp> getAnchorLevelConfigRsp(@Body AnchorLevelConfigReq configReq);

    @WupFunc("getAnchorLevelDetail")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailRsp(@Body AnchorLevelDetailReq detailReq);

    /**
     * Returns the same response type as getAnchorLevelDetail but takes a request keyed by uid.
     */
    @WupFunc("getAnchorLevelDetailByUid")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailByUid(@Body AnchorLevelDetailByUid detailReq);

    @WupFunc("checkUserAuth")
    Observable<CheckUserAuthRsp> checkUserAuth(@Body CheckUserAuthReq authReq);

    @WupFunc("getAnchorPrivilegeConfig")
    Observable<AnchorPrivilegeConfigRsp> getAnchorPrivilegeConfig(@Body AnchorPrivilegeConfigReq configReq);
}
