package com.dallevex.oak.miniapp.container.internal;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * Identifies the container of a mini app in MiniAppContainerManager: two keys of equal mini app
 * infos are equal.
 */
final class MiniAppContainerKey {

    @NonNull
    private final MiniAppInfo miniAppInfo;

    MiniAppContainerKey(@NonNull MiniAppInfo miniAppInfo) {
        this.miniAppInfo = miniAppInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MiniAppContainerKey)) {
            return false;
        }
        return miniAppInfo.equals(((MiniAppContainerKey) o).miniAppInfo);
    }

    @Override
    public int hashCode() {
        return miniAppInfo.hashCode();
    }

    @Override
    public String toString() {
        return "MiniAppContainerKey{" + miniAppInfo.getUuid() + "}";
    }
}
