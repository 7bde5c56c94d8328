/*
 * Runs the link-mic side of a show room: it reads room settings from the fragment arguments, adds
 * a NiMoLinkViewContainer to a parent view, and turns incoming events into changes on that
 * container. Input comes three ways: EventCenter game results, MediaFragmentEvent codes delivered
 * on the main thread, and HyAgoraProxy link callbacks relayed by the nested AgoraHandler. Requests
 * go out through ShowLinkViewModel, and their answers come back to the observers set in
 * bindViewModelObservers. Joining needs audio permission first and then camera, and the camera
 * callbacks finish whichever action pendingPermissionAction recorded. State is shared with the
 * LivingShowLinkManager singleton (mcUsers, pushUrlInfo, mcInfo), so initViews must run before
 * bindViewModelObservers or any request method.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.common.widget.dialog.CommonPermissionDialog;
import com.dallevex.nimo.common.widget.dialog.PermissionDialogFactory;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.MediaFragmentEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLinkViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowInviteLinkDialog;
import com.dallevex.nimo.living_room.ui.widget.show.LinkWaitListView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoLinkViewContainer;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.living_room.ui.widget.show.MultiLinkContainerLayout;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowFullFrameLayout;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.bean.LinkMicPosRectsInfo;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.calnorel.wup.nimobase.GetRoomPushUrlRsp;
import com.calnorel.wup.nimobase.McReqResultRsp;
import com.calnorel.wup.nimobase.McUser;
import com.calnorel.wup.nimobase.NoticeMcRequest;
import com.calnorel.wup.nimobase.NoticeUserEvent;
import com.calnorel.wup.nimobase.RequestStopWaitRsp;
import com.calnorel.wup.nimobase.RequestUpMcRsp;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;

import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libagora.HyAgoraProxy;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libmonitor.LivingMonitorManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply startLinkPush, setLinkMuted and onFirstVideoFrame, and can override the
 * empty hooks. Some branches also test whether this is a LivingShowLinkerFragment or a
 * LivingShowMediaFragment.
 */
public abstract class LivingShowBaseMediaFragment<T, R extends AbsBasePresenter<T>> extends LivingRoomBaseFragment<T, R> {

    public static final String TAG = "LivingShowBaseMediaFragment";
    /**
     * These are the values of pendingPermissionAction. Once the permission chain ends, the camera
     * callbacks use this value to choose between requestUpMc and replyInvite(true).
     */
    private static final int ACTION_CODE_START = 1000;
    private static final int ACTION_CODE_REPLY_INVITE = 1001;
    /**
     * The room and anchor ids come from the arguments in initViews. roomId is used as the channel
     * and room key in every link and view-model call.
     */
    protected long roomId;
    protected long anchorId;
    protected long roomTypeList;
    /**
     * Linker fragments register this handler in initViews. Other fragments register it when the
     * push URL arrives. onDestroyView unregisters it.
     */
    protected AgoraHandler agoraHandler;
    protected NiMoLinkViewContainer linkViewContainer;
    /**
     * These four values come from the arguments and default to false, 2, 2 and 2 when the keys are
     * missing.
     */
    protected boolean floatMode;
    protected int ratioStrategy;
    protected int templateType;
    protected int businessType;
    /**
     * Holds this viewer's seat slot, 1 or 2. The add and remove events (107/108) rewrite it and
     * report the new value to onMicIndexChanged. It stays 0 until one of those events sets it.
     */
    protected int micIndex;
    /**
     * Set from the last answer event (116). The invite result tracking reads it and records
     * "agree" as "0" when accepted and "1" when declined.
     */
    protected boolean inviteAccepted;
    protected Runnable pendingTask;
    /**
     * The invite dialog is created on first use and reused, so only one invite shows at a time.
     */
    protected LivingShowInviteLinkDialog inviteLinkDialog;
    protected ShowLinkViewModel showLinkViewModel;
    protected NiMoLivingRoomInfoViewModel roomInfoViewModel;
    protected int pendingPermissionAction;
    /**
     * The permission callbacks set these two flags. audioGranted decides whether a camera callback
     * goes on to send the pending request.
     */
    protected boolean cameraGranted = false;
    protected boolean audioGranted = false;
    protected long initialDelay = 100;
    protected long pollInterval = 1000;
    /**
     * These are the remote video views for seats 1 and 2. Null means no view is shown for that
     * seat. addSmallAnchor creates each one once, and removeSmallAnchor clears it so a later add
     * builds a fresh view.
     */
    protected HYMVideoLayout firstVideoLayout;
    protected HYMVideoLayout secondVideoLayout;
    protected Runnable leaveChannelTask;
    /**
     * Posts to the main looper, so runnables given to it touch views on the UI thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Leaves the media channel and posts Live_Stopped with funcKey "0", not confirmed. A type 5
     * user notice schedules it with a 500 ms delay.
     */
    protected Runnable stopLiveTask = new Runnable() {
        @Override
        public void run() {
            LivingMediaSessionManager.getInstance().leaveChannel();
            updateLivingStatus(LivingStatus.Live_Stopped, "0", false);
        }
    };
    /**
     * This is the view the link container was added to. It is also passed to initLinkViews and
     * confirmLinkLocation.
     */
    private ViewGroup linkContainerParent;
    /**
     * Set only when getLinkParent returns null, in which case the fragment's root view becomes the
     * parent.
     */
    private ViewGroup fallbackParent;
    // Bound from the layout by the generated view binding.
    MultiLinkContainerLayout mMediaContainer;
    NiMoShowFullFrameLayout mRootContainer;

