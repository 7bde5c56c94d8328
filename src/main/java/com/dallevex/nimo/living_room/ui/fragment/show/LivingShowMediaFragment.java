/*
 * Hosts the video player for a show-style live room and keeps playback in step with pull-info
 * results, socket stream notices and link (mic) data. initViews attaches the shared play container
 * and registers observers. Pull-info results then lead either to startPlayVideo, which caches the
 * response in LivingRoomManager and starts LivingMediaSessionManager, or to leaveChannel, which
 * stops playback and then switches to the next room or marks the room stopped. roomBean and the
 * roomId, anchorId and templateType fields are refreshed from currentRoomLiveData and read by the
 * playback and link paths. Link wait and mic user lists live in LivingShowLinkManager; they are
 * refilled or cleared here, and each change is followed by LinkWaitListViewEvent 122.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LinkWaitListViewEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.NiMoVideoViewContainer;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMultiDialog;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowFullFrameLayout;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMicPosManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GetPullInfoRsp;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.GetVideoListRsp;
import com.calnorel.wup.nimobase.LiveBeginNotice;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.McUser;
import com.calnorel.wup.nimobase.NoticePresenterLinkNetworkQua;
import com.calnorel.wup.nimobase.NoticeVideoList;
import com.calnorel.wup.nimobase.RoomLineInfo;

import huya.com.anotation.FragmentPermission;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libmonitor.LivingMonitorManager;
import huya.com.network.api.ErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SizeChangedListener so size changes from the full-frame container reach
 * onVideoSizeChanged; LivingShowMediaFragment$OnGrantedListener calls its camera and audio
 * permission handlers.
 */
@FragmentPermission
public class LivingShowMediaFragment extends LivingShowBaseMediaFragment implements NiMoShowFullFrameLayout.SizeChangedListener {


    public static final String TAG = "LivingShowMediaFragment";
    @BindView(R.id.living_show_media_container)
    NiMoShowFullFrameLayout mNiMoShowFullFrameContainer;
    @BindView(R.id.living_show_content_media_area)
    FrameLayout mShowFullFrameLayout;
    @BindView(R.id.living_show_content_media_root)
    FrameLayout mShowMediaRootLayout;
    /**
     * Play container taken from LivingMediaSessionManager; kept so initVideoView can remove it
     * before re-adding it, and so onPause and onResume can pause or resume it.
     */
    private ViewGroup videoView;
    /**
     * Current room from currentRoomLiveData; while it is null, leaveChannel stops the room instead
     * of trying the next one.
     */
    private RoomBean roomBean;
    /**
     * Set true when a live-begin notice arrives for this room and false on its live-end notice;
     * here it is only read for logging.
     */
    private boolean restartStream = false;
    /**
     * Reset to true on each pull result for templates 2 and 3, and set false when the loading
     * message reports false; the guide runs only once this is false and ifLiveInter is true.
     */
    private boolean showLoading = true; //用来决定联动遮罩是否显示
    /**
     * Cleared by every applyPullInfo and set true only by the messagebus_if_live_inter observer.
     */
    private boolean ifLiveInter=false;//是否有联动CP，true表示有联动CP

