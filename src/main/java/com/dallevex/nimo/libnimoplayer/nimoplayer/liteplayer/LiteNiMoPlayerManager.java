/*
 * Builds one HyVodPlayer and a view tree with a render layer under a consumer layer, and routes
 * traffic between the player, the consumer group and the page's listeners. Player callbacks update
 * the buffering flag, the render's video size and the position timer before being forwarded.
 * Consumer events whose code falls in the request range become LiteAssistPlay calls through the
 * assist handler. A typical order is setConsumerGroup, setDataSource, then attachContainer or
 * start, both of which create the render view on first use; destroy ends everything and cannot be
 * undone.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.liteplayer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.BaseInternalPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IRender;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnErrorEventListener;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy.HyVodPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy.RenderHuyaView;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IConsumerGroup;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.OnConsumerEventListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.PlayerStateGetter;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.PlayerConfigManager;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.KeyEvent;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.LiteAssistPlay;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.OnAssistPlayEventHandler;
import com.dallevex.nimo.libnimoplayer.nimoplayer.player.OnTimerUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.touch.OnTouchGestureListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The replay player: a VOD player, the view it renders into and the views of its consumers over
 * it, in one container that the page attaches where the video shows. The player's events and
 * errors go to the consumers and then to the page's listeners; the consumers' events go to the
 * other consumers and the page, and their requests (pause, seek, retry ...) to the
 * {@link OnAssistPlayEventHandler}. While playing, the position goes out once a second (event
 * -99019; consumers that implement {@link OnTimerUpdateListener} hear it there instead).
 */
public class LiteNiMoPlayerManager implements LiteAssistPlay, PlayerStateGetter {

    /**
     * Delay between position ticks, and also before the first tick after playback starts.
     */
    private static final int TIMER_INTERVAL_MS = 1000;

    private final Context context;
    private final BaseInternalPlayer player;
    private final ConsumerContainer container;
    private final FrameLayout renderLayer;
    private final FrameLayout consumerLayer;
    /**
     * Level of each consumer view in consumerLayer, read by addConsumerView to choose an insert
     * index; an entry is dropped when its consumer detaches.
     */
    private final Map<View, Integer> viewLevels = new HashMap<>();
    /**
     * Main-looper handler, so timer ticks and the listener calls they make run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private IRender render;
    private IConsumerGroup consumerGroup;
    private DataSource dataSource;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;
    private OnConsumerEventListener onConsumerEventListener;
    /**
     * A default handler is present; setting null turns request handling off, since
     * dispatchConsumerEvent checks for null.
     */
    private OnAssistPlayEventHandler assistPlayEventHandler = new OnAssistPlayEventHandler();

    private boolean autoPlay = true;
    /**
     * Changed only by player events and errors; isBuffering reports it to consumers through
     * PlayerStateGetter.
     */
    private boolean buffering;
    private boolean destroyed;
    private boolean timerRunning;
    /**
     * Last network state seen, first read at construction, so the receiver reports only changes.
     */
    private int networkState;
    private boolean networkReceiverRegistered;

    public LiteNiMoPlayerManager(Context context) {
        // The views, the gesture detector and the network receiver use the application context
        // when there is one, otherwise the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        player = new HyVodPlayer();
        // The player only ever talks to the internal listeners; the page's listeners are reached
        // through them.
        player.setOnPlayerEventListener(internalPlayerListener);
        player.setOnErrorEventListener(internalErrorListener);
        container = new ConsumerContainer(this.context);
        renderLayer = new FrameLayout(this.context);
        consumerLayer = new FrameLayout(this.context);
        // The render layer is added first, so the consumer layer draws above the video.
        container.addView(renderLayer, matchParent());
        container.addView(consumerLayer, matchParent());
        networkState = NetworkUtils.getNetworkState(this.context);
    }

    public void setAssistPlayEventHandler(OnAssistPlayEventHandler handler) {
        this.assistPlayEventHandler = handler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.onPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        this.onErrorEventListener = listener;
    }

    public void setOnConsumerEventListener(OnConsumerEventListener listener) {
        this.onConsumerEventListener = listener;
    }

    /**
     * Mode 1 plays the video in a loop; any other mode plays it once.
     */
    public void setPlayMode(int mode) {
        if (player instanceof HyVodPlayer) {
            ((HyVodPlayer) player).setLoopPlay(mode == 1);
        }
    }

