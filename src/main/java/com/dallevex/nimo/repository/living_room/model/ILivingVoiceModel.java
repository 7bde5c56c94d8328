package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.charmvalueservant.ControlCharmValueRsp;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownRsp;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorRsp;

import io.reactivex.Observable;

public interface ILivingVoiceModel {
    /**
     * Takes no arguments, like checkSignAnchor2.
     */
    Observable<GetHuyaSdkTokenRsp> getHuyaSdkToken2();

    Observable<GetMeetingInfoRsp> getMeetingInfo2(long lAnchorUid);

    Observable<ControlCharmValueRsp> controlCharmValue2(long anchorId, int operation);

    Observable<ApplyMeetingDownRsp> applyMeetingDown2(long lAnchorUid, String sessionId);

    /**
     * iIndex is an int, not a long. applyId and inviteCode travel with the request.
     */
    Observable<ApplyMeetingUpRsp> applyMeetingUp2(long lAnchorUid, String sessionId, int iAction, int iIndex, String applyId, String inviteCode, int needHostSeat);

    /**
     * fromUid and toUid are longs while fromIndex and toIndex are ints.
     */
    Observable<ExchangeMeetingSeatRsp> exchangeMeetingSeat2(long lAnchorUid, String sessionId, long fromUid, int fromIndex, long toUid, int toIndex);

    /**
     * participantUid is a long, while isMuted is a boolean.
     */
    Observable<MuteMeetingUserRsp> muteMeetingUser2(long lAnchorUid, String sessionId, long participantUid, boolean isMuted);

    /**
     * sessionId and inviteCode are Strings, and bApprove is the reply to the invite.
     */
    Observable<ResponseInviteMeetingUpRsp> responseInviteMeetingUp2(long lAnchorUid, String sessionId, String inviteCode, boolean bApprove);

    Observable<CheckSignAnchorRsp> checkSignAnchor2();

    Observable<GetMeetingWaitingListRsp> getMeetingWaitingList2(long currentRoomId);

    Observable<MeetingHeartBeatRsp> meetingHeartBeat(long lAnchorUid, String sessionId);

    Observable<CharmValueRsq> getCharmValue2(long anchorId);
}
