package com.dallevex.nimo.flavorapi.api;

import com.dallevex.nimo.baseapi.api.IFeatureApi;

/**
 * The feature of a build flavor (FeatureManager finds its implementation by this interface's
 * name): the flavor's settings and its third-party sign-in settings.
 */
public interface IFlavorApi extends IFeatureApi {

    IFlavorConfig getFlavorConfig();

    IThirdLoginConfig getThirdLoginConfig();
}
