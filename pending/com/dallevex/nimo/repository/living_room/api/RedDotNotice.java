package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.OperateRedDotResultRsp;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.nimo_buss.RedDotReadCallbackParam;
import com.calnorel.wup.nimo_buss.RedDotReadForWebRequestParam;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Both red-dot calls target the "nimojavaui" servant. The function strings must stay exactly as
 * written, including getRedDotNoticeForWebRsp, because they name the remote operations.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface RedDotNotice {
    @WupFunc("redDotReadCallback")
    Observable<OperateRedDotResultRsp> redDotReadCallback(@Body RedDotReadCallbackParam param);

    @WupFunc("getRedDotNoticeForWebRsp")
    Observable<RedDotNoticeRspForWeb> getRedDotNoticeForWebRsp(@Body RedDotReadForWebRequestParam param);

}
