/*
 * Shows a show-room link session from the side of a viewer who holds a mic seat. It renders the
 * main anchor's remote video full size and up to two other mic users in small views. It also
 * places the local camera or avatar view at the user's own mic position and publishes the local
 * stream. initViews first checks that the link is ready, then installs the monitor collector,
 * builds the views, binds observers and sets the monitoring dimensions. Bus events switch between
 * audio and video, flip the camera, leave the mic or take snapshots. downMc tears down the local
 * view, and onDestroyView removes the remote videos and clears the link. Room state lives in the
 * LivingShowLinkManager singleton (mcUsers, pushUrlInfo, mcInfo).
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.utils.VideoCaptureUtil;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowLinkDialog;
import com.dallevex.nimo.living_room.ui.widget.show.LinkLocalVideoView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowLinkFullFrameLayout;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMicPosManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.LinkMicPosRectsInfo;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.GetRoomPushUrlRsp;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.McUser;
import com.calnorel.wup.nimobase.RequestStopMCRsp;

import huya.com.anotation.FragmentPermission;
import huya.com.libagora.HyAgoraProxy;
import huya.com.libagora.IRenderListener;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libmonitor.LivingMonitorManager;
import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.libmonitor.show.AgoraVideoCollector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Permission results for this fragment are dispatched by
 * LivingShowLinkerFragment$OnGrantedListener to its onCamera* and onAudio* methods.
 */
@FragmentPermission
public class LivingShowLinkerFragment extends LivingShowBaseMediaFragment implements HYInteractiveLiveProxy.OnSnapshotListener, IRenderListener {

    public static final String TAG = "LivingShowLinkerFragment";

    @BindView(R.id.living_show_agora_media)
    FrameLayout mContainerView;

    @BindView(R.id.living_show_agora_root)
    FrameLayout mRootContainer;

    private LinkLocalVideoView localVideoView;
    private NiMoShowLinkFullFrameLayout bigAnchorView;

    /**
     * Overwritten from the push info in startLinkPush. The same value is used by addLinkView and
     * removeLinkView, so it must not change while the local view is attached.
     */
    private int localMicIndex = 1;//当前连麦主播的麦位顺序

    /**
     * Lets onRenderFirstFrameEnd post Video_Start only once for the life of this instance.
     */
    private boolean waitingFirstFrame = true;

    /**
     * Holds 1 or 2, the number of snapshots asked for by the latest code-118 event. onSnapshot
     * reads the current value, so each reply from one request carries the same count.
     */
    private int snapshotCount = 1;
    /**
     * Makes the anchor's first video state 1 report be ignored. Later reports of state 1 post
     * Video_Start.
     */
    private boolean firstStart = true;

    public LivingShowLinkerFragment() {
    }

    public static LivingShowLinkerFragment newInstance(long roomId, long anchorId) {
        LivingShowLinkerFragment livingShowLinkerFragment = new LivingShowLinkerFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        livingShowLinkerFragment.setArguments(bundle);
        return livingShowLinkerFragment;
    }

    protected int getLayoutId() {
        return R.layout.living_show_linker_media;
    }

    protected View getRootView() {
        return mRootContainer;
    }

    /**
     * Returns true without any check; the real readiness test is made against
     * LivingShowLinkManager in initViews.
     */
    @Override
    protected boolean isLinkReady() {
        return true;
    }

    @Override
    protected void onLinkRoleChanged(int role) {
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // When the manager is not ready, a toast is shown and the activity is finished. The return
        // skips all view and stream setup for that activity.
        if(!LivingShowLinkManager.getInstance().isLinkReady()) {
            ToastUtil.showShort(ResourceUtils.getString(2131757475));
            getActivity().finish();
            return;
        }

        NiMoMessageBus.getInstance().with("living_show_multi_played", Integer.class).setValue(-1);

        joinMonitorChannel();
        initPlayerView();
        // Runs after initPlayerView so that localVideoView already exists when its render and
        // click listeners are attached. If it were null, both listeners would be skipped.
        bindViewModelObservers();
        setMonitorDimensions();
    }

