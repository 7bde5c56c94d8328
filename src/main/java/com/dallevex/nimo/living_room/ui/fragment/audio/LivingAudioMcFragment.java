/*
 * Shows the voice room's seat grid and drives the current user's path onto a seat, through the
 * voice link and back off it. Meeting info is loaded through LivingVoiceViewModel, its LiveData
 * replies are observed, and the seats are copied into the shared LivingAudioManager, which the
 * rest of the code asks for the user's own seat and voice state. Taking a seat runs from a click
 * or a bus event through the audio permission request, applyMeetingUp, a seat update, an SDK token
 * and joinVoiceChannel; leaving stops the heartbeat, leaves the HyAgora link and can replay the
 * stored pull stream. Volume reports from the link or from the player are throttled to one per 500
 * ms and posted to mainHandler, which maps uids to grid positions through seatUids to show or hide
 * each seat's sound wave. Room stream notices and pull-info replies decide whether the room plays,
 * stops or moves on to the next room.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.IAudioCallBack;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.LivingAudioMcAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.AudioInviteDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.InviteUserDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioMyMcDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.VoiceManagerDialog;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.LivingVoiceViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.StreamController;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownRsp;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingInvite;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.GetPullInfoRsp;
import com.calnorel.wup.nimobase.GetVideoListRsp;
import com.calnorel.wup.nimobase.LiveBeginNotice;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.NoticeVideoList;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;

import huya.com.anotation.FragmentPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libagora.HyAgoraProxy;
import huya.com.libmonitor.LivingMonitorManager;
import huya.com.network.api.ErrorCode;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>语音房麦位</p>
 */
