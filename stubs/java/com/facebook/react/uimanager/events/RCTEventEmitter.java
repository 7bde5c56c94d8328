// Stand-in for React Native's com.facebook.react.uimanager.events.RCTEventEmitter: the JavaScript
// module that takes the events of native views (through ReactContext.getJSModule, which records
// the call).
package com.facebook.react.uimanager.events;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter extends JavaScriptModule {

    void receiveEvent(int targetTag, String eventName, @Nullable WritableMap event);
}
