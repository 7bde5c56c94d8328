// Stand-in for React Native's com.facebook.react.modules.debug.interfaces.DeveloperSettings (see
// the React stand-in): the developer settings of an instance.
package com.facebook.react.modules.debug.interfaces;

public interface DeveloperSettings {

    boolean isFpsDebugEnabled();

    void setFpsDebugEnabled(boolean enabled);

    boolean isRemoteJSDebugEnabled();

    void setRemoteJSDebugEnabled(boolean enabled);

    boolean isElementInspectorEnabled();
}
