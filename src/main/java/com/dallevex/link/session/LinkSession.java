/*
 * Runs one link-mic session for the local user. start builds the service session from the init
 * parameters and picks a local or cloud mix policy. Server action responses arrive through
 * serviceCallback, while handleSessionNotify merges each seat snapshot into the shared users list,
 * dispatches per-seat actions and pushes the active users to the mix policy. start has to run
 * before most other methods, since serviceSession, initParam and mixPolicy are only assigned
 * there. destroy and handleSessionStop release the mix policy and set users back to null.
 */
package com.dallevex.link.session;

import android.text.TextUtils;

import com.dallevex.link.api.ILinkSession;
import com.dallevex.link.bean.LinkInitParam;
import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.LinkServiceSession;
import com.dallevex.link.common.session.LinkServiceSessionCallback;
import com.dallevex.link.common.session.constants.LinkUserState;
import com.dallevex.link.common.session.jce.AuthToken;
import com.dallevex.link.common.session.jce.BizUserId;
import com.dallevex.link.common.session.jce.ELinkMicSessionAction;
import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.link.common.session.jce.LinkMicSessionStat;
import com.dallevex.link.common.session.jce.LinkMicSessionStatNotify;
import com.dallevex.link.common.session.report.LinkSdkStatisticsCore;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.link.media.IMediaClient;
import com.dallevex.link.mix.BaseMixPolicy;
import com.dallevex.link.mix.CloudMixConfigHelper;
import com.dallevex.link.mix.CloudMixPolicy;
import com.dallevex.link.mix.LocalMixPolicy;
import com.dallevex.link.mix.MixPolicyListener;
import com.dallevex.link.utils.LinkHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkSession implements ILinkSession {
    private static final String TAG = "LinkSession";

    /**
     * Created in start; most public methods dereference it without a null check, so they need
     * start to have run first.
     */
    private LinkServiceSession serviceSession;
    /**
     * Null before start and again after releaseMixPolicy, which is why most callers check it
     * first.
     */
    private BaseMixPolicy mixPolicy;

    private LinkSessionListener listener;

    private LinkInitParam initParam;
    /**
     * Stays null until the first non-stop notify and is reset to null on stop or destroy;
     * handleSessionNotify relies on that null to recognise a first notify. Its order is the render
     * order that checkPermission swaps and keepSelfFirst rearranges.
     */
    private List<LinkUser> users;
    /**
     * Can be replaced by the object that LinkHelper.fillUserInfo returns, so code should not keep
     * an old reference to it.
     */
    private LinkUser localUser;
    /**
     * Cleared by leave so that endLinkOnEmptySeat stops sending its own end request after the user
     * has left.
     */
    private boolean active = true;
    private LinkServiceSessionCallback serviceCallback = new LinkServiceSessionCallback() {
        @Override
        public void onSessionAction(LinkMicSessionActionRsp rsp, int retCode, boolean isSelfRsp) {
            // Statistics are recorded before the listener check, so they are kept even when no
            // listener is set.
            LinkSdkStatisticsCore.getInstance().handleActionRsp(rsp, retCode, isSelfRsp);

            // The field is read once, so the same listener is used for the whole call even if
            // setListener runs meanwhile.
            LinkSessionListener lis = listener;
            if (null == lis) {
                return;
            }

            switch (rsp.iAction) {
                case ELinkMicSessionAction.inviteUserCode:
                    // The session ends itself only on this client's own invite response, when no
                    // actions are pending and the list holds at most one entry. For example, users
                    // = [self] has size 1 and ends the link; users = null does too.
                    if (isSelfRsp && serviceSession.hasNoPendingActions() && (users == null || users.size() <= 1)) {
                        endLinkOnEmptySeat();
                    }
                    lis.onActionResult(ELinkMicSessionAction.inviteUserCode, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;

                case ELinkMicSessionAction.inviteAcceptCode:
                    // When isSelfRsp is false, the local user takes the seat from rsp.iPos,
                    // becomes a non-owner and is marked linked before the listener hears of it.
                    if (!isSelfRsp) {
                        localUser.setPos(rsp.iPos);
                        localUser.setOwner(false);
                        localUser.setStatus(LinkUserState.linked);
                    }

                    lis.onActionResult(ELinkMicSessionAction.inviteAcceptCode, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;

                case ELinkMicSessionAction.inviteRejectCode:
                    lis.onActionResult(ELinkMicSessionAction.inviteRejectCode, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;

                case ELinkMicSessionAction.inviteCancelCode:
                    lis.onActionResult(ELinkMicSessionAction.inviteCancelCode, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;

                case ELinkMicSessionAction.sessionOpenCode:
                    // Same pattern as accept, but the local user also takes the session id from
                    // the response and becomes the owner.
                    if (!isSelfRsp) {
                        localUser.setSessionId(rsp.sSessionId);
                        localUser.setPos(rsp.iPos);
                        localUser.setOwner(true);
                        localUser.setStatus(LinkUserState.linked);
                    }

                    lis.onActionResult(ELinkMicSessionAction.sessionOpenCode, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;

                case ELinkMicSessionAction.sessionCloseCode:
                    lis.onActionResult(ELinkMicSessionAction.sessionCloseCode, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;

                case ELinkMicSessionAction.kickUserCode:
                    lis.onActionResult(ELinkMicSessionAction.kickUserCode, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;

                case ELinkMicSessionAction.userHandupCode:
                    lis.onActionResult(ELinkMicSessionAction.userHandupCode, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;

                case ELinkMicSessionAction.optionChangeCode:
                    lis.onActionResult(ELinkMicSessionAction.optionChangeCode, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;

                // The raw code 14 is forwarded unchanged, like the named codes.
                case 14:
                    lis.onActionResult(14, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;
                case ELinkMicSessionAction.clientDataUpdateCodeExtra:
                    lis.onActionResult(ELinkMicSessionAction.clientDataUpdateCodeExtra, isSelfRsp, rsp.sMsg, rsp.lOpUid);
                    break;

                // Any other action code is dropped without reaching the listener.
                default:
                    break;
            }
        }

        @Override
        public void onSessionTimeout() {
            // Ends the session with isActiveStop false; nothing is reported if start never created
            // serviceSession.
            if (listener != null && serviceSession != null) {
                listener.onSessionEnd(serviceSession.getSessionId(), false);
            }
        }
    };

    /**
     * Only position and session id are set here; uid, stream name and video fields come from
     * syncUserFromParam inside start.
     */
    protected LinkSession(String sessionId, int pos) {
        localUser = new LinkUser();
        localUser.setPos(pos);
        localUser.setSessionId(sessionId);
    }

    public LinkUser getLocalUser() {
        return localUser;
    }

    public LinkLayoutParams getLayoutParams() {
        // Needs a live mix policy, so it cannot be called before start or after the policy is
        // released.
        return mixPolicy.getLayoutParams();
    }

    public void start(IMediaClient mediaClient, LinkInitParam val) {
        // initParam must be set before syncUserFromParam, buildBizUserId and buildStatParams,
        // which all read it. localUser must be filled before the mix policy is built, because the
        // policy receives that same object.
        initParam = val;
        LinkSdkStatisticsCore.getInstance().setSelfUid(val.getUid());
        syncUserFromParam();
        serviceSession = new LinkServiceSession(localUser.getSessionId(), initParam.getMaxUserNum());
        serviceSession.setSessionParams(buildBizUserId(),
                val.getAppId(),
                val.getLinkType(),
                buildStatParams());
        serviceSession.setCallback(serviceCallback);
        // The layout flag passed to either policy is true only when getLayoutMode() returns 0.
        if (initParam.isLocalMix()) {
            mixPolicy = new LocalMixPolicy(mediaClient, val.getMixStreamName(), val.getLayoutMode() == 0,
                    localUser, val.getMixConfig(), val.getMixExtra(), val.getMixOption(), val.isMixOnStart());
        } else {
            mixPolicy = new CloudMixPolicy(mediaClient, val.getMixStreamName(), val.getLayoutMode() == 0,
                    localUser, val.getMixConfig(), val.getMixExtra(), val.getMixOption(), val.isMixOnStart());
        }
        mixPolicy.setCanvasSize(val.getCanvasWidth(), val.getCanvasHeight());
        mixPolicy.clearStreamNames();
    }

    public void setListener(LinkSessionListener listener) {
        this.listener = listener;
    }

    public void setMixPolicyListener(MixPolicyListener lis) {
        // If this is called before start, the mix listener is dropped without notice.
        if (mixPolicy != null) {
            mixPolicy.setListener(lis);
        }
    }

    @Override
    public boolean isPublishing() {
        // True only while the local status is linked; handleSessionNotify, endLinkOnEmptySeat and
        // handleUserDisconnect can reset it to idle.
        return localUser.getStatus() == LinkUserState.linked;
    }

    @Override
    public boolean isConnected() {
        // Returns the local owner flag, which is set by session-open or invite-accept responses.
        return localUser != null && localUser.isOwner();
    }

    @Override
    public String getSessionId() {
        // Returns "-1" until start has created the service session.
        return serviceSession != null ? serviceSession.getSessionId() : "-1";
    }

    @Override
    public int getUserCount() {
        // Returns the local user's seat position.
        return localUser != null ? localUser.getPos() : -1;
    }

    @Override
    public List<LinkUser> getLinkUsers() {
        // Returns the live list itself, not a copy: it is null before the first notify and after a
        // stop, and it changes as later notifies arrive.
        return users;
    }

    @Override
    public boolean checkPermission(int fromPosition, int toPosition) {
        // Only a null list or an index at or past the end is rejected. For example, with size 3,
        // toPosition 3 returns false.
        if (null == users || fromPosition >= users.size() || toPosition >= users.size()) {
            MintLog.e(TAG, "switchUserRenderPosition index is invalid");
            return false;
        }

        MintLog.info(TAG, "switchUserRenderPosition fromIndex=" + fromPosition + ",toIndex=" + toPosition);
        if (mixPolicy != null) {
            // The swap is applied in place to the shared list and only when a mix policy exists.
            // The mix then gets the filtered users with its refresh flag false.
            Collections.swap(users, fromPosition, toPosition);
            mixPolicy.updateLinkUsers(CloudMixConfigHelper.filterActiveUsers(users), false);
            return true;
        }

        return false;
    }

    @Override
    public void leave() {
        // Clearing active before the kick stops a later empty-seat notify from sending a second
        // end request.
        active = false;
        serviceSession.kickUser(initParam.getUid());
    }

    protected void destroy() {
        // Only a linked user sends an end request: the owner sends acceptInvite(0, uid), which
        // endLinkOnEmptySeat also uses, and a guest sends timeoutInvite with its seat.
        if (localUser.getStatus() == LinkUserState.linked) {
            localUser.setStatus(LinkUserState.idle);
            if (localUser.isOwner()) {
                serviceSession.acceptInvite(0, localUser.getUid());
            } else {
                serviceSession.timeoutInvite(localUser.getPos(), localUser.getUid());
            }

            LinkSdkStatisticsCore.getInstance().stopAll();
        }

        // The heartbeat stops whatever the status was.
        serviceSession.stopHeartbeat();

        releaseMixPolicy();

        // Users is reset so a later notify would count as a first one. The callback is detached so
        // late responses no longer reach this instance.
        users = null;
        if (serviceSession != null) {
            serviceSession.setCallback((LinkServiceSessionCallback) null);
        }
    }

    /**
     * Calling it twice is harmless: the second call finds null and does nothing.
     */
    private void releaseMixPolicy() {
        if (mixPolicy != null) {
            mixPolicy.stop();
            mixPolicy = null;
        }
    }

    @Override
    public void notifyUserStatus(int pos, long invitedUid) {
        serviceSession.rejectInvite(pos, invitedUid);
    }

    @Override
    public void notifyUserJoin(int pos, long invitedUid) {
        serviceSession.holdInvite(pos, invitedUid);
    }

    @Override
    public void notifyUserLeave(int pos, long invitedUid) {
        serviceSession.cancelInvite(pos, invitedUid);
    }

    //accept invite
    @Override
    public void release() {
        if (localUser == null) {
            MintLog.e("LinkSession", "acceptInvite：init param is null");
        }
        serviceSession.inviteUser(localUser.getSessionId(), localUser.getPos(), localUser.getUid());
    }

    //reject invite with reason
    @Override
    public void setStreamName(String reason) {
        if (localUser == null) {
            MintLog.e("LinkSession", "rejectInvite：init param is null");
        }
        serviceSession.inviteUserWithReason(localUser.getSessionId(), localUser.getPos(), localUser.getUid(), reason);
    }

    protected void disconnectSession() {
        // Needs start to have run, because serviceSession is dereferenced here.
        if (localUser != null) {
            serviceSession.startHeartbeat();
        }
    }

    @Override
    public void updateConfig(Map<String, String> clientData) {
        // Replaces the session's client data, which getSessionInfo reads back.
        serviceSession.setClientData(clientData);
    }

    @Override
    public void setUserPos(long uid, int pos) {
        serviceSession.updateUserState(uid, pos);
    }

    @Override
    public void updateUserParams(long uid, Map<String, String> params) {
        if (uid == localUser.getUid()) {
            // Both keys must be present for the local uid: stream_name goes to localUser and
            // fix_stream_name goes to the mix policy as its stream id. If only stream_name is
            // present, neither changes.
            if (params.get("stream_name") != null && params.get("fix_stream_name") != null) {
                localUser.setStreamName(params.get("stream_name"));
                if (mixPolicy != null) {
                    mixPolicy.setStreamId(params.get("fix_stream_name"));
                }
            }
        }

        // The state update is sent for any uid and carries localUser's position.
        serviceSession.updateUserStateWithData(uid, localUser.getPos(), params);
    }

    public void refreshRenderLayout() {
        if (mixPolicy != null) {
            MintLog.info(TAG, "changeRenderLayout: ");
            // Unlike checkPermission, the refresh flag is true here.
            mixPolicy.updateLinkUsers(CloudMixConfigHelper.filterActiveUsers(users), true);
        }
    }

    @Override
    public void startPublish(String channelName, int width, int height, Map<String, String> videoQualityParams) {
        // Only a cloud mix policy receives the quality parameters; with a local mix this method
        // does nothing.
        if (mixPolicy instanceof CloudMixPolicy) {
            ((CloudMixPolicy) mixPolicy).onCloudStreamTaskRes(videoQualityParams);
        }
    }

    public boolean isMixedUser(long uid, int pos) {
        if (mixPolicy != null) {
            // Returns the mix policy's setUserVolume result, or false when no policy exists.
            return mixPolicy.setUserVolume(uid, pos);
        }
        return false;
    }

    /**
     * The order matters: status goes idle, statistics stop and the mix policy is released before
     * the listener is told. users is cleared last, so getLinkUsers still returns the old list
     * during onSessionEnd.
     */
    private void handleSessionStop() {
        MintLog.info(TAG, "handleSessionNotify：link stop");
        localUser.setStatus(LinkUserState.idle);
        LinkSdkStatisticsCore.getInstance().stopAll();

        releaseMixPolicy();

        final LinkSessionListener lisSta = listener;
        if (lisSta != null) {
            lisSta.onSessionEnd(localUser.getSessionId(), false);
        }
        users = null;
    }

    /**
     * Merges one seat snapshot into users. First vExtra seats are dispatched, then each vSeats
     * entry is added, updated or removed and dispatched. Owner-level actions and the owner's entry
     * are handled next. Finally the listener and the mix policy are updated if anything changed.
     */
    protected void handleSessionNotify(LinkMicSessionStatNotify notify) {
        // Notifies for a different session id are ignored; this needs serviceSession, so start
        // must have run.
        if (!notify.tStat.sSessionId.equals(serviceSession.getSessionId())) {
            MintLog.e(TAG, "handleSessionNotify：not same session");
            return;
        }

        final LinkSessionListener lis = listener;
        // A tStat.iState of 0 ends the session here, before the user list is touched.
        if (notify.tStat.iState == 0) {
            handleSessionStop();
            return;
        }

        // Collects log text; LinkHelper.updateUser also receives it and it is logged only when
        // something changed.
        StringBuilder sb = new StringBuilder();
        sb.append("handleSessionNotify sessionId=").append(notify.tStat.sSessionId)
                .append(",version=").append(notify.iVersion)
                .append(",status=").append(notify.tStat.iState);
        final boolean isFirstNotify = (users == null);
        if (isFirstNotify) {
            users = new ArrayList<>();
        }

        // usersNew is the same list object as users, so adding through either changes both.
        List<LinkUser> usersNew = users;
        boolean delta = false;
        boolean dataChanged = false;
        int totalAction = 0;
        boolean isSelfConnect = false;
        boolean hasSeatUser = false;
        LinkMicSessionStat tStat = notify.tStat;
        boolean isNotifyOwner = notify.tStat.lOwnerUid == localUser.getUid();
        // Each vExtra seat that carries an action has its matching user removed before the vSeats
        // pass. For example, if uid 42 appears with a kick action and is in users, it is gone
        // before seats are merged.
        if (notify.vExtra != null) {
            for (int i = 0; i < notify.vExtra.size(); i++) {
                LinkMicSessionSeatStat lms = notify.vExtra.get(i);
                LinkUser oldU = LinkHelper.findUser(users, lms.lUid);
                boolean hasAction = dispatchSeatAction(tStat, lms, oldU, lis);
                if (hasAction) {
                    delta = true;
                    if (oldU != null && users != null) {
                        users.remove(oldU);
                    }
                }
            }
        }

        LinkUser linkUser = null;
        for (int i = 0; notify.vSeats != null && i < notify.vSeats.size(); i++) {
            LinkMicSessionSeatStat lms = notify.vSeats.get(i);
            boolean removeThis = false;
            LinkUser oldU = null;

            // A seat counts as occupied only when both iState and lUid are non-zero; otherwise its
            // user is removed.
            if (lms.iState != 0 && lms.lUid != 0) {
                if (localUser.getUid() == lms.lUid) {
                    isSelfConnect = true;
                    hasSeatUser = true;
                    localUser.setPos(lms.iPos);
                    // The fillUserInfo result replaces localUser. linkUser is set to null, so
                    // dispatchSeatAction builds a temporary user for this seat from its server
                    // data.
                    localUser = LinkHelper.fillUserInfo(localUser, lms.vServerData);
                    localUser.setStatus(lms.iState);
                    linkUser = null;
                    if (isFirstNotify || LinkHelper.findUser(users, localUser.getUid()) == null) {
                        // When getLayoutMode() returns 1, self is appended at the end; otherwise
                        // it goes to index 0. It is added only if it is not already in the list.
                        if (initParam.getLayoutMode() == 1) {
                            usersNew.add(localUser);
                        } else {
                            usersNew.add(0, localUser);
                        }
                    }
                } else {
                    hasSeatUser = true;
                    // On a first notify every other seat gets a fresh user without a lookup, since
                    // the list was just created.
                    if (isFirstNotify) {
                        oldU = new LinkUser();
                        usersNew.add(oldU);
                    } else {
                        oldU = LinkHelper.findUser(users, lms.lUid);
                        if (oldU == null) {
                            oldU = new LinkUser();
                            usersNew.add(oldU);
                        }
                    }

                    // dataChanged is OR-ed across seats, so a change on any one seat makes the
                    // listener run.
                    dataChanged |= LinkHelper.updateUser(oldU, lms.iPos, lms.mpClientData, sb);
                    linkUser = LinkHelper.fillUserInfo(oldU, lms.vServerData);
                    linkUser.setUid(lms.lUid);
                    linkUser.setStatus(lms.iState);
                    linkUser.setSessionId(notify.tStat.sSessionId);
                }
            } else {//若座位空闲或用户状态为空，则需要删除该用户
                // Looked up by the seat's lUid even though the seat is empty; the user is kept
                // until after dispatch.
                linkUser = LinkHelper.findUser(users, lms.lUid);
                if (linkUser != null) {
                    removeThis = true;
                }
            }

            //新增的action
            boolean hasAction = dispatchSeatAction(tStat, lms, linkUser, lis);
            if (hasAction) {
                // Holds the action code of the last seat that had one; any non-zero value lets the
                // owner's empty-seat check below go ahead.
                totalAction = lms.iCurAction;
                delta = true;
            }

            // Removal comes after dispatch, so listener callbacks still get the user object while
            // it is in the list.
            if (removeThis) {
                if (users != null) {
                    users.remove(linkUser);
                }
            }
        }

        final boolean isSeatEmpty = !hasSeatUser;
        /**
         * 自己既不在麦上也不是主播，不用处理
         */
        if (!isSelfConnect && !isNotifyOwner) {
            localUser.setStatus(LinkUserState.idle);
            MintLog.e(TAG, " 不在连麦状态中，不应该继续处理连麦");
            return;
        }

        // Owner-level codes 13 and 15 go to their own callbacks; any non-zero owner action counts
        // as a change.
        if (tStat.iCurAction != 0) {
            MintLog.info(TAG, "owner has action=" + tStat.iCurAction);
            if (tStat.iCurAction == 13) {
                if (lis != null) {
                    lis.onOwnerLinkOption(tStat.lOwnerUid, tStat.mLinkMicOption);
                }
            } else if (tStat.iCurAction == 15) {
                if (lis != null) {
                    lis.onBizDataUpdate(tStat.lOwnerUid, tStat.mpClientData);
                }
            }
            delta = true;
        }

        // Ensures the owner has an entry. For example, when getLayoutMode() is not 1 and usersNew
        // = [self], the owner is inserted at index 1 with pos 1; an empty list puts it at 0.
        if (isSelfConnect) {//我在麦上时，找到主播对应的用户并更新信息，没有则新增
            LinkUser owner = LinkHelper.findUser(users, tStat.lOwnerUid);
            if (owner == null) {
                owner = new LinkUser();
                if (initParam.getLayoutMode() == 1) {
                    usersNew.add(0, owner);
                    owner.setPos(0);
                } else {
                    int ownerPos = usersNew.size() >= 1 ? 1 : 0;
                    usersNew.add(ownerPos, owner);
                    owner.setPos(ownerPos);
                }
            }
            linkUser = LinkHelper.fillUserInfo(owner, tStat.vServerData);
            linkUser.setUid(tStat.lOwnerUid);
            linkUser.setStatus(LinkUserState.linked);
            linkUser.setSessionId(notify.tStat.sSessionId);
            // The owner's client data is compared using position 0; any change sets dataChanged.
            dataChanged |= LinkHelper.updateUser(linkUser, 0, tStat.mpClientData, sb);
        } else if (isNotifyOwner) {//我是主播但不在麦上，更新自己的信息
            //我是主播，别人都下麦了，那我也要下麦
            if (localUser.isOwner() && isSeatEmpty && totalAction != 0) {
                endLinkOnEmptySeat();
            }

            localUser = LinkHelper.fillUserInfo(localUser, tStat.vServerData);
            linkUser = localUser;
            // On a first notify the owner, who has no seat, is put at the front of the list.
            if (isFirstNotify) {//首次通知时，需要将主播添加到麦上
                usersNew.add(0, linkUser);
            }
        }

        // The listener gets the live list, so later notifies change what it holds.
        if (lis != null && (delta || dataChanged)) {
            lis.onLinkUsersChanged(usersNew);
            MintLog.info(TAG, sb.append(",size=").append(usersNew.size()).append(",action=").append(totalAction).toString());
        }

        // Without a local stream name the mix policy is never updated; the error is logged only
        // when something changed.
        if (TextUtils.isEmpty(localUser.getStreamName())) {
            if (delta || dataChanged) {
                MintLog.e(TAG, "handleSessionNotify self streamName is null");
            }
            return;
        }
        // The mix is updated on any change, or on the first notify when mixing starts at once.
        if (mixPolicy != null && (delta || dataChanged || (initParam.isMixOnStart() && isFirstNotify))) {
            mixPolicy.updateLinkUsers(CloudMixConfigHelper.filterActiveUsers(usersNew), false);
        }
    }

    /**
     * Returns true for any non-zero action except the heartbeat and hold codes, even without a
     * listener; callers use this to set delta.
     */
    private boolean dispatchSeatAction(LinkMicSessionStat tstat, LinkMicSessionSeatStat seat, LinkUser linkUser, LinkSessionListener lis) {
        boolean hasAction = (seat.iCurAction != 0
                && seat.iCurAction != ELinkMicSessionAction.heartbeatCode
                && seat.iCurAction != ELinkMicSessionAction.inviteHoldCode);
        if (lis != null && hasAction) {
            // Builds a user from the seat's server data when none is passed, so every callback
            // gets a user object.
            if (linkUser == null) {
                linkUser = LinkHelper.fillUserInfo(null, seat.vServerData);
            }

            switch (seat.iCurAction) {
                case ELinkMicSessionAction.inviteAcceptCode:
                    MintLog.info(TAG, "用户接受连麦=" + seat.lUid + ",pos=" + seat.iPos);
                    lis.onUserAccepted(seat.lUid, seat.iPos, linkUser);
                    LinkSdkStatisticsCore.getInstance().handleSeatStat(ELinkMicSessionAction.inviteAcceptCode, tstat, seat);
                    break;

                case ELinkMicSessionAction.inviteRejectCode:
                    MintLog.info(TAG, "用户拒绝连麦=" + seat.lUid + ",pos=" + seat.iPos);
                    // The reject message is read from the seat's client data under the key
                    // reject_msg.
                    String rejectMsg = seat.mpClientData.get("reject_msg");
                    lis.onUserRejected(seat.lUid, seat.iPos, linkUser, rejectMsg);
                    LinkSdkStatisticsCore.getInstance().handleSeatStat(ELinkMicSessionAction.inviteRejectCode, tstat, seat);
                    break;

                case ELinkMicSessionAction.inviteCancelCode:
                    MintLog.info(TAG, "主叫方取消邀请=" + seat.lUid + ",pos=" + seat.iPos);
                    lis.onInviteCancelled(tstat.sSessionId, tstat.lOwnerUid, seat.iPos, linkUser);
                    LinkSdkStatisticsCore.getInstance().handleSeatStat(ELinkMicSessionAction.inviteCancelCode, tstat, seat);
                    break;

                // Timeout, heartbeat-timeout, hand-up and client-data cases report to the listener
                // but record no seat statistics.
                case ELinkMicSessionAction.inviteTimeoutCode:
                    MintLog.info(TAG, "邀请连麦超时=" + seat.lUid + ",pos=" + seat.iPos);
                    lis.onInviteTimeout(seat.lUid, seat.iPos, linkUser);
                    break;

                case ELinkMicSessionAction.heartbeatTimeoutCode:
                    MintLog.info(TAG, "连麦状态心跳超时=" + seat.lUid + ",pos=" + seat.iPos);
                    // The list is reordered before the listener runs, so the callback sees self
                    // first when the first entry leaves.
                    keepSelfFirst(linkUser);
                    lis.onUserHeartbeatTimeout(seat.iPos, seat.lUid, linkUser);
                    break;

                case ELinkMicSessionAction.userHandupCode:
                    MintLog.info(TAG, "用户主动取消连麦=" + seat.lUid + ",pos=" + seat.iPos);
                    keepSelfFirst(linkUser);
                    lis.onUserCancelLink(seat.lUid, seat.iPos, linkUser);
                    break;

                case ELinkMicSessionAction.kickUserCode:
                    MintLog.info(TAG, "主叫方断开用户连麦=" + seat.lUid + ",pos=" + seat.iPos);
                    // The last argument separates a kick by the owner (false) from a disconnect by
                    // the server (true).
                    handleUserDisconnect(tstat.sSessionId, tstat.lOwnerUid, seat.iPos, seat.lUid, linkUser, false);
                    break;
                case ELinkMicSessionAction.clientDataUpdateCodeExtra:
                    MintLog.info(TAG, "业务数据更新" + seat.lUid + ",pos=" + seat.iPos);
                    lis.onBizDataUpdate(seat.lUid, seat.mpClientData);
                    break;

                case ELinkMicSessionAction.kickByServerCodeExtra:
                    MintLog.info(TAG, "服务器断开用户连麦=" + seat.lUid + ",pos=" + seat.iPos);
                    handleUserDisconnect(tstat.sSessionId, tstat.lOwnerUid, seat.iPos, seat.lUid, linkUser, true);
                    break;
                default:
                    break;
            }
        }

        return hasAction;
    }

    private void handleUserDisconnect(String sessionId, long ownerId, int pos, long uid, LinkUser linkUser, boolean isServerStop) {
        // A match on either seat or uid treats the disconnect as the local user's own: the mix
        // policy is released and status goes idle.
        if (localUser.getPos() == pos || localUser.getUid() == uid) {
            releaseMixPolicy();
            localUser.setStatus(LinkUserState.idle);
        } else {
            keepSelfFirst(linkUser);
        }

        // Uses the field rather than the listener passed to dispatchSeatAction, and reports both
        // local and remote disconnects.
        if (listener != null) {
            listener.onUserDisconnect(sessionId, ownerId, pos, linkUser, isServerStop);
        }
    }

    /**
     * Moves the local user to the front when the leaving user is the current first entry. For
     * example, with users = [A, self, B] and A leaving, the list becomes [self, A, B]; A is
     * removed later by the caller.
     */
    private void keepSelfFirst(LinkUser linkUser) {
        if (linkUser.getUid() == localUser.getUid()) {
            return;
        }

        long oldOwner = 0;
        // With fewer than two entries oldOwner stays 0.
        if (users != null && users.size() > 1) {
            oldOwner = users.get(0).getUid();
        }

        if (linkUser.getUid() == oldOwner) {
            users.remove(localUser);
            users.add(0, localUser);
        }
    }

    /**
     * Does nothing after leave. Otherwise it sends the same acceptInvite(0, uid) request that
     * destroy uses for an owner, stops the heartbeat and reports the end with isActiveStop true.
     */
    private void endLinkOnEmptySeat() {
        if (!active) {
            return;
        }

        MintLog.info(TAG, "麦上是空的，主动结束连麦");
        localUser.setStatus(LinkUserState.idle);
        serviceSession.acceptInvite(0, localUser.getUid());
        serviceSession.stopHeartbeat();
        if (listener != null) {
            listener.onSessionEnd(localUser.getSessionId(), true);
        }
    }

    /**
     * Copies the local user's profile from initParam; start calls it before building the service
     * session and the mix policy.
     */
    private void syncUserFromParam() {
        localUser.setUid(initParam.getUid());
        localUser.setStreamName(initParam.getStreamName());
        localUser.setVideoBitrate(initParam.getVideoBitrate());
        localUser.setVideoWidth(initParam.getVideoWidth());
        localUser.setLangScape(initParam.isLandscape());
        localUser.setVideoHeight(initParam.getVideoHeight());
        localUser.setNickName(initParam.getNickName());
    }

    /**
     * Returns null without initParam, but start assigns initParam before calling this.
     */
    private BizUserId buildBizUserId() {
        if (initParam == null) {
            return null;
        }
        BizUserId ret = new BizUserId();
        ret.sBizId = initParam.getBizId();
        ret.lUid = initParam.getUid();
        ret.sUA = initParam.getClientUa();
        ret.sGuid = initParam.getGuid();
        ret.tToken = new AuthToken();
        ret.tToken.sToken = initParam.getToken();
        return ret;
    }

    /**
     * Numbers and booleans are stored as strings, since all values must be strings.
     */
    private Map<String, String> buildStatParams() {
        Map<String, String> params = new HashMap<>();
        params.put("client_ua", initParam.getClientUa());
        params.put("stream_name", initParam.getStreamName());
        params.put("video_width", String.valueOf(initParam.getVideoWidth()));
        params.put("video_height", String.valueOf(initParam.getVideoHeight()));
        params.put("is_landscape", String.valueOf(initParam.isLandscape()));
        params.put("user_nick", initParam.getNickName());
        params.put("linkMaxUserNum", String.valueOf(initParam.getMaxUserNum()));

        return params;
    }

    /**
     * Returns the service session's client data, which updateConfig replaces.
     */
    public Map<String, String> getSessionInfo() {
        return serviceSession.getClientData();
    }
}
