/*
 * Process-wide registry that maps each MiniAppContainerKey to the container bound to it, created
 * lazily through the holder idiom. register always replaces the entry and logs an error when a
 * different container held the key. unregister removes the entry only if the key is empty or still
 * holds the caller's container, so a stale container cannot evict its replacement.
 */
package com.dallevex.oak.miniapp.container.internal;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MiniAppContainerManager {

    private static final String TAG = "MiniAppContainerManager";

    private static class Holder {
        private static final MiniAppContainerManager INSTANCE = new MiniAppContainerManager();
    }

    public static MiniAppContainerManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The map synchronizes each call on its own; the check and the update in register and
     * unregister are two separate calls.
     */
    private final Map<MiniAppContainerKey, IMiniAppContainer> containers = Collections.synchronizedMap(new HashMap<MiniAppContainerKey, IMiniAppContainer>());

    private MiniAppContainerManager() {
    }

    public void register(@NonNull MiniAppContainerKey containerKey, @NonNull IMiniAppContainer container) {
        final IMiniAppContainer oldContainer = containers.get(containerKey);
        if (oldContainer != null && oldContainer != container) {
            HyExtLogger.error(TAG, "try register key %s old=%s,new=%s", containerKey, oldContainer, container);
        }
        containers.put(containerKey, container);
    }

    public void unregister(@NonNull MiniAppContainerKey containerKey, @NonNull IMiniAppContainer container) {
        final IMiniAppContainer oldContainer = containers.get(containerKey);
        if (oldContainer != null && oldContainer != container) {
            HyExtLogger.error(TAG, "try unregister key %s old=%s,new=%s", containerKey, oldContainer, container);
        } else {
            containers.remove(containerKey);
        }
    }

    public IMiniAppContainer getContainer(@NonNull MiniAppContainerKey containerKey) {
        return containers.get(containerKey);
    }
}
