package com.dallevex.nimo.common.rnmodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The sign-in module for the app's React pages, registered by NimoRNPackage. No page of this build calls a method of it.
 */
public class NimoRNLogin extends ReactContextBaseJavaModule {

    public NimoRNLogin(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NimoRNLogin";
    }
}