    /**
     * Packs the start values into the arguments bundle; note that shouldFloat goes under the key
     * float and ratioShowStrategy under ratioStrategy.
     */
    public static LivingShowMediaFragment newInstance(long roomId, long anchorId, int ratioShowStrategy, boolean shouldFloat, int templateType) {
        LivingShowMediaFragment fragment = new LivingShowMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putBoolean("float", shouldFloat);
        bundle.putInt("ratioStrategy", ratioShowStrategy);
        bundle.putInt("templateType", templateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Presenter with no behaviour of its own beyond the base attachView.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    /**
     * Reports the video layout step to the monitor; initViews calls it after the container is
     * attached and the link observers are bound.
     */
    private void reportVideoLayoutTime() {
        LivingMonitorManager.getInstance().onSetVideoLayoutTime(true);
    }

    @Override
    protected void onPauseLink() {
        super.onPauseLink();
        LogUtil.e(TAG, "onFirstUserVisible mFloatPlaying: " + floatMode);
        // In float mode, a missing cached pull response marks the room as not living, and mic info
        // and list are fetched again. Otherwise the multi-line state resets to code 0 with an
        // empty line list, and the room is marked living with link interaction on.
        if (floatMode) {
            if (LivingRoomManager.getInstance().getPullInfoRsp() == null) {
                LivingRoomUtil.setLiving(false);
            }
            loadRoomData();
        } else {
            LivingRoomUtil.setMultiLineCode(0);
            LivingRoomUtil.setMultiLines(new ArrayList());
            LivingRoomUtil.setLiving(true);
            LivingRoomUtil.setLiveInter(true);
        }
    }

    /**
     * Fetches mic info and then the mic wait list for roomId; their results arrive in the
     * mcInfoResult and mcListResult observers.
     */
    private void loadRoomData() {
        enterRoom();
        exitRoom();
    }


    private void observeRoomData() {
        roomInfoViewModel.pullInfoLiveData.observe(this, new Observer<ShowRoomPullBean>() {
            @Override
            public void onChanged(@Nullable ShowRoomPullBean showRoomPullBean) {
                if (showRoomPullBean == null) {
                    return;
                }

                final GetPullInfoRsp pullInfoRsp = showRoomPullBean.getPullInfoRsp();
                // The bottom status is true only when the response carries a non-empty playback
                // video list.
                if (pullInfoRsp != null && pullInfoRsp.getPlayblackvideodata() != null && pullInfoRsp.getPlayblackvideodata().getVVedioList() != null && pullInfoRsp.getPlayblackvideodata().getVVedioList().size() > 0) {
                    NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).postValue(true);
                } else {
                    NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).postValue(false);
                }
                // Failure covers a null response, code 202 in the response, or a throwable whose
                // message is exactly "202".
                if (pullInfoRsp == null
                        || pullInfoRsp.getCode() == 202
                        || (showRoomPullBean.getThrowable() != null && TextUtils.equals(showRoomPullBean.getThrowable().getMessage(), String.valueOf(202)))) {
                    LogUtil.log(TAG, "The Server return null ,Fail:%s", (showRoomPullBean.getThrowable() != null) ? showRoomPullBean.getThrowable().getMessage() : "unknown");
                    // With a network, the room is left with error 202, which lets tryAutoNextRoom
                    // switch rooms. Without one, a LivingRoomActivity host shows its retry view,
                    // and any other host only gets the no_live report.
                    if (NetworkManager.isNetworkAvailable(getActivity())) {
                        leaveChannel(false, 202);
                    } else if (getActivity() instanceof LivingRoomActivity) {
                        ((LivingRoomActivity) getActivity()).showRetryView("");
                    }
                    reportStreamStatus(0);
                    return;
                }
                LogUtil.e(TAG, "mPullInfoRsp onChanged: ");

                // Only templates 2 and 3 play here; any other template reports no_live and leaves
                // with the error code derived from the throwable.
                boolean mine = templateType == 2 || templateType == 3;
                if (mine) {
                    final RoomLineInfo roomLineInfo = pullInfoRsp.getRoomLine();
                    updateInterLive(roomLineInfo);
                    showLoading = true;
                    // Link data is reset or reloaded before playback starts.
                    applyPullInfo(pullInfoRsp, roomLineInfo);

                    // A 204 response takes its code from the playback data; any other response
                    // reuses the last stored multi-line code.
                    int recommendCode = pullInfoRsp.code == 204 ? pullInfoRsp.playblackvideodata.iRecommendCode : LivingRoomUtil.getMultiLineCode();
                    // Tracking fires only outside template 3, with live interaction on and a
                    // response that is not 204. The type is "1" when the recommended code is 2:
                    // recommendCode 2 gives "1", and 3 gives "0".
                    if (templateType != 3 && roomLineInfo.bIfLiveInter && pullInfoRsp.code != 204) {
                        int isDefault = recommendCode == 2 ? 1 : 0;
                        Map<String, String> params = new HashMap<>();
                        params.put("type", "" + isDefault);
                        DataTrackerManager.getInstance().trackEvent("audience/show/clarity/default", params);
                    }
                    // showDialog true makes startPlayVideo set the play type and living flag from
                    // the response code.
                    startPlayVideo(pullInfoRsp, recommendCode, "show", false, true, false, false);
                    // 204 is reported as replay; any other code that reaches this point is
                    // reported as live.
                    reportStreamStatus(pullInfoRsp.code == 204 ? 2 : 1);
                } else {
                    reportStreamStatus(0);
                    int error = ErrorCode.fromThrowable(showRoomPullBean.getThrowable());
                    LogUtil.log(TAG, "current get pull info code:%d isShow:%b", error, false);
                    leaveChannel(false, error);
                }
            }
        });
        roomInfoViewModel.playingState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isPlaying) {
                // Only layout mode 21 reacts to playing state: playing disables the link, and
                // stopping sets the link status text.
                if (LivingMediaSessionManager.getInstance().getLayoutMode() != 21) {
                    return;
                }
                if (isPlaying) {
                    setLinkEnabled(false);
                } else {
                    setLinkStatus(ResourceUtils.getString(2131758017));
                }
            }
        });
    }

    private void applyPullInfo(GetPullInfoRsp pullInfoRsp, RoomLineInfo roomLineInfo) {
        // Starts false on every new pull result; only the messagebus_if_live_inter observer sets
        // it back to true.
        ifLiveInter=false;
        // Live interaction on a non-204 response reloads mic info and list. Otherwise both link
        // lists are emptied and LinkWaitListViewEvent 122 is posted, as after every other list
        // change here.
        if (roomLineInfo.bIfLiveInter && pullInfoRsp.code != 204) {
            loadRoomData();
        } else {
            LivingShowLinkManager.getInstance().waitUsers.clear();
            LivingShowLinkManager.getInstance().mcUsers.clear();
            EventBusManager.post(new LinkWaitListViewEvent(122));
        }
    }

    private void leaveChannel(boolean isShowPlayer, int errorCode) {
        LogUtil.e("leaveChannel", "leaveChannel");
        LogUtil.log(TAG, "isShow:%s  errorCode:%s", isShowPlayer, errorCode);
        // Playback stops before any room decision, so both outcomes below start from a stopped
        // player.
        LivingMediaSessionManager.getInstance().stopPlayback();
        // Defaults to stopping: a null roomBean or a first room always ends in Live_Stopped with
        // reason "1", and any other room stops only when tryAutoNextRoom declines.
        boolean stopLivingRoom = true;
        if (roomBean != null) {
            boolean isFirstRoom = roomBean.isFirstRoom();
            if (isFirstRoom) {
                LogUtil.log(TAG, "isFirstRoom:%s", isFirstRoom);
            } else {
                stopLivingRoom = !tryAutoNextRoom(isShowPlayer, errorCode);
            }
        }
        if (stopLivingRoom) {
            updateLivingStatus(LivingStatus.Live_Stopped, "1", false);
        }
    }

    private boolean tryAutoNextRoom(boolean isShowPlayer, int errorCode) {
        LogUtil.e(TAG, "autoNextRoom:%s");
        // Callers here always pass isShowPlayer false, so the test reduces to having more than one
        // room listed; with rooms A and B, leaving A switches to the next room.
        if ((errorCode == 202 || !isShowPlayer) && roomInfoViewModel.roomList.size() > 1) {
            boolean next = roomInfoViewModel.switchNextRoom(roomBean);
            // Returns true even when switchNextRoom reports false, so leaveChannel then skips
            // Live_Stopped; the result reaches others only through autoChangeRoom.
            NiMoMessageBus.getInstance().with("autoChangeRoom", Boolean.class).setValue(next);
            return true;
        }
        return false;
    }

    private void reportStreamStatus(int streamStatus) {
        LogUtil.log(TAG, "reportParams streamStatus:%d ", streamStatus);
        // Any code other than 1 or 2 keeps the default no_live.
        String status = "no_live";
        switch (streamStatus) {
            case 1:
                status = "live";
                break;
            case 2:
                status = "replay";
                break;
            case 0:
                status = "no_live";
                break;
        }
        // Sends two events: one with the source, login state and status, and one keyed by room id.
        Map<String, String> params = new HashMap<>();
        params.put("from", LivingRoomManager.getInstance().getRoomSource());
        params.put("status", status);
        params.put("livetype", "");
        params.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
        DataTrackerManager.getInstance().trackEvent("non_full_starshow_live_enter", params);

        Map<String, String> params2 = new HashMap<>();
        params2.put("roomid", String.valueOf(roomId));
        params2.put("status", status);
        DataTrackerManager.getInstance().trackEvent("sys/pageshow/room_status", params2);
    }

    private void observeMessages() {
        // The two guide observers are registered only while the guide flag is unset. Each one
        // rereads the flag per message, because the flag can become set after registration.
        boolean isGuide = SharedPreferenceManager.getBoolean("living_preference", "link_empty_mic_guide", false);
        if (!isGuide) {
            NiMoMessageBus.getInstance().with("loading", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isLoading) {
                    boolean isGuide = SharedPreferenceManager.getBoolean("living_preference", "link_empty_mic_guide", false);
                    LogUtil.e(TAG, "SHOW_ROOM_LOADING:  isGuide:" + isGuide);
                    // A null or true loading value, or a set guide flag, leaves showLoading
                    // unchanged.
                    if (isLoading == null || isLoading || isGuide) {
                        return;
                    }
                    showLoading = false;
                    // The guide runs here if the live-interaction message came first; otherwise
                    // the other observer runs it once it sees showLoading false.
                    if (ifLiveInter) {
                        linkViewContainer.executeGuide();
                    }
                }
            });
            NiMoMessageBus.getInstance().with("messagebus_if_live_inter", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean ifLiveInter2) {
                    boolean isGuide2 = SharedPreferenceManager.getBoolean("living_preference", "link_empty_mic_guide", false);
                    LogUtil.e(TAG, "MESSAGEBUS_IF_LIVE_INTER:  isShowNew2:" + isGuide2);
                    if (isGuide2||ifLiveInter2 == null) return;
                    if (ifLiveInter2) {
                        ifLiveInter=true;
                        // Mirror of the loading observer: whichever of the two messages arrives
                        // second triggers the guide.
                        if (!showLoading) {
                            linkViewContainer.executeGuide();
                        }
                    }
                }
            });
        }


        NiMoMessageBus.getInstance().with("living_show_multi_click", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                // Only a click count of exactly 1 opens the dialog; if the line list is null, the
                // dialog opens with no items.
                if (count == null || count != 1) {
                    return;
                }
                LivingShowMultiDialog livingDlnaDialog = LivingShowMultiDialog.newInstance();
                List<LivingMultiLineBean> seletList = LivingRoomManager.getInstance().getMultiLineBeansProperty().getPropertiesValue();
                if (seletList != null) {
                    livingDlnaDialog.setItems(seletList);
                }
                showDialogFragment(livingDlnaDialog, "LivingShowMultiDialog");
            }
        });

        NiMoMessageBus.getInstance().with("living_show_multi_change", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer multiCode) {
                if (multiCode != null) {
                    List<LivingMultiLineBean> seletList = LivingRoomManager.getInstance().getMultiLineBeansProperty().getPropertiesValue();
                    boolean mSelect = false;
                    // Marks the entries whose code matches as selected and clears the rest;
                    // mSelect records that a matching entry was already selected.
                    for (int i = 0; i < seletList.size(); i++) {
                        LivingMultiLineBean mLivingMultiLineBean = seletList.get(i);
                        if (mLivingMultiLineBean.getMultiCode() == multiCode) {
                            if (mLivingMultiLineBean.isSelected()) {
                                mSelect = true;
                            }
                            mLivingMultiLineBean.setSelected(true);
                        } else {
                            mLivingMultiLineBean.setSelected(false);
                        }
                        seletList.set(i, mLivingMultiLineBean);
                    }
                    LogUtil.e(TAG, "MESSAGEBUS_LIVING_SHOW_MULTI_CHANGE set propertiesvalue ");
                    LivingRoomManager.getInstance().getMultiLineBeansProperty().setPropertiesValue(seletList);
                    // The chosen code is saved even when it equals the current one.
                    SharedPreferenceManager.putInt("living_room_selected_multi_code", "living_room_selected_multi_code", multiCode);
                    if (mSelect == false) {//mSelect等于true表示两次选择的是同一个清晰度,不用切换清晰度
                        // showDialog is false, so the play type and living flag stay untouched on
                        // a clarity switch. The player takes a second pull of the stream it plays
                        // as the same one: it leaves it first.
                        AVLivePlayerManager.getInstance().leaveChannel();
                        startPlayVideo(LivingRoomManager.getInstance().getPullInfoRsp(), multiCode, "", false,
                                false, true, true);
                        // After play restarts from the cached response, a new pull request goes
                        // out for roomBean's anchor, so roomBean must already be set.
                        roomInfoViewModel.sendPullInfoRequest(roomBean.getAnchorId(), false);

                    }
                }
            }
        });
        NiMoMessageBus.getInstance().with("show_pk_anchor_network_quality", NoticePresenterLinkNetworkQua.class).observe(this, new Observer<NoticePresenterLinkNetworkQua>() {
            @Override
            public void onChanged(@Nullable NoticePresenterLinkNetworkQua noticePresenterLinkNetworkQua) {
                // Falls back to the roomId field before currentRoomLiveData has delivered a room;
                // notices for any other room id are ignored.
                long roomId = LivingShowMediaFragment.this.roomBean == null ? LivingShowMediaFragment.this.roomId : roomBean.getId();
                if (noticePresenterLinkNetworkQua != null) {
                    if (noticePresenterLinkNetworkQua.lRoomIdX != roomId) {
                        return;
                    }
                    int level = noticePresenterLinkNetworkQua.iQuaY;
                    roomInfoViewModel.pushNetworkQuality(level);
                }
            }
        });
        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShowing) {
                // Step 1 while the keyboard shows, step 2 for false or null.
                mNiMoShowFullFrameContainer.setShowSoftKeyboardStep(isShowing != null && isShowing ? 1 : 2);
            }
        });
        // Each room change replaces roomBean and the fields copied from it.
        roomInfoViewModel.currentRoomLiveData.observe(this, (Observer<RoomBean>) roomBean -> setRoomBean(roomBean));
    }

    private void setRoomBean(RoomBean bean) {
        this.roomBean = bean;
        syncRoomFields();
    }

    /**
     * A null bean leaves roomId, anchorId, roomTypeList and templateType at their previous values,
     * while roomBean itself becomes null.
     */
    private void syncRoomFields() {
        if (roomBean != null) {
            roomId = roomBean.getId();
            anchorId = roomBean.getAnchorId();
            roomTypeList = roomBean.getRoomType();
            templateType = roomBean.getTemplateType();
        }
    }

    /**
     * POSTING runs this on the poster's thread; the isAdded check drops notices once the fragment
     * is detached.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRoomStreamNotice(LivingRoomStreamNotice notice) {
        if (!isAdded()||notice==null) {
            return;
        }
        switch (notice.getType()) {
            // 主播开播
            case 6:
                LiveBeginNotice liveBeginNotice = (LiveBeginNotice) notice.getData();
                if (liveBeginNotice != null && liveBeginNotice.getTLiveInfo() != null && liveBeginNotice.getTLiveSet() != null) {
                    // The live-ended flag is cleared even for notices about other rooms, because
                    // this happens before the room check.
                    LivingDataSessionManager.getInstance().setLiveEnded(false);
                    long liveRoomId = liveBeginNotice.getTLiveInfo().getLRoomId();
                    boolean sameRoomId = (liveRoomId == LivingShowMediaFragment.this.roomId);
                    LogUtil.log(TAG, "LivingRoomStreamNotice.TYPE_ROOM_NEW sameRoomId:%b mRestartStream:%b", sameRoomId, restartStream);
                    if (!sameRoomId)
                        return;
                    // The template from the notice replaces the current one; templates 1 and 3
                    // reopen the room through refreshRoom instead of playing in place.
                    templateType = liveBeginNotice.getTLiveSet().getITemplateType();
                    restartStream = true;
                    if (templateType == 1 || templateType == 3) {
                        refreshRoom(LivingShowMediaFragment.this.anchorId, templateType, "show_anchor_restart_live");
                        return;
                    }
                    // Other templates play from a fresh response with code 0 after pollInterval.
                    // isAdded is checked again because the fragment may detach during the delay;
                    // onDestroyView also removes the pending callback.
                    final GetPullInfoRsp pullInfoRsp = new GetPullInfoRsp();
                    pullInfoRsp.code = 0;

                    LogUtil.log(TAG, "refreshRoom localAnchorId: %s businessType:%d", anchorId + "", templateType);
                    final int multiCode = LivingConstant.DEFAULT_MULTI_CODE;
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded())
                                return;
                            startPlayVideo(pullInfoRsp, multiCode, "", false, false, false, false);
                        }
                    }, pollInterval);
                }

                break;
            case 5://主播下播
                LiveEndNotice liveEndNotice = (LiveEndNotice) notice.getData();
                if (liveEndNotice != null && liveEndNotice.getTLiveInfo() != null) {
                    LogUtil.e(TAG, "LivingRoomStreamNotice.TYPE_ROOM_STOP");
                    // The ended flag is set for any room. Only this room cancels and reschedules
                    // leaveChannelTask, so repeated end notices leave a single pending task after
                    // initialDelay, then mark the room stopped with reason "0".
                    LivingDataSessionManager.getInstance().setLiveEnded(true);
                    long roomId = liveEndNotice.getTLiveInfo().getLRoomId();
                    if (LivingShowMediaFragment.this.roomId == roomId) {
                        restartStream = false;
                        NiMoLoaderManager.getInstance().removeRunAsync(leaveChannelTask);
                        NiMoLoaderManager.getInstance().execute(leaveChannelTask, initialDelay);
                        updateLivingStatus(LivingStatus.Live_Stopped, "0", false);
                    }
                }
                break;
            case 7:
                LogUtil.e(TAG, "LivingRoomStreamNotice.TYPE_PLAYCALLBACK_NOTICE:");
                // Only rooms whose sort is 1 handle this notice, and roomBean is dereferenced, so
                // it must already be set.
                if (roomBean.getRoomSort() != 1) {
                    LogUtil.e(TAG, "LivingRoomStreamNotice.TYPE_PLAYCALLBACK_NOTICE: is not competition room");
                    return;
                }
                NoticeVideoList noticeVideoList = (NoticeVideoList) notice.getData();
                if (noticeVideoList.lRoomId == LivingShowMediaFragment.this.roomId) {
                    // Builds a replay response with code 204 from the notice's video list and
                    // plays it with the notice's recommended code; outside template 3, the link
                    // lists are then cleared as in applyPullInfo.
                    final GetPullInfoRsp pullInfoRsp = new GetPullInfoRsp();
                    LivingRoomUtil.setLiveInter(false);

                    pullInfoRsp.code = 204;
                    GetVideoListRsp videoListRsp = new GetVideoListRsp();
                    videoListRsp.setVVedioList(noticeVideoList.getVVedioList());
                    videoListRsp.setIVedoNums(noticeVideoList.getIVedoNums());
                    pullInfoRsp.setPlayblackvideodata(videoListRsp);
                    startPlayVideo(pullInfoRsp, noticeVideoList.iRecommendCode, "", false, false, false, false);
                    if(templateType != 3) {
                        LivingShowLinkManager.getInstance().waitUsers.clear();
                        LivingShowLinkManager.getInstance().mcUsers.clear();
                        EventBusManager.post(new LinkWaitListViewEvent(122));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void updateInterLive(RoomLineInfo roomLineInfo) {
        boolean IfLiveInter = false;
        // Template 3 neither updates the live-interaction flag nor posts the message, so
        // ifLiveInter stays false for it.
        if (templateType != 3) {
            IfLiveInter = roomLineInfo.bIfLiveInter;
            LivingRoomUtil.setLiveInter(IfLiveInter);
            NiMoMessageBus.getInstance().with("messagebus_if_live_inter", Boolean.class).postValue(IfLiveInter);
        }
    }


    protected View getMediaRootView() {
        return mShowMediaRootLayout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        LogUtil.e(TAG, "timeRecord LivingShowMediaFragment initViewsAndEvents:" + System.currentTimeMillis());
        LogUtil.e(TAG, "initViewsAndEvents");
        // The play container is attached before any observer is registered, so playback started by
        // an observer already has a container in place.
        initVideoView();
        bindViewModelObservers();
        reportVideoLayoutTime();
        observeRoomData();
        observeMessages();
    }

    private void initVideoView() {
        LogUtil.e(TAG, "initVideoView");
        // Removing the previous container first keeps repeated calls, from events 1034, 1035 and
        // 1054, from adding it twice.
        if (videoView != null) {
            mShowFullFrameLayout.removeView(videoView);
        }
        videoView = LivingMediaSessionManager.getInstance().getPlayContainer();
        ViewGroup.LayoutParams videoLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LivingMediaSessionManager.getInstance().setPlayContainer(videoView);
		// Index 0 places the video beneath the other children of the media area, and it fills that
		// area.
		mShowFullFrameLayout.addView(videoView, 0, videoLayoutParams);
        LogUtil.e(TAG, "timeRecord initVideoView" + System.currentTimeMillis());
    }

    @Override
    protected void bindViewModelObservers() {
        super.bindViewModelObservers();
        showLinkViewModel.mcInfoResult.observe(this, new Observer<GetRoomMcInfoRsp>() {
            @Override
            public void onChanged(@Nullable GetRoomMcInfoRsp mcInfo) {
                if (mcInfo != null) {
                    LogUtil.e(TAG, "roomMcInfo onChanged:");
                    // Mic info updates the mic positions and link source, is stored, and then
                    // replaces the mic user list.
                    LivingMicPosManager.getInstance().updateMicPos(mcInfo.lRoomId, mcInfo.vShowMicBox);
                    refreshLinkSource();
                    LivingShowLinkManager.getInstance().mcInfo = mcInfo;
                    if (mcInfo.vUserList != null) {
                        LivingShowLinkManager.getInstance().mcUsers.clear();
                        LivingShowLinkManager.getInstance().mcUsers.addAll(mcInfo.vUserList);
                        // If the current user is already among the mic users, the heartbeat starts
                        // and waiting is stopped.
                        for (McUser info : mcInfo.vUserList) {//当用户同时连接上麦时，直接显示成已上麦
                            if (info.lUid == UserMgr.getInstance().getUserId()) {
                                LivingShowLinkManager.getInstance().startHeartBeat();
                                requestStopWait();
                                break;
                            }
                        }
                    }
                    // State 2 updates the presenters, posts link status 2 and loads the PK
                    // summary; any other state tracks the connect event and posts status 1.
                    if (mcInfo.iShowState == 2) {
                        LivingShowLinkManager.getInstance().updatePresenters(mcInfo.tInfo);
                        NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Integer.class).postValue(2);
                        roomInfoViewModel.loadPkSummary(roomId);
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("from", LivingRoomManager.getInstance().getRoomSource());
                        params.put("livetype", "normal");
                        DataTrackerManager.getInstance().trackEvent("starshow_streamerconnect_enter", params);
                        NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Integer.class).postValue(1);
                    }
                    // A waiting user also gets the heartbeat, which can follow the start above
                    // within the same response.
                    if (mcInfo.bIsWait) {
                        LivingShowLinkManager.getInstance().startHeartBeat();
                    }
                }
            }
        });
        showLinkViewModel.mcListResult.observe(this, new Observer<GetRoomMcListRsp>() {
            @Override
            public void onChanged(@Nullable GetRoomMcListRsp getRoomMcListRsp) {
                if (getRoomMcListRsp != null) {
                    // Wait users are replaced wholesale by the response list before event 122 is
                    // posted; a null response leaves them as they were.
                    LivingShowLinkManager.getInstance().waitUsers.clear();
                    LivingShowLinkManager.getInstance().waitUsers.addAll(getRoomMcListRsp.vUserList);
                    EventBusManager.post(new LinkWaitListViewEvent(122));
                } else {
                    LogUtil.e(TAG, "");
                }
            }
        });

        // Registered here so that video size changes reach onVideoSizeChanged.
        mNiMoShowFullFrameContainer.setSizeChangeListener(this);
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        super.onEventCenter(eventCenter);
        int code = eventCenter.getCode();
        // super runs first even for a detached fragment; only this class's handling is skipped
        // after detach.
        if (!isAdded())
            return;
        switch (code) {

            // Reattaches the play container and resubscribes the room socket for roomBean.
            case 1034:
                //注册socket回调
                initVideoView();
                LogUtil.e(TAG, "EVENT_LIVING_LOGIN_BACK_TO_LIVING_ROOM");
                WsSubscriber.getInstance().subscribeRoom(roomBean);
                break;
            case 1035:
                // Also re-requests pull info and restarts playback from the cached response at the
                // default multi-line code.
                initVideoView();
                LogUtil.e(TAG, "EVENT_LIVING_LOGIN_LEAVE_CHANNEL_BACK_TO_LIVING_ROOM");
                WsSubscriber.getInstance().subscribeRoom(roomBean);
                roomInfoViewModel.sendPullInfoRequest(roomBean.getAnchorId(), false);
                startPlayVideo(LivingRoomManager.getInstance().getPullInfoRsp(), LivingConstant.DEFAULT_MULTI_CODE, "", false, false, false, false);
                break;
            case 1054:
                // Room info is set before the container is reattached.
                LivingRoomManager.getInstance().setRoomInfo(roomId, anchorId);
                initVideoView();
                break;
            case 1017:
                getActivity().finish();
                break;
            case 1056:
                // Acts only while waiting for login: switching is cleared and, if nothing is
                // playing, playback restarts with showDialog true so the play type and living flag
                // are set again.
                if (LivingRoomManager.getInstance().isWaitingForLogin()) {
                    LivingRoomManager.getInstance().setSwitchingRoom(false);
                    if (!(LivingMediaSessionManager.getInstance().isPlaying())) {
                        LivingMediaSessionManager.getInstance().stopPlayback();
                        startPlayVideo(LivingRoomManager.getInstance().getPullInfoRsp(), LivingConstant.DEFAULT_MULTI_CODE, "show", false, true, false, false);
                    }
                }
                break;
            case 1016:
                // Reopens the room for the current anchor as business type 2.
                refreshRoom(anchorId, 2, "show_network_refresh");
                break;
        }
    }

    protected FrameLayout getShowFullFrameLayout() {
        return mShowFullFrameLayout;
    }

    @Override
    protected void startLinkPush() {

    }

    @Override
    protected void onLinkRoleChanged(int link_role_presenter) {
    }

    @Override
    public void onFirstVideoFrame(long uid) {

    }

/**
 * A null response or a destroyed activity only produces a log line. Otherwise the response is
 * cached in LivingRoomManager, and the multi-line change, 1035 and 1056 paths read it back as
 * their pull info.
 */
