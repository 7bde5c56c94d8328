package com.dallevex.nimo.baseapi.api;

/**
 * A feature that FeatureManager builds from its implementation's class name; init runs once,
 * when the feature is first asked for.
 */
public interface IFeatureApi {

    void init();
}
