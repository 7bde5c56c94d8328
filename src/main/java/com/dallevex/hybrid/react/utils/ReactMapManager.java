package com.dallevex.hybrid.react.utils;

import android.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.bridge.HYRNBridge;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the React layer keeps per instance manager: its bridge, the values applied to it
 * (listener map and extras, read together by getMap), and the fragments handed from a router to
 * the host activity that shows them (each taken once).
 */
public final class ReactMapManager {

    private static final ReactMapManager INSTANCE = new ReactMapManager();

    private final Map<ReactInstanceManager, HYRNBridge> bridges = new ConcurrentHashMap<>();
    private final Map<ReactInstanceManager, Map<String, Object>> listenerMaps = new ConcurrentHashMap<>();
    private final Map<ReactInstanceManager, Map<String, Object>> extraMaps = new ConcurrentHashMap<>();
    private final Map<Long, Fragment> fragments = new ConcurrentHashMap<>();

    private ReactMapManager() {
    }

    public static ReactMapManager getInstance() {
        return INSTANCE;
    }

    public void put(ReactInstanceManager manager, HYRNBridge bridge) {
        if (manager != null && bridge != null) {
            bridges.put(manager, bridge);
        }
    }

    public HYRNBridge getBridge(ReactInstanceManager manager) {
        return manager == null ? null : bridges.get(manager);
    }

    public void remove(ReactInstanceManager manager) {
        if (manager != null) {
            bridges.remove(manager);
            listenerMaps.remove(manager);
            extraMaps.remove(manager);
        }
    }

    public void applyListenerMap(ReactInstanceManager manager, Map<String, Object> map) {
        if (manager == null) {
            return;
        }
        if (map == null) {
            listenerMaps.remove(manager);
        } else {
            listenerMaps.put(manager, new HashMap<>(map));
        }
    }

    public void applyExtraMap(ReactInstanceManager manager, Map<String, Object> extras) {
        if (manager == null) {
            return;
        }
        if (extras == null) {
            extraMaps.remove(manager);
        } else {
            extraMaps.put(manager, new HashMap<>(extras));
        }
    }

    /**
     * The listener map and extras applied to manager, as one map (extras win on equal keys); null
     * when neither was applied.
     */
    public Map<String, Object> getMap(ReactInstanceManager manager) {
        if (manager == null) {
            return null;
        }
        Map<String, Object> listeners = listenerMaps.get(manager);
        Map<String, Object> extras = extraMaps.get(manager);
        if (listeners == null && extras == null) {
            return null;
        }
        Map<String, Object> result = new HashMap<>();
        if (listeners != null) {
            result.putAll(listeners);
        }
        if (extras != null) {
            result.putAll(extras);
        }
        return result;
    }

    public void putFragment(long id, Fragment fragment) {
        if (fragment != null) {
            fragments.put(id, fragment);
        }
    }

    /**
     * The fragment stored under id, removed from the manager: the host activity that shows it
     * takes it once.
     */
    public Fragment getFragment(long id) {
        return fragments.remove(id);
    }
}
