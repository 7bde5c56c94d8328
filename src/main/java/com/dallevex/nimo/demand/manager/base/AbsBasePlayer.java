/*
 * Wraps one engine player manager created by the subclass, and exposes playback control, frame
 * capture and consumer-group access by delegating to it. Engine events arrive through three
 * internal forwarders. Each forwarder first calls the subclass hook for its kind of event, then
 * every listener registered here, in the order they were added. The forwarders are handed to the
 * engine only in attachToView, so events reach them only after the first attach. Consumer-group
 * helpers work on whatever group the engine currently holds, and do nothing or return null when
 * there is none.
 */
package com.dallevex.nimo.demand.manager.base;

import android.os.Bundle;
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
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteplayer.LiteNiMoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBasePlayer implements IPlayerBase{

    /**
     * Most delegating methods call it without a null check, so createPlayerManager must not return
     * null. Only setPlayMode and setAutoPlay tolerate null.
     */
    private LiteNiMoPlayerManager playerManager;

    private List<OnPlayerEventListener> playerListeners;
    private List<OnErrorEventListener> errorListeners;
    private List<OnConsumerEventListener> consumerListeners;

    public void setPlayMode(int mode) {
        if (playerManager != null)
            playerManager.setPlayMode(mode);
    }

    public void setAutoPlay(boolean isAutoPlay) {
        if (playerManager != null)
            playerManager.setAutoPlay(isAutoPlay);
    }

    @Override
    public void addPlayerListener(OnPlayerEventListener l) {
        // Duplicates are judged by equals and skipped, so a listener added twice still gets each
        // event once.
        if (playerListeners.contains(l))
            return;
        playerListeners.add(l);
    }

    @Override
    public boolean removePlayerListener(OnPlayerEventListener l) {
        // Returns false when the listener was not registered.
        return playerListeners.remove(l);
    }

    @Override
    public void addErrorListener(OnErrorEventListener l) {
        if (errorListeners.contains(l))
            return;
        errorListeners.add(l);
    }

    @Override
    public boolean removeErrorListener(OnErrorEventListener l) {
        return errorListeners.remove(l);
    }

    @Override
    public void addConsumerListener(OnConsumerEventListener l) {
        if (consumerListeners.contains(l))
            return;
        consumerListeners.add(l);
    }

    @Override
    public boolean removeConsumerListener(OnConsumerEventListener l) {
        return consumerListeners.remove(l);
    }

    protected abstract void onDataSourceSet(DataSource dataSource);

    protected abstract void setupPlayerConfig();

    protected abstract void setupCallBackConfig();

    protected abstract void onPlayerEvent(int eventId, Bundle bundle);

    protected abstract void onErrorEvent(int eventId, Bundle bundle);

    protected abstract void onConsumerEvent(int eventId, Bundle bundle);

    protected abstract LiteNiMoPlayerManager createPlayerManager();

    /**
     * Order matters here. All three hooks run before any subclass field initializer, so overrides
     * must not rely on subclass fields being set. setupCallBackConfig runs before the engine
     * exists. The listener lists are created only after createPlayerManager, so that method must
     * not add listeners. setupPlayerConfig runs last, once everything else is in place.
     */
    protected AbsBasePlayer() {
        setupCallBackConfig();
        playerManager = createPlayerManager();
        playerListeners = new ArrayList<>();
        errorListeners = new ArrayList<>();
        consumerListeners = new ArrayList<>();
        setupPlayerConfig();
    }

    /**
     * Instance field initializers run before the constructor body, so these three forwarders
     * already exist when createPlayerManager is called.
     */
    private OnPlayerEventListener playerListener = new OnPlayerEventListener() {

        @Override
        public void onPlayerEvent(int eventId, Bundle eventBundle) {
            // The subclass hook sees the event before any registered listener.
            AbsBasePlayer.this.onPlayerEvent(eventId, eventBundle);
            notifyPlayerListeners(eventId, eventBundle);
        }
    };

    private OnErrorEventListener errorListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int eventId, Bundle eventBundle) {
            AbsBasePlayer.this.onErrorEvent(eventId, eventBundle);
            notifyErrorListeners(eventId, eventBundle);
        }
    };

    private OnConsumerEventListener consumerListener = new OnConsumerEventListener() {
        @Override
        public void onConsumerEvent(int eventId, Bundle eventBundle) {
            AbsBasePlayer.this.onConsumerEvent(eventId, eventBundle);
            notifyConsumerListeners(eventId, eventBundle);
        }
    };

    private void notifyPlayerListeners(int eventId, Bundle eventBundle) {
        // This loop walks the live list, so a listener must not add or remove player listeners
        // from inside its callback.
        for (OnPlayerEventListener l : playerListeners) {
            l.onPlayerEvent(eventId, eventBundle);
        }
    }

    private void notifyErrorListeners(int eventId, Bundle eventBundle) {
        for (OnErrorEventListener l : errorListeners) {
            l.onErrorEvent(eventId, eventBundle);
        }
    }

    private void notifyConsumerListeners(int eventId, Bundle eventBundle) {
        for (OnConsumerEventListener l : consumerListeners) {
            l.onConsumerEvent(eventId, eventBundle);
        }
    }

    private void registerEngineListeners() {
        // Called on every attach. Each time, the engine receives the same three forwarder objects.
        playerManager.setOnPlayerEventListener(playerListener);
        playerManager.setOnErrorEventListener(errorListener);
        playerManager.setOnConsumerEventListener(consumerListener);
    }

    @Override
    public GroupValue getGroupValue() {
        // Returns null when the engine has no consumer group. In that case setGroupValue and the
        // group value listener methods do nothing.
        IConsumerGroup group = getConsumerGroup();
        if (group == null) {
            return null;
        }
        return group.getGroupValue();
    }

    @Override
    public void setGroupValue(String key, Object val) {
        GroupValue value = getGroupValue();
        if (value != null) {
            value.putObject(key, val);
        }
    }

    @Override
    public void addGroupValueListener(IOnGroupValueUpdateListener listener) {
        GroupValue value = getGroupValue();
        if (value != null) {
            value.registerOnGroupValueUpdateListener(listener);
        }
    }

    @Override
    public void removeGroupValueListener(IOnGroupValueUpdateListener listener) {
        GroupValue value = getGroupValue();
        if (value != null) {
            value.unregisterOnGroupValueUpdateListener(listener);
        }
    }

    @Override
    public void setConsumerGroup(IConsumerGroup group) {
        playerManager.setConsumerGroup(group);
    }

    @Override
    public IConsumerGroup getConsumerGroup() {
        return playerManager.getConsumerGroup();
    }

    @Override
    public final void removeConsumer(String name) {
        IConsumerGroup group = getConsumerGroup();
        if (group != null) {
            group.removeConsumer(name);
        }
    }

    @Override
    public <T extends IConsumer> T getConsumer(String name) {
        IConsumerGroup group = getConsumerGroup();
        if (group != null) {
            return group.getConsumer(name);
        }
        return null;
    }

    @Override
    public final void addConsumer(String name, IConsumer consumer) {
        IConsumerGroup group = getConsumerGroup();
        if (group != null) {
            group.addConsumer(name, consumer);
        }
    }

    @Override
    public void attachToView(ViewGroup parent) {
        attachToView(parent, true);
    }

    @Override
    public void captureFrame(int s, int w, NiMoCaptureFrameCallback callback) {
        playerManager.captureFrame(s, w, callback);
    }

    public void attachToView(ViewGroup parent, boolean addToLast) {
        playerManager.attachContainer(parent, addToLast);
        registerEngineListeners();
    }

    @Override
    public void playSource(DataSource dataSource) {
        // Uses false for the play flag that playSource passes to start.
        playSource(dataSource, false);
    }

    @Override
    public void playSource(DataSource dataSource, boolean play) {
        // The subclass hook runs before the engine gets the source. prepareSource performs the
        // same two steps but never calls start.
        onDataSourceSet(dataSource);
        playerManager.setDataSource(dataSource);
        playerManager.start(play);
    }

    @Override
    public void captureFrameOnce(int s, int w, NiMoCaptureFrameCallback callback) {
        playerManager.captureFrame(s, w, callback);
    }

    @Override
    public boolean isPlayingState() {
        // 以下状态均视为非播放中
        int state = getCurrentState();
        // Any state not in this list counts as playing. For example, 2 returns true and 5 returns
        // false.
        return state != -2
                && state != -1
                && state != 0
                && state != 1
                && state != 6
                && state != 5;
    }

    @Override
    public boolean isPrepared() {
        return playerManager.isPrepared();
    }

    @Override
    public int getPlayerState() {
        return playerManager.getPlayerState();
    }

    @Override
    public int getCurrentState() {
        return playerManager.getCurrentState();
    }

    @Override
    public void play() {
        playerManager.play();
    }

    @Override
    public void pause() {
        playerManager.pause();
    }

    @Override
    public void stop() {
        playerManager.stop();
    }

    @Override
    public void resume() {
        playerManager.resume();
    }

    public void seekTo(int msc) {
        playerManager.seekTo(msc);
    }

    public int getCurrentPosition() {
        return playerManager.getCurrentPosition();
    }

    @Override
    public void setOption(int category, boolean enabled) {
        playerManager.setOption(category, enabled);
    }

    @Override
    public boolean release() {
        // Nothing is cleared when destroy returns false, so listeners and consumers stay
        // registered and release may be called again.
        if (playerManager.destroy()) {
            playerListeners.clear();
            errorListeners.clear();
            consumerListeners.clear();
            // The group is read after destroy, so cleanup depends on the engine still returning
            // it. Only the group's consumers are cleared; the group itself stays set on the
            // engine.
            IConsumerGroup group = getConsumerGroup();
            if (group != null) {
                group.clearConsumers();
            }
            return true;
        }
        return false;
    }

    public void prepareSource(DataSource dataSource) {
        onDataSourceSet(dataSource);
        playerManager.setDataSource(dataSource);
    }

}