    /**
     * Off: a source set through start(boolean) waits for play().
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Passes an option of the decoder on: enabled is under "bool_data".
     */
    public void setOption(int category, boolean enabled) {
        // The bundle comes from NiMoBundlePool, and the player receives the flag under bool_data.
        Bundle bundle = NiMoBundlePool.obtain();
        bundle.putBoolean(KeyEvent.BOOL_DATA, enabled);
        player.option(category, bundle);
    }

    // ---------------------------------------------------------------- consumers

    /**
     * The consumers of the earlier group leave the player (their views too); those of the new one
     * join it, and so does every consumer added to it later.
     */
    public void setConsumerGroup(IConsumerGroup group) {
        // Setting the same group again is a no-op, so its consumers are not detached and bound
        // again.
        if (consumerGroup == group) {
            return;
        }
        if (consumerGroup != null) {
            // The old group's listener is cleared first, so later changes to that group no longer
            // reach this manager.
            consumerGroup.setOnGroupChangeListener(null);
            for (IConsumer consumer : consumerGroup.getConsumers()) {
                detachConsumer(consumer);
            }
        }
        consumerGroup = group;
        if (group != null) {
            for (IConsumer consumer : group.getConsumers()) {
                attachConsumer(consumer);
            }
            // Existing consumers are attached above; from here on the listener handles additions
            // and removals.
            group.setOnGroupChangeListener(groupChangeListener);
        }
    }

    public IConsumerGroup getConsumerGroup() {
        return consumerGroup;
    }

    private final IConsumerGroup.OnGroupChangeListener groupChangeListener = new IConsumerGroup.OnGroupChangeListener() {
        @Override
        public void onConsumerAdded(String name, IConsumer consumer) {
            attachConsumer(consumer);
        }

        @Override
        public void onConsumerRemoved(String name, IConsumer consumer) {
            detachConsumer(consumer);
        }
    };

    private void attachConsumer(final IConsumer consumer) {
        consumer.bindPlayerStateGetter(this);
        // Each consumer gets its own listener that captures it, so dispatchConsumerEvent can skip
        // the sender when relaying.
        consumer.bindConsumerEventListener(new OnConsumerEventListener() {
            @Override
            public void onConsumerEvent(int eventId, Bundle bundle) {
                dispatchConsumerEvent(consumer, eventId, bundle);
            }
        });
        // Only a BaseUiConsumer with a non-null view gets a place in consumerLayer; other
        // consumers take part in events only.
        if (consumer instanceof BaseUiConsumer) {
            View view = ((BaseUiConsumer) consumer).getView();
            if (view != null) {
                addConsumerView(view, ((BaseUiConsumer) consumer).getConsumerLevel());
            }
        }
    }

    private void detachConsumer(IConsumer consumer) {
        // Unbinding mirrors attachConsumer, and the level entry is removed too, so a stale level
        // cannot shift later insert positions.
        consumer.bindConsumerEventListener(null);
        consumer.bindPlayerStateGetter(null);
        if (consumer instanceof BaseUiConsumer) {
            View view = ((BaseUiConsumer) consumer).getView();
            if (view != null) {
                viewLevels.remove(view);
                consumerLayer.removeView(view);
            }
        }
    }

    /**
     * Views lie by level, the highest on top; among equal levels the later one on top.
     */
    private void addConsumerView(View view, int level) {
        // ViewGroup.addView throws IllegalStateException for a view that still has a parent, so
        // the view is taken out of any earlier parent first.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        // Inserts before the first child with a strictly higher level, otherwise at the end.
        // Example: with children at levels 1 and 3, adding level 2 gives index 1, between them;
        // adding another level 3 finds no higher child and goes last, above the earlier level 3.
        // Children with no entry in viewLevels are passed over.
        int index = consumerLayer.getChildCount();
        for (int i = 0; i < consumerLayer.getChildCount(); i++) {
            Integer other = viewLevels.get(consumerLayer.getChildAt(i));
            if (other != null && other > level) {
                index = i;
                break;
            }
        }
        viewLevels.put(view, level);
        consumerLayer.addView(view, index, matchParent());
    }