private void startPlayVideo(GetPullInfoRsp pullInfoRsp, int multiCode, String from, boolean muteAudio, boolean showDialog, final boolean isReplay,final boolean fullScreen) {
    if (pullInfoRsp != null && !CommonViewUtil.isActivityDestroyed(getActivity())) {
        // Only with showDialog do the play type and living flag change: 204 gives type 1 and not
        // living, and any other code gives type 0 and living.
        if (showDialog) {
            if (pullInfoRsp.code == 204) {
                roomInfoViewModel.setPlayType(1);
                LivingRoomUtil.setLiving(false);
            } else {
                roomInfoViewModel.setPlayType(0);
                LivingRoomUtil.setLiving(true);
            }
        }
        NiMoMessageBus.getInstance().with("living_show_multi_played", Integer.class).setValue(multiCode);
        LivingRoomUtil.setMultiLineCode(multiCode);
        LogUtil.log(TAG, "startPlayVideo multiCode=%d", multiCode);
        LivingDataSessionManager.getInstance().setPaused(false);
        LivingDataSessionManager.getInstance().setLiveEnded(false);
        LivingRoomManager.getInstance().setPullInfoRsp(pullInfoRsp);
        // The cached stream package is dropped when the manager still holds a different room or
        // anchor than this fragment.
        if (LivingRoomManager.getInstance().getRoomId() != roomId || LivingRoomManager.getInstance().getAnchorId() != anchorId) {
            LogUtil.e(TAG, "initRoomInfo, setStreamPkg null");
            LivingRoomManager.getInstance().setStreamPkg(null);
        }
        // roomId and anchorId come from the fields synced from roomBean.
        LivingMediaSessionManager.getInstance().startPlay(pullInfoRsp, multiCode, anchorId,
                roomId, 2, isReplay,from, muteAudio);
    } else {
        LogUtil.e(TAG, "startPlayVideo no suitable PullInfo");
    }
}

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // Recomputes the link source for the new size, then announces the change.
        refreshLinkSource();
        NiMoMessageBus.getInstance().with("videoSizeChange", Boolean.class).setValue(true);
        LogUtil.log(TAG,"onChangeSize width:%d height:%d",videoWidth,videoHeight);
    }


    @Override
    void setLinkMuted(boolean mute) {
    }

    @Override
    public void onJoinChannel(String channel, long uid) {
        super.onJoinChannel(channel, uid);
        LogUtil.log(TAG,"onJoinChannelSuccess channel:%s，uid:%s",channel,uid);
        // When the current user joins and there is no second presenter, the player gives way: pull
        // info is re-requested, streaming is disabled, changePlayer 1 is posted and playback
        // stops.
        if(uid == UserMgr.getInstance().getUserId() && LivingShowLinkManager.getInstance().getPresenterB()==null){
            roomInfoViewModel.sendPullInfoRequest(roomBean.getAnchorId(), false);
            roomInfoViewModel.setStreamEnabled(false);
            NiMoMessageBus.getInstance().with("changePlayer",Integer.class).postValue(1);
            LivingMediaSessionManager.getInstance().stopPlayback();
        }
    }

    @Override
    protected void onResumeLink() {
    }

    @Override
    public void onUserOffline(long uid) {
        // Only the current user going offline clears the link push URL.
        if (uid == UserMgr.getInstance().getUserId()) {
            clearLinkPushUrl();
        }
    }

    private void enterRoom() {
        showLinkViewModel.fetchMcInfo(roomId);
    }

    private void exitRoom() {
        showLinkViewModel.fetchMcList(roomId);
    }

    /**
     * businessType is 1 for template 1 and 2 for anything else; for example, a live-begin notice
     * with template 3 opens with templateType 3 and businessType 2. The room id always comes from
     * the field.
     */
    private void refreshRoom(long localAnchorId, int businessType, String from) {
        LogUtil.log(TAG, "refreshRoom localAnchorId: %s businessType:%d", localAnchorId + "", businessType);
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", LivingShowMediaFragment.this.roomId);
        bundle.putLong("anchorId", localAnchorId);
        bundle.putInt("templateType", businessType);
        if (businessType == 1) {
            bundle.putInt("businessType", 1);
        } else {
            bundle.putInt("businessType", 2);
        }
        bundle.putString("from",from);
        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(getActivity(), intent);
    }

    protected int getLayoutId() {
        return R.layout.living_show_content_media;
    }


    @Override
    protected Object getLinkParent() {
        return getShowFullFrameLayout();
    }

    @Override
    public void onPause() {
        // Only a NiMoVideoViewContainer can be paused, and it is paused before super.onPause runs.
        if (videoView instanceof NiMoVideoViewContainer) {
            ((NiMoVideoViewContainer) videoView).pauseVideoView();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumed before super.onResume runs, mirroring onPause.
        if (videoView instanceof NiMoVideoViewContainer) {
            ((NiMoVideoViewContainer) videoView).resumeVideoView();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Pending async work and every handler callback, including the delayed play from a
        // live-begin notice, are removed before the view is torn down.
        NiMoLoaderManager.getInstance().removeRunAsync(pendingTask);
        if (mainHandler != null)
            mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
