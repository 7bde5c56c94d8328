/*
 * Wraps the voice-room meeting endpoints on LivingVoiceServiceNs: meeting info and waiting list,
 * applying to go up or down a seat, answering invites, swapping seats, muting a participant,
 * heartbeats, the SDK token, charm value and anchor signing checks. Each method builds its request
 * with the current user's id from RepositoryUtil.buildUserId(), sends it through NS, and runs on
 * the IO scheduler with delivery on the main thread. The meeting and token calls map the response
 * with HttpResultFunc. The last three methods, for charm value and the signing check, return the
 * raw service response without that step.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivingVoiceServiceNs;
import com.dallevex.nimo.repository.living_room.model.ILivingVoiceModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.charmvalueservant.ControlCharmValueReq;
import com.calnorel.wup.charmvalueservant.ControlCharmValueRsp;
import com.calnorel.wup.charmvalueservant.GetCharmValueReq;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownReq;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownRsp;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpReq;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatReq;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatReq;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserReq;
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpReq;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenReq;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorReq;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorRsp;

import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LivingVoiceModelImpl implements ILivingVoiceModel {
    @Override
    public Observable<GetMeetingInfoRsp> getMeetingInfo2(long lAnchorUid) {
        GetMeetingInfoReq req = new GetMeetingInfoReq();
        req.setLAnchorUID(lAnchorUid);
        req.setTUser(RepositoryUtil.buildUserId());
        // The diamond in HttpResultFunc<> lets the compiler infer its type from the service's
        // return type, so it matches the declared GetMeetingInfoRsp result.
        return NS.get(LivingVoiceServiceNs.class).getMeetingInfo(req).map(new HttpResultFunc<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetMeetingWaitingListRsp> getMeetingWaitingList2(long lAnchorUid) {
        GetMeetingWaitingListReq req = new GetMeetingWaitingListReq();
        req.setLAnchorUID(lAnchorUid);
        req.setTUser(RepositoryUtil.buildUserId());
        return NS.get(LivingVoiceServiceNs.class).getMeetingWaitingList(req).map(new HttpResultFunc<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApplyMeetingUpRsp> applyMeetingUp2(long lAnchorUid, String sessionId, int iAction, int iIndex, String applyId, String inviteCode,int needHostSeat) {
        ApplyMeetingUpReq req = new ApplyMeetingUpReq();
        req.setLAnchorUID(lAnchorUid);
        req.setTUser(RepositoryUtil.buildUserId());
        req.setSSessionID(sessionId);
        req.setIAction(iAction);
        req.setIIndex(iIndex);
        req.setSApplyID(applyId);
        req.setSInviteCode(inviteCode);
        req.setINeedHostSeat(needHostSeat);
        return NS.get(LivingVoiceServiceNs.class).applyMeetingUp(req).map(new HttpResultFunc<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseInviteMeetingUpRsp> responseInviteMeetingUp2(long lAnchorUid, String sessionId, String inviteCode, boolean bApprove) {
        ResponseInviteMeetingUpReq req = new ResponseInviteMeetingUpReq();
        req.setLAnchorUID(lAnchorUid);
        req.setTUser(RepositoryUtil.buildUserId());
        req.setSSessionID(sessionId);
        req.setSInviteCode(inviteCode);
        req.setBApprove(bApprove);
        return NS.get(LivingVoiceServiceNs.class).responseInviteMeetingUp(req).map(new HttpResultFunc<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApplyMeetingDownRsp> applyMeetingDown2(long lAnchorUid, String sessionId) {
        ApplyMeetingDownReq req = new ApplyMeetingDownReq();
        req.setLAnchorUID(lAnchorUid);
        req.setTUser(RepositoryUtil.buildUserId());
        req.setSSessionID(sessionId);
        return NS.get(LivingVoiceServiceNs.class).applyMeetingDown(req).map(new HttpResultFunc<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ExchangeMeetingSeatRsp> exchangeMeetingSeat2(long lAnchorUid, String sessionId, long fromUid, int fromIndex, long toUid, int toIndex) {
        ExchangeMeetingSeatReq req = new ExchangeMeetingSeatReq();
        req.setLAnchorUID(lAnchorUid);
        req.setTUser(RepositoryUtil.buildUserId());
        req.setSSessionID(sessionId);
        // Each seat is described by its index and occupant uid. The from seat and the to seat are
        // built separately, so the two positions may be any pair the caller names.
        MeetingSeat fromSeat = new MeetingSeat();
        fromSeat.setIIndex(fromIndex);
        fromSeat.setLUID(fromUid);
        MeetingSeat tomSeat = new MeetingSeat();
        tomSeat.setIIndex(toIndex);
        tomSeat.setLUID(toUid);
        req.setTFromSeat(fromSeat);
        req.setTToSeat(tomSeat);
        return NS.get(LivingVoiceServiceNs.class).exchangeMeetingSeat(req).map(new HttpResultFunc<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs no room or anchor, only the current user's id.
     */
    @Override
    public Observable<GetHuyaSdkTokenRsp> getHuyaSdkToken2() {
        GetHuyaSdkTokenReq req = new GetHuyaSdkTokenReq();
        req.setTUser(RepositoryUtil.buildUserId());
        return NS.get(LivingVoiceServiceNs.class).getHuyaSdkToken(req).map(new HttpResultFunc<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MuteMeetingUserRsp> muteMeetingUser2(long lAnchorUid, String sessionId, long participantUid, boolean isMuted) {
        MuteMeetingUserReq req = new MuteMeetingUserReq();
        req.setTUser(RepositoryUtil.buildUserId());
        req.setLAnchorUID(lAnchorUid);
        req.setSSessionID(sessionId);
        req.setLParticipantUID(participantUid);
        // bApplyAll is fixed to false, so the mute or unmute applies only to the one participant
        // uid passed in.
        req.setBApplyAll(false);
        req.setBMuted(isMuted);
        return NS.get(LivingVoiceServiceNs.class).muteMeetingUser(req).map(new HttpResultFunc<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MeetingHeartBeatRsp> meetingHeartBeat(long lAnchorUid, String sessionId) {
        MeetingHeartBeatReq req = new MeetingHeartBeatReq();
        req.setLAnchorUID(lAnchorUid);
        req.setTUser(RepositoryUtil.buildUserId());
        req.setSSessionID(sessionId);
        return NS.get(LivingVoiceServiceNs.class).doMeetingUserHeartBeat(req).map(new HttpResultFunc<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CharmValueRsq> getCharmValue2(long anchorId) {
        // These request classes are filled through public fields instead of setters. The result
        // skips HttpResultFunc, so the subscriber receives the service response as returned.
        GetCharmValueReq req = new GetCharmValueReq();
        req.lAnchorUid = anchorId;
        req.tUser = RepositoryUtil.buildUserId();
        return NS.get(LivingVoiceServiceNs.class).getCharmValue(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ControlCharmValueRsp> controlCharmValue2(long anchorId, int operation) {
        ControlCharmValueReq req = new ControlCharmValueReq();
        // The operation code is forwarded unchanged and is not validated here.
        req.iOperations = operation;
        req.lAnchorUid = anchorId;
        req.tUser = RepositoryUtil.buildUserId();
        return NS.get(LivingVoiceServiceNs.class).controlCharmValue(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CheckSignAnchorRsp> checkSignAnchor2() {
        CheckSignAnchorReq req = new CheckSignAnchorReq();
        req.tUser = RepositoryUtil.buildUserId();
        return NS.get(LivingVoiceServiceNs.class).checkSignAnchor(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
