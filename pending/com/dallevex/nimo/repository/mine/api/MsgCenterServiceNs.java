package com.dallevex.nimo.repository.mine.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.BatchSendMsgReq;
import com.calnorel.wup.msgcenterstruct.BatchSendMsgRsp;
import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusReq;
import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusRsp;
import com.calnorel.wup.msgcenterstruct.CheckVIPAssistReq;
import com.calnorel.wup.msgcenterstruct.CheckVIPAssistRsp;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchReq;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionReq;
import com.calnorel.wup.msgcenterstruct.DelSessionRsp;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoReq;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListReq;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.calnorel.wup.msgcenterstruct.MarkReadRsp;
import com.calnorel.wup.msgcenterstruct.MsgSendReq;
import com.calnorel.wup.msgcenterstruct.MsgSendRsp;
import com.calnorel.wup.msgcenterstruct.MsgSessionReq;
import com.calnorel.wup.msgcenterstruct.MsgSessionRsp;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberReq;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoReq;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;
import com.calnorel.wup.nimobase.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileReq;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * This is the WUP counterpart of MsgCenterService, and every call goes to servant nimoui. Each
 * WupFunc value names the remote function, so it must match the server name exactly, while the
 * Java method name may differ.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface MsgCenterServiceNs {
    /**
     * The first six methods mirror MsgCenterService by remote function name, but they take no
     * RequestTag.
     */
    @WupFunc("getMsgSession")
    Observable<MsgSessionRsp> getMsgSession(@Body MsgSessionReq req);

    /**
     * This maps to getSessionHistoryV2, just as in MsgCenterService. Keep both interfaces on the
     * same version so that the two paths return the same response type.
     */
    @WupFunc("getSessionHistoryV2")
    Observable<SessionHistoryRsp> getSesstionHistory(@Body SessionHistoryReq req);

    @WupFunc("markRead")
    Observable<MarkReadRsp> markRead(@Body MarkReadReq markReadReq);

    @WupFunc("sendMsg")
    Observable<MsgSendRsp> sendMsg(@Body MsgSendReq sendReq);

    @WupFunc("setUserProfile")
    Observable<SetUserProfileRsp> setUserProfile(@Body SetUserProfileReq setUserProfileReq);

    @WupFunc("getUserProfile")
    Observable<GetUserProfileRsp> getUserProfile(@Body GetUserProfileReq getUserProfileReq);

    /**
     * The group calls from here on have no counterpart in MsgCenterService and exist only on this
     * interface.
     */
    @WupFunc("createMsgGroup")
    Observable<CreateMsgGroupRsp> createMsgGroup(@Body CreateMsgGroupReq req);

    /**
     * This deletes a single session. delMsgSessionBatch is a separate remote function with its own
     * request and response types.
     */
    @WupFunc("delMsgSession")
    Observable<DelSessionRsp> delMsgSession(@Body DelSessionReq req);

    /**
     * addUserToMsgGroup and inviteUserJoinMsgGroup are distinct remote functions with different
     * request types. One cannot stand in for the other.
     */
    @WupFunc("addUserToMsgGroup")
    Observable<AddUserToMsgGroupRsp> addUserToMsgGroup(@Body AddUserToMsgGroupReq req);

    @WupFunc("changeSessionMuteStatus")
    Observable<ChangeSessionMuteStatusRsp> changeSessionMuteStatus(@Body ChangeSessionMuteStatusReq req);

    @WupFunc("checkVIPAssist")
    Observable<CheckVIPAssistRsp> checkVIPAssist(@Body CheckVIPAssistReq req);

    @WupFunc("getMsgGroupInfo")
    Observable<GetMsgGroupInfoRsp> getMsgGroupInfo(@Body GetMsgGroupInfoReq req);

    @WupFunc("getMsgGroupMemberInfoList")
    Observable<GetMsgGroupMemberInfoListRsp> getMsgGroupMemberInfoList(@Body GetMsgGroupMemberInfoListReq req);

    @WupFunc("removeMsgGroupMember")
    Observable<RemoveMsgGroupMemberRsp> removeMsgGroupMember(@Body RemoveMsgGroupMemberReq req);

    @WupFunc("updateMsgGroupInfo")
    Observable<UpdateMsgGroupInfoRsp> updateMsgGroupInfo(@Body UpdateMsgGroupInfoReq req);

    /**
     * This is a separate remote function from sendMsg and uses its own BatchSendMsgReq and
     * BatchSendMsgRsp types.
     */
    @WupFunc("batchSendMsg")
    Observable<BatchSendMsgRsp> batchSendMsg(@Body BatchSendMsgReq req);

    @WupFunc("exitMsgGroup")
    Observable<ExitMsgGroupRsp> exitMsgGroup(@Body ExitMsgGroupReq req);

    @WupFunc("delMsgSessionBatch")
    Observable<DelSessionBatchRsp> delMsgSessionBatch(@Body DelSessionBatchReq req);

    @WupFunc("inviteUserJoinMsgGroup")
    Observable<InviteUserJoinMsgGroupRsp> inviteUserJoinMsgGroup(@Body InviteUserJoinMsgGroupReq req);
}
