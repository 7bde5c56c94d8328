/*
 * Declares the Retrofit calls for room-level "Mc" operations, push URLs, room status, heartbeats
 * and room config, plus thirteen Report calls. Every method posts its request object as the body
 * to one shared URL under module NIMO_TAF. Only the @UdbParam functionName, the body type and the
 * response type tell the endpoints apart. Each call returns an RxJava Observable; with Retrofit's
 * RxJava call adapter nothing is sent until a subscriber attaches, and each new subscription sends
 * the request again.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetPushUrlReq;
import com.calnorel.wup.nimobase.GetPushUrlRsp;
import com.calnorel.wup.nimobase.GetRoomMcInfoReq;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.GetRoomMcListReq;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.GetRoomPushUrlReq;
import com.calnorel.wup.nimobase.GetRoomPushUrlRsp;
import com.calnorel.wup.nimobase.GetRoomStatusReq;
import com.calnorel.wup.nimobase.GetRoomStatusRsp;
import com.calnorel.wup.nimobase.InvitaUpMcReq;
import com.calnorel.wup.nimobase.InvitaUpMcRsp;
import com.calnorel.wup.nimobase.KickMCUserReq;
import com.calnorel.wup.nimobase.KickMCUserRsp;
import com.calnorel.wup.nimobase.McReqResult;
import com.calnorel.wup.nimobase.McReqResultRsp;
import com.calnorel.wup.nimobase.ReportChannelCloseReq;
import com.calnorel.wup.nimobase.ReportChannelCreateReq;
import com.calnorel.wup.nimobase.ReportErrorEventReq;
import com.calnorel.wup.nimobase.ReportForwardEndReq;
import com.calnorel.wup.nimobase.ReportForwardStartReq;
import com.calnorel.wup.nimobase.ReportLiveMetricReq;
import com.calnorel.wup.nimobase.ReportStreamEndReq;
import com.calnorel.wup.nimobase.ReportStreamStartReq;
import com.calnorel.wup.nimobase.ReportUserDownMcReq;
import com.calnorel.wup.nimobase.ReportUserEventReq;
import com.calnorel.wup.nimobase.ReportUserJoinedReq;
import com.calnorel.wup.nimobase.ReportUserLeavedReq;
import com.calnorel.wup.nimobase.ReportUserUpMcReq;
import com.calnorel.wup.nimobase.RequestStopMCReq;
import com.calnorel.wup.nimobase.RequestStopMCRsp;
import com.calnorel.wup.nimobase.RequestStopWaitReq;
import com.calnorel.wup.nimobase.RequestStopWaitRsp;
import com.calnorel.wup.nimobase.RequestUpMcReq;
import com.calnorel.wup.nimobase.RequestUpMcRsp;
import com.calnorel.wup.nimobase.RoomHeartBeatReq;
import com.calnorel.wup.nimobase.RoomHeartBeatRsp;
import com.calnorel.wup.nimobase.SetRoomConfigReq;
import com.calnorel.wup.nimobase.SetRoomConfigRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit turns each method into an HTTP call from its annotations. A new endpoint copies the
 * same three annotations and needs its own functionName string, because the URL and module value
 * are identical for every method here.
 */
