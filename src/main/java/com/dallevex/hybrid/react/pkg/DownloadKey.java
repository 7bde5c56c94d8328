package com.dallevex.hybrid.react.pkg;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * A bundle download in flight: module name, md5 and url.
 */
final class DownloadKey {

    private final String moduleName;
    private final String md5;
    private final String url;

    private DownloadKey(String moduleName, String md5, String url) {
        this.moduleName = moduleName;
        this.md5 = md5;
        this.url = url;
    }

    static DownloadKey of(String moduleName, String md5, String url) {
        return new DownloadKey(moduleName, md5, url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadKey)) {
            return false;
        }
        DownloadKey that = (DownloadKey) o;
        return Objects.equals(moduleName, that.moduleName) && Objects.equals(md5, that.md5)
                && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(moduleName, md5, url);
    }

    @NonNull
    @Override
    public String toString() {
        return moduleName + "/" + md5 + "@" + url;
    }
}
