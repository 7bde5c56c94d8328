/*
 * Receives the events LinkSession reports: action results, seat changes, per-user events and
 * session end. onLinkUsersChanged gets LinkSession's live list, not a copy.
 */
package com.dallevex.link.session;

import com.dallevex.link.bean.LinkUser;

import java.util.List;
import java.util.Map;

public interface LinkSessionListener {

    void onActionResult(int actionId, boolean isOwner, String msg, long uid);

    void onLinkUsersChanged(List<LinkUser> linkUserList);

    void onUserHeartbeatTimeout(int pos, long uid, LinkUser linkUser);

    void onUserDisconnect(String sessionId, long uid, int pos, LinkUser linkUser, boolean isTimeout);

    void onUserAccepted(long uid, int pos, LinkUser linkUser);

    void onUserRejected(long uid, int pos, LinkUser linkUser, String rejectMsg);

    void onInviteCancelled(String sessionId, long uid, int pos, LinkUser linkUser);

    void onInviteTimeout(long uid, int pos, LinkUser linkUser);

    void onUserCancelLink(long uid, int pos, LinkUser linkUser);

    /**
     * isActiveStop is true only when LinkSession ends the link itself because no seat is occupied.
     */
    void onSessionEnd(String sessionId, boolean isActiveStop);

    void onOwnerLinkOption(long ownerUid, Map<String, String> option);

    void onBizDataUpdate(long uid, Map<String, String> clientData);
}
