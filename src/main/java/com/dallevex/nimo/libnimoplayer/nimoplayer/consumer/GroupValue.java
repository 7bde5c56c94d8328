/*
 * Keeps one key-to-value map for a consumer group and pushes changes to listeners. Registering
 * adds a listener once, ignoring null and repeats. Each put first stores the value, then calls
 * onValueUpdate on every listener whose filterKeys include the key. Reads never notify, and a put
 * notifies even when the value is unchanged.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values shared by the consumers of one group. Each put tells the listeners whose filter keys hold
 * that key.
 */
public class GroupValue {

    private final Map<String, Object> values = new HashMap<>();
    private final List<IOnGroupValueUpdateListener> listeners = new ArrayList<>();

    public void registerOnGroupValueUpdateListener(IOnGroupValueUpdateListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void unregisterOnGroupValueUpdateListener(IOnGroupValueUpdateListener listener) {
        listeners.remove(listener);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    private void put(String key, Object value) {
        values.put(key, value);
        // Iterates a copy, so a listener may register or unregister listeners inside onValueUpdate
        // without breaking the loop.
        for (IOnGroupValueUpdateListener listener : new ArrayList<>(listeners)) {
            String[] keys = listener.filterKeys();
            if (keys == null) {
                continue;
            }
            for (String k : keys) {
                if (key.equals(k)) {
                    listener.onValueUpdate(key, value);
                    // A key listed twice in filterKeys still gives one call per put.
                    break;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * def is returned when the key is unset or holds no boolean.
     */
    public boolean getBoolean(String key, boolean def) {
        Object value = values.get(key);
        // A stored Boolean.TRUE yields true; a stored String "true" or an unset key yields def.
        return value instanceof Boolean ? (Boolean) value : def;
    }
}