    @Override
    public void onLinkStateChanged(int state, int errorCode) {
        super.onLinkStateChanged(state,errorCode);
        // Only state 3 counts as connected. Any other state posts Video_Loading, while state 3
        // posts show_link_reconnected = 1, which the observer turns into a fresh
        // fetchMcInfo(roomId).
        if(state != 3) {
            //网络断开
            LivingUtils.postLivingStatusEvent(LivingStatus.Video_Loading, false, "0");
        } else {
            NiMoMessageBus.getInstance().with("show_link_reconnected", Integer.class).postValue(1);
        }
    }

    @Override
    public void onVolumeChanged(HYInteractiveLiveProxy.AudioVolumeInfo[] volumeInfo, int totalVolume) {
        super.onVolumeChanged(volumeInfo,totalVolume);
        if(localVideoView != null) {
            for(HYInteractiveLiveProxy.AudioVolumeInfo info:volumeInfo) {
                // An entry with uid 0 is taken as the local speaker. With camera video on it shows
                // the volume badge; otherwise it animates the wave around the avatar.
                if(info.uid == 0 && info.volume > 0) {
                    if (LivingShowLinkManager.getInstance().isLinkEnabled()) {
                        localVideoView.setShowVolume(true);
                    } else {
                        localVideoView.startVolumeWave();
                    }
                }
            }
        }
    }

    @Override
    protected void onRemoteVideoState(long lUid, int state) {
        // Only the main anchor's stream drives the room status. State 2 posts loading, and state 1
        // posts start, except for the first report of state 1.
        if(lUid == anchorId) {
            if (state == 2) {
                LivingUtils.postLivingStatusEvent(LivingStatus.Video_Loading, false, "0");
            } else if (state == 1) {
                // the first start is skipped
                if (firstStart) {
                    firstStart = false;
                    return;
                }
                LivingUtils.postLivingStatusEvent(LivingStatus.Video_Start, false, "0");
            }
        }
    }

    @Override
    public void onFirstVideoFrame(long lUid) {
        if(lUid == anchorId) {
            LivingUtils.postLivingStatusEvent(LivingStatus.Video_Start, false, "0");
        }
    }

    @Override
    public void onJoinChannel(String channel, long uid) {

        LogUtil.d(TAG, "LivingRoom-->onJoinChannelSuccess, " +
                "uid = %s", uid + "");
    }

    @Override
    public void onUserJoined(long uid) {
        LogUtil.d(TAG, "LivingRoom-->onUserJoined, uid = %s", uid + "");
    }

    @Override
    public void onUserOffline(long uid) {
        LogUtil.d(TAG, "LivingRoom-->onUserOffline, uid = %s", uid + "");

        // Only the local user going offline tears down the local mic view; other users leaving are
        // only logged.
        if (uid == UserMgr.getInstance().getUserId()) {
            downMc();
        }
    }

    @Override
    protected void onPauseLink() {
        super.onPauseLink();
    }

    private void joinMonitorChannel(){
        // The collector is looked up by name. If it is absent, the link keeps its current event
        // handler and no monitor channel is joined.
        AgoraVideoCollector collector = (AgoraVideoCollector)NiMoMonitorManager.getInstance().getMonitorCollector("AgoraVideoCollector");
        if(collector != null) {
            HyAgoraProxy.getInstance().getHyLink().setEventHandler(collector.getHandler());
            collector.joinChannel();
        }
    }

    private void setMonitorDimensions() {
        Map<String, String> dimensionValues = new HashMap<String, String>();
        dimensionValues.put("room_id",roomId+"");
        // An anonymous viewer is reported as "0". Below, an empty country code becomes "other".
        dimensionValues.put("viewer_uid",(UserMgr.getInstance().isLogin() ? UserMgr.getInstance().getUserId() : 0) + "");
        dimensionValues.put("device_id", CommonUtil.getAndroidIdFromContext(CommonApplication.getContext()));
        String countryFlg = RegionProvider.getCountryCode();
        countryFlg = StringUtil.isEmpty(countryFlg)?"other":countryFlg;
        dimensionValues.put("country_flg", countryFlg);
        dimensionValues.put("stream_type", "0");
        dimensionValues.put("network", String.valueOf(NetworkManager.getNetworkType(CommonApplication.getContext())));
        LivingMonitorManager.getInstance().setDimensionParams(dimensionValues, 3);
    }

