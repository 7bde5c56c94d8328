/*
 * Collects per-user and per-room calls: user info, chat bans, room-manager set and fire,
 * voice-room manager set and fire, relationship info, link-mic list, item tallies, charm value and
 * user-page info. Most methods build a request stamped with the caller's user id from
 * RepositoryUtil, send it through a service resolved with NS, subscribe on the IO scheduler and
 * observe on the Android main thread. Relationship lookups delegate to FollowMgr and the user-page
 * lookup to a new LivingShowAnchorModelImpl, so their threading is decided there. No state is kept
 * between calls.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs;
import com.dallevex.nimo.repository.living_room.api.LivingVoiceServiceNs;
import com.dallevex.nimo.repository.living_room.api.RoomManagerServiceNs;
import com.dallevex.nimo.repository.living_room.api.ShowLinkeServiceNs;
import com.dallevex.nimo.repository.living_room.model.IShowAudienceModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.charmvalueservant.GetCharmValueReq;
import com.calnorel.wup.itemtallybase.ItemTallyRecord;
import com.calnorel.wup.itemtallybase.ItemTallyReq;
import com.calnorel.wup.itemtallybase.ItemTallyRsp;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListReq;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.SetRoomManagerReq;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerReq;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerRsp;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerReq;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShowAudienceModelImpl implements IShowAudienceModel {

    @Override
    public Observable<GetUserInfoRsp> getUserInfo4(long uid, long pid) {
        // Of the calls here, only this one maps its response through HttpResultFunc before the
        // thread switch, so subscribers get that function's output typed as GetUserInfoRsp.
        GetUserInfoReq req = new GetUserInfoReq();
        req.setLUserId(uid);
        req.setLRoomId(pid);
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(LivingRoomServiceNs.class)
                .getUserInfo(req)
                .map(new HttpResultFunc<GetUserInfoRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ForbidUserMessageRsp> forbidUserMessage3(long uid, long pid, long second) {
        // The banned user is uid and the room is pid, while the caller comes from RepositoryUtil
        // rather than an argument.
        ForbidUserMessageReq req = new ForbidUserMessageReq();
        req.setUser(RepositoryUtil.buildUserId());
        req.setLForbidUid(uid);
        req.setLRoomId(pid);
        // The third argument, second, is written to the LTimeS field; the reason "forbid" and
        // version 2 are fixed for every call.
        req.setLTimeS(second);
        req.setSReason("forbid");
        req.setIVersion(2);
        return NS.get(LivingRoomServiceNs.class)
                .forbidUserMessage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TafNoReturnRsp> forbidAudience(int iType, long pid, long uid) {
        // Builds the same SetRoomManagerReq as RoomManagerModelImpl.addRoomManager, with iType,
        // room pid and user uid, and sends it to setRoomManager.
        SetRoomManagerReq req = new SetRoomManagerReq();
        req.iType = iType;
        req.setLRoomId(pid);
        req.setLUid(uid);
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(RoomManagerServiceNs.class)
                .setRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TafNoReturnRsp> unforbidAudience(int iType, long pid, long uid) {
        // Counterpart of forbidAudience: the same fields in a FireRoomManagerReq, sent to
        // fireRoomManager.
        FireRoomManagerReq req = new FireRoomManagerReq();
        req.iType = iType;
        req.setLRoomId(pid);
        req.setLUid(uid);
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(RoomManagerServiceNs.class)
                .fireRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RelationOptionResponse> getRelationInfo(long uid) {
        // Both relation methods return FollowMgr.getRelationShipAndFanCount2 for uid unchanged, so
        // any scheduling or error handling comes from FollowMgr.
        return FollowMgr.getRelationShipAndFanCount2(uid);
    }

    @Override
    public Observable<RelationOptionResponse> getRelationStatus(long uid) {
        return FollowMgr.getRelationShipAndFanCount2(uid);
    }

    @Override
    public Observable<CheckRoomManagerRsp> checkAudienceRoomManager(int iType, long uid, long pid) {
        // Uses the same argument order as RoomManagerModelImpl.checkRoomManager2, (iType, uid,
        // pid), which differs from forbidAudience's (iType, pid, uid).
        CheckRoomManagerReq req = new CheckRoomManagerReq();
        req.iType = iType;
        req.setLRoomId(pid);
        req.setLUid(uid);
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(RoomManagerServiceNs.class)
                .checkRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SetVoiceRoomManagerRsp> setAudienceVoiceRoomManager(int iType, long pid, long uid) {
        SetVoiceRoomManagerReq req = new SetVoiceRoomManagerReq();
        // The owner uid is set only when AppProvider returns user info. With null, the request
        // still goes out with the owner field holding whatever a new SetVoiceRoomManagerReq starts
        // with.
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo != null) {
            req.setLOwnerUid(userInfo.getUdbUserId());
        }
        req.setLUid(uid);
        req.setTUser(RepositoryUtil.buildUserId());
        return NS.get(RoomManagerServiceNs.class)
                .setVoiceRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FireVoiceRoomManagerRsp> fireAudienceVoiceRoomManager(int iType, long pid, long uid) {
        FireVoiceRoomManagerReq req = new FireVoiceRoomManagerReq();
        // Same null guard as the set method: without user info the owner field keeps its initial
        // value, but the fire request is still sent.
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo != null) {
            req.setLOwnerUid(userInfo.getUdbUserId());
        }
        req.setLUid(uid);
        req.setTUser(RepositoryUtil.buildUserId());
        return NS.get(RoomManagerServiceNs.class)
                .fireVoiceRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetLinkMicListRsp> getLinkMicList2(long pid) {
        // The constructor takes the caller's user id, the room pid and the literal 1.
        GetLinkMicListReq req = new GetLinkMicListReq(RepositoryUtil.buildUserId(), pid, 1);
        return NS.get(ShowLinkeServiceNs.class)
                .getLinkMicList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ItemTallyRsp> getItemTally(long pid) {
        // Three tally records are requested, with modes 1, 2 and 3 in that order, and each record
        // sets only its mode.
        ArrayList<ItemTallyRecord> itemTallyRecords = new ArrayList<>();
        ItemTallyRecord itemTallyRecord = new ItemTallyRecord();
        itemTallyRecord.setIMode(1);
        itemTallyRecords.add(itemTallyRecord);

        ItemTallyRecord itemTallyRecord1 = new ItemTallyRecord();
        itemTallyRecord1.setIMode(2);
        itemTallyRecords.add(itemTallyRecord1);

        ItemTallyRecord itemTallyRecord2 = new ItemTallyRecord();
        itemTallyRecord2.setIMode(3);
        itemTallyRecords.add(itemTallyRecord2);

        // The caller id, the record list, room pid and the literal 3 go into the constructor, and
        // the call goes to getAllItemTally on LivingRoomServiceNs.
        ItemTallyReq req = new ItemTallyReq(RepositoryUtil.buildUserId(), itemTallyRecords, pid, 3);
        return NS.get(LivingRoomServiceNs.class)
                .getAllItemTally(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CharmValueRsq> getCharmValue3(long aid) {
        GetCharmValueReq req = new GetCharmValueReq();
        // Fields are assigned directly: aid names the anchor whose charm value is requested from
        // LivingVoiceServiceNs.
        req.lAnchorUid = aid;
        req.tUser = RepositoryUtil.buildUserId();
        return NS.get(LivingVoiceServiceNs.class)
                .getCharmValue(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserPageUserInfoRsp> getUserPageUserInfo(long uid) {
        // A new LivingShowAnchorModelImpl is created on each call, and its stream is returned as
        // is.
        return new LivingShowAnchorModelImpl().getUserPageUserInfo(uid);
    }
}
