package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import android.content.Context;
import android.os.Bundle;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.InterEvent;

/**
 * Base of the consumers: keeps the context, the group, the player's state getter and the listener
 * its events go to, and sends the player requests (pause, resume, seek, retry, play a source).
 */
public abstract class BaseConsumer implements IConsumer {

    private final Context context;
    private IConsumerGroup group;
    private String key;
    private OnConsumerEventListener consumerEventListener;
    private PlayerStateGetter playerStateGetter;
    private GroupValue ownValues;

    public BaseConsumer(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public final void bindGroup(IConsumerGroup group) {
        this.group = group;
    }

    @Override
    public final void bindKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    @Override
    public final void bindConsumerEventListener(OnConsumerEventListener listener) {
        this.consumerEventListener = listener;
    }

    @Override
    public final void bindPlayerStateGetter(PlayerStateGetter stateGetter) {
        this.playerStateGetter = stateGetter;
    }

    protected final PlayerStateGetter getPlayerStateGetter() {
        return playerStateGetter;
    }

    /**
     * The group's values; a consumer outside any group reads and writes a value set of its own.
     */
    public final GroupValue getGroupValue() {
        if (group != null) {
            return group.getGroupValue();
        }
        if (ownValues == null) {
            ownValues = new GroupValue();
        }
        return ownValues;
    }

    /**
     * Sends an event to the player, which passes it to the other consumers and the page.
     */
    protected final void notifyConsumerEvent(int code, Bundle bundle) {
        if (consumerEventListener != null) {
            consumerEventListener.onConsumerEvent(code, bundle);
        }
    }

    /**
     * Sends an event to the consumer kept under key alone and returns its answer (null when there
     * is no such consumer).
     */
    protected final Bundle sendPrivateEvent(String key, int code, Bundle bundle) {
        if (group == null || key == null) {
            return null;
        }
        IConsumer consumer = group.getConsumer(key);
        return consumer != null ? consumer.onPrivateEvent(code, bundle) : null;
    }

    protected final void requestPause(Bundle bundle) {
        notifyConsumerEvent(InterEvent.CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyConsumerEvent(InterEvent.CODE_REQUEST_RESUME, bundle);
    }

    /**
     * The position, in milliseconds, is under "int_data".
     */
    protected final void requestSeek(Bundle bundle) {
        notifyConsumerEvent(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    /**
     * Plays the source again from the position under "int_data".
     */
    protected final void requestRetry(Bundle bundle) {
        notifyConsumerEvent(InterEvent.CODE_REQUEST_RETRY, bundle);
    }

    /**
     * Plays the DataSource under "serializable_data".
     */
    protected final void requestDataSource(Bundle bundle) {
        notifyConsumerEvent(InterEvent.CODE_REQUEST_PLAY_DATA_SOURCE, bundle != null ? bundle : NiMoBundlePool.obtain());
    }

    @Override
    public void onConsumerBind() {
    }

    @Override
    public void onConsumerUnbind() {
    }

    @Override
    public void onConsumerEvent(int code, Bundle bundle) {
    }

    @Override
    public Bundle onPrivateEvent(int code, Bundle bundle) {
        return null;
    }

    @Override
    public void onValueEvent(String key, Object value) {
    }
}