    /**
     * A request goes to the assist handler (the code under "int_event_code"); every event goes to
     * the other consumers and then to the page.
     */
    private void dispatchConsumerEvent(IConsumer sender, int eventId, Bundle bundle) {
        // The code is written into the sender's own bundle when there is one, so the consumers and
        // the page below also see int_event_code in it. With no bundle, a pooled one carries the
        // code to the handler only, and the others get null.
        if (isRequest(eventId) && assistPlayEventHandler != null) {
            Bundle request = bundle != null ? bundle : NiMoBundlePool.obtain();
            request.putInt(KeyEvent.INT_EVENT_CODE, eventId);
            assistPlayEventHandler.onAssistPlayEvent(this, request);
        }
        // Relaying happens after the assist handler has been called, and the sender is skipped so
        // it does not hear its own event.
        if (consumerGroup != null) {
            for (IConsumer consumer : consumerGroup.getConsumers()) {
                if (consumer != sender) {
                    consumer.onConsumerEvent(eventId, bundle);
                }
            }
        }
        if (onConsumerEventListener != null) {
            onConsumerEventListener.onConsumerEvent(eventId, bundle);
        }
    }

    private static boolean isRequest(int eventId) {
        // Example: -66005, the seek request, is in range; -99019 is not.
        return eventId <= -66001 && eventId >= -66099;
    }

    // ---------------------------------------------------------------- player events

