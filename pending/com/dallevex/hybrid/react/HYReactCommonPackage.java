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

/**
 * Adds the log and container-gesture modules and the image view manager.
 */
public class HYReactCommonPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> a(ReactApplicationContext reactContext) {
        List<NativeModule> nativeModules = new ArrayList<>();
        nativeModules.add(new HYRNLog(reactContext));
        // Both the gesture module and the image view manager receive the value of a(). Each call
        // site invokes a() separately.
        nativeModules.add(new HYRNContainerGesture(reactContext, a()));
        return nativeModules;
    }

    @Override
    public List<ViewManager> b(ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new HYRNImageViewManager(a()));
        return viewManagers;
    }

}
