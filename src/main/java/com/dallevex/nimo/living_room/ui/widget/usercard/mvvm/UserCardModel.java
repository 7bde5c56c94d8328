/*
 * Builds the requests for a user card and for banning a user from chat, and returns each as an
 * Observable. The call runs on the IO scheduler and its result is delivered on the Android main
 * thread, with failures retried. Both requests carry the current user's id from
 * RepositoryUtil.buildUserId.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.mvvm;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.UserCardInfoService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.LifBanUserMessageReq;
import com.calnorel.wup.nimobase.LifBanUserMessageRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserCardModel {

    /**
     * Asks for the card of the clicked uid in roomId. retry(3) resubscribes the whole chain up to
     * three more times after an error before passing the error on.
     */
    public Observable<GetUserInfoCardRsp> fetchUserInfoCard(long uid, long roomId) {
        GetUserInfoCardReq request = new GetUserInfoCardReq();
        request.lClickedUid = uid;
        request.lRoomId = roomId;
        request.tUser = RepositoryUtil.buildUserId();
        request.iVersion = 1;

        return NS
                .get(UserCardInfoService.class)
                .getUserInfoCard(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3);
    }


    /**
     * Uses the same chain as fetchUserInfoCard, sent to lifBanUserMessage for forbidUid in roomId.
     */
    public Observable<LifBanUserMessageRsp> banUserMessage(long forbidUid,long roomId){
        LifBanUserMessageReq req = new LifBanUserMessageReq();
        req.lForbidUid =forbidUid;
        req.lRoomId = roomId;
        req.user= RepositoryUtil.buildUserId();
        return NS
                .get(UserCardInfoService.class)
                .lifBanUserMessage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3);

    }

}
