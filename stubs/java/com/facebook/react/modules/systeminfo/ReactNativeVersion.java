// Stand-in for React Native's com.facebook.react.modules.systeminfo.ReactNativeVersion: the
// version of the React Native build that the app was made with (see the React stand-in in
// README), as React Native gives it: major, minor, patch and prerelease.
package com.facebook.react.modules.systeminfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ReactNativeVersion {

    public static final Map<String, Object> VERSION;

    static {
        Map<String, Object> version = new HashMap<>();
        version.put("major", 0);
        version.put("minor", 62);
        version.put("patch", 2);
        version.put("prerelease", null);
        VERSION = Collections.unmodifiableMap(version);
    }

    private ReactNativeVersion() {
    }
}
