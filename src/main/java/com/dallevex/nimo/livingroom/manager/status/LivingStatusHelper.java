/*
 * Turns player state codes and channel events into LivingStatus values and broadcasts each one.
 * Every update stores the status in livingStatus and mirrors channel-level statuses into the
 * LivingRoomManager living-status property. It then posts a LivingEvent.OnLivingStatusChanged on
 * EventBusManager, sticky when the caller asks for caching; updateLivingStatus also posts it on
 * the living_player_state_change observable. onVideoPlayerStatusChanged is the main entry: it
 * filters codes against the phase kept in liveStatus, updates that phase and then calls
 * updateLivingStatus.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.os.Bundle;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.entity.LiveChannelConstant;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.NiMoObservable;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;

public class LivingStatusHelper {

    private final static String TAG = "LivingStatusHelper";
    /**
     * Playback phase used to filter player codes: codes 113 and 102 or setLiveStatus set END, code
     * 101 sets DEFAULT, and code 103 sets LOADING.
     */
    private LivingStatusHelper.LiveStatus liveStatus = LiveStatus.DEFAULT;
    /**
     * Last status passed to any update method, whether or not it reached the shared property.
     */
    private LivingStatus livingStatus = LivingStatus.InValid;

    public enum LiveStatus {
        END,
        DEFAULT,
        LOADING,
    }

    public LiveStatus getLiveStatus() {
        return liveStatus;
    }


    public void setLiveStatus(LiveStatus liveStatus) {
        this.liveStatus = liveStatus;
        // END comes here only when the session leaves the channel.
        if (liveStatus == LiveStatus.END) {
            // Only the shared property is reset here; the livingStatus field keeps its last value
            // and no event is posted.
            LivingRoomManager.getInstance().getLivingStatus().setPropertiesValue(LivingStatus.InValid.ordinal());
        }
    }

    public LivingStatus getLivingStatus() {
        return livingStatus;
    }

    /**
     * A sticky post lets a subscriber registered later still receive the latest status; otherwise
     * the event goes out only to current subscribers. bundle rides along unchanged and may be
     * null.
     */
    public void updateLivingStatus(LivingStatus livingStatus, boolean isCache, Bundle bundle) {
        LogUtil.debugFormatted(TAG, "onAlertUpdated, %s", livingStatus);
        this.livingStatus = livingStatus;
        // The property keeps the channel's state (InValid to Channel_Failed); video states leave it.
        if (livingStatus.compareTo(LivingStatus.Channel_Failed) <= 0) {
            LivingRoomManager.getInstance().getLivingStatus().setPropertiesValue(livingStatus.ordinal());
        }
        LivingEvent.OnLivingStatusChanged changed = new LivingEvent.OnLivingStatusChanged(livingStatus, bundle);
        NiMoObservable observable = NiMoMessageBus.getInstance().getObservable("living_player_state_change", LivingEvent.OnLivingStatusChanged.class);
        // The message-bus post is skipped when no observable is returned for that key.
        if (observable != null) {
            observable.post(changed);
        }
        if (isCache) {
            EventBusManager.postSticky(changed);
        } else {
            EventBusManager.postIfSubscribed(changed);
        }
    }

    /**
     * Same storing and property rules as updateLivingStatus, but the event carries a text message
     * instead of a Bundle and is posted only on EventBusManager, not on the message bus.
     */
    public void updateLivingStatusWithMessage(LivingStatus livingStatus, String message, boolean isCache) {
        LogUtil.debugFormatted(TAG, "onAlertUpdated, %s", livingStatus);
        this.livingStatus = livingStatus;
        if (livingStatus.compareTo(LivingStatus.Channel_Failed) <= 0) {
            LivingRoomManager.getInstance().getLivingStatus().setPropertiesValue(livingStatus.ordinal());
        }
        if (isCache) {
            EventBusManager.postSticky(new LivingEvent.OnLivingStatusChanged(livingStatus, message));
        } else {
            EventBusManager.postIfSubscribed(new LivingEvent.OnLivingStatusChanged(livingStatus, message));
        }
    }

    /**
     * Variant whose event carries a JoinFailed value; it also skips the message bus.
     */
    public void updateLivingStatusWithJoinFailed(LivingStatus livingStatus, LiveChannelConstant.JoinFailed message, boolean isCache) {
        LogUtil.debugFormatted(TAG, "onAlertUpdated, %s", livingStatus);
        this.livingStatus = livingStatus;
        if (livingStatus.compareTo(LivingStatus.Channel_Failed) <= 0) {
            LivingRoomManager.getInstance().getLivingStatus().setPropertiesValue(livingStatus.ordinal());
        }
        if (isCache) {
            EventBusManager.postSticky(new LivingEvent.OnLivingStatusChanged(livingStatus, message));
        } else {
            EventBusManager.postIfSubscribed(new LivingEvent.OnLivingStatusChanged(livingStatus, message));
        }
    }

    public void onVideoPlayerStatusChanged(NiMoPlayState statusEvent, Bundle bundle) {
        if (statusEvent == null) {
            return;
        }
        // While the data session has started or its data is ready, codes are dropped, so neither
        // liveStatus nor any status changes.
        if (LivingDataSessionManager.getInstance().isSessionStarted() || LivingDataSessionManager.getInstance().isDataReady()) {
            return;
        }
        LogUtil.debug(TAG, "onVideoPlayerStatusChanged, status: " + statusEvent.code);
        // Once the phase is END, codes 102 and 103 are dropped: after 102, a later 103 does not
        // switch to LOADING, but a 101 still resets the phase to DEFAULT.
        if (liveStatus == LiveStatus.END) { //播放结束
            if (statusEvent.code == 103
                    || statusEvent.code == 102) {
                //直播已结束时忽略缓冲和结束事件
                LogUtil.debugFormatted(TAG, "current is not live begin status, return，，， %s",
                        statusEvent.code);
                return;
            }
        }

        switch (statusEvent.code) {
            case 101:
                liveStatus = LiveStatus.DEFAULT;
                LogUtil.info(TAG, "LiveStatus.DEFAULT");
                // The first play after the join is the channel's join success.
                if (LivingRoomManager.getInstance().getLivingStatus().getPropertiesValue() != LivingStatus.Channel_Success.ordinal()) {
                    updateLivingStatus(LivingStatus.Channel_Success, false, null);
                }
                updateLivingStatus(LivingStatus.Video_Start, false, bundle);
                break;
            case 113:
                liveStatus = LiveStatus.END;
                updateLivingStatus(LivingStatus.Video_Error, false, bundle);
                break;
            case 102:
                liveStatus = LiveStatus.END;
                updateLivingStatus(LivingStatus.Live_Stopped, false, bundle);
                break;
            case 103:// 视频卡顿调用
                liveStatus = LiveStatus.LOADING;
                showVideoLoading(bundle);
                break;
            case 108:
                updateLivingStatus(LivingStatus.Video_Bitrate, false, bundle);
                break;
            case 109:
                updateLivingStatus(LivingStatus.Video_Change_Decode, false, bundle);
                break;
            // Codes 105 and 112 share Channel_Starting; codes not listed fall to default and
            // change nothing.
            case 105:
            case 112:
                updateLivingStatus(LivingStatus.Channel_Starting, false, bundle);
                break;
            case 107:
                updateLivingStatus(LivingStatus.Video_Carton, false, bundle);
                break;
            case 118:// 剪辑结果
                updateLivingStatus(LivingStatus.Record_Result, false, bundle);
                break;
            default:
                break;
        }

    }

    private void showVideoLoading(Bundle bundle) {
        LogUtil.debug(TAG, "show onVideoLoading");
        // Video_Loading is posted only while session data is not ready; the LOADING phase set by
        // the caller stands either way.
        if (!LivingDataSessionManager.getInstance().isDataReady()) {
            updateLivingStatus(LivingStatus.Video_Loading, false, bundle);
        }
    }

    /**
     * Posted with isCache true, so the status is sticky; without network NetWorkUnavailable is
     * posted instead of Channel_Starting.
     */
    public void onLivingStart(Bundle bundle) {
        if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            updateLivingStatus(LivingStatus.Channel_Starting, true, bundle);
        } else {
            updateLivingStatus(LivingStatus.NetWorkUnavailable, true, bundle);
        }
    }

}
