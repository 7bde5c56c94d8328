/*
 * Implements IStreamSettingModel by forwarding each request, unchanged, to the matching method on
 * the LivingVoiceServiceNs object from NS.get, which is called again on every request. Every
 * returned Observable subscribes on RxJava's io scheduler and delivers on the Android main thread,
 * so presenters can touch views directly from their consumers. Nothing is stored between calls.
 */
package com.dallevex.nimo.voicebroad.presenter;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivingVoiceServiceNs;
import com.dallevex.nimo.voicebroad.model.IStreamSettingModel;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.nimo_buss.LiveRoomParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimobase.UpdateLiveTitleReq;
import com.calnorel.wup.nimobase.UpdateLiveTitleRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StreamSettingDataModelImpl implements IStreamSettingModel {

    @Override
    public  Observable<BeginMeetingRsp> beginMeeting(BeginMeetingReq req){
        return  NS.get( LivingVoiceServiceNs.class)
                .beginMeeting(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<GetMeetingInfoRsp> getMeetingInfo(GetMeetingInfoReq input){
        return NS.get( LivingVoiceServiceNs.class)
                .getMeetingInfo(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateLiveTitleRsp> updateLiveTitle(UpdateLiveTitleReq updateLiveTitleReq){
        return NS.get(LivingVoiceServiceNs.class)
                .updateLiveTitle(updateLiveTitleReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The interface name differs here: getLiveRoomInfo is served by getLiveRoomInfoById with the
     * same LiveRoomParam.
     */
    @Override
    public Observable<LiveRoomView>  getLiveRoomInfo(LiveRoomParam liveRoomParam){
        return   NS.get(LivingVoiceServiceNs.class)
                .getLiveRoomInfoById(liveRoomParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
