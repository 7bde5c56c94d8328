/*
 * Builds requests for audience link-mic and mic-seat actions in a live room, stamps each with the
 * current user's identity, and returns the service observable scheduled on IO and observed on the
 * main thread. The first three methods always go through the NS service. The rest take a useNs
 * flag that picks between the NS service and the Retrofit HTTP service, both fed the same request
 * object, and share the onMain scheduling helper. Identity and profile fields are read from
 * UserMgr and RepositoryUtil when a method is called, not when the observable is subscribed.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import android.os.Build;
import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.api.ShowLinkeService;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;
import com.calnorel.wup.nimobase.ReportUserEventReq;
import com.calnorel.wup.nimobase.ReportUserLeavedReq;
import com.calnorel.wup.nimobase.ReportUserJoinedReq;
import com.calnorel.wup.nimobase.ReportUserDownMcReq;
import com.calnorel.wup.nimobase.ReportUserUpMcReq;
import com.calnorel.wup.nimobase.RequestStopMCRsp;
import com.calnorel.wup.nimobase.RequestStopMCReq;
import com.calnorel.wup.nimobase.GetRoomPushUrlRsp;
import com.calnorel.wup.nimobase.GetRoomPushUrlReq;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.GetRoomMcListReq;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.GetRoomMcInfoReq;
import com.calnorel.wup.nimobase.McReqResultRsp;
import com.calnorel.wup.nimobase.McReqResult;
import com.calnorel.wup.nimobase.RequestUpMcRsp;
import com.calnorel.wup.nimobase.RequestUpMcReq;
import com.calnorel.wup.nimobase.RequestStopWaitRsp;
import com.calnorel.wup.nimobase.RequestStopWaitReq;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ShowLinkeServiceNs;
import com.dallevex.nimo.repository.living_room.model.IShowLinkModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpReq;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListReq;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LivingShowLinkModelImpl implements IShowLinkModel {

    @Override
    public Observable<AskAudienceLinkMicUpRsp> askLinkMicUp(long lAnchorUid) {
        // The request, including the user id from buildUserId(), is filled in right away, so a
        // later subscription still sends the identity captured at call time.
        AskAudienceLinkMicUpReq askLinkMicUpReq = new AskAudienceLinkMicUpReq();
        askLinkMicUpReq.setTUser(RepositoryUtil.buildUserId());
        askLinkMicUpReq.setLAnchorUID(lAnchorUid);
        // This variant sets action 1 and leaves the seat position at the request's default;
        // askLinkMicUpWithType sends action 0 plus an explicit position.
        askLinkMicUpReq.setIAction(1);
        return NS.get(ShowLinkeServiceNs.class).askAudienceLinkMicUp
                (askLinkMicUpReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AskAudienceLinkMicUpRsp> askLinkMicUpWithType(long lAnchorUid, int index) {
        AskAudienceLinkMicUpReq askLinkMicUpReq = new AskAudienceLinkMicUpReq();
        askLinkMicUpReq.setTUser(RepositoryUtil.buildUserId());
        askLinkMicUpReq.setLAnchorUID(lAnchorUid);
        askLinkMicUpReq.setIAction(0);
        // The index is passed through unchecked, so range checks on the seat position are left to
        // the caller or the server.
        askLinkMicUpReq.setIPos(index);
        return NS.get(ShowLinkeServiceNs.class).askAudienceLinkMicUp
                (askLinkMicUpReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetAudienceLinkMicWaitListRsp> getLinkMicWaitList(long lAnchorUid) {
        // Fetches the waiting list for the given anchor, always through NS, with the same
        // scheduling as the two ask methods above.
        GetAudienceLinkMicWaitListReq linkMicWaitListReq = new GetAudienceLinkMicWaitListReq();
        linkMicWaitListReq.setTUser(RepositoryUtil.buildUserId());
        linkMicWaitListReq.setLAnchorUID(lAnchorUid);
        return NS.get(ShowLinkeServiceNs.class).getAudienceLinkMicWaitList(linkMicWaitListReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up the NS service on every call instead of caching it, so each request uses whatever
     * instance NS.get returns at that moment.
     */
    private ShowLinkeServiceNs nsService() {
        return NS.get(ShowLinkeServiceNs.class);
    }

    /**
     * Looks up the Retrofit HTTP service on every call; it is used only when a method's useNs flag
     * is false.
     */
    private ShowLinkeService httpService() {
        return RetrofitManager.get(ShowLinkeService.class);
    }

    /**
     * Shared by every useNs method: runs the request on the IO scheduler and delivers on the main
     * thread.
     */
    private static <T> Observable<T> onMain(Observable<T> request) {
        return request
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RequestStopWaitRsp> requestStopWait(long roomId, boolean useNs) {
        RequestStopWaitReq req = new RequestStopWaitReq();
        req.setSUser(RepositoryUtil.buildUserId());
        req.setLRoomId(roomId);
        // Both branches receive the same request object, so only the transport changes with useNs;
        // the HTTP interface uses capitalised method names.
        return onMain(useNs ? nsService().requestStopWait(req) : httpService().RequestStopWaitReq(req));
    }

    @Override
    public Observable<RequestUpMcRsp> requestUpMc(long roomId, boolean useNs) {
        RequestUpMcReq req = new RequestUpMcReq();
        req.setSUser(RepositoryUtil.buildUserId());
        req.setLRoomId(roomId);
        // When no user info is loaded, the name, avatar, sex and country fields keep their default
        // values and the request is still sent.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            req.setSName(userInfo.nickName);
            req.setSImageUrl(userInfo.avatarUrl);
            req.setISex(userInfo.sex);
            req.setSCountry(userInfo.countryCode);
        }
        return onMain(useNs ? nsService().requestUpMc(req) : httpService().RequestUpMc(req));
    }

    @Override
    public Observable<McReqResultRsp> mcReqResult(long roomId, boolean agree, long uid, boolean useNs) {
        McReqResult req = new McReqResult();
        req.setSUser(RepositoryUtil.buildUserId());
        req.setLRoomId(roomId);
        // These two fields are public and set directly rather than through setters; agree and uid
        // are forwarded as given.
        req.isOk = agree;
        req.lUId = uid;
        return onMain(useNs ? nsService().sendMcReqResult(req) : httpService().SendMcReqResult(req));
    }

    @Override
    public Observable<GetRoomMcInfoRsp> getRoomMcInfo(long roomId, boolean useNs) {
        GetRoomMcInfoReq req = new GetRoomMcInfoReq();
        req.setSUser(RepositoryUtil.buildUserId());
        req.setLRoomId(roomId);
        return onMain(useNs ? nsService().getRoomMcInfo(req) : httpService().GetRoomMcInfo(req));
    }

    @Override
    public Observable<GetRoomMcListRsp> getRoomMcList(long roomId, boolean useNs) {
        GetRoomMcListReq req = new GetRoomMcListReq();
        req.setSUser(RepositoryUtil.buildUserId());
        req.setLRoomId(roomId);
        return onMain(useNs ? nsService().getRoomMcList(req) : httpService().GetRoomMcList(req));
    }

    @Override
    public Observable<GetRoomPushUrlRsp> getRoomPushUrl(long roomId, boolean useNs) {
        GetRoomPushUrlReq req = new GetRoomPushUrlReq();
        req.setSUser(RepositoryUtil.buildUserId());
        req.setLRoomId(roomId);
        // Device name, model and SDK level come from android.os.Build, so the request describes
        // the device this code runs on.
        req.setSDevice(Build.DEVICE);
        req.setSModel(Build.MODEL);
        req.setIAndroidSdk(Build.VERSION.SDK_INT);
        return onMain(useNs ? nsService().getRoomPushUrl(req) : httpService().GetRoomPushUrl(req));
    }

    @Override
    public Observable<RequestStopMCRsp> requestStopMc(long roomId, boolean useNs) {
        RequestStopMCReq req = new RequestStopMCReq();
        req.setSUser(RepositoryUtil.buildUserId());
        req.setLRoomId(roomId);
        return onMain(useNs ? nsService().requestStopMC(req) : httpService().RequestStopMC(req));
    }

    @Override
    public Observable<TafNoReturnRsp> reportUpMc(long roomId, boolean useNs) {
        ReportUserUpMcReq req = new ReportUserUpMcReq();
        req.setLRoomId(roomId);
        // This report request takes the user id from UserMgr and only the guid from a freshly
        // built user id, instead of a full user object as in the request methods above.
        req.setLUid(UserMgr.getInstance().getUserId());
        req.setSGuid(RepositoryUtil.buildUserId().getSGuid());
        // Same profile fill as requestUpMc: a null UserInfo leaves these fields at their defaults.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            req.setSName(userInfo.nickName);
            req.setSImageUrl(userInfo.avatarUrl);
            req.setISex(userInfo.sex);
            req.setSCountry(userInfo.countryCode);
        }
        return onMain(useNs ? nsService().reportUserUpMc(req) : httpService().ReportUserUpMc(req));
    }

    @Override
    public Observable<TafNoReturnRsp> reportDownMc(long roomId, boolean useNs) {
        // The down-mic report sets the same uid and guid as reportUpMc but copies only the country
        // from the profile.
        ReportUserDownMcReq req = new ReportUserDownMcReq();
        req.setLRoomId(roomId);
        req.setLUid(UserMgr.getInstance().getUserId());
        req.setSGuid(RepositoryUtil.buildUserId().getSGuid());
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            req.setSCountry(userInfo.countryCode);
        }
        return onMain(useNs ? nsService().reportUserDownMc(req) : httpService().ReportUserDownMc(req));
    }

    @Override
    public Observable<TafNoReturnRsp> reportJoinChannel(long roomId, boolean useNs) {
        // The join report sends uid and profile fields but no guid, unlike the up, down and leave
        // reports.
        ReportUserJoinedReq req = new ReportUserJoinedReq();
        req.setLRoomId(roomId);
        req.setLUid(UserMgr.getInstance().getUserId());
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            req.setSName(userInfo.nickName);
            req.setSImageUrl(userInfo.avatarUrl);
            req.setISex(userInfo.sex);
        }
        return onMain(useNs ? nsService().reportUserJoined(req) : httpService().ReportUserJoined(req));
    }

    @Override
    public Observable<TafNoReturnRsp> reportLeaveChannel(long roomId, boolean useNs) {
        // The leave report carries only room, uid and guid, with no profile fields.
        ReportUserLeavedReq req = new ReportUserLeavedReq();
        req.setLRoomId(roomId);
        req.setLUid(UserMgr.getInstance().getUserId());
        req.setSGuid(RepositoryUtil.buildUserId().getSGuid());
        return onMain(useNs ? nsService().reportUserLeaved(req) : httpService().ReportUserLeaved(req));
    }

    @Override
    public Observable<TafNoReturnRsp> reportUserEvent(long roomId, int type, boolean useNs) {
        // The event type is forwarded unchanged; this report sends no guid and no profile fields.
        ReportUserEventReq req = new ReportUserEventReq();
        req.setLRoomId(roomId);
        req.setLUid(UserMgr.getInstance().getUserId());
        req.setIType(type);
        return onMain(useNs ? nsService().reportUserEvent(req) : httpService().ReportUserEvent(req));
    }
}
