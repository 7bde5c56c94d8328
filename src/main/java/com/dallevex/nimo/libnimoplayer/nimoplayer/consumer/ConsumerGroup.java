package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps consumers by name in the order they were added. Adding under a taken name replaces (and
 * unbinds) the earlier consumer.
 */
public class ConsumerGroup implements IConsumerGroup {

    private final Map<String, IConsumer> consumers = new LinkedHashMap<>();
    private final GroupValue groupValue;

    /**
     * A null groupValue gives the group a new, empty one.
     */
    public ConsumerGroup(GroupValue groupValue) {
        this.groupValue = groupValue != null ? groupValue : new GroupValue();
    }

    @Override
    public GroupValue getGroupValue() {
        return groupValue;
    }

    @Override
    public void addConsumer(String name, IConsumer consumer) {
        if (consumer == null) {
            return;
        }
        IConsumer old = consumers.put(name, consumer);
        if (old != null && old != consumer) {
            unbind(old);
        }
        consumer.bindGroup(this);
        consumer.onConsumerBind();
    }

    @Override
    public void removeConsumer(String name) {
        IConsumer consumer = consumers.remove(name);
        if (consumer != null) {
            unbind(consumer);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IConsumer> T getConsumer(String name) {
        return (T) consumers.get(name);
    }

    @Override
    public void clearConsumers() {
        for (IConsumer consumer : new ArrayList<>(consumers.values())) {
            unbind(consumer);
        }
        consumers.clear();
    }

    private void unbind(IConsumer consumer) {
        consumer.onConsumerUnbind();
        consumer.bindGroup(null);
    }
}
