package com.dallevex.hybrid.react.pkg;

import androidx.annotation.NonNull;

/**
 * Holds the bundle config of a bridge being made; the maker replaces it with the resolved config
 * (business bundle with its base), which the caller then reads back.
 */
public final class ConfigWrapper {

    @NonNull
    public HYRNAppBundleConfig config;

    public ConfigWrapper(@NonNull HYRNAppBundleConfig config) {
        this.config = config;
    }
}
