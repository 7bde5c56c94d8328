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

    Observable<GetMeetingInfoRsp> getMeetingInfo2(long currentRoomId);

    Observable<ControlCharmValueRsp> controlCharmValue2(long roomId, int seat);

    Observable<ApplyMeetingDownRsp> applyMeetingDown2(long roomId, String uid);

    /**
     * lastCommitTs is an int, not a long. headImg and nick travel with the request.
     */
    Observable<ApplyMeetingUpRsp> applyMeetingUp2(long currentRoomId, String uid, int type, int lastCommitTs, String headImg, String nick, int curState);

    /**
     * iSeatIndex is a long while reqOppositeSeatIndex is an int, and commitTime is an int.
     */
    Observable<ExchangeMeetingSeatRsp> exchangeMeetingSeat2(long currentRoomId, String pwd, long iSeatIndex, int commitTime, long oppositeSideUid, int reqOppositeSeatIndex);

    /**
     * isClose is a long, not a boolean, while needNotice is a boolean.
     */
    Observable<MuteMeetingUserRsp> muteMeetingUser2(long currentRoomId, String uid, long isClose, boolean needNotice);

    /**
     * uid and bi are Strings, and accept is the reply to the invite.
     */
    Observable<ResponseInviteMeetingUpRsp> responseInviteMeetingUp2(long currentRoomId, String uid, String bi, boolean accept);

    Observable<CheckSignAnchorRsp> checkSignAnchor2();

    Observable<GetMeetingWaitingListRsp> getMeetingWaitingList2(long currentRoomId);

    Observable<MeetingHeartBeatRsp> meetingHeartBeat(long currentRoomId, String uid);

    Observable<CharmValueRsq> getCharmValue2(long anchorId);
}
