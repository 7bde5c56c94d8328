// Stand-in for React Native's com.facebook.react.bridge.JSBundleLoader: loads an instance's
// scripts through its delegate and answers the source url.
package com.facebook.react.bridge;

import android.content.res.AssetManager;

public abstract class JSBundleLoader {

    public static JSBundleLoader createAssetLoader(final AssetManager assetManager, final String assetUrl,
                                                   final boolean loadSynchronously) {
        return new JSBundleLoader() {
            @Override
            public String loadScript(JSBundleLoaderDelegate delegate) {
                delegate.loadScriptFromAssets(assetManager, assetUrl, loadSynchronously);
                return assetUrl;
            }
        };
    }

    public static JSBundleLoader createFileLoader(final String fileName) {
        return new JSBundleLoader() {
            @Override
            public String loadScript(JSBundleLoaderDelegate delegate) {
                delegate.loadScriptFromFile(fileName, fileName, false);
                return fileName;
            }
        };
    }

    public abstract String loadScript(JSBundleLoaderDelegate delegate);
}
