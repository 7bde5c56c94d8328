// Stand-in for React Native's DevSupportManager: the developer support of an instance.
package com.facebook.react.devsupport.interfaces;

public interface DevSupportManager {

    boolean getDevSupportEnabled();

    /**
     * The url of the script the instance runs.
     */
    String getSourceUrl();
}
