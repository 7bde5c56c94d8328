// Stand-in for React Native's com.facebook.react.devsupport.DevSupportManagerImpl (see the React
// stand-in): the developer support of an instance built with it. It keeps the instance's
// developer settings and whether its own shake-to-open dev menu is on; the engine that would
// reload scripts or draw the inspector can't run here, so a reload or an inspector toggle is
// counted and does nothing else.
package com.facebook.react.devsupport;

import android.content.Context;

import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.debug.interfaces.DeveloperSettings;

public class DevSupportManagerImpl implements DevSupportManager {

    private final DevInternalSettings settings;
    private String sourceUrl;
    private volatile boolean shakeToShowDevMenuEnabled = true;
    private volatile int reloads;

    public DevSupportManagerImpl(Context context) {
        settings = new DevInternalSettings(context);
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    @Override
    public boolean getDevSupportEnabled() {
        return true;
    }

    @Override
    public String getSourceUrl() {
        return sourceUrl;
    }

    @Override
    public DeveloperSettings getDevSettings() {
        return settings;
    }

    @Override
    public void handleReloadJS() {
        reloads++;
    }

    public int getReloadCount() {
        return reloads;
    }

    @Override
    public void toggleElementInspector() {
    }

    /**
     * Whether a shake opens React Native's own dev menu (off when the app shows its own).
     */
    public void setShakeToShowDevMenuEnabled(boolean enabled) {
        shakeToShowDevMenuEnabled = enabled;
    }

    public boolean isShakeToShowDevMenuEnabled() {
        return shakeToShowDevMenuEnabled;
    }
}