    /**
     * 初始化播放器视图
     */
    private void initPlayerView() {

        //初始化足够大的布局容器，添加在mContainerView下面
        LogUtil.e(TAG, "initPlayerView");

        // The big anchor goes in first at child index 0, so every view added later is drawn above
        // it.
        addBigAnchor();

        //添加对方视频
        if (LivingShowLinkManager.getInstance().mcUsers.size() == 1) {
            McUser mcUser = LivingShowLinkManager.getInstance().mcUsers.get(0);
            if (mcUser.lUid != UserMgr.getInstance().getUserId()) {
                addSmallAnchor(mcUser.lUid, mcUser.sName, mcUser.iIndex, mcUser.iType);
            }
        } else if (LivingShowLinkManager.getInstance().mcUsers.size() > 1) {
            for (int i = 0; i < 2; i++) {
                McUser mcUser = LivingShowLinkManager.getInstance().mcUsers.get(i);
                if (mcUser.lUid != UserMgr.getInstance().getUserId()) {
                    addSmallAnchor(mcUser.lUid, mcUser.sName, mcUser.iIndex, mcUser.iType);
                }
            }
        }

        // Set before startLinkPush, because addMyself → setLinkMuted reads it. When it is false,
        // the local view shows the avatar whatever the mic mode.
        cameraGranted = LivingShowLinkManager.getInstance().isLinkSession();

        startLinkPush();
    }

    @Override
    protected void startLinkPush() {
        //初始化推流窗口
        LogUtil.e(TAG, "initMyView");

        // pushUrlInfo is dereferenced without a check, so it must be set before this runs. Its
        // room's mic boxes are registered before the local view is placed.
        GetRoomPushUrlRsp pushUrl = LivingShowLinkManager.getInstance().pushUrlInfo;
        LivingMicPosManager.getInstance().updateMicPos(pushUrl.lRoomId, pushUrl.vShowMicBox);
        // localMicIndex must be set before addMyself, which places the local view at this position.
        localMicIndex = pushUrl.iIndex;

        // The local view is attached and publishing starts before mic info is requested. The reply
        // may then remove that view through downMc if the user is not listed.
        addMyself();
        requestMicPos();
    }

