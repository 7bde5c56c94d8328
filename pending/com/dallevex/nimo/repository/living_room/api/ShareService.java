package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp;
import com.calnorel.wup.nimosailtafoperation.OuterBussMultiLangSettingReq;
import com.calnorel.wup.nimosailtafoperation.OuterMultiLangSettingReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Declared with "nimosailui" rather than the "nimoui" used by most interfaces in this package.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimosailui")
public interface ShareService {

    /**
     * Returns the same MultiLangSettingsRsp as outerGetMultiLangSettings. Only the request type
     * tells the two calls apart.
     */
    @WupFunc("outerGetBussMultiLangSettings")
    Observable<MultiLangSettingsRsp> outerGetBussMultiLangSettings(@Body OuterBussMultiLangSettingReq req);

    @WupFunc("outerGetMultiLangSettings")
    Observable<MultiLangSettingsRsp> outerGetMultiLangSettings(@Body OuterMultiLangSettingReq req);
}
