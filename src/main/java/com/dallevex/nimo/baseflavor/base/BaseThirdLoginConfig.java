package com.dallevex.nimo.baseflavor.base;

import com.dallevex.nimo.flavorapi.api.IThirdLoginConfig;
import com.dallevex.nimo.provider.AppProvider;

/**
 * What every flavor's third-party sign-in settings share; a flavor names its login channel.
 */
public abstract class BaseThirdLoginConfig implements IThirdLoginConfig {

    /**
     * The Sign in with Apple service is registered under the app's package name.
     */
    @Override
    public String getAppleClientId() {
        return AppProvider.getPackageName();
    }
}
