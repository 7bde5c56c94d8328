// Stand-in for the interceptor hook of the app's React Native build
// (com.facebook.react.interceptor.ReactNetworkInterceptor), which Maven Central's React Native lacks: the
// host app decides per instance whether a network request that a page uses is refused. The React
// engine that would consult it can't run here (see the React stand-in).
package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

public interface ReactNetworkInterceptor {

    /**
     * @return true when the request to uri may not be sent
     */
    boolean intercept(ReactInstanceManager manager, String uri);
}