@FragmentPermission
public class LivingAudioMcFragment extends LivingRoomBaseFragment
        implements LivingAudioMcAdapter.McItemCallback {

    public static final String TAG = "LivingAudioMcFragment";

    @BindView(R.id.grid_mc)
    GridView grid_mc;

    @BindView(R.id.flt_mc)
    FrameLayout flt_mc;

    /**
     * Read from the arguments in initViews and replaced by updateRoomBean whenever the activity's
     * current room changes; stream notices for any other room id are ignored.
     */
    private long roomId;
    /**
     * Sent as the meeting key with every voiceViewModel request, and compared with uids to keep
     * the anchor's speaking state and game results apart from seat holders.
     */
    private long anchorId;
    /**
     * When false, loadData resets the multi-line code to 0 on first visibility.
     */
    private boolean isFloatPlaying;
    private RoomBean roomBean;
    /**
     * Only values 2 or 3 let a pull-info reply play the stream; any other value treats the room as
     * stopped. A live-begin notice for this room also rewrites it.
     */
    protected int templateType;

    private LivingAudioMcAdapter mcAdapter;

    private LivingVoiceViewModel voiceViewModel;
    /**
     * Replaced on every updateMeetingInfo and copied into LivingAudioManager; every seat,
     * heartbeat and invite request sends whatever value is current at that moment.
     */
    private String sessionId = "";
    /**
     * Seat that applyMeetingUp requests once permissions are granted; each path that starts the
     * permission request sets it first: 0 for a generic apply, the clicked seat, or the invited
     * seat.
     */
    private int seatIndex = 0;
    /**
     * Non-null only when the pending permission request comes from accepting an invite; the grant
     * handler then accepts the invite and forwards the code, and the deny handler declines it.
     */
    private String inviteCode = null;
    /**
     * Latest invite pushed through event 2101; events 127 and 128 read it to accept or decline.
     */
    private MeetingInvite meetingInvite;
    /**
     * Kept so that a newer invite can dismiss the dialog still showing the previous one.
     */
    private AudioInviteDialog inviteDialog;

    // 保存每个麦位的音浪view
    private NiMoAnimationView[] soundViews = new NiMoAnimationView[20];

    /**
     * Uid of each seat in grid order, added only for seats whose grid child already exists;
     * indexOf turns a uid into a grid position, or -1 when the uid holds no seat. Cleared after
     * each meeting update so the next ensureSeatViews call rebuilds it.
     */
    private List<Long> seatUids = new ArrayList<>();
    /**
     * Grid positions of the speakers in the latest volume report, rebuilt by every mainHandler
     * message; a -1 entry from an unseated uid matches no sound view.
     */
    private List<Integer> speakingPositions = new ArrayList<>();
    /**
     * Captured in onSubscribe so stopHeartbeat can cancel the running interval.
     */
    private Disposable heartbeatDisposable;
    /**
     * Stops startHeartbeat from stacking a second timer, and lets heartbeat replies update seats
     * only while a heartbeat is running.
     */
    private boolean heartbeatStarted;
    /**
     * True while the user waits in the seat queue, after a waiting-list reply or the restore
     * message. updateMeetingInfo clears it once the user lands on a seat, cancelling clears it,
     * and onDestroyView sends a cancel while it is still set.
     */
    private boolean restoreHeartbeat = false;
    /**
     * Registered with the player in onResume and removed in onStop, so player volume reaches the
     * views only between those calls.
     */
    private VoiceVolumnCallback volumeCallback = new VoiceVolumnCallback();

    /**
     * Set true by a live-begin notice for this room and false by a live-end notice; each
     * live-begin notice logs it.
     */
    private boolean isRestartStream = false;

    private boolean isLiveShowing = true;
    /**
     * Stream errors counted since the last seat update that started a new link; beyond 3 the link
     * is given up.
     */
    private int linkErrorCount = 0;

    /**
     * Activity scoped and so shared with the activity's other fragments; supplies pull-info
     * replies, the current room and the room list used for auto switching.
     */
    protected NiMoLivingRoomInfoViewModel roomInfoViewModel;


    /**
     * initViews reads these three arguments back; the float flag decides whether loadData resets
     * the multi-line code.
     */
    public static LivingAudioMcFragment newInstance(long roomId, long anchorId, boolean isFloat) {
        LivingAudioMcFragment fragment = new LivingAudioMcFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putBoolean("float", isFloat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // The presenter only forwards attachView to its base; this fragment's requests go through
        // the view models instead.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object o) {
                super.attachView(o);
            }
        };
    }

    @Override
    protected void onNetStateChanged(int netState){
        // Every network state change reloads meeting info so the seats resync; the reply is
        // handled by the meetingInfo observer.
        requestMeetingInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_audio_mc_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return flt_mc;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isNetMonitored() {
        return true;
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Player volume drives the sound waves only while the user is not linked;
        // VoiceVolumnCallback drops reports once voice is active.
        AVLivePlayerManager.getInstance().setAudioCallBack(volumeCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
        AVLivePlayerManager.getInstance().removeAudioCallBack();
    }

    @Override
    public void onDestroyView() {
        // 如果当前在麦位上则下麦
        if (LivingAudioManager.getInstance().isSelfOnSeat()) {
            // Sent before the link is torn down below, so the server frees the seat even though
            // the reply may arrive after the view is gone.
            voiceViewModel.applyMeetingDown(anchorId, sessionId);
        }
        // 恢复排麦未完成时取消申请
        if (restoreHeartbeat) {
            // Flag 1 with seat 0 is the same cancel request that event 129 sends; a real apply
            // sends flag 0 and the chosen seat.
            voiceViewModel.applyMeetingUp(anchorId, sessionId, 1, 0,
                    RetrofitManager.getSGUID(), null, 0);
            LivingAudioManager.getInstance().setLinkApplying(false);
        }
        // Leaves without replaying the pull stream, because the view is being destroyed.
        leaveVoiceChannel(false);
        // Seats in the shared LivingAudioManager are cleared only when the room's leave-state
        // property is TRUE; otherwise they stay for other readers until the next initViews.
        if (Boolean.TRUE.equals(LivingRoomManager.getInstance().getLeaveStateProperty().getPropertiesValue())) {
            LivingAudioManager.getInstance().updateSeats(null, null);
        }
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        // Drops seats left by an earlier view so that isSelfOnSeat and getSeats start empty until
        // the first meeting info arrives.
        LivingAudioManager.getInstance().updateSeats(null, null);

        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("roomId");
            anchorId = bundle.getLong("anchorId");
            isFloatPlaying = bundle.getBoolean("float", false);
        }
        // Fragment scoped, so its replies belong to this view alone, while the room info model
        // below is shared with the activity.
        voiceViewModel = ViewModelProviders.of(this).get(LivingVoiceViewModel.class);

        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);

        reportVideoLayoutTime();

        // The adapter and the observers are set up before the first meeting-info request, so its
        // reply goes through updateMeetingInfo, which refreshes mcAdapter.
        this.initMcAdapter();
        observeViewModels();
        requestMeetingInfo();
    }

    private void reportVideoLayoutTime() {
        LivingMonitorManager.getInstance().onSetVideoLayoutTime(true);
    }

    @Override
    protected void loadData() {
        super.loadData();

        LogUtil.e(TAG, "onFirstUserVisible mFloatPlaying: " + isFloatPlaying);
        // Outside floating playback the multi-line code is reset to 0 before any stream is
        // started.
        if (!isFloatPlaying) {
            LivingRoomUtil.setMultiLineCode(0);
        }
    }

    //初始化麦位GridView
    private void initMcAdapter() {
        // The adapter calls back into this fragment for empty-seat clicks, avatar clicks and the
        // seat-manager check.
        mcAdapter = new LivingAudioMcAdapter(getContext());
        mcAdapter.setCallback(this);
        grid_mc.setAdapter(mcAdapter);
    }

    //请求麦位信息
    private void requestMeetingInfo() {
        // Only anchorId is sent; the reply arrives on voiceViewModel.meetingInfo.
        voiceViewModel.loadMeetingInfo(anchorId);
    }

    private void observeViewModels() {

        // A true value on this bus key puts the user in the queued state: the link is marked
        // applying and the heartbeat starts, the same as a waiting-list reply to applyMeetingUp.
        NiMoMessageBus.getInstance().with("messagebus_living_audio_restore_heartbeat", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (aBoolean) {
                            restoreHeartbeat = true;
                            LivingAudioManager.getInstance().setLinkApplying(true);
                            startHeartbeat();
                        }
                    }
                });

        //----------------------getMeetingInfo------------------------
        voiceViewModel.meetingInfo.observe(this, new Observer<GetMeetingInfoRsp>() {
            @Override
            public void onChanged(@Nullable GetMeetingInfoRsp getMeetingInfoRsp) {
                if (getMeetingInfoRsp != null) {
                    LogUtil.e(TAG, "getMeetingInfoRsp code:" + getMeetingInfoRsp.iCode);
                    // Seats change only on a zero code with info present, and only then is
                    // finished published on the bus; a non-zero code shows the server message if
                    // there is one, and a null reply is only logged.
                    if (getMeetingInfoRsp.iCode == 0) {
                        if (getMeetingInfoRsp.tInfo != null) {
                            updateMeetingInfo(getMeetingInfoRsp.tInfo);
                            NiMoMessageBus.getInstance().with("messagebus_living_audio_getinfo_finished", Boolean.class)
                                    .setValue(true);
                        }
                    } else {
                        if (!TextUtils.isEmpty(getMeetingInfoRsp.sMessage)) {
                            ToastUtil.show(getMeetingInfoRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.e(TAG, "getMeetingInfoRsp：服务器接口异常");
                }
            }
        });
        //----------------------applyMeetingUp------------------------
        voiceViewModel.applyMeetingUp.observe(this, new Observer<ApplyMeetingUpRsp>() {
            @Override
            public void onChanged(@Nullable ApplyMeetingUpRsp applyMeetingUpRsp) {
                if (applyMeetingUpRsp != null) {
                    LogUtil.e(TAG, "applyMeetingUpRsp code:" + applyMeetingUpRsp.iCode);
                    if (applyMeetingUpRsp.iCode == 0) {
                        // A positive iBeInWaitinglist means the user was queued rather than
                        // seated: the link is marked applying, the heartbeat starts and a toast is
                        // shown.
                        if (applyMeetingUpRsp.iBeInWaitinglist > 0) {
                            restoreHeartbeat = true;
                            LivingAudioManager.getInstance().setLinkApplying(true);
                            startHeartbeat();
                            ToastUtil.show(2131758098);
                        }
                    } else {
                        if (!TextUtils.isEmpty(applyMeetingUpRsp.sMessage)) {
                            ToastUtil.show(applyMeetingUpRsp.sMessage);
                        }
                    }
                }
            }
        });
        voiceViewModel.error.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(@Nullable Throwable throwable) {
                // Request failures from the voice model are only logged; no retry is made here.
                if (throwable != null) {
                    LogUtil.e(TAG, "applyMeetingUpRsp：服务器接口异常");
                }
            }
        });
        //----------------------huyaSdkToken------------------------
        voiceViewModel.sdkToken.observe(this, new Observer<GetHuyaSdkTokenRsp>() {
            @Override
            public void onChanged(@Nullable GetHuyaSdkTokenRsp getHuyaSdkTokenRsp) {
                // Any non-null token reply starts the join; its fields are not read here.
                if (getHuyaSdkTokenRsp != null) {
                    joinVoiceChannel();
                } else {
                    LogUtil.e(TAG, "huyaSdkTokenRsp：服务器接口异常");
                }
            }
        });
        //----------------------responseInviteMeetingUp------------------------
        voiceViewModel.inviteMeetingUp.observe(this, new Observer<ResponseInviteMeetingUpRsp>() {
            @Override
            public void onChanged(@Nullable ResponseInviteMeetingUpRsp responseInviteMeetingUpRsp) {
                if (responseInviteMeetingUpRsp != null) {
                    LogUtil.e(TAG, "responseInviteMeetingUpRsp code:" + responseInviteMeetingUpRsp.iCode);
                    // Accepting or declining an invite needs no action on success; only failures
                    // show the server message.
                    if (responseInviteMeetingUpRsp.iCode != 0) {
                        if (!TextUtils.isEmpty(responseInviteMeetingUpRsp.sMessage)) {
                            ToastUtil.show(responseInviteMeetingUpRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.e(TAG, "responseInviteMeetingUpRsp：服务器接口异常");
                }
            }
        });
        //----------------------exchangeMeetingSeat------------------------
        voiceViewModel.exchangeSeat.observe(this, new Observer<ExchangeMeetingSeatRsp>() {
            @Override
            public void onChanged(@Nullable ExchangeMeetingSeatRsp exchangeMeetingSeatRsp) {
                if (exchangeMeetingSeatRsp != null) {
                    LogUtil.e(TAG, "exchangeMeetingSeatRsp code:" + exchangeMeetingSeatRsp.iCode);
                    // A successful seat swap is not acted on here; only failures show the server
                    // message.
                    if (exchangeMeetingSeatRsp.iCode != 0) {
                        if (!TextUtils.isEmpty(exchangeMeetingSeatRsp.sMessage)) {
                            ToastUtil.show(exchangeMeetingSeatRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.e(TAG, "exchangeMeetingSeatRsp：服务器接口异常");
                }
            }
        });
        //----------------------applyMeetingDown------------------------
        voiceViewModel.applyMeetingDown.observe(this, new Observer<ApplyMeetingDownRsp>() {
            @Override
            public void onChanged(@Nullable ApplyMeetingDownRsp applyMeetingDownRsp) {
                if (applyMeetingDownRsp != null) {
                    LogUtil.e(TAG, "applyMeetingDownRsp code:" + applyMeetingDownRsp.iCode);
                    // A successful leave drops the link and replays the stored pull stream through
                    // leaveVoiceChannel(true).
                    if (applyMeetingDownRsp.iCode == 0) {
                        leaveVoiceChannel(true);
                    } else {
                        if (!TextUtils.isEmpty(applyMeetingDownRsp.sMessage)) {
                            ToastUtil.show(applyMeetingDownRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.e(TAG, "applyMeetingDownRsp：服务器接口异常");
                }
            }
        });
        //----------------------meetingHeartBeat------------------------
        voiceViewModel.heartBeat.observe(this, new Observer<MeetingHeartBeatRsp>() {
            @Override
            public void onChanged(@Nullable MeetingHeartBeatRsp meetingHeartBeatRsp) {
                if (meetingHeartBeatRsp != null) {
                    LogUtil.e(TAG, "meetingHeartBeatRsp code:" + meetingHeartBeatRsp.iCode);
                    // A heartbeat reply changes seats only while heartbeatStarted is true, so a
                    // reply that arrives after stopHeartbeat cannot restore old seats; a non-zero
                    // code or missing info falls back to a full meeting-info request.
                    if (meetingHeartBeatRsp.iCode == 0 && meetingHeartBeatRsp.tInfo != null) {
                        if (heartbeatStarted) updateMeetingInfo(meetingHeartBeatRsp.tInfo);
                    } else {
                        requestMeetingInfo();
                    }
                } else {
                    LogUtil.e(TAG, "meetingHeartBeatRsp：服务器接口异常");
                }
            }
        });
        //----------------------muteMeetingUser------------------------
        voiceViewModel.muteUser.observe(this, new Observer<MuteMeetingUserRsp>() {
            @Override
            public void onChanged(@Nullable MuteMeetingUserRsp muteMeetingUserRsp) {
                if (muteMeetingUserRsp != null) {
                    LogUtil.e(TAG, "muteMeetingUserRsp code:" + muteMeetingUserRsp.iCode);
                    // Only a failed mute or unmute shows the server message; the new mic state
                    // comes in with later seat data.
                    if (muteMeetingUserRsp.iCode != 0) {
                        if (!TextUtils.isEmpty(muteMeetingUserRsp.sMessage)) {
                            ToastUtil.show(muteMeetingUserRsp.sMessage);
                        }
                    }
                } else {
                    LogUtil.e(TAG, "switchMyVoiceRsp：服务器接口异常");
                }
            }
        });

        roomInfoViewModel.pullInfoLiveData.observe(this, new Observer<ShowRoomPullBean>() {
            @Override
            public void onChanged(@Nullable ShowRoomPullBean showRoomPullBean) {
                if (showRoomPullBean == null) return;
                GetPullInfoRsp rsp = showRoomPullBean.getPullInfoRsp();
                // Counted as an empty server result: no reply, code 202, or an error whose message
                // is 202. With a network the room stops with error 202, which may switch rooms;
                // without one the activity shows its retry view and nothing else changes.
                if (rsp == null || rsp.getCode() == 202 || (showRoomPullBean.getThrowable() != null && TextUtils.equals(showRoomPullBean.getThrowable().getMessage(), "202"))) {
                    LogUtil.logFormat(TAG, "The Server return null ,Fail:%s", showRoomPullBean.getThrowable() != null ? showRoomPullBean.getThrowable().getMessage() : "unknown");

                    if (NetworkManager.isNetworkAvailable(getActivity())) {
                        handleLiveStop(false, 202);   //服务器返回空不应该继续请求接口
                    } else {
                        if (getActivity() instanceof LivingRoomActivity) {
                            ((LivingRoomActivity) getActivity()).showRetryView("");
                        }
                    }

                    return;
                }

                LogUtil.e(TAG, "mPullInfoRsp onChanged: ");
                // Only templateType 2 or 3 plays the stream. For example, templateType 1 gives
                // displayType 0, which reports no_live and stops the room with the error code
                // taken from the reply's throwable.
                boolean isStarshowType = templateType == 2 || templateType == 3;
                int displayType = isStarshowType ? 1 : 0;

                if (displayType == 0) {
                    reportRoomStatus(0);
                    int errorCode = ErrorCode.fromThrowable(showRoomPullBean.getThrowable());
                    LogUtil.logFormat(TAG, "current get pull info code:%d isShow:%b", errorCode, false);

                    handleLiveStop(false, errorCode);
                    return;
                }

                isLiveShowing = true;
                // A 204 reply carries a replay list, so its recommended code is used; any other
                // code keeps the current multi-line code.
                int multiCode = (rsp.code == 204) ? rsp.playblackvideodata.iRecommendCode : LivingRoomUtil.getMultiLineCode();
                startPlayVideo(rsp, multiCode, "show", false, true, false, false);
                // Code 204 is reported as replay (2), any other code as live (1).
                reportRoomStatus(rsp.code == 204 ? 2 : 1);
            }
        });

        // Keeps roomId, anchorId and templateType in step with the activity's current room.
        this.roomInfoViewModel.currentRoomLiveData.observe(this, (Observer<RoomBean>)(new Observer<RoomBean>() {
            public void onChanged(RoomBean bean) {
                LivingAudioMcFragment.this.updateRoomBean(bean);
            }
        }));
    }

    /**
     * A null bean clears roomBean but keeps the previous ids and template type.
     */
    private void updateRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
        RoomBean current = this.roomBean;
        if (current != null) {
            this.roomId = current.getId();
            this.anchorId = this.roomBean.getAnchorId();
            this.templateType = this.roomBean.getTemplateType();
        }

    }

    private void reportRoomStatus(int streamStatus) {
        LogUtil.logFormat(TAG, "reportParams streamStatus:%d ", streamStatus);
        String status;
        // 1 sends live and 2 sends replay; 0 or any other value sends no_live. Both tracking
        // events carry the same status.
        switch (streamStatus) {
            case 1:
                status = "live";
                break;
            case 2:
                status = "replay";
                break;
            default:
                status = "no_live";
                break;
        }

        Map<String, String> params = new HashMap<>();
        params.put("from", LivingRoomManager.getInstance().getRoomSource());
        params.put("status", status);
        params.put("livetype", "");
        params.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "no_login");
        DataTrackerManager.getInstance().trackEvent("non_full_starshow_live_enter", params);

        Map<String, String> eventParam = new HashMap<>();
        eventParam.put("roomid", String.valueOf(roomId));
        eventParam.put("status", status);
        DataTrackerManager.getInstance().trackEvent("sys/pageshow/room_status", eventParam);
    }

    /**
     * Leaves the media channel, then tries the next room unless this is the first room.
     * Live_Stopped is reported when roomBean is null, when it is the first room, or when no switch
     * was attempted.
     */
    private void handleLiveStop(boolean isShow, int errorCode) {
        LogUtil.logFormat(TAG, "isShow:%s  errorCode:%s", isShow, errorCode);
        boolean reportLiveSatus = true;
        LogUtil.e("leaveChannel", "leaveChannel");
        LivingMediaSessionManager.getInstance().leaveChannel();
        if (roomBean != null) {
            boolean isFirst = roomBean.isFirstRoom();
            if (!isFirst) {
                reportLiveSatus = !tryNextRoom(isShow, errorCode);
            } else {
                LogUtil.logFormat(TAG, "isFirstRoom:%s", isFirst);
            }
        }
        if (reportLiveSatus) {
            reportLivingStatus(LivingStatus.Live_Stopped, "1", false);
        }
    }

    private void reportLivingStatus(LivingStatus status, String reason, boolean isPush) {
        LivingUtils.postLivingStatusEvent(status, isPush, reason);
    }

    private boolean tryNextRoom(boolean isShow, int errorCode) {
        LogUtil.e(TAG, "autoNextRoom:%s");
        // With isShow false, which is what both handleLiveStop callers pass, autoNextRoom is true
        // whatever the error code; a switch still needs at least two rooms in the list.
        boolean autoNextRoom = errorCode == 202 || !isShow;
        if (!autoNextRoom || roomInfoViewModel.roomList.size() <= 1) {
            return false;
        }
        // Returns true once a switch has been attempted, even if switchToNextRoom reports false;
        // that result is only published on the autoChangeRoom bus key.
        boolean go2Next = roomInfoViewModel.switchToNextRoom(roomBean);
        NiMoMessageBus.getInstance().with("autoChangeRoom", Boolean.class).setValue(go2Next);
        return true;
    }

    //更新麦位列表
    private void updateMeetingInfo(MeetingInfo meetingInfo) {
        // The session id and seats go into the shared manager first, because every check below
        // (isSelfOnSeat, getSelfSeat, isVoiceActive) reads from it.
        sessionId = meetingInfo.sSessionID;
        LivingAudioManager.getInstance().setSessionId(sessionId);
        LivingAudioManager.getInstance().updateSeats(meetingInfo.vSeat, meetingInfo.tHostSeat);
        if (LivingAudioManager.getInstance().isSelfOnSeat()) {
            MeetingSeat seat = LivingAudioManager.getInstance().getSelfSeat();
            // 还没连麦
            if (!LivingAudioManager.getInstance().isVoiceActive()) {
                // When the user lands on a seat after queueing, the heartbeat is already running,
                // so only the applying state is cleared; a direct seat starts the heartbeat here.
                if (restoreHeartbeat) {
                    restoreHeartbeat = false;
                    LivingAudioManager.getInstance().setLinkApplying(false);
                } else {
                    startHeartbeat();
                }
                // Each new link attempt resets the stream-error count and fetches a token; the
                // sdkToken observer then calls joinVoiceChannel.
                linkErrorCount = 0;
                voiceViewModel.loadSdkToken();
                LogUtil.e(TAG, "at seat but not linking");
            } else {// 连麦中的逻辑
                // While linked, mic status 1 or 2 keeps the microphone enabled and any other
                // status turns it off, so the server's mute state is applied on every update.
                if (seat.iMicStatus == 1 || seat.iMicStatus == 2) {
                    HyAgoraProxy.getInstance().getHyLink().setMicEnabled(true);
                } else {
                    HyAgoraProxy.getInstance().getHyLink().setMicEnabled(false);
                }
            }
            // 在麦位上才判断麦位状态
            if (seat != null) {
                // Status 1 shows a toast unless all mics are muted; the status is then saved as
                // the user's voice state and event 134 is posted.
                if (!LivingAudioManager.getInstance().isAllMicMuted() && seat.iMicStatus == 1) {
                    ToastUtil.show(2131758079);
                }
                // 更新自己的开麦状态
                LivingAudioManager.getInstance().setVoiceState(seat.iMicStatus);
                EventBusManager.post(new LivingVoiceFragmentEvent(134));
            }
        } else {
            // 不在麦位上但在连麦中则断开连麦
            if (LivingAudioManager.getInstance().isVoiceActive()) {
                leaveVoiceChannel(true);
                LogUtil.e(TAG, "not at seat but is linking");
            }
        }
        // The adapter redraws first, then seatUids is cleared and rebuilt from the grid's current
        // children; any seat whose child does not exist yet is left out until a later
        // ensureSeatViews call.
        if (mcAdapter != null) {
            mcAdapter.notifyDataSetChanged();
            seatUids.clear();
            ensureSeatViews();
        }
    }

    private void ensureSeatViews() {
        // Rebuilds only when the list is empty, so a partly filled list is kept until the next
        // meeting update clears it. Each present child also stores its sound view at the same
        // index.
        if (seatUids.size() == 0) {
            for (int i = 0; i < LivingAudioManager.getInstance().getSeats().size(); i++) {
                MeetingSeat meetingSeat = LivingAudioManager.getInstance().getSeats().get(i);
                View itemView = grid_mc.getChildAt(i);
                if (itemView != null) {
                    soundViews[i] = itemView.findViewById(R.id.amv_sound);
                    seatUids.add(meetingSeat.lUID);
                }
            }
        }
    }

    //按本次音量回调显示或隐藏各麦位的音浪
    private void updateSoundViews() {
        for (int i = 0; i < soundViews.length; i++) {
            if (soundViews[i] != null) {
                // A slot is shown only if some speaker mapped to its position; slots with no view
                // are skipped.
                int soundVisibility = speakingPositions.contains(i) ? View.VISIBLE : View.GONE;
                soundViews[i].setVisibility(soundVisibility);
            }
        }
    }

    /**
     * Maps the uid to a grid position through seatUids and plays the dice assets chosen by
     * resultIndex; for example, 3 loads anim/dice/App_dice_3/data.json with images from
     * anim/dice/App_dice_3/images/. An unseated uid or a missing child does nothing.
     */
    private void playDiceAnimation(long uid, int resultIndex) {
        ensureSeatViews();
        int position = seatUids.indexOf(uid);
        if (position > -1) {
            View itemView = grid_mc.getChildAt(position);
            if (itemView != null) {
                NiMoAnimationView amvGame = itemView.findViewById(R.id.amv_game);
                amvGame.setAnimation("anim/dice/App_dice_" + resultIndex + "/data.json");
                amvGame.setImageAssetsFolder("anim/dice/App_dice_" + resultIndex + "/images/");
                amvGame.setVisibility(View.VISIBLE);
                amvGame.playAnimation();
            }
        }
    }

    /**
     * Same lookup as the dice animation, with assets under anim/boxing/App_ followed by
     * resultIndex.
     */
    private void playBoxingAnimation(long uid, int resultIndex) {
        ensureSeatViews();
        int position = seatUids.indexOf(uid);
        if (position > -1) {
            View itemView = grid_mc.getChildAt(position);
            if (itemView != null) {
                NiMoAnimationView amvGame = itemView.findViewById(R.id.amv_game);
                amvGame.setAnimation("anim/boxing/App_" + resultIndex + "/data.json");
                amvGame.setImageAssetsFolder("anim/boxing/App_" + resultIndex + "/images/");
                amvGame.setVisibility(View.VISIBLE);
                amvGame.playAnimation();
            }
        }
    }

    /**
     * Plays the gift animation already set on the seat view of the seat holding uid; nothing
     * happens for an unseated uid.
     */
    private void playGiftAnimation(long uid) {
        ensureSeatViews();
        int position = seatUids.indexOf(uid);
        if (position > -1) {
            View itemView = grid_mc.getChildAt(position);
            if (itemView != null) {
                ((NiMoAnimationView) itemView.findViewById(R.id.amv_gift)).playAnimation();
            }
        }
    }

    //麦位点击
    @Override
    public void onEmptySeatClick(int seatIndex) {
        // Indexes at or beyond the seat count are ignored.
        if (seatIndex < LivingAudioManager.getInstance().getSeats().size()) {
            MeetingSeat meetingSeat = LivingAudioManager.getInstance().getSeats().get(seatIndex);
            // 主播或房管点击空麦位：邀请、上麦、锁麦/解锁
            if (isSeatManager()) {
                showVoiceManagerDialog(meetingSeat);
                // 已经在麦位上则换麦
            } else if (LivingAudioManager.getInstance().isSelfOnSeat()) {
                // Sends the user's own uid and seat index together with the target seat's uid and
                // index.
                voiceViewModel.exchangeMeetingSeat(anchorId, sessionId, UserMgr.getInstance().getUserId(),
                        LivingAudioManager.getInstance().getSelfSeat().iIndex, meetingSeat.lUID, meetingSeat.getIIndex());
                // 未在麦位上则申请上麦
            } else {
                if (UserMgr.getInstance().isLoggedIn()) {
                    this.seatIndex = meetingSeat.getIIndex();
                    // Clears any old invite code so that the grant handler sends a plain apply
                    // instead of accepting a previous invite.
                    inviteCode = null;
                    PermissionCompat.handleFragmentPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
                } else {
                    ToastUtil.show(2131756711);
                    Bundle params = new Bundle();
                    params.putString("from", "audio_link");
                    params.putInt("templateType", 3);
                    // The login screen gets audio_link as its source and templateType 3; the seat
                    // request is not resumed after login.
                    LoginUtil.launchLogin(this, 61, params);
                }
            }
        }
    }

    @Override
    public boolean isSeatManager() {
        // The anchor and room managers both count as seat managers; empty-seat clicks from either
        // open the manage dialog.
        return UserMgr.getInstance().getUserId() == anchorId || LivingRoomManager.getInstance().isManager();
    }

    private void showVoiceManagerDialog(MeetingSeat meetingSeat) {
        // Seat status 1 counts as locked, which the dialog uses to pick its options.
        boolean locked = meetingSeat.iSeatStatus == 1;
        boolean isMySeat = meetingSeat.lUID == UserMgr.getInstance().getUserId();
        VoiceManagerViewModel voiceManagerViewModel = ViewModelProviders.of(requireActivity()).get(VoiceManagerViewModel.class);
        // Invite sends the chosen uid for this seat; sit down either swaps seats or starts the
        // same permission request as a non-manager's click; lock and unlock share one request.
        new VoiceManagerDialog(requireContext(), locked, isMySeat).setCallback(action -> {
            switch (action) {
                case VoiceManagerDialog.ACTION_INVITE:
                    showDialogFragment(new InviteUserDialog().setInviteCallback(uid -> {
                        voiceManagerViewModel.reqInviteUser(uid, sessionId, meetingSeat.getIIndex());
                        return kotlin.Unit.INSTANCE;
                    }), InviteUserDialog.TAG);
                    break;
                case VoiceManagerDialog.ACTION_SIT_DOWN:
                    if (LivingAudioManager.getInstance().isSelfOnSeat()) {
                        voiceViewModel.exchangeMeetingSeat(anchorId, sessionId, UserMgr.getInstance().getUserId(),
                                LivingAudioManager.getInstance().getSelfSeat().iIndex, meetingSeat.lUID, meetingSeat.getIIndex());
                    } else {
                        this.seatIndex = meetingSeat.getIIndex();
                        inviteCode = null;
                        PermissionCompat.handleFragmentPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
                    }
                    break;
                case VoiceManagerDialog.ACTION_LOCK_SEAT:
                case VoiceManagerDialog.ACTION_UNLOCK_SEAT:
                    // The first argument is always false here; the second is true only for
                    // ACTION_LOCK_SEAT.
                    voiceManagerViewModel.reqLockSeat(false, action == VoiceManagerDialog.ACTION_LOCK_SEAT, sessionId, meetingSeat.getIIndex());
                    break;
                default:
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }).show();
    }

    @Override
    public void onAvatarClick(MeetingSeat seat, int seatIndex) {
        // A null seat gives uid 0, which opens the user info dialog for uid 0 unless the current
        // user id is also 0.
        long uid = (seat != null) ? seat.getLUID() : 0;
        if (uid == UserMgr.getInstance().getUserId()) {
          showDialogFragment(LivingAudioMyMcDialog.newInstance(), "LivingAudioMyMcDialog");
        } else {
            NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).setValue(uid);
        }
    }

    /**
     * Runs on the main thread, so seat views and dialogs can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceFragmentEvent(LivingVoiceFragmentEvent event) {
        int eventType = event.getCode();
        LogUtil.e(TAG, "Notice=========event type:" + eventType);
        switch (eventType) {
            // 礼物动画，主播的交给其他页面处理
            case 136:
                // The data must be a Long; gifts to the anchor are handed on as event 1048 instead
                // of playing on a seat.
                long giftUid = (Long) event.getData();
                if (giftUid == anchorId) {
                    EventBusManager.post(new EventCenter(1048));
                } else {
                    playGiftAnimation(giftUid);
                }
                break;
            // 服务器强制下麦推送，直接离开语音频道下麦
            case 2103:
                leaveVoiceChannel(true);
                ToastUtil.show(2131758081);
                break;
            // 收到服务器推送更新麦位信息
            case 2100:
                updateMeetingInfo((MeetingInfo) event.getData());
                break;
            // 接收到邀请上麦
            case 2101:
                meetingInvite = (MeetingInvite) event.getData();
                // A new invite replaces the dialog still showing the previous one.
                if (inviteDialog != null && inviteDialog.isVisible()) {
                    inviteDialog.dismissAllowingStateLoss();
                }
                if (meetingInvite != null) {
                    inviteDialog = AudioInviteDialog.newInstance(meetingInvite.getSAnchorNickname(), meetingInvite.getIWaitingNum());
                    showDialogFragment(inviteDialog, "AudioInviteDialog");
                }
                break;
            // 接受邀请，申请权限后上麦
            case 127:
                // With no stored invite, the permission request still runs, using whatever
                // seatIndex and inviteCode were set before.
                if (meetingInvite != null) {
                    inviteCode = meetingInvite.sInviteCode;
                    seatIndex = meetingInvite.iIndex;
                }
                PermissionCompat.handleFragmentPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
                break;
            // 拒绝邀请
            case 128:
                if (meetingInvite != null) {
                    voiceViewModel.responseInviteMeetingUp(anchorId, sessionId, meetingInvite.sInviteCode, false);
                }
                break;
            // 取消申请上麦
            case 129:
                // Cancels with flag 1 and seat 0. The heartbeat stops only if it was started for
                // queueing, so a heartbeat kept for a seat the user already holds keeps running.
                voiceViewModel.applyMeetingUp(anchorId, sessionId, 1, 0,
                        RetrofitManager.getSGUID(), null, 0);
                LivingAudioManager.getInstance().setLinkApplying(false);
                if (restoreHeartbeat) {
                    restoreHeartbeat = false;
                    stopHeartbeat();
                }
                break;
            // 申请上麦
            case 130:
                // A generic apply targets seat 0 with no invite code.
                seatIndex = 0;
                inviteCode = null;
                PermissionCompat.handleFragmentPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
                break;
            // 下麦
            case 131:
                voiceViewModel.applyMeetingDown(anchorId, sessionId);
                break;
            // Events 132 and 133 send muteMeetingUser for the current user, with false and true
            // respectively.
            case 132:
                voiceViewModel.muteMeetingUser(anchorId, sessionId, UserMgr.getInstance().getUserId(), false);
                break;
            case 133:
                voiceViewModel.muteMeetingUser(anchorId, sessionId, UserMgr.getInstance().getUserId(), true);
                break;
            default:
                break;
        }
    }

    //加入语音频道开始连麦
    public void joinVoiceChannel() {
        // Each join builds a new VoiceLinkEvent, so its volume throttle starts again from zero.
        HyAgoraProxy.getInstance().getHyLink().init(null, HyAgoraProxy.getInstance().getAudioConfig());
        VoiceLinkEvent linkEvent = new VoiceLinkEvent();
        HyAgoraProxy.getInstance().getHyLink().setEventHandler(linkEvent);
        // 连上后再设置麦位的状态
        HyAgoraProxy.getInstance().getHyLink().joinChannel(roomId, UserMgr.getInstance().getUserId(), 2, new HYInteractiveLiveProxy.OnCompletion() {
            public void onCompletion() {
                // The media session's channel is left through a runnable posted to the main
                // looper.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LivingMediaSessionManager.getInstance().leaveChannel();
                    }
                });

                // The completion is cleared after the first run; the mic is enabled only for
                // status 1 or 2. Marking voice active makes VoiceVolumnCallback drop player
                // reports and lets seat updates control the mic.
                HyAgoraProxy.getInstance().getHyLink().setOnCompletion((HYInteractiveLiveProxy.OnCompletion) null);
                MeetingSeat meetingSeat = LivingAudioManager.getInstance().getSelfSeat();
                if (meetingSeat != null && (meetingSeat.iMicStatus == 1 || meetingSeat.iMicStatus == 2)) {
                    HyAgoraProxy.getInstance().getHyLink().setMicEnabled(true);
                }
                LivingAudioManager.getInstance().setVoiceActive(true);
                LivingUtils.postLivingStatusEvent(LivingStatus.Video_Start, false, "0");
                LogUtil.e(TAG, "join onCompletion");
            }
        }, StreamController.LiveType.LIVE_TYPE_MULTIAUDIO_LIVE);

    }

    //离开语音频道
    private void leaveVoiceChannel(boolean isPullStream) {
        // Stops the heartbeat and marks voice inactive before leaving, so later heartbeat replies
        // no longer update seats and player volume reports are shown again.
        stopHeartbeat();
        LivingAudioManager.getInstance().setVoiceActive(false);
        HyAgoraProxy.getInstance().getHyLink().leaveChannel();
        HyAgoraProxy.getInstance().clearHyLink();
        // With isPullStream the stored pull info is replayed with the default multi-line code;
        // onDestroyView and live-end notices pass false and replay nothing.
        if (isPullStream) {
            startPlayVideo(LivingRoomManager.getInstance().getPullInfoRsp(), LivingConstant.DEFAULT_MULTI_CODE, "", false, false, false, false);
        }
        LogUtil.e(TAG, "leave link");
    }

    //连麦心跳
    private void startHeartbeat() {
        // Returns at once if a heartbeat is already running, so only one interval exists. interval
        // waits one full period before its first tick, so requests go out 20 s after the start and
        // then every 20 s on the main thread.
        if (heartbeatStarted) return;
        heartbeatStarted = true;
        Observable.interval(20 * 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that stopHeartbeat can dispose the interval.
                        heartbeatDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Reads anchorId and sessionId at each tick, so seat updates that change
                        // the session reach later heartbeats.
                        voiceViewModel.meetingHeartBeat(anchorId, sessionId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error or completion ends the interval, and the link is left with the
                        // pull stream replayed.
                        leaveVoiceChannel(true);
                    }

                    @Override
                    public void onComplete() {
                        leaveVoiceChannel(true);
                    }
                });
    }

    private void stopHeartbeat() {
        // The flag is cleared first, so a reply already on its way is ignored by the heartBeat
        // observer. Disposing calls neither onError nor onComplete, so leaveVoiceChannel is not
        // entered again.
        heartbeatStarted = false;
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        int code = eventCenter.getCode();
        // Events are ignored once the fragment is detached, since several branches use
        // getActivity().
        if (isAdded()) {
            switch (code) {
                case 1017:
                    getActivity().finish();
                    break;
                case 1035:
                    startPlayVideo(LivingRoomManager.getInstance().getPullInfoRsp(), LivingConstant.DEFAULT_MULTI_CODE, "", false, false, false, false);
                    break;
                case 1056:
                    // Acts only while multi-line playback is on: it is turned off and, if nothing
                    // else is playing, the channel is left and the stored pull info replayed as a
                    // show.
                    if (LivingMediaSessionManager.getInstance().isMultiPlaying()) {
                        LivingMediaSessionManager.getInstance().setMultiPlaying(false);
                        if (!LivingMediaSessionManager.getInstance().isPlaying()) {
                            LivingMediaSessionManager.getInstance().leaveChannel();
                            startPlayVideo(LivingRoomManager.getInstance().getPullInfoRsp(), LivingConstant.DEFAULT_MULTI_CODE, "show",
                                    false, true, false, false);
                        }
                    }
                    break;
                case 1052:
                    DiceGameRsp diceGameRsp = (DiceGameRsp) eventCenter.getData();
                    // The data must be a DiceGameRsp. The anchor's result is handed on with its
                    // value as event 1049; other users' results play on their seat.
                    if (diceGameRsp.lUID == anchorId) {
                        EventBusManager.post(new EventCenter(1049, Integer.valueOf(diceGameRsp.iValue)));
                    } else {
                        playDiceAnimation(diceGameRsp.lUID, diceGameRsp.iValue);
                    }
                    break;
                case 1053:
                    FingerGuessingGameRsp fingerGuessingGameRsp = (FingerGuessingGameRsp) eventCenter.getData();
                    // Same split as the dice result: the anchor's value goes out as event 1050,
                    // other users' results play the boxing animation.
                    if (fingerGuessingGameRsp.lUID == anchorId) {
                        EventBusManager.post(new EventCenter(1050, Integer.valueOf(fingerGuessingGameRsp.iValue)));
                    } else {
                        playBoxingAnimation(fingerGuessingGameRsp.lUID, fingerGuessingGameRsp.iValue);
                    }
                    break;
            }
        }
    }

    @OnGranted({Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onPermissionGranted() {
        LogUtil.e(TAG, "permission granted");
        // With an invite code the invite is accepted first; applyMeetingUp then sends flag 0,
        // seatIndex and the same code, which is null for a plain apply.
        if (!TextUtils.isEmpty(inviteCode)) {
            voiceViewModel.responseInviteMeetingUp(anchorId, sessionId, inviteCode, true);
        }
        voiceViewModel.applyMeetingUp(anchorId, sessionId, 0, seatIndex,
                RetrofitManager.getSGUID(), inviteCode, 0);
    }

    @OnDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onPermissionDenied() {
        LogUtil.e(TAG, "permission onDenied");
        // A denied request declines any pending invite; inviteCode itself is not cleared here.
        if (!TextUtils.isEmpty(inviteCode)) {
            voiceViewModel.responseInviteMeetingUp(anchorId, sessionId, inviteCode, false);
        }
        ToastUtil.showLong(ResourceUtils.getString(2131757619));
    }

    @OnNeverAsk({Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onPermissionNeverAsk() {
        LogUtil.e(TAG, "permission onNeverAsk");
        // Unlike a plain denial, a never-ask result does not decline a pending invite.
        ToastUtil.show(ResourceUtils.getString(2131756344));
    }

    @OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onPermissionRationale() {
        // The rationale callback only logs; the request is not retried here.
        LogUtil.e(TAG, "permission onShowRationale");
    }

    /**
     * 更新最新一批视频流地址
     */
    private void startPlayVideo(GetPullInfoRsp result, int multiCode, String engineType,
                                boolean mLinkSuberror, boolean isShow, boolean fromSuggest, boolean isSetVideoLayoutTime) {
        // Returns early on null pull info or a destroyed activity.
        if (result == null || CommonViewUtil.isActivityDestroyed(getActivity())) {
            LogUtil.e(TAG, "startPlayVideo no suitable PullInfo");
            return;
        }

        // isShow only sets the room status: 1 for a 204 reply, otherwise 0. Calls with isShow
        // false leave it unchanged.
        if (isShow) {
            if (result.code == 204) {
                roomInfoViewModel.setRoomStatus(1);
            } else {
                roomInfoViewModel.setRoomStatus(0);
            }
        }

        NiMoMessageBus.getInstance().with("living_show_multi_played", Integer.class).setValue(-1);
        LivingRoomUtil.setMultiLineCode(multiCode);
        LogUtil.logFormat(TAG, "startPlayVideo multiCode=%d", multiCode);
        // Clears the paused and ended flags and stores the reply as the room's current pull info,
        // which leaveVoiceChannel and event 1035 later replay.
        LivingDataSessionManager.getInstance().setPaused(false);
        LivingDataSessionManager.getInstance().setLiveEnded(false);
        LivingRoomManager.getInstance().setPullInfoRsp(result);

        // A stored stream package from another room or anchor is dropped before pulling.
        if (LivingRoomManager.getInstance().getRoomId() != roomId || LivingRoomManager.getInstance().getAnchorId() != anchorId) {
            LogUtil.e(TAG, "initRoomInfo, setStreamPkg null");
            LivingRoomManager.getInstance().setStreamPkg(null);
        }
        // The pull request is built from the reply's replay data and code; 3 and fromSuggest are
        // passed on unchanged.
        LivingMediaSessionManager.getInstance().pullStream(new GetLiveRoomInfoRsp(roomId, null, result.playblackvideodata, result.code, ""),
                multiCode, anchorId, roomId, 3, fromSuggest);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRoomStreamNotice(LivingRoomStreamNotice roomStreamNotice) {
        // Runs on the posting thread, not always the main thread; notices are ignored once
        // detached or when null.
        if (!isAdded() || roomStreamNotice == null) {
            return;
        }
        int type = roomStreamNotice.getType();
        switch (type) {
            // 直播结束
            case 5:
                LiveEndNotice liveEndNotice = (LiveEndNotice) roomStreamNotice.getData();
                // A live-end notice without live info is ignored. For this room it leaves any
                // active link without replaying a stream, then leaves the media channel and
                // reports Live_Stopped.
                if (liveEndNotice == null || liveEndNotice.getTLiveInfo() == null) {
                    return;
                }
                LogUtil.e(TAG, "LivingRoomStreamNotice.TYPE_ROOM_STOP");
                LivingDataSessionManager.getInstance().setLiveEnded(true);

                long stopLiveRoomId = liveEndNotice.getTLiveInfo().getLRoomId();
                boolean sameRoomId = (roomId == stopLiveRoomId);
                if (sameRoomId) {
                    if (LivingAudioManager.getInstance().isVoiceActive()) {
                        leaveVoiceChannel(false);
                    }
                    isRestartStream = false;
                    LogUtil.e("leaveChannel", "leaveChannel");
                    LivingMediaSessionManager.getInstance().leaveChannel();
                    reportLivingStatus(LivingStatus.Live_Stopped, "0", false);
                }
                break;

            // 开播
            case 6:
                LiveBeginNotice liveBeginNotice = (LiveBeginNotice) roomStreamNotice.getData();
                // Acts only when both live info and live settings are present; the ended flag is
                // cleared even for other rooms.
                if (liveBeginNotice != null && liveBeginNotice.getTLiveInfo() != null && liveBeginNotice.getTLiveSet() != null) {
                    LivingDataSessionManager.getInstance().setLiveEnded(false);
                    long newLiveRoomId = liveBeginNotice.getTLiveInfo().getLRoomId();
                    sameRoomId = (roomId == newLiveRoomId);
                    LogUtil.logFormat(TAG, "LivingRoomStreamNotice.TYPE_ROOM_NEW sameRoomId:%b mRestartStream:%b", sameRoomId, isRestartStream);

                    if (sameRoomId) {
                        templateType = liveBeginNotice.getTLiveSet().getITemplateType();
                        isRestartStream = true;
                        // Template 1 or 2 reopens the room through refreshRoom; other templates
                        // restart playback here unless the user holds a seat.
                        if (templateType == 1 || templateType == 2) {

                            refreshRoom(anchorId, templateType, "show_anchor_restart_live");

                        } else {
                            // 在麦位上时不去播放流
                            if (LivingAudioManager.getInstance().isSelfOnSeat()) {
                                return;
                            }
                            // A reply built here with code 0 and no replay data is played after 1
                            // s, only if still attached; isShow false leaves the room status
                            // unchanged.
                            GetPullInfoRsp rsp = new GetPullInfoRsp();
                            rsp.code = 0;
                            LogUtil.logFormat(TAG, "refreshRoom localAnchorId: %s businessType:%d", "" + anchorId, templateType);
                            int multiCode = LivingConstant.DEFAULT_MULTI_CODE;
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        startPlayVideo(rsp, multiCode, "", false, false, false, false);
                                    }
                                }
                            }, 1000L);
                        }
                    }
                }
                break;
            // 回放列表推送
            case 7:
                LogUtil.e(TAG, "LivingRoomStreamNotice.TYPE_PLAYCALLBACK_NOTICE:");
                // Only rooms with sort 1 take replay lists, and only for a matching room id; a 204
                // reply is built from the pushed list and played with its recommended code.
                if (roomBean == null || roomBean.getRoomSort() != 1) {
                    LogUtil.e(TAG, "LivingRoomStreamNotice.TYPE_PLAYCALLBACK_NOTICE: is not competition room");
                    return;
                }
                NoticeVideoList noticeVideoList = (NoticeVideoList) roomStreamNotice.getData();
                if (noticeVideoList.lRoomId == roomId) {
                    GetPullInfoRsp rsp = new GetPullInfoRsp();
                    LivingRoomUtil.setLiving(false);
                    rsp.code = 204;
                    GetVideoListRsp videoList = new GetVideoListRsp();
                    videoList.setVVedioList(noticeVideoList.getVVedioList());
                    videoList.setIVedoNums(noticeVideoList.getIVedoNums());
                    rsp.setPlayblackvideodata(videoList);
                    startPlayVideo(rsp, noticeVideoList.iRecommendCode, "", false, false, false, false);
                }
                break;
        }
    }

    private void refreshRoom(long localAnchorId, int businessType, String from) {
        LogUtil.logFormat(TAG, "refreshRoom localAnchorId: %s businessType:%d", "" + localAnchorId, businessType);
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", localAnchorId);
        bundle.putInt("templateType", businessType);
        // templateType 2 maps to businessType 2 and 3 maps to 1; other types leave it unset. For
        // example, a live-begin notice with template 1 opens the room with no businessType.
        if (businessType == 2) {
            bundle.putInt("businessType", 2);
        } else if (businessType == 3) {
            bundle.putInt("businessType", 1);
        }
        bundle.putString("from", from);

        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(getActivity(), intent);
    }

    /**
     * Receives link callbacks: most only log, stream errors retry or give up, and volume reports
     * are throttled and handed to mainHandler.
     */
    class VoiceLinkEvent extends HYInteractiveLiveProxy.EventHandler {

        long lastVolumeTime;

        @Override
        public void onJoinChannelSuccess(String channel, long uid) {
            super.onJoinChannelSuccess(channel, uid);
            LogUtil.e(TAG, "onJoinChannelSuccess uid" + uid);
        }

        @Override
        public void onLeaveChannel() {
            super.onLeaveChannel();
            LogUtil.e(TAG, "onLeaveChannel");
        }

        @Override
        public void onUserJoined(long uid) {
            super.onUserJoined(uid);
            LogUtil.e(TAG, "onUserJoined uid:" + uid);
        }

        @Override
        public void onUserOffline(long uid) {
            super.onUserOffline(uid);
            LogUtil.e(TAG, "onUserOffline uid:" + uid);
        }

        @Override
        public void onStreamError(long uid, int code) {
            super.onStreamError(uid, code);
            LogUtil.logFormat(TAG, "onStreamError roomId:%d,errorCode:%d", uid, code);
            // Up to three errors each fetch a new token, which rejoins through the sdkToken
            // observer; the fourth leaves the link, replays the pull stream and shows a toast.
            // updateMeetingInfo resets the count when it starts a new link.
            linkErrorCount++;
            if (linkErrorCount > 3) {
                leaveVoiceChannel(true);
                ToastUtil.show(ResourceUtils.getString(2131757936));
            } else {
                //重新获取token并连麦
                voiceViewModel.loadSdkToken();
            }
        }

        @Override
        public void onVolumeIndication(HYInteractiveLiveProxy.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onVolumeIndication(speakers, totalVolume);
            //限频，500ms一次
            if (lastVolumeTime > 0 && System.currentTimeMillis() - lastVolumeTime < 500) {
                return;
            }
            lastVolumeTime = System.currentTimeMillis();
            Message msg = new Message();
            // what 1 marks link volumes for mainHandler, as opposed to 2 for player volumes.
            msg.what = 1;
            msg.obj = speakers;
            mainHandler.sendMessage(msg);
        }

        @Override
        public void onPublishLinkStatus(HYInteractiveLiveProxy.PublishLinkStatus publishLinkStatus, HYInteractiveLiveProxy.PublishSuccessStatus publishSuccessStatus) {
            super.onPublishLinkStatus(publishLinkStatus, publishSuccessStatus);
            LogUtil.e(TAG, "onPublishLinkStatus PublishLinkStatus: " + publishLinkStatus.name());
        }

        @Override
        public void onPlayerLinkStatus(HYInteractiveLiveProxy.PlayerLinkStatus playerLinkStatus) {
            super.onPlayerLinkStatus(playerLinkStatus);
            LogUtil.e(TAG, "onPlayerLinkStatus PlayerLinkStatus: " + playerLinkStatus.name());
        }
    }

    //处理view相关操作
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {

        // Every message first makes sure seat views are known and clears speakingPositions, so
        // each report replaces the shown speakers; it then posts event 1047 with whether the
        // anchor is heard.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ensureSeatViews();
            speakingPositions.clear();
            boolean isAnchorOpen = false;
            //连麦中的音量回调
            if (msg.what == 1) {
                HYInteractiveLiveProxy.AudioVolumeInfo[] speakers = (HYInteractiveLiveProxy.AudioVolumeInfo[]) msg.obj;
                for (HYInteractiveLiveProxy.AudioVolumeInfo box : speakers) {
                    // Link speakers count at volume 1 or more; the anchor only sets isAnchorOpen,
                    // uid 0 is replaced by the current user, and everyone else maps to a seat
                    // position.
                    if (box.volume >= 1) {
                        long uid = box.uid;
                        if (uid == anchorId) {
                            isAnchorOpen = true;
                        } else {
                            // uid为0时表示自己
                            if (uid == 0) {
                                uid = UserMgr.getInstance().getUserId();
                            }
                            speakingPositions.add(seatUids.indexOf(uid));
                        }
                    }
                }
            } else if (msg.what == 2) {
                //直播流背景音使用单独回调处理
                Map<Long, Integer> volumes = (Map<Long, Integer>) msg.obj;
                for (long uid : volumes.keySet()) {
                    if (volumes.get(uid) > 0) {
                        // With a single uid in the map, only the anchor above 10 counts and a lone
                        // non-anchor is ignored; with several uids any positive anchor volume
                        // counts. For example, {anchor: 8} leaves isAnchorOpen false, while
                        // {anchor: 8, seat user: 3} sets it and marks that user's seat.
                        if (volumes.size() == 1) {
                            if (uid == anchorId && volumes.get(uid) > 10) {
                                isAnchorOpen = true;
                            }
                        } else if (uid == anchorId) {
                            isAnchorOpen = true;
                        } else {
                            speakingPositions.add(seatUids.indexOf(uid));
                        }
                    }
                }
            }
            updateSoundViews();
            EventBusManager.post(new EventCenter(1047, isAnchorOpen));
        }
    };

    /**
     * Player volume source for when the user is not linked; it posts what 2 messages with the same
     * 500 ms throttle as the link handler, and drops every report while voice is active so that
     * the link's own reports drive the views.
     */
    class VoiceVolumnCallback implements IAudioCallBack {
        long lastCallbackTime;

        @Override
        public void onAudioVolume(Map<Long, Integer> volusesMap) {
            //如果自己在连麦中则不处理
            if (LivingAudioManager.getInstance().isVoiceActive()) return;
            // A null map is dropped before it can update the throttle time.
            if (volusesMap == null) {
                return;
            }
            //限频，每500ms一次
            if (lastCallbackTime > 0 && System.currentTimeMillis() - lastCallbackTime < 500) {
                return;
            }
            lastCallbackTime = System.currentTimeMillis();
            Message msg = new Message();
            msg.what = 2;
            msg.obj = volusesMap;
            mainHandler.sendMessage(msg);
        }
    }
}
