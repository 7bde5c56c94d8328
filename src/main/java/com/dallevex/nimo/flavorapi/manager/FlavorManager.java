/*
 * Static shortcuts over FeatureManager: any feature can be fetched by its interface class, and the
 * flavor and third-party login configs come from the registered IFlavorApi.
 */
package com.dallevex.nimo.flavorapi.manager;

import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.api.IFlavorConfig;
import com.dallevex.nimo.flavorapi.api.IThirdLoginConfig;
import com.dallevex.nimo.impl.FeatureManager;

/**
 * 风格化管理类
 */
public class FlavorManager {

    public static <T> T getFeature(Class<T> T) {
        return FeatureManager.getFeature(T);
    }

    public static IFlavorConfig getFlavorConfig() {
        // Either getter returns null when no IFlavorApi feature is registered, so callers must
        // handle null.
        IFlavorApi api = FeatureManager.getFeature(IFlavorApi.class);
        if (api != null) {
            return api.getFlavorConfig();
        }
        return null;
    }

    public static IThirdLoginConfig getThirdLoginConfig() {
        IFlavorApi api = FeatureManager.getFeature(IFlavorApi.class);
        if (api != null) {
            return api.getThirdLoginConfig();
        }
        return null;
    }
}
