// Stand-in for React Native's DisabledDevSupportManager: the developer support of an instance
// built without it; it still knows the source url of the instance's script, has no developer
// settings, and reloading or inspecting does nothing.
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.debug.interfaces.DeveloperSettings;

public class DisabledDevSupportManager implements DevSupportManager {

    private String sourceUrl;

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    @Override
    public boolean getDevSupportEnabled() {
        return false;
    }

    @Override
    public String getSourceUrl() {
        return sourceUrl;
    }

    @Override
    public DeveloperSettings getDevSettings() {
        return null;
    }

    @Override
    public void handleReloadJS() {
    }

    @Override
    public void toggleElementInspector() {
    }
}
