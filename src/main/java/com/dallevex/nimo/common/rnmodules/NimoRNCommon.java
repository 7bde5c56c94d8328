package com.dallevex.nimo.common.rnmodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The app's general module for its React pages, registered by NimoRNPackage. No page of this build calls a method of it.
 */
public class NimoRNCommon extends ReactContextBaseJavaModule {

    public NimoRNCommon(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NimoRNCommon";
    }
}
