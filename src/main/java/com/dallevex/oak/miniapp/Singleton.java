/*
 * Holds the single component and resource manager for the process, each created the first time its
 * getter runs.
 */
package com.dallevex.oak.miniapp;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.core.HyExtResourceManagerImpl;
import com.dallevex.oak.miniapp.core.IResourceManager;
import com.dallevex.oak.miniapp.impl.OAKMiniAppComponent;

/**
 * Singleton
 */
public final class Singleton {

    /**
     * The holder of the component
     */
    private static class Holder {

        /**
         * The JVM initialises a nested holder class once, on first access, so getComponent returns
         * the same instance on every call without explicit locking.
         */
        private static final IOAKMiniAppComponent component = new OAKMiniAppComponent();
    }

    /**
     * The holder of the resource manager
     */
    private static class ResourceManagerHolder {

        private static final HyExtResourceManagerImpl resourceManager = new HyExtResourceManagerImpl();
    }

    private Singleton() {
    }

    /**
     * Get the component
     */
    @NonNull
    public static IOAKMiniAppComponent getComponent() {
        return Holder.component;
    }

    /**
     * Get the resource manager
     */
    @NonNull
    public static IResourceManager getResourceManager() {
        // The concrete resource manager is returned through the IResourceManager interface, so
        // callers see only that type.
        return ResourceManagerHolder.resourceManager;
    }
}
