/*
 * Callback for a feature install finishing, either successfully or with an error code.
 */
package com.dallevex.nimo.common.dynamicFeature;

public interface OnFeatureInstalledListener {
    void onInstalled();

    void onInstallFailed(int errorCode);
}
