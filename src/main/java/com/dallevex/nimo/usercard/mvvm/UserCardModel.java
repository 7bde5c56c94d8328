/*
 * Wraps four user card requests as Observables from the UserCardInfoService that NS.get resolves:
 * fetching a card, banning a user's messages in a room, and banning or lifting a ban in a voice
 * room. Each method builds a fresh request object from its arguments and returns the chain without
 * subscribing. UserInfoViewModel subscribes to all four and turns the replies into LiveData or
 * toasts.
 */
package com.dallevex.nimo.usercard.mvvm;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.UserCardInfoService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.LifBanUserMessageReq;
import com.calnorel.wup.nimobase.LifBanUserMessageRsp;
import com.calnorel.wup.nimobase.VoiceRoomBanReq;
import com.calnorel.wup.nimobase.VoiceRoomBanRsp;
import com.calnorel.wup.nimobase.VoiceRoomLiftBanReq;
import com.calnorel.wup.nimobase.VoiceRoomLiftBanRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the user card requests. Each one carries the current user's id, subscribes on
 * Schedulers.io() and delivers on the Android main thread, so subscribers may update views
 * directly.
 */
public class UserCardModel {

    /**
     * Asks for the card of lClickedUid as seen in roomId; iVersion is fixed at 2 for every call.
     */
    public Observable<GetUserInfoCardRsp> getUserInfoCard3(long lClickedUid, long roomId) {
        GetUserInfoCardReq req = new GetUserInfoCardReq();
        req.lClickedUid = lClickedUid;
        req.lRoomId = roomId;
        req.tUser = RepositoryUtil.buildUserId();
        req.iVersion = 2;
        return NS.get(UserCardInfoService.class).getUserInfoCard(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Arguments come as the forbidden user, then the room; here the caller's id goes in a field
     * named user, not tUser as in the other three requests.
     */
    public Observable<LifBanUserMessageRsp> banUserMessage(long lForbidUid, long roomId) {
        LifBanUserMessageReq req = new LifBanUserMessageReq();
        req.lForbidUid = lForbidUid;
        req.lRoomId = roomId;
        req.user  = RepositoryUtil.buildUserId();
        return NS.get(UserCardInfoService.class).lifBanUserMessage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the room first, then the banned user and the ban length lBanTimeS, all copied
     * unchanged with no check on range or sign.
     */
    public Observable<VoiceRoomBanRsp> voiceRoomBan2(long lRoomId, long lBannedUid, long lBanTimeS) {
        VoiceRoomBanReq req = new VoiceRoomBanReq();
        req.lBannedUid = lBannedUid;
        req.lRoomId = lRoomId;
        req.tUser = RepositoryUtil.buildUserId();
        req.lBanTimeS = lBanTimeS;
        return NS.get(UserCardInfoService.class).voiceRoomBan(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same argument order as voiceRoomBan2 without the duration;
     * UserInfoViewModel.liftVoiceRoomBan receives them the other way round and reorders them for
     * this call.
     */
    public Observable<VoiceRoomLiftBanRsp> voiceRoomLiftBan2(long lRoomId, long lBannedUid) {
        VoiceRoomLiftBanReq req = new VoiceRoomLiftBanReq();
        req.lBannedUid = lBannedUid;
        req.lRoomId = lRoomId;
        req.tUser = RepositoryUtil.buildUserId();
        return NS.get(UserCardInfoService.class).voiceRoomLiftBan(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
