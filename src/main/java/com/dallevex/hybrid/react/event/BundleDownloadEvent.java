package com.dallevex.hybrid.react.event;

import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

/**
 * Posted when a bundle download ended: success, or the step that failed (errCode 1 download,
 * 2 check / copy), with the bundle's config.
 */
public class BundleDownloadEvent {

    public final int errCode;
    public final boolean success;
    public final HYRNAppBundleConfig bundleConfig;

    public BundleDownloadEvent(boolean success, HYRNAppBundleConfig bundleConfig) {
        this(0, success, bundleConfig);
    }

    public BundleDownloadEvent(int errCode, boolean success, HYRNAppBundleConfig bundleConfig) {
        this.errCode = errCode;
        this.success = success;
        this.bundleConfig = bundleConfig;
    }
}
