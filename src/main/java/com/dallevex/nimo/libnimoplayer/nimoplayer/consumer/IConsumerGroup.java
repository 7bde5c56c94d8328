package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import java.util.List;

/**
 * Named consumers of one player and the values they share.
 */
public interface IConsumerGroup {

    GroupValue getGroupValue();

    void addConsumer(String name, IConsumer consumer);

    void removeConsumer(String name);

    <T extends IConsumer> T getConsumer(String name);

    /**
     * The consumers in the order they were added.
     */
    List<IConsumer> getConsumers();

    void clearConsumers();

    /**
     * Told of each consumer added to or removed from the group; null stops it.
     */
    void setOnGroupChangeListener(OnGroupChangeListener listener);

    interface OnGroupChangeListener {
        void onConsumerAdded(String name, IConsumer consumer);

        void onConsumerRemoved(String name, IConsumer consumer);
    }
}