    private final OnPlayerEventListener internalPlayerListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventId, Bundle bundle) {
            switch (eventId) {
                // Buffering turns on at -99010 and off at -99011 or -99015; errors clear it as
                // well.
                case -99010:
                    buffering = true;
                    break;
                case -99011:
                case -99015:
                    buffering = false;
                    break;
                case -99017:
                    // The render takes the video size from int_arg1 and int_arg2 and the sample
                    // size from int_arg3 and int_arg4; the event changes nothing here until a
                    // render exists.
                    if (render != null && bundle != null) {
                        render.updateVideoSize(bundle.getInt(KeyEvent.INT_ARG1), bundle.getInt(KeyEvent.INT_ARG2));
                        render.setVideoSampleSize(bundle.getInt("int_arg3"), bundle.getInt("int_arg4"));
                    }
                    break;
                case -99031:
                    // int_data 3 is the playing state in the numbering listed at getCurrentState.
                    // Any other value, or a missing bundle, stops the position timer.
                    if (bundle != null && bundle.getInt(KeyEvent.INT_DATA) == 3) {
                        startTimer();
                    } else {
                        stopTimer();
                    }
                    break;
                default:
                    break;
            }
            // The page's listener hears each player event before the consumers do.
            if (onPlayerEventListener != null) {
                onPlayerEventListener.onPlayerEvent(eventId, bundle);
            }
            if (consumerGroup != null) {
                for (IConsumer consumer : consumerGroup.getConsumers()) {
                    consumer.onPlayerEvent(eventId, bundle);
                }
            }
        }
    };

    private final OnErrorEventListener internalErrorListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int eventId, Bundle bundle) {
            // An error ends buffering and stops the position timer before anyone is told.
            buffering = false;
            stopTimer();
            if (onErrorEventListener != null) {
                onErrorEventListener.onErrorEvent(eventId, bundle);
            }
            if (consumerGroup != null) {
                for (IConsumer consumer : consumerGroup.getConsumers()) {
                    consumer.onErrorEvent(eventId, bundle);
                }
            }
        }
    };

    private void startTimer() {
        // The flag keeps a second start from posting a second chain of ticks; the first tick comes
        // one interval later.
        if (!timerRunning) {
            timerRunning = true;
            mainHandler.postDelayed(timerTask, TIMER_INTERVAL_MS);
        }
    }

    private void stopTimer() {
        // A tick that still runs after this sees the cleared flag and neither reports nor reposts.
        timerRunning = false;
        mainHandler.removeCallbacks(timerTask);
    }

    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Returning here without reposting ends the chain after stopTimer or destroy.
            if (!timerRunning || destroyed) {
                return;
            }
            int position = player.getCurrentPosition();
            int duration = player.getDuration();
            int bufferPercent = player.getBufferPercentage();
            // The tick bundle holds the position, the duration and the buffer percentage under
            // int_arg1, int_arg2 and int_arg3.
            Bundle bundle = NiMoBundlePool.obtain();
            bundle.putInt(KeyEvent.INT_ARG1, position);
            bundle.putInt(KeyEvent.INT_ARG2, duration);
            bundle.putInt(KeyEvent.INT_ARG3, bufferPercent);
            if (onPlayerEventListener != null) {
                onPlayerEventListener.onPlayerEvent(-99019, bundle);
            }
            if (consumerGroup != null) {
                for (IConsumer consumer : consumerGroup.getConsumers()) {
                    // Consumers that implement OnTimerUpdateListener get the three values directly
                    // and never the -99019 event.
                    if (consumer instanceof OnTimerUpdateListener) {
                        ((OnTimerUpdateListener) consumer).onTimerUpdate(position, duration, bufferPercent);
                    } else {
                        consumer.onPlayerEvent(-99019, bundle);
                    }
                }
            }
            // The task reposts itself, so ticks go on once a second until stopTimer or destroy.
            mainHandler.postDelayed(this, TIMER_INTERVAL_MS);
        }
    };

    // ---------------------------------------------------------------- view

    /**
     * Moves the player's view (video and consumers) into parent, as its last child or, with
     * addToLast false, its first.
     */
    public void attachContainer(ViewGroup parent, boolean addToLast) {
        if (parent == null) {
            return;
        }
        // A render view is made on first attach, so the video has a surface once the container is
        // on screen.
        if (render == null) {
            updateRender();
        }
        // As in addConsumerView, the container must leave any earlier parent before addView
        // accepts it.
        ViewParent old = container.getParent();
        if (old instanceof ViewGroup) {
            ((ViewGroup) old).removeView(container);
        }
        if (addToLast) {
            parent.addView(container, matchParent());
        } else {
            parent.addView(container, 0, matchParent());
        }
        // The flag guard means attaching again does not register the receiver twice, and
        // registration is skipped after destroy.
        registerNetworkReceiver();
    }

    private void updateRender() {
        // The old render view is removed before the new one is added, so the render layer holds
        // only one.
        if (render != null) {
            renderLayer.removeView(render.getRenderView());
        }
        RenderHuyaView renderView = new RenderHuyaView(context);
        render = renderView;
        renderLayer.addView(renderView, matchParent());
        // The player is bound to the render when its surface is created, and each new render view
        // binds the same player again.
        renderView.setRenderCallback(new IRender.IRenderCallback() {
            @Override
            public void onSurfaceCreated(IRender.IRenderHolder renderHolder, int width, int height) {
                renderHolder.bindPlayer(player);
            }
        });
        renderView.markReady();
    }

    /**
     * Only when frame capture is on (PlayerConfigManager); the frame goes to the callback.
     */
    public void captureFrame(int path, int type, NiMoCaptureFrameCallback callback) {
        // Before a render exists, or while capture is off, nothing is captured and the callback is
        // not called.
        if (render != null && PlayerConfigManager.getCaptureFrameSupported()) {
            render.captureFrame(path, type, callback);
        }
    }

    // ---------------------------------------------------------------- playback

    @Override
    public void setDataSource(DataSource dataSource) {
        // The source is kept for start, play and rePlay, which do nothing without one.
        this.dataSource = dataSource;
        player.setDataSource(dataSource);
    }

    /**
     * Starts the source set before (with auto play on); updateRender makes a new render view
     * first.
     */
    public void start(boolean updateRender) {
        // start(false) reuses the current render view and creates one only if none exists.
        if (updateRender || render == null) {
            updateRender();
        }
        // With autoPlay off or no source set, this only prepares the view; play() starts playback
        // later.
        if (autoPlay && dataSource != null) {
            player.start();
        }
    }

    /**
     * Resumes a paused player; otherwise starts the source set before.
     */
    @Override
    public void play() {
        // State 4 means paused in the numbering listed at getCurrentState.
        if (player.getState() == 4) {
            player.resume();
        } else if (dataSource != null) {
            player.start();
        }
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume() {
        player.resume();
    }

    @Override
    public void seekTo(int msc) {
        player.seekTo(msc);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void rePlay(int msc) {
        // The source is set again before starting from msc, so a stopped or failed player can
        // begin again. Nothing happens if no source was ever set.
        if (dataSource != null) {
            player.setDataSource(dataSource);
            player.start(msc);
        }
    }

    /**
     * Prepared, playing, paused or completed.
     */
    public boolean isPrepared() {
        int state = player.getState();
        return state == 2 || state == 3 || state == 4 || state == 6;
    }

    /**
     * The play state in the page's terms (IPlayerBase): 1 preparing (source set or prepared),
     * 2 playing, 3 paused, 4 stopped (stopped or completed), 0 otherwise (idle, error, released).
     */
    public int getPlayerState() {
        switch (player.getState()) {
            case 1:
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
            case 6:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * The decoder's state: 0 idle, 1 data source set, 2 prepared, 3 playing, 4 paused, 5 stopped,
     * 6 completed, -1 error, -2 released.
     */
    public int getCurrentState() {
        return player.getState();
    }

    /**
     * Milliseconds played (0 before the player is prepared).
     */
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getState() {
        return player.getState();
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    /**
     * Releases the decoder and takes the view away. False when already destroyed.
     */
    public boolean destroy() {
        if (destroyed) {
            return false;
        }
        // The flag is set first, so the timer task and registerNetworkReceiver stop at once, and
        // any later call returns false.
        destroyed = true;
        // The timer stops before the player is destroyed, so no tick queries a released player.
        stopTimer();
        unregisterNetworkReceiver();
        player.destroy();
        ViewParent parent = container.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(container);
        }
        // Consumers stay bound to this manager; only the group listener is cleared, so later
        // additions are not attached.
        if (consumerGroup != null) {
            consumerGroup.setOnGroupChangeListener(null);
        }
        return true;
    }

    // ---------------------------------------------------------------- network

    /**
     * A change of the network state goes to the consumers as the value "network_state".
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a change from the last seen state is passed on, as the value event
            // network_state.
            int state = NetworkUtils.getNetworkState(context);
            if (state != networkState) {
                networkState = state;
                if (consumerGroup != null) {
                    for (IConsumer consumer : consumerGroup.getConsumers()) {
                        consumer.onValueEvent("network_state", state);
                    }
                }
            }
        }
    };

    @SuppressWarnings("deprecation")
    private void registerNetworkReceiver() {
        if (!networkReceiverRegistered && !destroyed) {
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            networkReceiverRegistered = true;
        }
    }

    private void unregisterNetworkReceiver() {
        if (networkReceiverRegistered) {
            // The flag is cleared before the call, so a failed unregister is not tried again.
            networkReceiverRegistered = false;
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered.
                context.unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException ignored) {
                // already gone with its context
            }
        }
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Hands the gestures made on the player's view to the consumers that listen for them.
     */
    private final class ConsumerContainer extends FrameLayout {

        /**
         * Receives every touch on the player's view; its callbacks reach the consumers that listen
         * at the moment of each callback.
         */
        private final GestureDetector gestureDetector;

        ConsumerContainer(Context context) {
            super(context);
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // onDown returns true, so the detector goes on to report taps, scrolls and
                    // long presses for the same gesture.
                    for (OnTouchGestureListener listener : gestureListeners()) {
                        listener.onDown(e);
                    }
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    for (OnTouchGestureListener listener : gestureListeners()) {
                        listener.onSingleTapUp(e);
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    for (OnTouchGestureListener listener : gestureListeners()) {
                        listener.onDoubleTap(e);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    for (OnTouchGestureListener listener : gestureListeners()) {
                        listener.onLongPress(e);
                    }
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    for (OnTouchGestureListener listener : gestureListeners()) {
                        listener.onScroll(e1, e2, distanceX, distanceY);
                    }
                    return true;
                }
            });
        }

        /**
         * Built afresh from the current group on every call, so consumers added or removed
         * mid-gesture are reflected; the list is empty when there is no group.
         */
        private List<OnTouchGestureListener> gestureListeners() {
            List<OnTouchGestureListener> listeners = new ArrayList<>();
            if (consumerGroup != null) {
                for (IConsumer consumer : consumerGroup.getConsumers()) {
                    if (consumer instanceof OnTouchGestureListener) {
                        listeners.add((OnTouchGestureListener) consumer);
                    }
                }
            }
            return listeners;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean handled = gestureDetector.onTouchEvent(event);
            int action = event.getActionMasked();
            // Every gesture end, whether up or cancel, reaches onEndGesture whether or not the
            // detector handled the event.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onEndGesture(event);
                }
            }
            // super.onTouchEvent runs only for events the detector did not handle.
            return handled || super.onTouchEvent(event);
        }
    }
}
