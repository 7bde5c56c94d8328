package com.velvator.android.comet;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Objects;

/**
 * A cached resource asked for, with its name, url, version and extra data (the cache key) and,
 * when the key names it, the sandbox (global key) that keeps its file. Two keys of the same
 * sandbox, name, version and url are equal.
 *
 * @param <G> the sandbox's key
 */
public abstract class RequestCacheKey<G extends GlobalKey> extends CacheKey {

    private final G globalKey;

    protected RequestCacheKey(@Nullable G globalKey, String name, String url, String version, String extra) {
        super(name, url, version, extra);
        this.globalKey = globalKey;
    }

    @Nullable
    public G getGlobalKey() {
        return globalKey;
    }

    /**
     * The file of the resource in its sandbox, null when the key names no sandbox.
     */
    @Nullable
    public String getFilePath() {
        return globalKey == null ? null : new File(globalKey.getDirPath(), getName()).getAbsolutePath();
    }

    @Nullable
    private String dirPath() {
        return globalKey == null ? null : globalKey.getDirPath();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RequestCacheKey<?> that = (RequestCacheKey<?>) o;
        return Objects.equals(dirPath(), that.dirPath())
                && Objects.equals(getName(), that.getName())
                && Objects.equals(getVersion(), that.getVersion())
                && Objects.equals(getUrl(), that.getUrl());
    }

    @Override
    public int hashCode() {
        return Objects.hash(dirPath(), getName(), getVersion(), getUrl());
    }
}
