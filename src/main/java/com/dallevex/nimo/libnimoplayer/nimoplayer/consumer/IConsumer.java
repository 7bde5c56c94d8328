package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

/**
 * A layer over the player (loading, controller, error UI, data upload) that lives in a consumer
 * group and shares the group's values.
 */
public interface IConsumer {

    /**
     * Gives the consumer the group it was added to, or null when it is removed.
     */
    void bindGroup(IConsumerGroup group);

    void onConsumerBind();

    void onConsumerUnbind();
}