    @Override
    protected void bindViewModelObservers(){
        super.bindViewModelObservers();

        NiMoMessageBus.getInstance().with("show_link_reconnected", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer reconnected) {
                // The payload is unboxed, so a posted null would throw here. Only the value 1
                // triggers a refetch.
                if (reconnected == 1) {
                    showLinkViewModel.fetchMcInfo(roomId);
                }
            }
        });

        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showing) {
                // Step 1 while the keyboard is showing; step 2 for false or null.
                bigAnchorView.setShowSoftKeyboardStep(showing != null && showing?1:2);
            }
        });

        showLinkViewModel.mcInfoResult.observe(this, new Observer<GetRoomMcInfoRsp>() {
            @Override
            public void onChanged(@Nullable GetRoomMcInfoRsp roomMcInfo) {
                // ret becomes true only when the current user is in vUserList. A null response, a
                // null list, or a list without the user all fall through to downMc. For example,
                // [anchor, guest] without the user leads to downMc.
                boolean ret = false;
                if(roomMcInfo != null) {
                    LogUtil.e(TAG, "roomMcInfo onChanged");

                    // The response is stored in the manager even when the user is missing, so
                    // later addMyself calls see the newest iType.
                    LivingShowLinkManager.getInstance().mcInfo = roomMcInfo;
                    if(roomMcInfo.vUserList != null) {
                        Iterator<McUser> iterator = roomMcInfo.vUserList.iterator();

                        while(iterator.hasNext() && !ret) {
                            // The loop stops at the first entry whose uid equals the user's id.
                            ret = iterator.next().lUid != UserMgr.getInstance().getUserId() ? false:true;
                        }

                        if(ret) {
                            LivingUtils.postLivingStatusEvent(LivingStatus.Video_Start, false, "0");
                        }
                    }
                }

                if(!ret) {
                    downMc();
                }
            }
        });

        showLinkViewModel.stopMcResult.observe(this, new Observer<RequestStopMCRsp>() {
            @Override
            public void onChanged(@Nullable RequestStopMCRsp rsp) {
                LogUtil.e(TAG, "requestDownMc============");
            }
        });

        // The listeners are attached only if the local view exists at bind time. A view recreated
        // later by addVideoView does not get them here.
        if(localVideoView != null) {

            localVideoView.setRenderListener(this);
            localVideoView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LivingShowLinkDialog dialog = LivingShowLinkDialog.newInstance();
                    showDialogFragment(dialog, "LivingShowLinkDialog");
                }
            });
        }
    }

    private void unsubscribeLinkRoom() {
        showLinkViewModel.requestStopMc(roomId);
    }

    private void requestMicPos() {
        showLinkViewModel.fetchMcInfo(roomId);
    }

    private void switchLinkMode(int mode) {
        showLinkViewModel.reportUserEvent(roomId, mode);
    }

    /**
     * <p>Description: 直播间推流停止通知，结束视频</p>
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLivingRoomStreamNotice(final LivingRoomStreamNotice notice) {
        // POSTING mode runs this on the poster's thread. The isAdded check stops work after the
        // fragment has been detached.
        if (!isAdded() || notice == null) {
            return;
        }
        // Type 5 is handled as the room stopping; other types are ignored.
        if (notice.getType() == 5) {
            LogUtil.e(TAG, "LivingRoomStreamNotice.TYPE_ROOM_STOP");
            LiveEndNotice endNotice = (LiveEndNotice) notice.getData();
            if (endNotice != null && endNotice.getTLiveInfo() != null) {
                // The live-ended flag is set for any end notice carrying live info, even one for
                // another room.
                LivingDataSessionManager.getInstance().setLiveEnded(true);
                long stopRoomId = endNotice.getTLiveInfo().getLRoomId();
                if (roomId == stopRoomId) {
                    // Each task is removed before it is scheduled, so repeated notices leave only
                    // one pending run of each. The channel leaves after initialDelay and the live
                    // stops after 500 ms.
                    NiMoLoaderManager.getInstance().removeRunAsync(leaveChannelTask);
                    NiMoLoaderManager.getInstance().execute(leaveChannelTask, initialDelay);
                    downMc();
                    NiMoLoaderManager.getInstance().removeRunAsync(stopLiveTask);
                    NiMoLoaderManager.getInstance().execute(stopLiveTask, 500L);
                }
            }
        }
    }

    /**
     * <p>Description: 处理总线传递过来的事件</p>
     *
     * @param event 总线传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkFragmentEvent(LinkFragmentEvent event) {
        if (!isAdded()) {
            return;
        }

        int type = event.getCode();
        LogUtil.e(TAG, "onLinkFragmentEvent:" + type);
        switch (type) {
            // Switches to audio only: the camera is turned off, the local mic seat (only 1 or 2)
            // is set to audio mode, mode 3 is reported and the switch is tracked.
            case 103:
                setLinkMuted(false);

                if (localMicIndex == 1) {
                    setMicMode(1, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE);
                } else if (localMicIndex == 2) {
                    setMicMode(2, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE);
                }

                switchLinkMode(3);

                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("model", "sound");
                DataTrackerManager.getInstance().trackEvent("starshow_guestlive_model_switch", paramMap);
                break;

            case 104:
                // Without camera access, the camera is asked for alone, matching the listener's
                // exact one-element test. Video is switched on here only when access is already
                // held.
                if(!cameraGranted)
                {
                    PermissionCompat.handleFragmentPermissions(this, new String[]{"android.permission.CAMERA"});

                }
                else
                {
                    setLinkMuted(true);
                }

                // Mode 4 and the video mic mode are applied even while the permission request is
                // still pending.
                switchLinkMode(4);
                paramMap = new HashMap<>();
                paramMap.put("model", "video");
                DataTrackerManager.getInstance().trackEvent("starshow_guestlive_model_switch", paramMap);

                if (localMicIndex == 1) {
                    setMicMode(1, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE);
                } else if (localMicIndex == 2) {
                    setMicMode(2, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE);
                }
                break;

            case 126:
                if (localVideoView != null) {
                    localVideoView.changeCamera();
                }
                break;
            case 109:
                downMc();
                break;

            // The user is removed from the local list before the stop request is sent and the view
            // is torn down.
            case 102:
                LivingShowLinkManager.getInstance().removeSelfFromMcUsers();
                unsubscribeLinkRoom();
                downMc();
                break;

            case 118:
                // The local frame becomes the thumbnail. With exactly two mic users, both the
                // anchor and the other user are captured. For example, with mcUsers = [self 10,
                // guest 20], uid 20 is snapshotted with count 2.
                if (localVideoView != null) {
                    VideoCaptureUtil.getInstance().setThumbnail(localVideoView.captureFrame());
                }
                snapshotCount = 1;
                if (LivingShowLinkManager.getInstance().mcUsers.size() == 2) {
                    snapshotCount++;
                    HyAgoraProxy.getInstance().getHyLink().snapshot(anchorId, this);
                    LogUtil.e(TAG, "click:==========mAnchorId:" + anchorId);

                    long uid = LivingShowLinkManager.getInstance().mcUsers.get(0).lUid == UserMgr.getInstance().getUserId() ?
                            LivingShowLinkManager.getInstance().mcUsers.get(1).lUid : LivingShowLinkManager.getInstance().mcUsers.get(0).lUid;
                    LogUtil.e(TAG, "click:==========mcUid:" + uid);
                    HyAgoraProxy.getInstance().getHyLink().snapshot(uid, this);
                } else {
                    HyAgoraProxy.getInstance().getHyLink().snapshot(anchorId, this);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onSnapshot(long uid, Bitmap bitmap) {
        LogUtil.e(TAG, "onSnapshot:==========picNum:" + snapshotCount);
        // Null bitmaps are dropped. A frame is flagged as the anchor's when its uid equals
        // anchorId.
        if (bitmap != null) {
            LogUtil.e(TAG, "onSnapshot:==========");
            VideoCaptureUtil.getInstance().addFrame(bitmap, snapshotCount, uid == anchorId);
        }
    }

    @Override
    void setLinkMuted(boolean enabled) {
        // Camera video is used only when both the permission and the request allow it. For
        // example, cameraGranted false and enabled true gives useCamera false, so the avatar is
        // shown. localVideoView is dereferenced without a check, so this must run while it exists.
        boolean useCamera = cameraGranted ? enabled : false;
        LivingShowLinkManager.getInstance().setLinkEnabled(useCamera);
        if (!useCamera) {
            localVideoView.setAvatar(UserMgr.getInstance().getUserInfo().avatarUrl);
        }
        localVideoView.setUseCamera(useCamera);
    }

    /**
     * Can run more than once. Later calls skip the view teardown but still clear the link state
     * and post changePlayer = 0 again.
     */
    private void downMc() {
        LogUtil.e(TAG, "downMc:==========");

        if (localVideoView != null) {
            localVideoView.onPause();
            localVideoView.onDestroy();
            removeLinkView(localMicIndex, localVideoView);
            // Once cleared, the volume, resume and pause handlers skip the local view.
            localVideoView = null;
        }
        roomInfoViewModel.setLinkState(false);
        NiMoMessageBus.getInstance().with("changePlayer", Integer.class).postValue(0);
    }

    private void addMyself() {
        addVideoView();
        // An iType of 2 in mcInfo starts the user on audio. A missing mcInfo or any other type
        // asks for video, which still depends on cameraGranted.
        if (LivingShowLinkManager.getInstance().mcInfo != null && LivingShowLinkManager.getInstance().mcInfo.iType == 2) {
            LogUtil.d(TAG, "addMyself useCamera:%b", false);
            setLinkMuted(false);
        } else {
            LogUtil.d(TAG, "addMyself useCamera:%b", true);
            setLinkMuted(true);
        }
    }

    private void addVideoView() {

        LogUtil.e(TAG, "addVideoView");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        localVideoView = new LinkLocalVideoView(getContext());
        localVideoView.setLayoutParams(params);
        localVideoView.setVideoSize(1280, 720);

        // Placed at localMicIndex, so startLinkPush must set that index before this call.
        addLinkView(localMicIndex, localVideoView);

        // The local view takes media overlay true, while the big anchor view uses false for both
        // overlay and on-top, placing the local view over the anchor.
        localVideoView.setZOrderMediaOverlay(true);

        HyAgoraProxy.getInstance().getHyLink().startPublish(new HYInteractiveLiveProxy.OnCompletion() {

            @Override
            public void onCompletion() {
                LogUtil.e(TAG, "startPublish onCompletion");
            }
        });
    }

    /**
     * 添加连麦大主播
     */
    private void addBigAnchor() {

        LogUtil.e(TAG, "addBigAnchor");

        // Without a context no anchor view is created; onDestroyView checks bigAnchorView for
        // null.
        if (getContext() != null) {
            bigAnchorView = new NiMoShowLinkFullFrameLayout(getContext());
            bigAnchorView.setZOrderMediaOverlay(false);
            bigAnchorView.setZOrderOnTop(false);
            mContainerView.addView(bigAnchorView, 0);

            LogUtil.e(TAG, "addBigAnchor:" + roomId + " " + anchorId + " height:" + bigAnchorView.getMeasuredHeight() + " width:" + bigAnchorView.getMeasuredWidth());
            HyAgoraProxy.getInstance().getHyLink().setupRemoteVideo(roomId, anchorId, getContext(), bigAnchorView);
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        super.onEventCenter(eventCenter);
    }


    @Override
    public void onStart() {
        super.onStart();
        boolean isShowMoreGuideTips = SharedPreferenceManager.getBoolean("living_preference", "living_show_more_guide_tips", false);
        if (!isShowMoreGuideTips) {
            // Posted on every start for as long as the preference is still false.
            NiMoMessageBus.getInstance().with("messagebus_living_show_more_guide_tips", Boolean.class).postValue(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != localVideoView) {
            // The view exists only between addVideoView and downMc, so lifecycle calls are
            // forwarded only in that window.
            localVideoView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != localVideoView) {
            localVideoView.onPause();
        }
    }

    @Override
    public void onRenderFirstFrameStart() {

    }

    @Override
    public void onRenderFirstFrameEnd() {
        if(waitingFirstFrame)
        {
            LivingUtils.postLivingStatusEvent(LivingStatus.Video_Start, false, "0");
            waitingFirstFrame = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.e(TAG, "onDestroyView");
        // Remote views are removed through getHyLink() before clearHyLink releases the link. Mic
        // users with index 1 use firstVideoLayout, and all others use secondVideoLayout.
        clearLinkPushUrl();
        if(bigAnchorView != null) {
            HyAgoraProxy.getInstance().getHyLink().removeRemoteVideo(roomId, anchorId, bigAnchorView);
            if (null != mContainerView){
                mContainerView.removeView(bigAnchorView);
            }
        }

        for(McUser user:(List<McUser>) (List) LivingShowLinkManager.getInstance().mcUsers){
            if(user.lUid != UserMgr.getInstance().getUserId()) {
                HyAgoraProxy.getInstance().getHyLink().removeRemoteVideo(roomId, user.lUid, user.iIndex == 1 ? firstVideoLayout : secondVideoLayout);
            }
        }

        HyAgoraProxy.getInstance().clearHyLink();

        stopLinkContainer();

        LivingMonitorManager.getInstance().leaveChannel(false);
        LivingMicPosManager.getInstance().removeRoomRects(roomId);
    }
}
