package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.NimoGetCommentListReq;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Nimo Taf Servant 视频评论
 *
 */

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface VideoCommentServiceNs {

    /**
     * The types come from nimo_buss, and the interface uses "nimojavaui", matching
     * ShortChainServiceNs.
     */
    @WupFunc("getVideoCommentList")
    Observable<NimoGetCommentListRsp> getVideoCommentList(@Body NimoGetCommentListReq req);

}
