/*
 * Redeems invitation codes. getPrizeByInvitationCode posts a user code request, and
 * anchorInvPrizeByInvitationCode posts the anchor version to a separate anchorInvitation endpoint.
 * Each returns its own response type through an Observable.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.AnchorInviteCodeRsp;
import com.dallevex.nimo.repository.account.bean.InviteCodeResponse;
import com.dallevex.nimo.repository.mine.request.AnchorInviteCodeRequest;
import com.dallevex.nimo.repository.mine.request.EnterInviteCodeRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EnterInviteCodeService {

    @POST("https://user.stream.example/oversea/app/api/v1/invitation/getPrizeByInvitationCode")
    Observable<InviteCodeResponse> getPrizeByInvitationCode(@Body EnterInviteCodeRequest request);

    @POST("https://user.stream.example/oversea/app/api/v1/anchorInvitation/anchorInvPrizeByInvitationCode")
    Observable<AnchorInviteCodeRsp> anchorInvPrizeByInvitationCode(@Body AnchorInviteCodeRequest request);
}
