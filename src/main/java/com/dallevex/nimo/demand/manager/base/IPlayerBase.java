/*
 * Declares what a demand player offers callers: consumer group and shared group value access, view
 * attachment, playing a data source, frame capture, and listener registration for player, error
 * and consumer events. It also covers state queries, playback control and release. AbsBasePlayer
 * supplies every one of these methods by delegating to an engine player manager, leaving only its
 * own protected hooks to subclasses.
 */
package com.dallevex.nimo.demand.manager.base;

import android.view.ViewGroup;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnErrorEventListener;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.GroupValue;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IConsumerGroup;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.OnConsumerEventListener;

public interface IPlayerBase {
    /**
     * The state getters below return the engine's own values. isPlayingState in AbsBasePlayer
     * compares those against raw numbers rather than these constants.
     */
    int STATE_PREPARING = 1;
    int STATE_PLAYING = 2;
    int STATE_PAUSED = 3;
    int STATE_STOPPED = 4;

    GroupValue getGroupValue();

    void setGroupValue(String key, Object val);

    void addGroupValueListener(IOnGroupValueUpdateListener listener);

    void removeGroupValueListener(IOnGroupValueUpdateListener listene);

    void setConsumerGroup(IConsumerGroup group);

    IConsumerGroup getConsumerGroup();

    void removeConsumer(String name);

    <T extends IConsumer> T getConsumer(String name);

    void addConsumer(String name, IConsumer consumer);

    void attachToView(ViewGroup parent);

    void playSource(DataSource dataSource);

    /**
     * The flag is handed to the engine's start call. The one-argument form passes false.
     */
    void playSource(DataSource dataSource, boolean play);

    void captureFrameOnce(int s, int w, NiMoCaptureFrameCallback callback);

    void addPlayerListener(OnPlayerEventListener onPlayerEventListener);

    boolean removePlayerListener(OnPlayerEventListener onPlayerEventListener);

    void addErrorListener(OnErrorEventListener onErrorEventListener);

    boolean removeErrorListener(OnErrorEventListener onErrorEventListener);

    void addConsumerListener(OnConsumerEventListener onConsumerEventListener);

    boolean removeConsumerListener(OnConsumerEventListener onConsumerEventListener);

    boolean isPlayingState();

    boolean isPrepared();

    int getPlayerState();

    int getCurrentState();

    void play();

    void pause();

    void stop();

    void resume();

    void setOption(int category, boolean enabled);

    /**
     * Returns true only when the engine was actually torn down. The implementations shown skip
     * their own cleanup when it returns false.
     */
    boolean release();

    void captureFrame(int s, int w, NiMoCaptureFrameCallback callback);
}
