/*
 * Supplies the React Native runtime with this layer's four basic native modules and no view
 * managers. Each createNativeModules call builds new module instances bound to the given context,
 * so no module instance is reused across calls.
 */
package com.dallevex.hybrid.react;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.hybrid.react.modules.HYRNDataCenter;
import com.dallevex.hybrid.react.modules.HYRNNativeEventCenter;
import com.dallevex.hybrid.react.modules.HYRNPageController;
import com.dallevex.hybrid.react.theme.HYRNThemeModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HYReactBasicPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        ArrayList<NativeModule> nativeModules = new ArrayList<>();
        nativeModules.add(new HYRNDataCenter(reactContext));
        nativeModules.add(new HYRNNativeEventCenter(reactContext));
        nativeModules.add(new HYRNPageController(reactContext));
        nativeModules.add(new HYRNThemeModule(reactContext));
        return nativeModules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Returns an immutable empty list because this package contributes no custom views.
        return Collections.emptyList();
    }

}
