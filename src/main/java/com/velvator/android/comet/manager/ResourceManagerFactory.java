/*
 * Hands out one ResourceManager per sandbox directory, creating it on first request and returning
 * that same instance afterward; the class lock serializes lookup and creation.
 */
package com.velvator.android.comet.manager;

import androidx.annotation.NonNull;

import com.velvator.android.comet.GlobalKey;

import java.util.HashMap;
import java.util.Map;

/**
 * One resource manager per sandbox directory.
 */
public final class ResourceManagerFactory {

    private static final Map<String, ResourceManager> managers = new HashMap<>();

    private ResourceManagerFactory() {
    }

    @NonNull
    public static synchronized ResourceManager get(@NonNull GlobalKey globalKey) {
        // Keyed by directory path, so GlobalKeys with equal paths share the manager built from the
        // first.
        ResourceManager manager = managers.get(globalKey.getDirPath());
        if (manager == null) {
            manager = new ResourceManager(globalKey);
            managers.put(globalKey.getDirPath(), manager);
        }
        return manager;
    }
}
