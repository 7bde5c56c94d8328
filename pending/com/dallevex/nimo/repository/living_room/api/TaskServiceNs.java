package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface TaskServiceNs {

    /**
     * The method is named receiveFrame but declared with "httpProxy". This matches
     * TaskService.receiveFrame, including its types.
     */
    @WupFunc("httpProxy")
    Observable<HttpProxyRsp> receiveFrame(@Body HttpProxyReq req);

}
