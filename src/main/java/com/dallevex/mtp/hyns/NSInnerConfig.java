package com.dallevex.mtp.hyns;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the network service that its parts share: the params common to every request.
 */
public final class NSInnerConfig {

    private static final NSInnerConfig INSTANCE = new NSInnerConfig();

    private volatile Map<String, String> commonParams = Collections.emptyMap();

    private NSInnerConfig() {
    }

    public static NSInnerConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the common params; null clears them. */
    public void setCommonParams(Map<String, String> params) {
        commonParams = params == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(params));
    }

    public Map<String, String> getCommonParams() {
        return commonParams;
    }
}
