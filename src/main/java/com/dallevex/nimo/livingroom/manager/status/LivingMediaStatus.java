/*
 * Maps live status events in the game live room onto alerts shown by a LivingStatusSwitcher inside
 * the given FrameLayout. It also forwards video start, loading and stop to an AlertShowListener.
 * The constructor builds the switcher and sets this object as its AlertSwitchListener, so the
 * switcher can report delayed and shown alerts back here. currentStatus records the last state.
 * Together with the base hard-decode flag and the switcher's current alert, it decides whether a
 * Video_Loading is a first load or a stall. Leaving the channel pauses the switcher.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.widget.FrameLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingOnLeaveEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.status.LivingAlertId;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingMediaStatus extends BaseLivingMediaStatus implements
        LivingStatusSwitcher.AlertSwitchListener {

    private static final String TAG = "LivingMediaStatus";
    private LivingStatusSwitcher switcher = null;
    private LivingStatus currentStatus = LivingStatus.InValid;
    /**
     * Set true by Video_Start and cleared only through setVideoStarted.
     */
    private boolean videoStarted = false;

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

    public void dismissAlerts() {
        switcher.pause();
    }

    public boolean isAlertShowing() {
        return switcher.isAlertShowing();
    }

    public LivingMediaStatus(FrameLayout alertLayout) {
        initAlertSwitcher(alertLayout);
    }

    private void initAlertSwitcher(FrameLayout alertLayout) {
        LogUtil.info(TAG, "enter initAlertSwitcher");
        switcher = new LivingStatusSwitcher(alertLayout,
                LivingStatusSwitcher.AlertFromType.Game_Living_Room);
        switcher.setAlertSwitchListener(this);
    }

    @Override
    public void onAlertShow(LivingAlertId alertID) {
        LogUtil.info(TAG, "onDelayAlertStart");
    }

    @Override
    public void onAlertDelayRun(LivingAlertId alertID, String alertValue) {
        if (alertID == LivingAlertId.VideoLoadFailed) {
            switcher.showAlert(LivingAlertId.VideoLoadFailed);
        }else if (alertID == LivingAlertId.VideoLoadingSlow) {
            Boolean hideFlag = NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).getValue();
            if (hideFlag != null && hideFlag) {
                switcher.showAlertOnly(LivingAlertId.VideoLoadingSlow);
            }else {
                switcher.showAlert(LivingAlertId.VideoLoadingSlow);
            }
        }

        LogUtil.infoFormatted(TAG, "onDelayAlertShow alertValue:%s", alertValue);
    }

    @Override
    public void onAlertCancel(LivingAlertId alertID) {
        LogUtil.info(TAG, "onDelayAlertCancel");
    }

    @Override
    public void onLivingStatusChanged(LivingEvent.OnLivingStatusChanged event) {
        if (null == event) {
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
            // Both failures share one path and are recorded as Channel_Failed, so getLivingStatus
            // cannot tell them apart.
            case Channel_Failed:
            case GET_LINE_FAILED:
                handleJoinChannelFail();
                currentStatus = LivingStatus.Channel_Failed;
                break;
            case Video_Start:
                LogUtil.infoFormatted(TAG, "onVideoStarting 00");
                currentStatus = LivingStatus.Video_Start;
                videoStarted = true;
                // Hides the current alert before notifying the listener that video started.
                switcher.hideAlert();
                if (alertListener!=null){
                    alertListener.onVideoStart();
                }
                break;
            case Video_Play_Status:
                currentStatus = LivingStatus.Video_Play_Status;
                switcher.showAlert(LivingAlertId.VideoPlayStatus);
                break;
            case Video_Loading:
                // Once Video_Play_Status is current, loading events are dropped entirely,
                // including the super call, so the data callback and hard-decode reset are skipped
                // for them.
                if (currentStatus == LivingStatus.Video_Play_Status) return;
                // This branch handles a stall after playback started outside the 2000 ms
                // hard-decode window, or any loading while the slow alert is already up. Example:
                // Video_Start, then a hard-decode request, then Video_Loading 500 ms later. Here
                // isHardDecoding() is true, so the else branch shows the plain loading alert.
                if ((currentStatus == LivingStatus.Video_Start && !isHardDecoding())
                        || switcher.getAlertId() == LivingAlertId.VideoLoadingSlow) {
                    String resultStr = NiMoApplication.getContext().getResources().getString(R.string.living_definition_240P);
                    // When the current definition matches the living_definition_240P string, the
                    // plain loading alert is shown; any other definition schedules the
                    // slow-loading alert.
                    boolean isShow24 = resultStr.equals(LivingUtils.getCurrentDefinition());
                    if (isShow24) {
                        LogUtil.info(TAG, "show Video_Loading");
                        currentStatus = LivingStatus.Video_Loading;
                        switcher.showAlertOnly(LivingAlertId.VideoLoading);
                    }else{
                        LogUtil.info(TAG, "show Video_Loading_Slow");
                        currentStatus = LivingStatus.Video_Loading_Slow;
                        showVideoLoadingSlow();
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
                // Shows the loading alert but leaves currentStatus unchanged.
                switcher.showAlert(LivingAlertId.VideoLoading);
                break;
            case Video_Error:
                LogUtil.info(TAG, "Video_Error");
                currentStatus = LivingStatus.Video_Error;
                switcher.showAlert(LivingAlertId.VideoLoadFailed);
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
            case Live_Stopped:
                // The listener hears about the stop first. With room properties present and the
                // playback-status flag not true, the no-video alert follows; otherwise the
                // play-status alert is shown.
                RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                if (alertListener!=null){
                    alertListener.onLiveStopped();
                }
                Boolean isPlaying = NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).getValue();
                boolean isIn = isPlaying != null && isPlaying;
                if (roomBean != null && !isIn) {
                    currentStatus = LivingStatus.LiveNoVideo;
                    switcher.showAlert(LivingAlertId.LivingNoVideo);
                }else{
                    currentStatus = LivingStatus.Video_Play_Status;
                    switcher.showAlertOnly(LivingAlertId.VideoPlayStatus);
                }
                break;
            default:
                break;
        }
        super.onLivingStatusChanged(event);

    }

    /**
     * Shows loading at once and schedules VideoLoadFailed with SHOW_TIMEOUT_MS (20000 ms) and an
     * empty value. When the switcher reports it back, onAlertDelayRun shows the failure alert.
     */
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
        // Passes HARD_DECODE_DELAY_MS (2000 ms) and 18000 as the timing arguments with an empty
        // value; LivingShowStatusHelper schedules this alert the same way.
        switcher.showAlertDelayed(LivingAlertId.VideoLoadingSlow, HARD_DECODE_DELAY_MS, 18000,"", false);
    }

}
