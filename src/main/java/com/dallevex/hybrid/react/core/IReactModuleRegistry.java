/*
 * Declares one lookup that returns ReactPackage classes chosen by a platform type and bundle id.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactPackage;

import java.util.List;

/**
 * @ClassName: IReactModuleRegistry
 * @PackageName: com.dallevex.hybrid.react.core
 */
public interface IReactModuleRegistry {

   List<Class<? extends ReactPackage>> packages(int platformType, String bundleId);

}
