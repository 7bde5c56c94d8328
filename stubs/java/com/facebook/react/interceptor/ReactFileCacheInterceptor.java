// Stand-in for the interceptor hook of the app's React Native build
// (com.facebook.react.interceptor.ReactFileCacheInterceptor), which Maven Central's React Native
// lacks: the host app may answer a local file for a resource url that a page loads. The React
// engine that would consult it can't run here (see the React stand-in).
package com.facebook.react.interceptor;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;

public interface ReactFileCacheInterceptor {

    /**
     * @return the path of a local copy of uri, or null to load uri itself
     */
    @Nullable
    String intercept(ReactInstanceManager manager, String uri);
}
