// Stand-in for React Native's com.facebook.react.bridge.JSBundleLoaderDelegate: where a
// JSBundleLoader loads its scripts.
package com.facebook.react.bridge;

import android.content.res.AssetManager;

public interface JSBundleLoaderDelegate {

    void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously);

    void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously);

    void setSourceURLs(String deviceURL, String remoteURL);
}
