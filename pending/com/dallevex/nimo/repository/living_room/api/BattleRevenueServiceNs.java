package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * The server only sees funcName "httpProxy" and the HttpProxyReq body. The Java method name does
 * not reach it.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface BattleRevenueServiceNs {

    /**
     * 　设置PK面板收益开关
     */
    @WupFunc("httpProxy")
    Observable<HttpProxyRsp> getPanelswitch(@Body HttpProxyReq PanelswitchReq);

}
