/*
 * Holds the playback state of a live-room player for its views: a mute flag, a LivingPlaybackBean
 * with position, duration and buffer percentage, and a controls-visible flag, all as
 * NiMoMuteLiveData. The constructor subscribes forever to player status events on the message bus
 * and turns them into time-proxy events and mute values. The time proxy calls back onTimeUpdate,
 * which posts progress once playback has started. onCleared turns the proxy off and removes the
 * bus observer.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.livingroom.utils.LivingPlayCallBackTimeProxy;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;
import com.dallevex.nimo.repository.living_room.bean.LivingPlaybackBean;

import io.reactivex.disposables.CompositeDisposable;

public class LivingPlayBackViewModel extends ViewModel implements LivingPlayCallBackTimeProxy.OnTimeUpdateListener {
    private static final String TAG = "LivingBottomInfoFragment";
    private CompositeDisposable disposables = new CompositeDisposable();
    public final NiMoMuteLiveData<Boolean> muteLiveData;
    public final NiMoMuteLiveData<LivingPlaybackBean> playbackLiveData;
    public final NiMoMuteLiveData<Boolean> controlsVisible;
    /**
     * One mutable bean is reused for every post, so observers always receive the same instance
     * with its latest fields.
     */
    public LivingPlaybackBean playback = new LivingPlaybackBean();
    /**
     * Reports back through onTimeUpdate, using the listener set in the constructor.
     */
    private LivingPlayCallBackTimeProxy timeProxy = new LivingPlayCallBackTimeProxy(1000);
    private Observer<LivingEvent.OnLivingStatusChanged> livingStatusObserver;

    public boolean isActive;
    /**
     * Set by a start or Record_Status event and never reset here; progress from the time proxy is
     * ignored until it is true.
     */
    public boolean started;

    public LivingPlayBackViewModel() {
        timeProxy.setOnTimeUpdateListener(this);
        this.muteLiveData = new NiMoMuteLiveData();
        this.playbackLiveData = new NiMoMuteLiveData();
        this.controlsVisible = new NiMoMuteLiveData();
        isActive = false;
        // postValue lets the constructor run off the main thread; the controls start out shown.
        controlsVisible.postValue(true);
        livingStatusObserver = new Observer<LivingEvent.OnLivingStatusChanged>() {
            @Override
            public void onChanged(@Nullable LivingEvent.OnLivingStatusChanged event) {
                if (event == null) {
                    return;
                }
                // Stop and failure statuses send the proxy one event and post false to
                // muteLiveData. Start statuses mark started, send another event and post true.
                // Loading statuses only send an event.
                if (event.livingStatus.equals(LivingStatus.Live_Stopped)
                        || event.livingStatus.equals(LivingStatus.GET_LINE_FAILED)
                        || event.livingStatus.equals(LivingStatus.Channel_Failed)) {
                    timeProxy.onPlayerEvent(-99016,
                            NiMoBundlePool.obtain());
                    muteLiveData.postValue(false);
                } else if (event.livingStatus.equals(LivingStatus.Live_Start)
                        || event.livingStatus.equals(LivingStatus.Video_Start)) {
                    started = true;
                    timeProxy.onPlayerEvent(-99011,
                            NiMoBundlePool.obtain());
                    muteLiveData.postValue(true);
                } else if (event.livingStatus.equals(LivingStatus.Video_Loading)
                        || event.livingStatus.equals(LivingStatus.Video_Loading_Slow)) {
                    timeProxy.onPlayerEvent(-99010,
                            NiMoBundlePool.obtain());
                } else if (event.livingStatus.equals(LivingStatus.Record_Status)) {
                    if (!started)
                        started = true;
                }
            }
        };
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // onCleared removes it.
        NiMoMessageBus.getInstance().with("living_player_state_change", LivingEvent.OnLivingStatusChanged.class)
                .observeForever(livingStatusObserver);
    }

    /**
     * Sets position and duration but keeps the last buffer percentage; unlike onTimeUpdate, it
     * posts even before started is set.
     */
    public void updateProgress(int progress, int duration) {
        if (playback != null) {
            playback.curr = progress;
            playback.duration = duration;
            playbackLiveData.postValue(playback);
        }
    }

    public void setTimeProxyEnabled(boolean enabled) {
        if (timeProxy != null) {
            timeProxy.setEnabled(enabled);
        }
    }

    @Override
    public void onTimeUpdate(int progress, int duration, int percentage) {
        if (!started) {
            return;
        }
        playback.curr = progress;
        playback.bufferPercentage = percentage;
        playback.duration = duration;
        playbackLiveData.postValue(playback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (null != disposables)
            disposables.clear();
        // Stops time updates before the bus observer is removed.
        setTimeProxyEnabled(false);
        NiMoMessageBus.getInstance().with("living_player_state_change", LivingEvent.OnLivingStatusChanged.class)
                .removeObserver(livingStatusObserver);
    }


    /**
     * Whether the played video has ended; set by the loading status page on video start and end.
     */
    public boolean isVideoEnd;
}
