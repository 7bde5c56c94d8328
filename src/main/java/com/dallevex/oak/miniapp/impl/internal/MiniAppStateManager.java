package com.dallevex.oak.miniapp.impl.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.binding.BindUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import huya.com.libcommon.bind.DependencyProperty;

/**
 * Process-wide state of the mini apps: which were taken offline by a push (per uuid, for some or
 * all version types) and which are shown to the user now. Bound views get a copy of the
 * visibility map on each change.
 */
public final class MiniAppStateManager {

    private static class Holder {
        private static final MiniAppStateManager INSTANCE = new MiniAppStateManager();
    }

    public static MiniAppStateManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * uuid to the version types taken offline; an empty set takes every version type offline.
     */
    private final Map<String, Set<Integer>> offline = new HashMap<>();

    private final Map<MiniAppInfo, Boolean> visibility = new HashMap<>();

    private final DependencyProperty<Map<MiniAppInfo, Boolean>> visibilityProperty =
            new DependencyProperty<Map<MiniAppInfo, Boolean>>(Collections.<MiniAppInfo, Boolean>emptyMap());

    private MiniAppStateManager() {
    }

    public synchronized void markOffline(@Nullable String extUuid, @NonNull Set<Integer> versionTypes) {
        if (extUuid == null) {
            return;
        }
        Set<Integer> types = offline.get(extUuid);
        if (versionTypes.isEmpty()) {
            offline.put(extUuid, new HashSet<Integer>());
        } else if (types == null) {
            offline.put(extUuid, new HashSet<>(versionTypes));
        } else if (!types.isEmpty()) {
            types.addAll(versionTypes);
        }
    }

    public synchronized boolean isOffline(@Nullable String extUuid, int versionType) {
        Set<Integer> types = extUuid == null ? null : offline.get(extUuid);
        return types != null && (types.isEmpty() || types.contains(versionType));
    }

    public void setVisible(@NonNull MiniAppInfo info, boolean visible) {
        Map<MiniAppInfo, Boolean> snapshot;
        synchronized (this) {
            Boolean old = visibility.put(info, visible);
            if (old != null && old == visible) {
                return;
            }
            snapshot = new HashMap<>(visibility);
        }
        visibilityProperty.setPropertiesValue(snapshot);
    }

    public synchronized boolean isVisible(@NonNull MiniAppInfo info) {
        Boolean visible = visibility.get(info);
        return visible != null && visible;
    }

    public <T> void bindVisibility(@NonNull T view, @NonNull ViewBinder<T, Map<MiniAppInfo, Boolean>> binder) {
        BindUtil.bind(view, visibilityProperty, binder);
    }

    public <T> void unbindVisibility(@NonNull T view) {
        BindUtil.unbind(view, visibilityProperty);
    }

    /**
     * Forgets the offline marks and the visibility of every mini app (a new list is coming).
     */
    public void reset() {
        synchronized (this) {
            offline.clear();
            visibility.clear();
        }
        visibilityProperty.setPropertiesValue(Collections.<MiniAppInfo, Boolean>emptyMap());
    }
}
