package com.dallevex.hybrid.react.utils;

import com.facebook.react.ReactPackage;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages of a new instance: the app's module registry names their classes for the platform
 * type (ext) and bundle (busi); each is made with its no-argument constructor.
 */
public final class ReactPackageHelper {

    private static final String TAG = "ReactPackageHelper";

    private ReactPackageHelper() {
    }

    public static List<ReactPackage> getPackages(int ext, String busi) {
        List<ReactPackage> packages = new ArrayList<>();
        IReactModuleRegistry registry = HYReact.getModuleRegistry();
        if (registry == null) {
            ReactLog.logError(TAG, "no module registry");
            return packages;
        }
        List<Class<? extends ReactPackage>> classes = registry.packages(ext, busi);
        if (classes == null) {
            return packages;
        }
        for (Class<? extends ReactPackage> clazz : classes) {
            try {
                packages.add(clazz.newInstance());
            } catch (Exception e) {
                ReactLog.logError(TAG, "create package %s failed: %s", clazz.getName(), e);
            }
        }
        return packages;
    }
}