    /**
     * Run this after the view exists: when getLinkParent returns null, the code casts getView()
     * and adds the container to it. The container is added to its parent before initLinkViews gets
     * that same parent. Only LivingShowLinkerFragment registers a link handler here; other
     * subclasses wait for a successful push-URL result.
     */
    protected void initViews() {
        if (getArguments() != null) {
            roomId = getArguments().getLong("roomId");
            anchorId = getArguments().getLong("anchorId");
            // A missing room_type_list key falls back to 42.
            roomTypeList = getArguments().getLong("room_type_list", 42);
            floatMode = getArguments().getBoolean("float", false);
            ratioStrategy = getArguments().getInt("ratioStrategy", 2);
            templateType = getArguments().getInt("templateType", 2);
            businessType = getArguments().getInt("businessType", 2);
        }
        // This model is scoped to the fragment, so each media fragment gets its own request state
        // and observers.
        showLinkViewModel = ViewModelProviders.of(this).get(ShowLinkViewModel.class);

        linkViewContainer = new NiMoLinkViewContainer(getContext());
        linkContainerParent = (ViewGroup) getLinkParent();
        // This model is scoped to the activity, so every fragment in the same activity gets the
        // same room-info instance.
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);

        // Falls back to the root view when no parent was supplied. If getView() is also null,
        // addView throws.
        if (linkContainerParent != null) {
            linkContainerParent.addView(linkViewContainer);
        } else {
            fallbackParent = (ViewGroup) getView();
            linkContainerParent = fallbackParent;
            linkContainerParent.addView(linkViewContainer);
        }
        linkViewContainer.initLinkViews(linkContainerParent);
        linkViewContainer.setRoomId(roomId);

