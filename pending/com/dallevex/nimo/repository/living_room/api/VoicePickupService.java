package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.pairingv2servant.ControlPairingProgressReq;
import com.calnorel.wup.pairingv2servant.ControlPairingSwitchReq;
import com.calnorel.wup.pairingv2servant.ControlPairingSwitchRsp;
import com.calnorel.wup.pairingv2servant.ControlPairingprogressRsp;
import com.calnorel.wup.pairingv2servant.GetPairingRoomInfoReq;
import com.calnorel.wup.pairingv2servant.GetPairingRoomInfoRsp;
import com.calnorel.wup.pairingv2servant.PickUpReq;
import com.calnorel.wup.pairingv2servant.PickUpRsp;
import com.calnorel.wup.pairingv2servant.PublishPairingResultsReq;
import com.calnorel.wup.pairingv2servant.PublishPairingResultsRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 *  拾音器 taf
 *
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface VoicePickupService {

    /**
     * All five calls here use request and response types from pairingv2servant.
     */
    @WupFunc("getPairingRoomInfo")
    Observable<GetPairingRoomInfoRsp> getPairingRoomInfo(@Body GetPairingRoomInfoReq req);

    /**
     * pickUpPair takes PickUpReq and returns PickUpRsp; neither type has "Pair" in its name.
     */
    @WupFunc("pickUpPair")
    Observable<PickUpRsp> pickUpPair(@Body PickUpReq req);

    @WupFunc("publishPairingResults")
    Observable<PublishPairingResultsRsp> publishPairingResults(@Body PublishPairingResultsReq req);

    /**
     * The response type is spelled ControlPairingprogressRsp with a lowercase "p", while the
     * request is ControlPairingProgressReq. Imports must use these exact names.
     */
    @WupFunc("controlPairingProgress")
    Observable<ControlPairingprogressRsp> controlPairingProgress(@Body ControlPairingProgressReq req);

    @WupFunc("controlPairingSwitch")
    Observable<ControlPairingSwitchRsp> controlPairingSwitch(@Body ControlPairingSwitchReq req);
}
