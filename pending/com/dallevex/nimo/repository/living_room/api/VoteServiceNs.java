package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.nimobase.GetVoteDataRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface VoteServiceNs {

    /**
     * Mirrors VoteService.getVoteData with identical types, so the same request object works with
     * either interface.
     */
    @WupFunc("getVoteData")
    Observable<GetVoteDataRsp> getVoteData(@Body GetVoteDataReq req);

}
