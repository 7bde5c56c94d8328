package com.dallevex.nimo.baseapi.api;

/**
 * Base of the feature implementations; a feature that needs no setup keeps this empty init.
 */
public abstract class BaseFeatureApi implements IFeatureApi {

    @Override
    public void init() {
    }
}
