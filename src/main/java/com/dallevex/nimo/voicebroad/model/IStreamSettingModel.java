/*
 * Asynchronous backend calls used for stream setting: begin a meeting, read meeting info, rename
 * the live title and fetch the live room. Each returns an Observable of the response, so callers
 * subscribe and handle success and failure themselves.
 */
package com.dallevex.nimo.voicebroad.model;

import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.nimo_buss.LiveRoomParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimobase.UpdateLiveTitleReq;
import com.calnorel.wup.nimobase.UpdateLiveTitleRsp;

import io.reactivex.Observable;

public interface IStreamSettingModel {
    Observable<BeginMeetingRsp> beginMeeting(BeginMeetingReq req);
    Observable<GetMeetingInfoRsp> getMeetingInfo(GetMeetingInfoReq input);
    Observable<UpdateLiveTitleRsp> updateLiveTitle(UpdateLiveTitleReq updateLiveTitleReq);
    Observable<LiveRoomView> getLiveRoomInfo(LiveRoomParam liveRoomParam);
}
