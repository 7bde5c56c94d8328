/*
 * Entry point for the lite flavor. init creates the flavor config and third-login config objects
 * that the two getters then return. Both getters return null until init has run.
 */
package com.dallevex.nimo.lite.impl;

import com.dallevex.nimo.baseapi.api.BaseFeatureApi;
import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.api.IFlavorConfig;
import com.dallevex.nimo.flavorapi.api.IThirdLoginConfig;

public class LiteFlavorImpl extends BaseFeatureApi implements IFlavorApi {
    private LiteFlavorConfigImpl mFlavorConfigImpl;
    private LiteThirdLoginConfigImpl mLiteThirdLoginConfigImpl;

    @Override
    public void init() {
        // Each init call replaces both objects with new instances, so references handed out
        // earlier are not updated.
        mFlavorConfigImpl = new LiteFlavorConfigImpl();
        mLiteThirdLoginConfigImpl = new LiteThirdLoginConfigImpl();
    }

    @Override
    public IFlavorConfig getFlavorConfig() {
        return mFlavorConfigImpl;
    }

    @Override
    public IThirdLoginConfig getThirdLoginConfig() {
        return mLiteThirdLoginConfigImpl;
    }
}
