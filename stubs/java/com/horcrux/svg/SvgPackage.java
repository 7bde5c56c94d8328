// Stand-in for react-native-svg's com.horcrux.svg.SvgPackage (published only as React Native
// source, not on Maven Central): the package that registers the SVG views (RNSVG*). This build has
// no SVG renderer, so the package registers no native modules and no view managers; a page that
// draws SVG gets React's "view manager not found" for those tags.
package com.horcrux.svg;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class SvgPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
