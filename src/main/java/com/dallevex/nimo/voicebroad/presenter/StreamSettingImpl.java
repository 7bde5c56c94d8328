/*
 * Presenter that either opens a new live room or, when a meeting already exists, only renames it,
 * and that fills in the saved room title. loadMeetingInfo caches the server's MeetingInfo in
 * meetingInfo, and startLive checks that cache to choose between beginMeeting and updateLiveTitle,
 * so calling loadMeetingInfo first lets an existing session be reused. Requests go through the
 * IStreamSettingModel, whose Observables deliver on the main thread, and results return to the
 * IStreamSettingView as onRoomOpened, onKickRequired, onError or onTitleLoaded. Each entry point
 * does nothing when getView() returns null.
 */
package com.dallevex.nimo.voicebroad.presenter;

import android.text.TextUtils;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.voicebroad.model.IStreamSettingModel;
import com.dallevex.nimo.voicebroad.view.IStreamSettingView;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.nimo_buss.LiveRoomParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimobase.BeginLiveReq;
import com.calnorel.wup.nimobase.UpdateLiveTitleReq;
import com.calnorel.wup.nimobase.UpdateLiveTitleRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class StreamSettingImpl extends AbsStreamSettingPresenter {

    /**
     * Created with the presenter; its Observables deliver on the main thread, which the consumers
     * below rely on when they call the view.
     */
    private IStreamSettingModel model = new StreamSettingDataModelImpl();

    /**
     * Assigned only by loadMeetingInfo, and only when the response has a non-empty session id;
     * startLive's own success path never fills it, so it stays null until loadMeetingInfo
     * succeeds.
     */
    private MeetingInfo meetingInfo;
    /**
     * Sent as lRoomType on every BeginLiveReq this presenter builds.
     */
    private static final int ROOM_TYPE_LIVE = 420;

    /**
     * With a cached meeting that has a session id, only the title is updated; otherwise a
     * BeginMeetingReq is sent. bKickOther is encoded as 1 for true and 0 for false.
     */
    @Override
    public void startLive(final String sRoomTheme, boolean bKickOther) {
        //已创建
        if (meetingInfo != null && !TextUtils.isEmpty(meetingInfo.sSessionID)) {
            updateLiveTitle(sRoomTheme);
        } else {
            // The view is read once here and the same reference is used by both callbacks.
            final IStreamSettingView view = getView();
            if (view != null) {
                // Fallback when the locale id cannot be parsed: e.g. a value of "abc", or null,
                // makes Integer.valueOf throw NumberFormatException inside the try, and lcid stays
                // 1024.
                int lcid = 1024;
                try {
                    lcid = Integer.valueOf(RegionProvider.getLocaleId());
                } catch (Exception e) {
                }
                BeginMeetingReq req = new BeginMeetingReq();
                BeginLiveReq liveReq = new BeginLiveReq();
                liveReq.lRoomType = ROOM_TYPE_LIVE;
                liveReq.sRoomTheme = sRoomTheme;
                liveReq.iLiveLcid = lcid;
                liveReq.bKickOther = bKickOther ? 1 : 0;
                req.tBeginLiveReq = liveReq;
                req.tUser = RepositoryUtil.buildUserId();
                addDisposable(model.beginMeeting(req).subscribe(new Consumer<BeginMeetingRsp>() {
                    @Override
                    public void accept(BeginMeetingRsp beginMeetingRsp) throws Exception {
                        // Code 0 with a begin-live body opens the room by its id, code 206 asks
                        // for a kick, anything else is an error. A code 0 response with a null
                        // tBeginLiveRsp falls through to the last branch and reports "network
                        // failed: code:0" unless sMessage is set.
                        if (beginMeetingRsp.iCode == 0 && beginMeetingRsp.tBeginLiveRsp != null) {
                            view.onRoomOpened(beginMeetingRsp.tBeginLiveRsp.lRoomId);
                        } else if (beginMeetingRsp.iCode == 206) {
                            // The server's sErrMsg reaches onKickRequired when present; a missing
                            // body or empty message gives an empty string instead.
                            if (beginMeetingRsp.tBeginLiveRsp != null && !TextUtils.isEmpty(beginMeetingRsp.tBeginLiveRsp.sErrMsg)) {
                                view.onKickRequired(beginMeetingRsp.tBeginLiveRsp.sErrMsg);
                            } else {
                                //开播异常
                                view.onKickRequired("");
                            }
                        } else {
                            // The server's sMessage wins; e.g. code 3 with no message yields
                            // "network failed: code:3".
                            if (!TextUtils.isEmpty(beginMeetingRsp.sMessage)) {
                                view.onError(beginMeetingRsp.sMessage);
                            } else {
                                view.onError("network failed: code:" + beginMeetingRsp.iCode);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport failures are mapped to an int by ErrorCode.fromThrowable; 206
                        // there also leads to onKickRequired(""), any other code to onError.
                        int code = ErrorCode.fromThrowable(throwable);
                        if (code == 206) {
                            //开播异常
                            view.onKickRequired("");
                        } else {
                            view.onError("network failed: code:" + code);
                        }
                    }
                }));
            }
        }
    }

    /**
     * Queries the current meeting for the id from UserMgr.getUdbUserId() and caches it for
     * startLive. Nothing reaches the view: a response without a session id, or a failure, leaves
     * meetingInfo as it was.
     */
    @Override
    public void loadMeetingInfo() {
        if (getView() != null) {
            GetMeetingInfoReq req = new GetMeetingInfoReq();
            req.lAnchorUID = UserMgr.getInstance().getUdbUserId();
            req.tUser = RepositoryUtil.buildUserId();
            addDisposable(model.getMeetingInfo(req).subscribe(new Consumer<GetMeetingInfoRsp>() {
                @Override
                public void accept(GetMeetingInfoRsp getMeetingInfoRsp) throws Exception {
                    // The same non-empty session id test that startLive applies, so only infos
                    // that pass it are cached.
                    if (getMeetingInfoRsp != null && getMeetingInfoRsp.tInfo != null && !TextUtils.isEmpty(getMeetingInfoRsp.tInfo.sSessionID)) {
                        meetingInfo = getMeetingInfoRsp.tInfo;
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            }));
        }

    }

    /**
     * Fetches the user's live room by anchor id and passes its roomTheme to onTitleLoaded; a null
     * room, an empty theme or a failure produces no callback.
     */
    @Override
    public void loadRoomTheme() {
        final IStreamSettingView view = getView();
        if (view != null) {
            LiveRoomParam param = new LiveRoomParam();
            param.anchorId = UserMgr.getInstance().getUdbUserId();
            param.baseParam = RepositoryUtil.buildBaseParam();
            addDisposable(model.getLiveRoomInfo(param).subscribe(new Consumer<LiveRoomView>() {
                @Override
                public void accept(LiveRoomView liveRoomView) throws Exception {
                    if (liveRoomView != null && !TextUtils.isEmpty(liveRoomView.roomTheme)) {
                        view.onTitleLoaded(liveRoomView.roomTheme);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            }));
        }

    }

    /**
     * 更新直播主题标题
     */
    private void updateLiveTitle(final String sRoomTheme) {
        // Sends only the new theme and the user id; the room id reported on success comes from the
        // cached meetingInfo, not from the response.
        final IStreamSettingView view = getView();
        if (view != null) {
            UpdateLiveTitleReq req = new UpdateLiveTitleReq();
            req.sRoomTheme = sRoomTheme;
            req.tUserId = RepositoryUtil.buildUserId();
            addDisposable(model.updateLiveTitle(req).subscribe(
                    new Consumer<UpdateLiveTitleRsp>() {
                        @Override
                        public void accept(UpdateLiveTitleRsp updateLiveTitleRsp) throws Exception {
                            // Code 0 reports the existing room through meetingInfo.lRoomID;
                            // startLive calls this method only when meetingInfo was non-null.
                            if (updateLiveTitleRsp.iCode == 0) {
                                if (meetingInfo != null) {
                                    view.onRoomOpened(meetingInfo.lRoomID);
                                }
                            } else {
                                // Same message rule as beginMeeting: server text first, else the
                                // code, e.g. code 3 gives "network failed: code:3".
                                if (!TextUtils.isEmpty(updateLiveTitleRsp.sErrMsg)) {
                                    view.onError(updateLiveTitleRsp.sErrMsg);
                                } else {
                                    view.onError("network failed: code:" + updateLiveTitleRsp.iCode);
                                }
                            }

                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures here never trigger onKickRequired; every code, 206
                            // included, goes to onError.
                            int code = ErrorCode.fromThrowable(throwable);
                            view.onError("network failed,code:" + code);
                        }
                    }
            ));
        }

    }
}
