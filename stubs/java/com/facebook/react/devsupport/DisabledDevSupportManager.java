// Stand-in for React Native's DisabledDevSupportManager: the developer support of an instance
// built without it; it still knows the source url of the instance's script.
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.DevSupportManager;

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
}