public interface ShowLinkeService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "KickMCUser")
    @POST("https://wup.streamhost.example")
    Observable<KickMCUserRsp> KickMCUser(@Body KickMCUserReq param);

    /**
     * GetRoomMcInfo and GetRoomMcList are separate functions with their own request and response
     * types, so a caller picks the one whose response type it reads.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomMcInfo")
    @POST("https://wup.streamhost.example")
    Observable<GetRoomMcInfoRsp> GetRoomMcInfo(@Body GetRoomMcInfoReq param);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomMcList")
    @POST("https://wup.streamhost.example")
    Observable<GetRoomMcListRsp> GetRoomMcList(@Body GetRoomMcListReq param);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomPushUrl")
    @POST("https://wup.streamhost.example")
    Observable<GetRoomPushUrlRsp> GetRoomPushUrl(@Body GetRoomPushUrlReq param);

    /**
     * GetRoomStatus returns a typed GetRoomStatusRsp. The interface sends one request per
     * subscription, so any polling of the status is driven by the caller.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomStatus")
    @POST("https://wup.streamhost.example")
    Observable<GetRoomStatusRsp> GetRoomStatus(@Body GetRoomStatusReq param);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "InvitaUpMc")
    @POST("https://wup.streamhost.example")
    Observable<InvitaUpMcRsp> InvitaUpMc(@Body InvitaUpMcReq param);

	/**
	 * RequestStopMC and the next call are distinct: this one takes RequestStopMCReq and returns
	 * RequestStopMCRsp, while the next uses the RequestStopWait types.
	 */
	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "RequestStopMC"
	)
	@POST("https://wup.streamhost.example")
	Observable<RequestStopMCRsp> RequestStopMC(@Body RequestStopMCReq param);

	/**
	 * The Java method is named RequestStopWaitReq, the same as its request type, while the
	 * functionName string is RequestStopWait. Callers use the method name; the annotation value
	 * stays as written.
	 */
	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "RequestStopWait"
	)
	@POST("https://wup.streamhost.example")
	Observable<RequestStopWaitRsp> RequestStopWaitReq(@Body RequestStopWaitReq param);

	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "RequestUpMc"
	)
	@POST("https://wup.streamhost.example")
	Observable<RequestUpMcRsp> RequestUpMc(@Body RequestUpMcReq param);

	/**
	 * Unlike the Report calls, RoomHeartBeat has its own response type, so a subscriber receives a
	 * RoomHeartBeatRsp for each completed request. Repeating the heartbeat is the caller's job,
	 * since each subscription issues a single request.
	 */
	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "RoomHeartBeat"
	)
	@POST("https://wup.streamhost.example")
	Observable<RoomHeartBeatRsp> RoomHeartBeat(@Body RoomHeartBeatReq param);

	/**
	 * The body type here is McReqResult rather than a class ending in Req, and the reply is
	 * McReqResultRsp. The functionName SendMcReqResult matches neither type name, so keep all
	 * three as written.
	 */
	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "SendMcReqResult"
	)
	@POST("https://wup.streamhost.example")
	Observable<McReqResultRsp> SendMcReqResult(@Body McReqResult param);

	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "SetRoomConfig"
	)
	@POST("https://wup.streamhost.example")
	Observable<SetRoomConfigRsp> SetRoomConfig(@Body SetRoomConfigReq param);

	/**
	 * From here through ReportUserUpMc, every call returns the shared TafNoReturnRsp type instead
	 * of a call-specific response; thirteen calls share it.
	 */
	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportChannelClose"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportChannelClose(@Body ReportChannelCloseReq param);

	/**
	 * ReportChannelCreate and ReportChannelClose are independent functions. Nothing in this
	 * interface orders them, so sending a create before its matching close is up to the caller.
	 */
	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportChannelCreate"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportChannelCreate(@Body ReportChannelCreateReq param);

	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportErrorEvent"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportErrorEvent(@Body ReportErrorEventReq param);

	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportForwardEnd"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportForwardEnd(@Body ReportForwardEndReq param);

	/**
	 * ReportForwardStart pairs by name with ReportForwardEnd above; as with the channel calls, the
	 * interface enforces no order between them.
	 */
	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportForwardStart"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportForwardStart(@Body ReportForwardStartReq param);

	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportLiveMetric"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportLiveMetric(@Body ReportLiveMetricReq param);

	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportStreamEnd"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportStreamEnd(@Body ReportStreamEndReq param);

	/**
	 * ReportStreamStart and ReportStreamEnd are likewise separate requests with separate body
	 * types, and any ordering between them is left to the caller.
	 */
	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportStreamStart"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportStreamStart(@Body ReportStreamStartReq param);

	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportUserDownMc"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportUserDownMc(@Body ReportUserDownMcReq param);

	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportUserEvent"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportUserEvent(@Body ReportUserEventReq param);

	/**
	 * ReportUserJoined and ReportUserLeaved take different request types, so a joined request
	 * object cannot be reused to report leaving.
	 */
	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportUserJoined"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportUserJoined(@Body ReportUserJoinedReq param);

	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportUserLeaved"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportUserLeaved(@Body ReportUserLeavedReq param);

	/**
	 * ReportUserUpMc and ReportUserDownMc are separate functions with their own body types;
	 * neither call checks the other was sent.
	 */
	@ModuleParam(
			moduleName = "NIMO_TAF"
	)
	@UdbParam(
			functionName = "ReportUserUpMc"
	)
	@POST("https://wup.streamhost.example")
	Observable<TafNoReturnRsp> ReportUserUpMc(@Body ReportUserUpMcReq param);

	/**
	 * GetPushUrl takes GetPushUrlReq, not the GetRoomPushUrlReq used by GetRoomPushUrl. The two
	 * have different functionName values and cannot share a request object.
	 */
	@ModuleParam(moduleName = "NIMO_TAF")
	@UdbParam(functionName = "GetPushUrl")
	@POST("https://wup.streamhost.example")
	Observable<GetPushUrlRsp> GetPushUrl(@Body GetPushUrlReq param);
}
