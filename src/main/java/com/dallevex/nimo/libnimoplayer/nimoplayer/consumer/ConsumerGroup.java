package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps consumers by name in the order they were added. Adding under a taken name replaces (and
 * unbinds) the earlier consumer. The group-change listener (the player holding the group) hears of
 * every consumer added or removed.
 */
public class ConsumerGroup implements IConsumerGroup {

    private final Map<String, IConsumer> consumers = new LinkedHashMap<>();
    private final GroupValue groupValue;
    private OnGroupChangeListener groupChangeListener;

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
            unbind(name, old);
        }
        consumer.bindKey(name);
        consumer.bindGroup(this);
        consumer.onConsumerBind();
        if (groupChangeListener != null) {
            groupChangeListener.onConsumerAdded(name, consumer);
        }
    }

    @Override
    public void removeConsumer(String name) {
        IConsumer consumer = consumers.remove(name);
        if (consumer != null) {
            unbind(name, consumer);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IConsumer> T getConsumer(String name) {
        return (T) consumers.get(name);
    }

    @Override
    public List<IConsumer> getConsumers() {
        return new ArrayList<>(consumers.values());
    }

    @Override
    public void clearConsumers() {
        for (Map.Entry<String, IConsumer> entry : new ArrayList<>(consumers.entrySet())) {
            unbind(entry.getKey(), entry.getValue());
        }
        consumers.clear();
    }

    @Override
    public void setOnGroupChangeListener(OnGroupChangeListener listener) {
        this.groupChangeListener = listener;
    }

    private void unbind(String name, IConsumer consumer) {
        if (groupChangeListener != null) {
            groupChangeListener.onConsumerRemoved(name, consumer);
        }
        consumer.onConsumerUnbind();
        consumer.bindGroup(null);
    }
}
