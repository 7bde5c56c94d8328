package com.dallevex.nimo.messagebus;

import java.util.HashMap;
import java.util.Map;

/**
 * Message bus between screens: one NiMoObservable per key, made when the key is first used. The
 * class given with a key only types the caller's view of the channel.
 */
public final class NiMoMessageBus {

    private static final NiMoMessageBus INSTANCE = new NiMoMessageBus();

    private final Map<String, NiMoObservable<Object>> channels = new HashMap<>();

    private NiMoMessageBus() {
    }

    public static NiMoMessageBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> NiMoObservable<T> with(String key, Class<T> type) {
        NiMoObservable<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new NiMoObservable<>();
            channels.put(key, channel);
        }
        return (NiMoObservable<T>) channel;
    }

    public NiMoObservable<Object> with(String key) {
        return with(key, Object.class);
    }

    // The same channels under the other names the screens use.

    public <T> NiMoObservable<T> getChannel(String key, Class<T> type) {
        return with(key, type);
    }

    public NiMoObservable<Object> getChannel(String key) {
        return with(key);
    }

    public <T> NiMoObservable<T> channel(String key, Class<T> type) {
        return with(key, type);
    }

    public NiMoObservable<Object> channel(String key) {
        return with(key);
    }

    public <T> NiMoObservable<T> getObservable(String key, Class<T> type) {
        return with(key, type);
    }

    public <T> NiMoObservable<T> getTypedChannel(String key, Class<T> type) {
        return with(key, type);
    }

    public NiMoObservable<Object> getRawChannel(String key) {
        return with(key);
    }

    public <T> NiMoObservable<T> observe(String key, Class<T> type) {
        return with(key, type);
    }
}
