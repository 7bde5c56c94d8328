package com.dallevex.hybrid.react;

/**
 * Constants of the React side of the app.
 */
public final class ReactConstants {

    /**
     * The version (major, minor, patch) of React Native that this build runs, which the base
     * bundles are built for: a base bundle of another major version is not used.
     */
    public static final int[] SUPPORTED_BASE_VERSION = {0, 62, 2};

    private ReactConstants() {
    }
}
