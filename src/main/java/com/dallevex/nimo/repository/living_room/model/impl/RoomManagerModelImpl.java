/*
 * Sends room-manager requests through one NS-resolved RoomManagerServiceNs: add, remove, list and
 * check for a room, plus set and fire for voice rooms. Each method builds a fresh request, stamps
 * it with the caller's user id from RepositoryUtil, and returns the service's stream subscribed on
 * the IO scheduler and observed on the Android main thread. The four room methods carry iType and
 * the room id pid, while the two voice-room methods set the owner from AppProvider's account id
 * and the target uid.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.api.RoomManagerServiceNs;
import com.dallevex.nimo.repository.living_room.model.IRoomManagerModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.calnorel.wup.nimobase.GetRoomManagerListReq;
import com.calnorel.wup.nimobase.GetRoomManagerListRsp;
import com.calnorel.wup.nimobase.SetRoomManagerReq;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerReq;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerRsp;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerReq;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RoomManagerModelImpl implements IRoomManagerModel {

    /**
     * Looks the service up through NS on every call instead of caching it, so each request uses
     * whatever NS.get returns at that moment.
     */
    private RoomManagerServiceNs getRoomManagerService() {
        return NS.get(RoomManagerServiceNs.class);
    }

    @Override
    public Observable<TafNoReturnRsp> addRoomManager(int iType, long pid, long uid) {
        // iType is a public field written directly, while the other fields go through setters; pid
        // becomes the room id and uid the user being made a manager.
        SetRoomManagerReq req = new SetRoomManagerReq();
        req.iType = iType;
        req.setLRoomId(pid);
        req.setLUid(uid);
        req.setUser(RepositoryUtil.buildUserId());
        return getRoomManagerService()
                .setRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TafNoReturnRsp> removeRoomManager(int iType, long pid, long uid) {
        FireRoomManagerReq req = new FireRoomManagerReq();
        req.iType = iType;
        req.setLRoomId(pid);
        req.setLUid(uid);
        req.setUser(RepositoryUtil.buildUserId());
        return getRoomManagerService()
                .fireRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetRoomManagerListRsp> getRoomManagerList2(int iType, long pid) {
        // Listing needs no target user, so only iType, the room id and the caller are set.
        GetRoomManagerListReq req = new GetRoomManagerListReq();
        req.iType = iType;
        req.setLRoomId(pid);
        req.setUser(RepositoryUtil.buildUserId());
        return getRoomManagerService()
                .getRoomManagerList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CheckRoomManagerRsp> checkRoomManager2(int iType, long uid, long pid) {
        // Argument order here is (iType, uid, pid), unlike add and remove, which take (iType, pid,
        // uid); swapping them at a call site would query the wrong room and user.
        CheckRoomManagerReq req = new CheckRoomManagerReq();
        req.iType = iType;
        req.setLRoomId(pid);
        req.setLUid(uid);
        req.setUser(RepositoryUtil.buildUserId());
        return getRoomManagerService()
                .checkRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<SetVoiceRoomManagerRsp> setVoiceRoomManager2(int iType, long pid, long uid) {
        SetVoiceRoomManagerReq req = new SetVoiceRoomManagerReq();
        // The owner uid comes from AppProvider's current account id rather than a parameter, and
        // uid is the member being set.
        req.setLOwnerUid(AppProvider.getUdbUserId());
        req.setLUid(uid);
        req.setTUser(RepositoryUtil.buildUserId());
        return getRoomManagerService()
                .setVoiceRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FireVoiceRoomManagerRsp> fireVoiceRoomManager2(int iType, long pid, long uid) {
        FireVoiceRoomManagerReq req = new FireVoiceRoomManagerReq();
        // Mirrors setVoiceRoomManager2 with a FireVoiceRoomManagerReq: owner from AppProvider,
        // target uid from the argument, caller from RepositoryUtil.
        req.setLOwnerUid(AppProvider.getUdbUserId());
        req.setLUid(uid);
        req.setTUser(RepositoryUtil.buildUserId());
        return getRoomManagerService()
                .fireVoiceRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
