/*
 * Maps live status events in the show live room onto alerts from a LivingStatusSwitcher and on to
 * an AlertShowListener, and posts video_start and video_stop flags on the message bus. It follows
 * the game-room helper, with roomMode driving the differences. Mode 3 hides failure alerts, and
 * modes 2 and 3 defer the stop callback by 100 ms. Outside mode 3, the selected line decides
 * whether a stall gets the slow-loading alert. A Live_Stopped schedules the no-video alert with
 * the stop reason as its value, which onAlertDelayRun reads to pick the anchor-offline or end-line
 * alert and set currentStatus. Events are dropped while a gift is shown.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.widget.FrameLayout;

import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingOnLeaveEvent;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.status.LivingAlertId;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowStatusHelper extends BaseLivingMediaStatus implements
        LivingStatusSwitcher.AlertSwitchListener {
    private static final String TAG = "LivingShowStatusHelper";
    private LivingStatusSwitcher switcher = null;
    private LivingStatus currentStatus = LivingStatus.InValid;
    /**
     * Holds the message of the last Live_Stopped event; it is passed to the switcher as the
     * no-video alert value.
     */
    private String stopReason;
    /**
     * Stays 0 until setRoomMode is called; values 2 and 3 change alert and stop-callback handling
     * below.
     */
    private int roomMode;

    public LivingStatusSwitcher getSwitcher() {
        return switcher;
    }

    /**
     * Stores the switcher as given and, unlike initAlertSwitcher, does not set this helper as its
     * AlertSwitchListener.
     */
    public void setSwitcher(LivingStatusSwitcher switcher) {
        this.switcher = switcher;
    }

    private boolean videoStarted = false;

    public LivingShowStatusHelper(FrameLayout alertLayout) {
        initAlertSwitcher(alertLayout);
    }

    public LivingAlertId getCurrentAlertId() {
        return switcher.getAlertId();
    }

    public LivingStatus getLivingStatus() {
        return currentStatus;
    }

    public void setLivingStatus(LivingStatus currentStatus) {
        this.currentStatus = currentStatus;
    }

    public boolean isVideoStarted() {
        return videoStarted;
    }

    public void setVideoStarted(boolean videoStarted) {
        this.videoStarted = videoStarted;
    }

    public void destroyAlerts() {
        LogUtil.infoFormatted(TAG, "alert helper destroy, this = %s", this);
        switcher.destroy();
    }

    public void refreshAlerts() {
        switcher.resume();
    }

    public void dismissAlerts() {
        switcher.pause();
    }

    public boolean isAlertShowing() {
        return switcher.isAlertShowing();
    }

    private void initAlertSwitcher(FrameLayout alertLayout) {
        LogUtil.info(TAG, "enter initAlertSwitcher");
        switcher = new LivingStatusSwitcher(alertLayout,
                LivingStatusSwitcher.AlertFromType.Show_Living_Room);
        switcher.setAlertSwitchListener(this);
    }


    @Override
    public void onAlertShow(LivingAlertId alertID) {
        LogUtil.info(TAG, "onDelayAlertStart");
    }

    @Override
    public void onAlertDelayRun(LivingAlertId alertID, String alertValue) {
        // In room mode 3 this hides the alert instead of showing the failure alert, matching
        // Video_Error below.
        if (alertID == LivingAlertId.VideoLoadFailed) {
            if (roomMode == 3){
                switcher.hideAlert();
            }else{
                switcher.showAlert(LivingAlertId.VideoLoadFailed);
            }
        }else if (alertID == LivingAlertId.VideoLoadingSlow) {
            switcher.showAlert(LivingAlertId.VideoLoadingSlow);
        }else if (alertID == LivingAlertId.LivingNoVideo) {
            // Value "1" shows the anchor-offline alert and records Live_Anchor_downed; any other
            // value shows the end-line alert and records Live_Stopped.
            if (!CommonUtil.isNullOrEmpty(alertValue) && alertValue.equals("1")) {
                switcher.showAlertOnly(LivingAlertId.ShowAnchorOffLine);
                currentStatus = LivingStatus.Live_Anchor_downed;

            }else {
                switcher.showAlertOnly(LivingAlertId.ShowAnchorEndLine);
                currentStatus = LivingStatus.Live_Stopped;
            }
        }

        LogUtil.info(TAG, "onDelayAlertShow" + alertID);
    }

    @Override
    public void onAlertCancel(LivingAlertId alertID) {
        LogUtil.info(TAG, "onDelayAlertCancel");
    }

    @Override
    public void onLivingStatusChanged(LivingEvent.OnLivingStatusChanged event) {
        // While a gift is shown the event is dropped before super, so no alert change, data
        // callback or hard-decode reset happens for it.
        if (event == null || LivingRoomManager.getInstance().isGiftShown()){
            return;
        }

        LogUtil.infoFormatted(TAG, "onAlertUpdated, %s", event.livingStatus);
        switch (event.livingStatus) {
            case Channel_Starting:
                LogUtil.info(TAG, "Channel_Starting");
                currentStatus = LivingStatus.Channel_Starting;
                showJoinChannelProgress();
                break;
            case Channel_Success:
                LogUtil.info(TAG, "Channel_Success");
                currentStatus = LivingStatus.Channel_Success;
                break;
            case Channel_Failed:
                handleJoinChannelFail();
                currentStatus = LivingStatus.Channel_Failed;
                break;
            case Video_Start:
                currentStatus = LivingStatus.Video_Start;
                videoStarted = true;
                if (alertListener!=null){
                    LogUtil.info(TAG, "onVideoStarting 11");
                    alertListener.onVideoStart();
                }
                switcher.hideAlert();
                // Publishes video_start on the message bus for other observers; Live_Stopped
                // publishes video_stop the same way.
                NiMoMessageBus.getInstance().with("video_start", Boolean.class).setValue(true);
                break;
            case Video_Play_Status:
                switcher.showAlert(LivingAlertId.VideoPlayStatus);
                break;
            case Video_Loading:
                // Same stall test as the game room, but without its Video_Play_Status guard, so
                // loading is handled here even after a play-status alert.
                if ((currentStatus == LivingStatus.Video_Start && !isHardDecoding())
                        || switcher.getAlertId() == LivingAlertId.VideoLoadingSlow) {
                    if (roomMode == 3){
                        currentStatus = LivingStatus.Video_Loading;
                        switcher.showAlertOnly(LivingAlertId.VideoLoading);
                    }else{
                        // With no selected multi-line code (-1), or a selection equal to
                        // getMultiLineCode(), the plain loading alert is shown; a different
                        // selection schedules the slow-loading alert. Room mode 3 skips this test
                        // and shows plain loading.
                        if (LivingRoomUtil.getSelectedMultiCode() == -1 || LivingRoomUtil.getSelectedMultiCode() == LivingRoomUtil.getMultiLineCode()) {
                            LogUtil.info(TAG, "show Video_Loading");
                            currentStatus = LivingStatus.Video_Loading;
                            switcher.showAlertOnly(LivingAlertId.VideoLoading);
                        }else{
                            LogUtil.info(TAG, "show Video_Loading_Slow");
                            currentStatus = LivingStatus.Video_Loading_Slow;
                            showVideoLoadingSlow();
                        }
                    }

                }else{
                    LogUtil.info(TAG, "show Video_Loading");
                    currentStatus = LivingStatus.Video_Loading;
                    switcher.showAlert(LivingAlertId.VideoLoading);
                }
                if (alertListener!=null){
                    alertListener.onVideoLoading();
                }
                break;
            case Video_Stop_Not_Mobile:
                switcher.showAlert(LivingAlertId.VideoLoading);
                break;
            case Video_Error:
                LogUtil.info(TAG, "Video_Error");
                currentStatus = LivingStatus.Video_Error;
                if (roomMode == 3){
                    switcher.hideAlert();
                }else{
                    switcher.showAlert(LivingAlertId.VideoLoadFailed);
                }
                break;
            case NetWorkUnavailable:
                switcher.showAlert(LivingAlertId.NetWorkUnavailable);
                currentStatus = LivingStatus.NetWorkUnavailable;
                break;
            case Video_Change_Decode:
                LogUtil.info(TAG, "Video_Change_Decode");
                break;
            case Video_Carton:
                LogUtil.info(TAG, "Video_Carton");
                break;
            case GET_LINE_FAILED:
                // Ignored in landscape, where neither the alert nor currentStatus changes, though
                // super still runs.
                if (!CommonUtil.isLandscape(CommonApplication.getContext())) {
                    switcher.showAlert(LivingAlertId.GetLineFailed);
                    currentStatus = LivingStatus.GET_LINE_FAILED;
                }
                break;
            case Live_Stopped:
                stopReason = event.message;
                int delayTime = 0;
                // Reasons "0" and "1" leave delayTime at 0 and show no loading alert. Example:
                // reason "1" schedules LivingNoVideo with 0 ms and value "1", which
                // onAlertDelayRun turns into the offline alert. Any other reason shows loading,
                // waits SWITCH_TIMEOUT_MS (4000 ms) and then yields the end-line alert.
                if (!CommonUtil.isNullOrEmpty(stopReason) && (stopReason.equals("0") || stopReason.equals("1"))) {//下播

                }else{
                    currentStatus = LivingStatus.Video_Loading;
                    switcher.showAlert(LivingAlertId.VideoLoading);
                    delayTime = SWITCH_TIMEOUT_MS;
                }
                switcher.showAlertDelay(LivingAlertId.LivingNoVideo, delayTime, stopReason);

                // In room modes 2 and 3, onLiveStopped runs from a task posted with a 100 ms
                // delay, after the alerts above are set. The listener field is read when the task
                // runs, not now.
                if (roomMode == 3 || roomMode == 2) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (alertListener!=null){
                                alertListener.onLiveStopped();
                            }
                        }
                    };
                    NiMoLoaderManager.getInstance().execute(runnable, 100);
                }else if (alertListener!=null){
                    alertListener.onLiveStopped();
                }
                NiMoMessageBus.getInstance().with("video_stop", Boolean.class).setValue(true);
                break;
            default:
                break;
        }
        super.onLivingStatusChanged(event);
    }

    private void showJoinChannelProgress() {
        LogUtil.infoFormatted(TAG, "doShowJoinChannelProgress");
        switcher.showAlert(LivingAlertId.VideoLoading);
        switcher.showAlertDelay(LivingAlertId.VideoLoadFailed, SHOW_TIMEOUT_MS, "");
    }

    private void handleJoinChannelFail() {
        LogUtil.info(TAG, "enter doJoinChannelFail");
        if (switcher != null) {
            switcher.showAlert(LivingAlertId.Recommend);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
	public void onQuitChannel(LivingOnLeaveEvent event) {
		LogUtil.info(TAG, "E_QuitChannel");
        switcher.pause();
	}

    private void showVideoLoadingSlow() {
        // Same timing arguments as LivingMediaStatus: HARD_DECODE_DELAY_MS (2000 ms), 18000 and an
        // empty value.
        switcher.showAlertDelayed(LivingAlertId.VideoLoadingSlow, HARD_DECODE_DELAY_MS, 18000,"", false);
    }

    public int getRoomMode() {
        return roomMode;
    }

    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
        // If the media session's status helper reports LiveStatus.DEFAULT, the listener is told
        // video started, whatever mode value was set.
        if (LivingMediaSessionManager.getInstance().getStatusHelper().getLiveStatus() == LivingStatusHelper.LiveStatus.DEFAULT) {
            if (alertListener!=null){
                alertListener.onVideoStart();
            }

        }
    }
}
