/*
 * Sends an entered invitation code to one of two EnterInviteCodeService endpoints: one for a
 * user's prize and one for an anchor's code check. Both wrap the code in a new request object and
 * return the service's Observable, with work on the IO scheduler and results on the main thread.
 * Unlike the other models here, the reply is not mapped through HttpResultFunc, so callers receive
 * the raw response type.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.nimo.repository.account.bean.AnchorInviteCodeRsp;
import com.dallevex.nimo.repository.account.bean.InviteCodeResponse;
import com.dallevex.nimo.repository.mine.api.EnterInviteCodeService;
import com.dallevex.nimo.repository.mine.model.IEnterInviteCodeModel;
import com.dallevex.nimo.repository.mine.request.AnchorInviteCodeRequest;
import com.dallevex.nimo.repository.mine.request.EnterInviteCodeRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EnterInviteCodeModelImpl implements IEnterInviteCodeModel {

    @Override
    public Observable<InviteCodeResponse> submitInviteCode(String inviteCode) {
        EnterInviteCodeRequest enterInviteCodeRequest = new EnterInviteCodeRequest();
        // The code is passed through as given; no trimming or empty check happens here.
        enterInviteCodeRequest.invitationCode = inviteCode;
        return RetrofitManager.get(EnterInviteCodeService.class)
                .getPrizeByInvitationCode(enterInviteCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AnchorInviteCodeRsp> checkAnchorInviteCode(String inviteCode) {
        AnchorInviteCodeRequest anchorInviteCodeRequest = new AnchorInviteCodeRequest();
        anchorInviteCodeRequest.invitationCode = inviteCode;
        return RetrofitManager.get(EnterInviteCodeService.class)
                .anchorInvPrizeByInvitationCode(anchorInviteCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
