/*
 * Registers four native modules with React Native, each built on the given application context. It
 * adds no view managers, so JavaScript gets these modules but no native UI components from this
 * package.
 */
package com.dallevex.nimo.common.rnmodules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NimoRNPackage  implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(
                new NimoRNCommon(reactContext), new NimoRNLogin(reactContext), new NimoRNUrlRoute(reactContext), new NimoRNEventHandler(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>emptyList();
    }
}
