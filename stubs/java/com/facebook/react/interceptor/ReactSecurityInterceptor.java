// Stand-in for the interceptor hook of the app's React Native build
// (com.facebook.react.interceptor.ReactSecurityInterceptor), which Maven Central's React Native
// lacks: the host app decides per instance whether the page's privileged native calls are
// refused. The React engine that would consult it can't run here (see the React stand-in).
package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

public interface ReactSecurityInterceptor {

    /**
     * @return true when the instance's pages may not make privileged calls
     */
    boolean intercept(ReactInstanceManager manager);
}
