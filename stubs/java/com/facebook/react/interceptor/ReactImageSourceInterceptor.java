// Stand-in for the interceptor hook of the app's React Native build
// (com.facebook.react.interceptor.ReactImageSourceInterceptor), which Maven Central's React Native lacks: the
// host app decides per instance whether an image source that a page uses is refused. The React
// engine that would consult it can't run here (see the React stand-in).
package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

public interface ReactImageSourceInterceptor {

    /**
     * @return true when the image at uri may not be shown
     */
    boolean intercept(ReactInstanceManager manager, String uri);
}