        if (this instanceof LivingShowLinkerFragment) {
            agoraHandler = new AgoraHandler(this);
            HyAgoraProxy.getInstance().getHyLink().addEventHandler(agoraHandler);
        }
    }

    /**
     * The handler is removed before super, so link callbacks stop reaching this fragment while its
     * views are being torn down.
     */
    @Override
    public void onDestroyView() {
        removeAgoraHandler();
        super.onDestroyView();
    }

    /**
     * Can be called twice in a row: the field is nulled, so the second call does nothing. The
     * push-URL observer also calls it before registering a new handler, which keeps one handler
     * per fragment.
     */
    private void removeAgoraHandler() {
        if (agoraHandler != null) {
            HyAgoraProxy.getInstance().getHyLink().removeEventHandler(agoraHandler);
            agoraHandler = null;
        }
    }

    /**
     * Plays the game-result animation on the right seat. Code 1052 carries a DiceGameRsp and uses
     * animation kind 1; code 1053 carries a FingerGuessingGameRsp and uses kind 2. Events that
     * arrive while the fragment is detached are dropped, because linkViewContainer may not be
     * attached then.
     */
    protected void onEventCenter(EventCenter eventCenter) {
        int code = eventCenter.getCode();
        DiceGameRsp diceGameRsp;
        FingerGuessingGameRsp fingerGuessingGameRsp;

        if (!isAdded()) {
            return;
        }

        switch (code) {
            case 1052:
                diceGameRsp = (DiceGameRsp) eventCenter.getData();
                // In link modes 1 and 2 only two positions exist. The anchor's own result goes to
                // LIVING_ANCHOR_MY_MIC, and any other uid goes to LIVING_ANCHOR_ORDER_MIC.
                if (LivingShowLinkManager.getInstance().getLinkMode() == 1
                        || LivingShowLinkManager.getInstance().getLinkMode() == 2) {
                    if (diceGameRsp.lUID == anchorId) {
                        linkViewContainer.playMicAnimation(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_ANCHOR_MY_MIC, 1, diceGameRsp.iValue);
                    } else {
                        linkViewContainer.playMicAnimation(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_ANCHOR_ORDER_MIC, 1, diceGameRsp.iValue);
                    }
                } else {
                    // In guest-seat mode the anchor's result uses a null sequence. A guest found
                    // in mcUsers maps by iIndex: 1 gives LIVING_FIRST_MIC and any other index
                    // gives LIVING_SECOND_MIC (for example, iIndex 2 gives SECOND). A uid that is
                    // neither the anchor nor a listed guest plays nothing.
                    McUser mcUser = LivingShowLinkManager.getInstance().getMcUserByUid(diceGameRsp.lUID);
                    if (diceGameRsp.lUID == anchorId) {
                        linkViewContainer.playMicAnimation(null, 1, diceGameRsp.iValue);
                    } else if (mcUser != null) {
                        LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE micSequence = (mcUser.iIndex == 1) ? LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC : LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC;
                        linkViewContainer.playMicAnimation(micSequence, 1, diceGameRsp.iValue);
                    }
                }
                break;
            case 1053:
                // Same seat choice as the dice branch, but with animation kind 2 and the
                // finger-guessing value.
                fingerGuessingGameRsp = (FingerGuessingGameRsp) eventCenter.getData();
                if (LivingShowLinkManager.getInstance().getLinkMode() == 1
                        || LivingShowLinkManager.getInstance().getLinkMode() == 2) {
                    if (fingerGuessingGameRsp.lUID == anchorId) {
                        linkViewContainer.playMicAnimation(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_ANCHOR_MY_MIC, 2, fingerGuessingGameRsp.iValue);
                    } else {
                        linkViewContainer.playMicAnimation(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_ANCHOR_ORDER_MIC, 2, fingerGuessingGameRsp.iValue);
                    }
                } else {
                    McUser mcUser = LivingShowLinkManager.getInstance().getMcUserByUid(fingerGuessingGameRsp.lUID);

                    if (fingerGuessingGameRsp.lUID == anchorId) {
                        linkViewContainer.playMicAnimation(null, 2, fingerGuessingGameRsp.iValue);
                    } else if (mcUser != null) {
                        LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE micSequence = (mcUser.iIndex == 1) ? LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC : LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC;
                        linkViewContainer.playMicAnimation(micSequence, 2, fingerGuessingGameRsp.iValue);
                    }
                }
                break;
        }
    }

    /**
     * Moves the container again using the session manager's current layout mode. Call it after the
     * layout mode changes.
     */
    protected void refreshLinkSource() {
        if (linkViewContainer != null) {
            linkViewContainer.confirmLinkLocation(linkContainerParent, LivingMediaSessionManager.getInstance().getLayoutMode());
        }
    }

    /**
     * Like the other container wrappers below, this does nothing until initViews has created
     * linkViewContainer.
     */
    protected void addLinkView(int index, View view) {
        if (linkViewContainer != null) {
            linkViewContainer.addLinkView(index, view, true);
        }
    }

    protected void applyLinkLayout(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE micSequence, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE micMode) {
        if (linkViewContainer != null) {
            linkViewContainer.updateLinkLayout(micSequence, micMode);
        }
    }

    protected void removeLinkView(int index, View view) {
        if (linkViewContainer != null) {
            linkViewContainer.removeLinkView(index, view);
        }

    }

    protected void stopLinkContainer() {
        if (linkViewContainer != null) {
            linkViewContainer.removeAllLinkViews();
        }
    }

    protected void resetLinkContainer() {
        if (linkViewContainer != null) {
            linkViewContainer.removeEmptyMicView();
        }
    }

    /**
     * Forwards the text to the container's PK tips view.
     */
    protected void setLinkStatus(String info) {
        if (linkViewContainer != null) {
            linkViewContainer.setPkTipsText(info);
        }
    }

    /**
     * Passes the flag straight to removePkTipsView, so its meaning is set there.
     */
    protected void setLinkEnabled(boolean enabled) {
        if (linkViewContainer != null) {
            linkViewContainer.removePkTipsView(enabled);
        }
    }

    /**
     * Only turns on the container's loading indicator; hideLinkContainer turns it off.
     */
    protected void showLinkContainer() {
        if (linkViewContainer != null) {
            linkViewContainer.showLoading();
        }
    }

    protected void hideLinkContainer() {
        if (linkViewContainer != null) {
            linkViewContainer.hideLoading();
        }
    }

    /**
     * Hook with an empty default body.
     */
    protected void onLinkRoleChanged(int linkMode) {

    }

    /**
     * AgoraHandler.onConnectionStateChanged calls this with the link's state and reason. The base
     * does nothing.
     */
    public void onLinkStateChanged(int state, int errCode) {

    }

    /**
     * The event bus delivers here on the main thread once registration is on, so view work is
     * safe. Each code maps to one action. Codes not listed are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaFragmentEvent(MediaFragmentEvent eventCenter) {
        int code = eventCenter.getCode();
        LogUtil.e(TAG, "onMediaFragmentEvent:" + code);
        switch (code) {
            case 110:
                // requestStopWait sends fetchPushUrl, so the answer arrives in the pushUrlResult
                // observer.
                requestStopWait();
                break;
            case 106:
                // Records the popup close with this viewer's current seat as "position", then
                // drops the empty seat view.
                HashMap<String, String> map = new HashMap<>();
                map.put("position", micIndex + "");
                DataTrackerManager.getInstance().trackEvent("starshow_guestlive_popupclose", map);
                resetLinkContainer();
                break;
            case 101: {
                // A viewer who is not logged in gets the login prompt and nothing else. Otherwise
                // the chain runs: audio request, then camera request in onAudioGranted, then
                // requestUpMc from a camera callback, because of ACTION_CODE_START.
                if (!LivingRoomUtil.checkLogin(getContext(), "starshow", false, 51)) {
                    return;
                }
                pendingPermissionAction = ACTION_CODE_START;
                PermissionCompat.handleFragmentPermissions(this, new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
            }
            break;
            case 105:
                cancelUpMc();
                break;
            case 107:
                McUser addObj = (McUser) eventCenter.getData();

                LogUtil.d("TEST_POS", "LivingShowBaseMediaFragment LINK_ADD_SMALL_ANCHOR McUser.lUid=" + addObj.lUid + ",addObj.type=" + addObj.iType);
                // A guest has taken this viewer's seat. With fewer than two guests, a
                // LivingShowMediaFragment moves to the other seat; for example, micIndex 1 with
                // the new guest at 1 becomes 2. Otherwise the empty seat view is removed.
                if (addObj.iIndex == micIndex) {
                    if (LivingShowLinkManager.getInstance().mcUsers.size() < 2 && this instanceof LivingShowMediaFragment) {
                        micIndex = micIndex == 1 ? 2 : 1;
                        onMicIndexChanged(micIndex);
                    } else {
                        resetLinkContainer();
                    }
                }
                // Only linker fragments show remote guest video.
                if (this instanceof LivingShowLinkerFragment) {
                    addSmallAnchor(addObj.lUid, addObj.sName, addObj.iIndex, addObj.iType);
                }
                break;
            case 108:
                McUser removeObj = (McUser) eventCenter.getData();

                LogUtil.d("TEST_POS", "LivingShowBaseMediaFragment LINK_REMOVE_SMALL_ANCHOR McUser.lUid=" + removeObj.lUid + ",addObj.type=" + removeObj.iType);
                // When this user leaves, the seat goes back to 1 if no guests remain. Otherwise it
                // takes the index this user held.
                if (removeObj.lUid == UserMgr.getInstance().getUserId()) {
                    if (LivingShowLinkManager.getInstance().mcUsers.size() == 0) {
                        micIndex = 1;
                    } else {
                        micIndex = removeObj.iIndex;
                    }
                    if (this instanceof LivingShowMediaFragment) {
                        onMicIndexChanged(micIndex);
                    } else {
                        resetLinkContainer();
                    }
                } else {
                    // Another guest left. If exactly one guest remains and this user holds no push
                    // URL, the freed index becomes micIndex; for example, the guest at seat 2
                    // leaves while one stays at 1, so micIndex becomes 2. With no guests left the
                    // seat goes back to 1. In every other case only the empty seat view is
                    // removed.
                    if (LivingShowLinkManager.getInstance().mcUsers.size() == 1 && !LivingShowLinkManager.getInstance().hasPushUrlInfo()) {
                        micIndex = removeObj.iIndex;
                        onMicIndexChanged(micIndex);
                    } else if (LivingShowLinkManager.getInstance().mcUsers.size() == 0) {
                        micIndex = 1;
                        onMicIndexChanged(micIndex);
                    } else {
                        resetLinkContainer();
                    }
                }
                if (this instanceof LivingShowLinkerFragment) {
                    removeSmallAnchor(removeObj.iIndex, removeObj.lUid);
                }
                break;
            case 115:
                // An open dialog is dismissed first so the new NoticeMcRequest replaces it instead
                // of stacking.
                if (inviteLinkDialog == null) {
                    inviteLinkDialog = new LivingShowInviteLinkDialog(getActivity());
                }

                if (inviteLinkDialog.isShowing()) {
                    inviteLinkDialog.dismiss();
                }

                NoticeMcRequest noticeMcRequest = (NoticeMcRequest) eventCenter.getData();
                inviteLinkDialog.setRequest(noticeMcRequest);
                inviteLinkDialog.show();

                DataTrackerManager.getInstance().trackEvent("starshow_guestlive_ask_invite_show", null);
                break;
            case 117:
                if (inviteLinkDialog != null) {
                    inviteLinkDialog.dismiss();
                }
                break;
            case 116:
                // The payload unboxes as a Boolean. Accepting runs the permission chain with
                // ACTION_CODE_REPLY_INVITE. Declining replies at once with no permission request.
                inviteAccepted = (Boolean) eventCenter.getData();
                if (inviteAccepted) {
                    pendingPermissionAction = ACTION_CODE_REPLY_INVITE;
                    PermissionCompat.handleFragmentPermissions(this, new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
                } else {
                    replyInvite(false);
                }
                break;
            case 125: //接收notice
                NoticeUserEvent noticeUserEvent = (NoticeUserEvent) eventCenter.getData();
                LogUtil.e("TEST_POS", "LivingShowBaseMediaFragment noticeUserEvent.type=" + noticeUserEvent.iType);

                // Finds the guest named in the notice, skipping this user's own uid. iType 3 maps
                // to audio mode and 4 to video mode. Any other type leaves micMode null, which
                // setMicMode ignores. The loop stops at the first match.
                if (LivingShowLinkManager.getInstance().mcUsers != null && LivingShowLinkManager.getInstance().mcUsers.size() > 0) {
                    for (McUser mcUser : LivingShowLinkManager.getInstance().mcUsers) {
                        if (noticeUserEvent.lUid == mcUser.lUid && noticeUserEvent.lUid != UserMgr.getInstance().getUserId()) {
                            LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE micMode = null;
                            switch (noticeUserEvent.iType) {
                                case 3:
                                    micMode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE;
                                    break;
                                case 4:
                                    micMode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE;
                                    break;
                            }
                            setMicMode(mcUser.iIndex, micMode);
                            break;
                        }
                    }
                }

                // Any pending stopLiveTask is removed before rescheduling, so several type 5
                // notices close together lead to one stop, 500 ms after the last notice.
                if (noticeUserEvent.iType == 5) {
                    NiMoLoaderManager.getInstance().removeRunAsync(stopLiveTask);
                    NiMoLoaderManager.getInstance().execute(stopLiveTask, 500);
                }
                break;
        }
    }

    /**
     * Does nothing when the fragment is detached (no context) or when the uid is this user's own.
     * Type 1 maps to video and type 2 to audio, and any other type leaves the seat layout
     * unchanged.
     */
    protected void addSmallAnchor(long lUid, String sName, int iIndex, int type) {
        if (getContext() == null || lUid == UserMgr.getInstance().getUserId()) {
            return;
        }
        LogUtil.e(TAG, "LivingRoom-->add small anchor video:" + iIndex);

        LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE micMode = null;
        switch (type) {
            case 1:
                micMode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE;
                break;
            case 2:
                micMode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE;
                break;
        }

        setMicMode(iIndex, micMode);

        // Each seat builds its remote view only once. A second add for a seat that already has a
        // view does not bind the new uid. Seat indexes other than 1 and 2 get no view.
        if (iIndex == 1) {
            if (firstVideoLayout == null) {
                firstVideoLayout = new HYMVideoLayout(getContext());
                // The layout is asked to draw its surface above other media surfaces, so the guest
                // video shows over the main stream.
                firstVideoLayout.setZOrderMediaOverlay(true);
                firstVideoLayout.setZOrderOnTop(true);

                // The view goes into the container before setupRemoteVideo binds the remote uid's
                // stream to it.
                addLinkView(iIndex, firstVideoLayout);
                HyAgoraProxy.getInstance().getHyLink().setupRemoteVideo(roomId, lUid, getContext(), firstVideoLayout);
            }
        }
        if (iIndex == 2) {
            if (secondVideoLayout == null) {
                secondVideoLayout = new HYMVideoLayout(getContext());
                secondVideoLayout.setZOrderMediaOverlay(true);
                secondVideoLayout.setZOrderOnTop(true);

                addLinkView(iIndex, secondVideoLayout);
                HyAgoraProxy.getInstance().getHyLink().setupRemoteVideo(roomId, lUid, getContext(), secondVideoLayout);
            }
        }
    }

    /**
     * Unbinds the remote stream before removing the view, then nulls the field so the next add for
     * the seat creates a new layout. A seat with no view is skipped.
     */
    private void removeSmallAnchor(int iIndex, long lUid) {
        LogUtil.e(TAG, "LivingRoom-->remove small anchor:" + iIndex);
        if (iIndex == 1) {
            if (firstVideoLayout != null) {
                HyAgoraProxy.getInstance().getHyLink().removeRemoteVideo(roomId, lUid, firstVideoLayout);
                removeLinkView(iIndex, firstVideoLayout);

                firstVideoLayout = null;
            }
        } else if (iIndex == 2) {
            if (secondVideoLayout != null) {
                HyAgoraProxy.getInstance().getHyLink().removeRemoteVideo(roomId, lUid, secondVideoLayout);
                removeLinkView(iIndex, secondVideoLayout);
                secondVideoLayout = null;
            }
        }
    }

    /**
     * Maps seat 1 or 2 to its mic sequence and updates the layout. Any other index, or a null
     * mode, returns with no change.
     */
    protected void setMicMode(int iIndex, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE micMode) {
        LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE sequence = null;
        if (iIndex == 1) {
            sequence = LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC;
        } else if (iIndex == 2) {
            sequence = LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC;
        }
        if (sequence == null) {
            return;
        }

        if (micMode != null) {
            if (linkViewContainer != null) {
                linkViewContainer.updateLinkLayout(sequence, micMode);
            }
        }
    }

    /**
     * Called after the add/remove events change micIndex, with the new seat number. The base does
     * nothing.
     */
    protected void onMicIndexChanged(int micIndex) {

    }

    /**
     * Needs initViews to have set showLinkViewModel. Each observer is bound to this fragment's
     * lifecycle, so results stop arriving once it is destroyed. leaveChannelTask is only built
     * here.
     */
    protected void bindViewModelObservers() {
        leaveChannelTask = new Runnable() {
            @Override
            public void run() {
                LogUtil.e("leaveChannel", "leaveChannel");
                LivingMediaSessionManager.getInstance().leaveChannel();
            }
        };

        showLinkViewModel.upMcResult.observe(this, new Observer<RequestUpMcRsp>() {
            @Override
            public void onChanged(@Nullable RequestUpMcRsp rsp) {
                onUpMcResult(rsp);
            }

            // When iRet2 is 1 it wins: only the rate-limit toast shows and nothing is tracked.
            // Otherwise iRet picks the toast. Codes 6, 0 and any code not listed show none. The
            // attempt is then tracked as event "1" under two event names, but only when mcInfo
            // exists, with type "free" or "ask" from isAutoMc.
            void onUpMcResult(@Nullable RequestUpMcRsp rsp) {
                if (rsp != null) {
                    LogUtil.e(TAG, "upMcRsp============" + "ret: " + rsp.iRet);

                    if (rsp.iRet2 == 1) {
                        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.R.string.second_in_room_too_frequently));
                    } else {
                        if (rsp.iRet == 7) {
                            ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.need_room_admin));
                        } else if (rsp.iRet == 6) {
                            // no toast for this result
                        } else if (rsp.iRet == 5) {
                            ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.invite_up_mc_after_accept_or_reject));
                        } else if (rsp.iRet == 2) {
                            ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.invite_up_mc_after_invite));
                        } else if (rsp.iRet == 1) {
                            ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.one_anchor_connect_room));
                        } else if (rsp.iRet == 3) {
                            ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.llv_you_are_silenced));
                        }
                        if (LivingShowLinkManager.getInstance().mcInfo != null) {
                            HashMap<String, String> datastats = new HashMap<>();
                            datastats.put("result", "" + rsp.iRet);
                            datastats.put("type", LivingShowLinkManager.getInstance().mcInfo.isAutoMc ? "free" : "ask");
                            datastats.put("event", "1");
                            DataTrackerManager.getInstance().trackEvent("starshow_guestlive_ask", datastats);
                            DataTrackerManager.getInstance().trackEvent("user/ask/guestlive1/starshow", datastats);
                        }
                    }
                } else {
                    LogUtil.e(TAG, "upMcRsp============" + "ret: null");
                }
            }
        });

        showLinkViewModel.pushUrlResult.observe(this, new Observer<GetRoomPushUrlRsp>() {
            @Override
            public void onChanged(@Nullable GetRoomPushUrlRsp rsp) {
                onPushUrlResult(rsp);
            }

            // When iRet is 0 the response is stored in the link manager, so hasPushUrlInfo turns
            // true. That changes what the camera callbacks and the remove-event branch do. The
            // wait list is then hidden and a success message is posted. Any other iRet stops the
            // heartbeat, and iRet 4 also shows the admin toast. A null response is dropped without
            // logging.
            void onPushUrlResult(@Nullable GetRoomPushUrlRsp rsp) {
                if (rsp != null) {
                    LogUtil.e(TAG, "pushUrlRsp============" + "ret: " + rsp.iRet);

                    if (rsp.iRet2 == 1) {
                        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.R.string.second_in_room_too_frequently));
                    } else {
                        if (rsp.iRet == 0) {
                            LivingShowLinkManager.getInstance().pushUrlInfo = rsp;

                            ToastUtil.showShort(ResourceUtils.getString(2131757577));
                            LinkWaitListView.getInstance().hide();

                            NiMoMessageBus.getInstance().with("messagebus_get_link_push_success", Integer.class).post(1);

                            // Linker fragments hand off to startLinkPush. Other fragments set up
                            // the link themselves with the bitrate and frame rate from the
                            // response.
                            if (LivingShowBaseMediaFragment.this instanceof LivingShowLinkerFragment) {
                                startLinkPush();
                            } else {
                                HyAgoraProxy.getInstance().getConfig().setCurCodeRate(rsp.iVideoBitrate);
                                HyAgoraProxy.getInstance().getConfig().setVideoFPS(rsp.iFps);

                                // Settings are applied to the config before init, so init uses
                                // them.
                                HyAgoraProxy.getInstance().getHyLink().init(null, HyAgoraProxy.getInstance().getConfig());

                                // The old handler is removed first so only one handler from this
                                // fragment stays registered before joining.
                                removeAgoraHandler();
                                agoraHandler = new AgoraHandler(LivingShowBaseMediaFragment.this);
                                HyAgoraProxy.getInstance().getHyLink().addEventHandler(agoraHandler);
                                HyAgoraProxy.getInstance().getHyLink().setVideoEnabled(true);
                                // Joins with roomId as the channel and this user's id. The
                                // completion callback is empty; results arrive through
                                // agoraHandler, for example onJoinChannelSuccess.
                                HyAgoraProxy.getInstance().getHyLink().joinChannel(roomId, UserMgr.getInstance().getUserId(), 2, new HYInteractiveLiveProxy.OnCompletion() {
                                    @Override
                                    public void onCompletion() {
                                    }
                                });
                            }
                        } else {
                            if (rsp.iRet == 4) {
                                ToastUtil.showShort(ResourceUtils.getString(com.dallevex.nimo.R.string.need_room_admin));
                                LivingShowLinkManager.getInstance().stopHeartBeat();
                            } else {
                                LivingShowLinkManager.getInstance().stopHeartBeat();
                            }
                        }
                        // Tracked as event "2", and only when mcInfo exists, with the same result
                        // and type fields as the up-mc tracking.
                        if (LivingShowLinkManager.getInstance().mcInfo != null) {
                            HashMap<String, String> datastats = new HashMap<>();
                            datastats.put("result", "" + rsp.iRet);
                            datastats.put("type", LivingShowLinkManager.getInstance().mcInfo.isAutoMc ? "free" : "ask");
                            datastats.put("event", "2");
                            DataTrackerManager.getInstance().trackEvent("starshow_guestlive_ask", datastats);
                            DataTrackerManager.getInstance().trackEvent("user/ask/guestlive2/starshow", datastats);
                        }

                    }
                }
            }
        });

        showLinkViewModel.mcReqResult.observe(this, new Observer<McReqResultRsp>() {
            @Override
            public void onChanged(@Nullable McReqResultRsp rsp) {
                onMcReqResult(rsp);
            }

            // Outside the rate-limit case, tracks the invite reply. "agree" reads inviteAccepted
            // when the result arrives, so it reflects the latest answer event.
            void onMcReqResult(@Nullable McReqResultRsp rsp) {
                if (rsp != null) {
                    LogUtil.e(TAG, "agreeInviteUpMc============");

                    if (rsp.iRet2 == 1) {
                        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.R.string.second_in_room_too_frequently));
                    } else {
                        HashMap<String, String> datastats = new HashMap<>();
                        datastats.put("result", "" + rsp.iRet);
                        datastats.put("agree", inviteAccepted ? "0" : "1");
                        DataTrackerManager.getInstance().trackEvent("starshow_guestlive_invite", datastats);
                    }
                } else {
                    LogUtil.e(TAG, "");
                }
            }
        });

        showLinkViewModel.stopWaitResult.observe(this, new Observer<RequestStopWaitRsp>() {
            @Override
            public void onChanged(@Nullable RequestStopWaitRsp rsp) {
                onStopWaitResult(rsp);
            }

            // The stop-wait result is only logged; no view or state changes.
            void onStopWaitResult(@Nullable RequestStopWaitRsp rsp) {
                if (rsp != null) {
                    LogUtil.e(TAG, "requestStopWaitMc============");
                } else {
                    LogUtil.e(TAG, "");
                }
            }
        });
    }

    /**
     * The answer arrives in the upMcResult observer.
     */
    protected void requestUpMc() {
        showLinkViewModel.requestUpMc(roomId);
    }

    /**
     * Sends stopWait, whose answer is only logged by the stopWaitResult observer.
     */
    protected void cancelUpMc() {
        showLinkViewModel.stopWait(roomId);
    }

    /**
     * Sends the anchor id with the answer. The result is tracked by the mcReqResult observer.
     */
    protected void replyInvite(boolean accept) {
        showLinkViewModel.requestMc(roomId, accept, anchorId);
    }

    protected void requestStopWait() {
        showLinkViewModel.fetchPushUrl(roomId);
    }

    /**
     * pushUrlInfo is cleared before the down report, so hasPushUrlInfo is already false for any
     * code that runs next.
     */
    protected void clearLinkPushUrl() {
        LivingShowLinkManager.getInstance().pushUrlInfo = null;

        showLinkViewModel.reportDownMc(roomId);
    }

    /**
     * Only called for LivingShowLinkerFragment, after a push URL has been stored.
     */
    protected abstract void startLinkPush();

    /**
     * onCameraGranted calls this with true when a push URL is already held, in place of sending a
     * request.
     */
    abstract void setLinkMuted(boolean muted);

    protected boolean isLinkReady() {
        return true;
    }


    /**
     * When a push URL is already held, this only mutes through setLinkMuted(true). Otherwise the
     * pending action is sent, but only if audio was granted, which onAudioGranted ensures before
     * it asks for camera.
     */
    @OnGranted(value = {Manifest.permission.CAMERA})
    protected void onCameraGranted() {
        cameraGranted = true;

        LivingShowLinkManager.getInstance().setLinkSession(cameraGranted);
        if (LivingShowLinkManager.getInstance().hasPushUrlInfo()) {
            setLinkMuted(true);
        } else {
            if (audioGranted) {
                if (pendingPermissionAction == ACTION_CODE_START) {
                    requestUpMc();
                } else if (pendingPermissionAction == ACTION_CODE_REPLY_INVITE) {
                    replyInvite(true);
                }
            }
        }
    }

    /**
     * A camera refusal still lets the action go ahead with audio only. The session is marked
     * camera-off and a toast explains the refusal.
     */
    @OnDenied(value = {Manifest.permission.CAMERA})
    protected void onCameraDenied() {
        cameraGranted = false;

        LivingShowLinkManager.getInstance().setLinkSession(cameraGranted);

        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.R.string.camera_denied));
        if (!LivingShowLinkManager.getInstance().hasPushUrlInfo()) {
            if (audioGranted) {
                if (pendingPermissionAction == ACTION_CODE_START) {
                    requestUpMc();
                } else if (pendingPermissionAction == ACTION_CODE_REPLY_INVITE) {
                    replyInvite(true);
                }
            }
        }
    }

    /**
     * Shows the camera permission dialog, whose positive button opens the app settings, then goes
     * ahead audio-only just as a denial does.
     */
    @OnNeverAsk(value = {Manifest.permission.CAMERA})
    protected void onCameraNeverAsk() {
        cameraGranted = false;

        LivingShowLinkManager.getInstance().setLinkSession(cameraGranted);

        PermissionDialogFactory.createCameraPermissionDialog(getActivity())
                .setUserAvatar(UserMgr.getInstance().getUserInfo().avatarUrl, "")
                .setAnchorAvatar(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorAvatarUrl(), "")
                .setButtonClickListener(new CommonPermissionDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(CommonPermissionDialog dialog, View view) {
                        super.onPositiveClick(dialog, view);
                        PermissionUtils.openAppSettings(getActivity(), -1, AppProvider.getContext().getResources().getString(com.dallevex.nimo.R.string.togo_setting));
                    }
                }).show();

        if (!LivingShowLinkManager.getInstance().hasPushUrlInfo()) {
            if (audioGranted) {
                if (pendingPermissionAction == ACTION_CODE_START) {
                    requestUpMc();
                } else if (pendingPermissionAction == ACTION_CODE_REPLY_INVITE) {
                    replyInvite(true);
                }
            }
        }
    }

    /**
     * The rationale case also goes ahead audio-only and shows no explanation here.
     */
    @OnShowRationale(value = {Manifest.permission.CAMERA})
    protected void onCameraRationale() {
        cameraGranted = false;

        LivingShowLinkManager.getInstance().setLinkSession(cameraGranted);
        if (!LivingShowLinkManager.getInstance().hasPushUrlInfo()) {
            if (audioGranted) {
                if (pendingPermissionAction == ACTION_CODE_START) {
                    requestUpMc();
                } else if (pendingPermissionAction == ACTION_CODE_REPLY_INVITE) {
                    replyInvite(true);
                }
            }
        }
    }

    /**
     * Audio is the first step. Granting it starts the camera request, and the camera callback then
     * sends the pending action.
     */
    @OnGranted(value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onAudioGranted() {
        audioGranted = true;

        PermissionCompat.handleFragmentPermissions(this, new String[] {Manifest.permission.CAMERA});
    }

    /**
     * Without audio, nothing is sent. pendingPermissionAction keeps its value.
     */
    @OnDenied(value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onAudioDenied() {
        audioGranted = false;

        ToastUtil.showLong(ResourceUtils.getString(com.dallevex.nimo.R.string.micro_denied));
    }

    /**
     * Shows the microphone permission dialog with a settings shortcut. No request is sent.
     */
    @OnNeverAsk(value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onAudioNeverAsk() {
        audioGranted = false;

        PermissionDialogFactory.createMicrophonePermissionDialog(getActivity())
                .setUserAvatar(UserMgr.getInstance().getUserInfo().avatarUrl, "")
                .setAnchorAvatar(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorAvatarUrl(), "")
                .setButtonClickListener(new CommonPermissionDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(CommonPermissionDialog dialog, View view) {
                        super.onPositiveClick(dialog, view);
                        PermissionUtils.openAppSettings(getActivity(), -1, AppProvider.getContext().getResources().getString(com.dallevex.nimo.R.string.togo_setting));
                    }
                }).show();
    }

    /**
     * Only clears the flag, so the chain stops here.
     */
    @OnShowRationale(value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})
    protected void onAudioRationale() {
        audioGranted = false;
    }

    /**
     * The default null makes initViews use the fragment's root view. An override must return a
     * ViewGroup, because initViews casts the result to one.
     */
    protected <T> T getLinkParent() {
        return null;
    }

    /**
     * Note the argument order: postLivingStatusEvent takes isConfirm before funcKey.
     */
    protected void updateLivingStatus(LivingStatus status, String funcKey, boolean isConfirm) {
        LivingUtils.postLivingStatusEvent(status, isConfirm, funcKey);
    }

    protected void onPauseLink() {
    }

    protected void onResumeLink() {

    }

    /**
     * AgoraHandler calls this on a user's first video frame, with the resolved uid.
     */
    public abstract void onFirstVideoFrame(long uid);

    /**
     * Hook for remote video state changes, called by AgoraHandler with the resolved uid. The base
     * does nothing.
     */
    protected void onRemoteVideoState(long uid, int state) {

    }

    /**
     * Called once the link reports a successful join. The base does nothing.
     */
    public void onJoinChannel(String channel, long uid) {

    }

    /**
     * Receives each volume report from the link, such as speaker volumes and the total. The base
     * does nothing.
     */
    public void onVolumeChanged(HYInteractiveLiveProxy.AudioVolumeInfo[] speakers, int totalVolume) {

    }

    public void onUserJoined(long uid) {

    }

    public void onUserOffline(long uid) {

    }

    /**
     * The base returns null, so subclasses that use a presenter must override this.
     */
    public R getPresenter() {
        return null;
    }

    /**
     * Static, with only a weak reference to the fragment, so the registered handler does not keep
     * a destroyed fragment in memory. Each callback calls super first and stops once the fragment
     * has been collected.
     */
    private static class AgoraHandler extends HYInteractiveLiveProxy.EventHandler {
        private WeakReference<LivingShowBaseMediaFragment> fragmentRef;

        public AgoraHandler(LivingShowBaseMediaFragment fragment) {
            super();
            this.fragmentRef = new WeakReference<>(fragment);
        }


        @Override
        public void onVolumeIndication(final HYInteractiveLiveProxy.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onVolumeIndication(speakers, totalVolume);

            LivingShowBaseMediaFragment mediaFragment = fragmentRef.get();
            if (mediaFragment == null) {
                return;
            }

            // The volume values are passed through unchanged.
            fragmentRef.get().onVolumeChanged(speakers, totalVolume);
        }

        @Override
        public void onRemoteVideoStateChanged(long uid, int state) {
            // A nonzero uid is used as given. A zero uid is replaced with the lUid of the McUser
            // returned by getMcUserByUid(0). The same mapping is used in the callbacks below.
            long longUid = uid != 0 ? uid : LivingShowLinkManager.getInstance().getMcUserByUid(uid).lUid;
            LogUtil.logFormat(TAG, "onRemoteVideoStateChanged uid:%d state:%d", longUid, state);

            super.onRemoteVideoStateChanged(uid, state);
            LivingShowBaseMediaFragment mediaFragment = fragmentRef.get();
            if (mediaFragment == null) {
                return;
            }

            fragmentRef.get().onRemoteVideoState(longUid, state);
        }


        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            LogUtil.logFormat(TAG, "onConnectionStateChanged state:%d reaseon:%d", state, reason);

            LivingShowBaseMediaFragment mediaFragment = fragmentRef.get();
            if (mediaFragment == null) {
                return;
            }

            // State and reason are passed to the fragment unchanged.
            fragmentRef.get().onLinkStateChanged(state, reason);
        }


        @Override
        public void onUserFirstVideoFrame(long uid) {
            long longUid = uid != 0 ? uid : LivingShowLinkManager.getInstance().getMcUserByUid(uid).lUid;
            LogUtil.logFormat(TAG, "onUserFirstVideoFrame uid:%d", longUid);

            super.onUserFirstVideoFrame(uid);
            LivingShowBaseMediaFragment mediaFragment = fragmentRef.get();
            if (mediaFragment == null) {
                return;
            }

            fragmentRef.get().onFirstVideoFrame(longUid);
        }

        @Override
        public void onJoinChannelSuccess(String channel, long uid) {
            long longUid = uid != 0 ? uid : LivingShowLinkManager.getInstance().getMcUserByUid(uid).lUid;
            LogUtil.logFormat(TAG, "onJoinChannelSuccess userId.getUid():%s，uid:%s", uid, longUid);

            super.onJoinChannelSuccess(channel, uid);
            // A zero uid marks the local stream. The monitor collector is set up before the
            // fragment check, so it is set up even if the fragment is gone.
            boolean isLocalVideoStream = uid == 0;
            LivingMonitorManager.getInstance().initAgoraCollector(UserMgr.getInstance().getUserId(), isLocalVideoStream, channel);

            LivingShowBaseMediaFragment mediaFragment = fragmentRef.get();
            if (mediaFragment == null) {
                return;
            }

            fragmentRef.get().onJoinChannel(channel, longUid);
        }

        @Override
        public void onUserJoined(long uid) {
            long longUid = uid != 0 ? uid : LivingShowLinkManager.getInstance().getMcUserByUid(uid).lUid;
            LogUtil.logFormat(TAG, "onUserJoined uid:%d", longUid);

            super.onUserJoined(uid);
            LivingShowBaseMediaFragment mediaFragment = fragmentRef.get();
            if (mediaFragment == null) {
                return;
            }

            fragmentRef.get().onUserJoined(longUid);
        }

        @Override
        public void onUserOffline(long uid) {
            long longUid = uid != 0 ? uid : LivingShowLinkManager.getInstance().getMcUserByUid(uid).lUid;
            LogUtil.logFormat(TAG, "onUserOffline uid:%d", longUid);

            super.onUserOffline(uid);
            LivingShowBaseMediaFragment mediaFragment = fragmentRef.get();
            if (mediaFragment == null) {
                return;
            }

            fragmentRef.get().onUserOffline(longUid);
        }

        /**
         * Stream errors are only logged; the fragment is not told.
         */
        @Override
        public void onStreamError(long streamId, int code) {
            super.onStreamError(streamId, code);
            LogUtil.logFormat(TAG, "onStreamError roomId:%d,errorCode:%d", streamId, code);
        }
    }

    /**
     * The @Subscribe handlers above need the EventBus registration.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
