// Stand-in for the interceptor hook of the app's React Native build
// (com.facebook.react.interceptor.ReactMediaInterceptor), which Maven Central's React Native lacks: the
// host app decides per instance whether an audio or video source that a page uses is refused. The React
// engine that would consult it can't run here (see the React stand-in).
package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

public interface ReactMediaInterceptor {

    /**
     * @return true when the media at uri may not be played
     */
    boolean intercept(ReactInstanceManager manager, String uri);
}
