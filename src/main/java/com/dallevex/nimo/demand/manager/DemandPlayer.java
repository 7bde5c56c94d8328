/*
 * Adapts the shared base player to on-demand video: it builds the engine, sets global player and
 * callback-record configuration, and turns engine events into calls on page listeners. The
 * activity, the page callback and the state listener are all held weakly, so a collected listener
 * silently stops receiving events. The base constructor calls setupCallBackConfig,
 * createPlayerManager and setupPlayerConfig before this class's fields are assigned, so those
 * overrides read fields only inside callbacks that run later. Call bindActivity and the listener
 * setters, attach with showPlayer, and release when done.
 */
package com.dallevex.nimo.demand.manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.base.AbsBasePlayer;
import com.dallevex.nimo.demand.manager.base.OnPlayHandlerCallBackListener;
import com.dallevex.nimo.demand.utils.DemandUtils;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.PlayerConfigManager;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.LiteAssistPlay;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.OnAssistPlayEventHandler;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteplayer.LiteNiMoPlayerManager;
import com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback.PlayCallBackKeyProvider;
import com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback.PlayCallBackManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.log.utils.NiMoLogUtils;
import huya.com.libmonitor.LivingMonitorManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DemandPlayer extends AbsBasePlayer {

    /**
     * Weak so that the player, which DemandPlayerManager keeps in a static map, does not hold the
     * activity. It is read on every assist play event.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<OnPlayHandlerCallBackListener> callBackListenerRef;
    private WeakReference<OnPlayStateListener> stateListenerRef;


    @Override
    protected LiteNiMoPlayerManager createPlayerManager() {
        LiteNiMoPlayerManager manger = new LiteNiMoPlayerManager(NiMoApplication.getContext());
        manger.setAssistPlayEventHandler(new OnAssistPlayEventHandler() {
            @Override
            public void onAssistPlayEvent(LiteAssistPlay assistPlay, final Bundle bundle) {
                // activityRef is read when the event fires, not when the engine is built, so a
                // later bindActivity takes effect. A missing or collected activity is passed as
                // null, and the default handling runs only when DemandUtils.isActivityOnTop
                // accepts it.
                if (DemandUtils.isActivityOnTop(activityRef != null ? activityRef.get() : null)) {
                    super.onAssistPlayEvent(assistPlay, bundle);
                }
            }
        });
        return manger;
    }

    @Override
    protected void setupCallBackConfig() {
        // These are static settings, so building any DemandPlayer changes them for every player
        // that reads PlayerConfigManager or PlayCallBackManager.
        PlayerConfigManager.setCaptureFrameSupported(true);
        // 播放回调记录
        PlayCallBackManager.init(new PlayCallBackManager.RecordConfig.Builder()
                .setMinRecordDuration(200)
                .setKeyProvider(new PlayCallBackKeyProvider() {
                    @Override
                    public String getKey(DataSource dataSource) {
                        // Records are keyed by the source's sid. A null or empty sid puts every
                        // such source under the same empty key.
                        return CommonUtil.isNullOrEmpty(dataSource.getSid()) ? "" : dataSource.getSid();
                    }
                }).build());

    }

    @Override
    protected void onDataSourceSet(DataSource dataSource) {
    }

    @Override
    protected void setupPlayerConfig() {
        PlayerConfigManager.setHardwareDecode(true);
        // Low latency mode follows LogUtil.isEnabled() at the moment this player is constructed.
        PlayerConfigManager.setLowLatencyMode(LogUtil.isEnabled());
        PlayerConfigManager.setConfigString(NiMoLogUtils.getNiMoLogPath(NiMoApplication.getContext()));
    }

    @Override
    protected void onPlayerEvent(int eventId, Bundle bundle) {
        // The raw engine event id is passed through unchanged, and the bundle is not forwarded.
        if (stateListenerRef != null && stateListenerRef.get() != null) {
            stateListenerRef.get().onPlayState(eventId);
        }
    }

    @Override
    protected void onErrorEvent(int eventId, Bundle bundle) {
    }

    @Override
    protected void onConsumerEvent(int eventId, Bundle bundle) {
        // When no page callback is bound, or it was collected, every consumer event is ignored.
        // This includes -1003, so in that case playback is not resumed.
        if (callBackListenerRef != null && callBackListenerRef.get() != null) {
            // 将消费者事件转发给页面回调
            switch (eventId) {
                // Consumer ids are renumbered for the page, each with the original bundle: -1010
                // becomes play event 7, -1009 becomes 6, -1007 becomes 5, -1006 becomes 3 and
                // -1001 becomes 4.
                case -1010:
                    callBackListenerRef.get().onPlayEvent(7, bundle);
                    break;
                case -1009:
                    callBackListenerRef.get().onPlayEvent(6, bundle);
                    break;
                case 1004:
                    // Requires a non-null bundle for this id. A missing bool_data key reads as
                    // false.
                    callBackListenerRef.get().onBufferingChanged(bundle.getBoolean("bool_data"));
                    break;
                case -1007:
                    callBackListenerRef.get().onPlayEvent(5, bundle);
                    break;
                case -1006:
                    callBackListenerRef.get().onPlayEvent(3, bundle);
                    break;
                case -1005:
                    callBackListenerRef.get().onPlayingChanged(bundle.getBoolean("play_status", false));
                    break;
                case -1003:
                    // This player handles the event itself: the engine is resumed and the page
                    // callback is not called.
                    resume();
                    break;
                case -1002:
                    // Missing keys default to landWay 2 and live mode true.
                    callBackListenerRef.get().onPlayStateChanged(bundle.getInt("landWay", 2), bundle.getBoolean("live_mode", true));
                    break;
                case -1001:
                    callBackListenerRef.get().onPlayEvent(4, bundle);
                    break;
                case -1000:
                    callBackListenerRef.get().onPlayCompleted();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces any previous callback. Only a weak reference is kept, so the caller must hold the
     * listener strongly for events to arrive.
     */
    public void setHandlerCallBackListener(OnPlayHandlerCallBackListener listener) {
        callBackListenerRef = new WeakReference<>(listener);
    }

    public void setPlayStateListener(OnPlayStateListener listener) {
        stateListenerRef = new WeakReference<>(listener);
    }

    /**
     * Attaching also registers the engine listeners, so player and consumer events reach this
     * class only after this call. The videoplayer_show event is tracked only when a bundle is
     * given, with an empty vid_ when the key is absent.
     */
    public void showPlayer(ViewGroup viewGroup, Bundle bundle) {
        super.attachToView(viewGroup);
        if (bundle != null) {
            Map<String, String> map = new HashMap<>();
            map.put("vid_", bundle.getString("vid_", ""));
            DataTrackerManager.getInstance().trackEventWithoutExtra("videoplayer_show", map);
        }
    }

    public void bindActivity(Activity activity) {
        clearActivityRef();
        // Passing null leaves a reference to null, so assist events then call isActivityOnTop with
        // null.
        activityRef = new WeakReference<>(activity);
    }

    private void clearActivityRef() {
        if (activityRef != null) {
            activityRef.clear();
        }
    }

    @Override
    public boolean release() {
        // The extra cleanup runs only when the base release succeeds. On false, the page callback
        // stays bound. stateListenerRef is not cleared on either path.
        if (super.release()) {
            LivingMonitorManager.getInstance().leaveChannelForPlayback();
            clearActivityRef();
            if (callBackListenerRef != null) {
                callBackListenerRef.clear();
                callBackListenerRef = null;
            }
            return true;
        }
        return false;
    }
}
