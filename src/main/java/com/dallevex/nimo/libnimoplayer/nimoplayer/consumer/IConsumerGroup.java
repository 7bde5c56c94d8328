package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

/**
 * Named consumers of one player and the values they share.
 */
public interface IConsumerGroup {

    GroupValue getGroupValue();

    void addConsumer(String name, IConsumer consumer);

    void removeConsumer(String name);

    <T extends IConsumer> T getConsumer(String name);

    void clearConsumers();
}
