/*
 * Registers the logging and container-gesture native modules and the image view manager with the
 * React Native runtime. The gesture module and the image view manager also receive the instance
 * manager that this class inherits access to through ReactInstanceManagerPackage. Each method
 * returns a newly built, mutable list.
 */
package com.dallevex.hybrid.react;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.hybrid.react.modules.HYRNContainerGesture;
import com.dallevex.hybrid.react.modules.HYRNLog;
import com.dallevex.hybrid.react.views.image.HYRNImageViewManager;

import java.util.ArrayList;
import java.util.List;

public class HYReactCommonPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> nativeModules = new ArrayList<>();
        nativeModules.add(new HYRNLog(reactContext));
        // Both the gesture module and the image view manager receive the value of getReactInstanceManager(). Each call
        // site invokes getReactInstanceManager() separately.
        nativeModules.add(new HYRNContainerGesture(reactContext, getReactInstanceManager()));
        return nativeModules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        // The image view manager is created on each call, so repeated createViewManagers calls
        // yield distinct instances.
        viewManagers.add(new HYRNImageViewManager(getReactInstanceManager()));
        return viewManagers;
    }

}
