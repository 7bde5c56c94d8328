package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import android.os.Bundle;

/**
 * A layer over the player (loading, controller, error UI, data upload) that lives in a consumer
 * group and shares the group's values. It hears the player's events, errors and the events that
 * the other consumers of its group send, and sends its own through its event listener.
 */
public interface IConsumer {

    /**
     * Gives the consumer the group it was added to, or null when it is removed.
     */
    void bindGroup(IConsumerGroup group);

    /**
     * The name the consumer is kept under in its group.
     */
    void bindKey(String key);

    /**
     * Where the consumer's own events go (the player, which passes them on); null unbinds.
     */
    void bindConsumerEventListener(OnConsumerEventListener listener);

    void bindPlayerStateGetter(PlayerStateGetter stateGetter);

    void onConsumerBind();

    void onConsumerUnbind();

    void onPlayerEvent(int code, Bundle bundle);

    void onErrorEvent(int code, Bundle bundle);

    /**
     * An event sent by another consumer of the group.
     */
    void onConsumerEvent(int code, Bundle bundle);

    /**
     * An event sent to this consumer alone, by its key; the answer goes back to the sender.
     */
    Bundle onPrivateEvent(int code, Bundle bundle);

    /**
     * A value produced outside the group (for example the network state, key "network_state").
     */
    void onValueEvent(String key, Object value);
}
