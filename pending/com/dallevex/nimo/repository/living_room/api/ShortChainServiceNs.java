package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.ShortChainReq;
import com.calnorel.wup.nimo_buss.ShortChainRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface ShortChainServiceNs {

    /**
     * Declared with "nimojavaui" rather than "nimoui", the same as VideoCommentServiceNs.
     */
    @WupFunc("gentShortChain")
    Observable<ShortChainRsp> gentShortChain(@Body ShortChainReq req);

}
