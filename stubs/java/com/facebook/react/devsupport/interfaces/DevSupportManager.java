// Stand-in for React Native's DevSupportManager: the developer support of an instance.
package com.facebook.react.devsupport.interfaces;

import com.facebook.react.modules.debug.interfaces.DeveloperSettings;

public interface DevSupportManager {

    boolean getDevSupportEnabled();

    /**
     * The url of the script the instance runs.
     */
    String getSourceUrl();

    /**
     * The developer settings of the instance (hot reload, remote debugging, inspector, fps), or
     * null without developer support.
     */
    DeveloperSettings getDevSettings();

    /**
     * Reloads the instance's script.
     */
    void handleReloadJS();

    /**
     * Shows or hides the element inspector as the settings say.
     */
    void toggleElementInspector();
}
