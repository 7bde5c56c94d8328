/*
 * Gives the lite build's settings to callers of the BaseFlavorConfig API. Most getters return
 * LiteConfig constants, and the rest return fixed values. Only getServerHost builds on the base
 * class result. Every boolean switch here returns false.
 */
package com.dallevex.nimo.lite.impl;

import com.dallevex.nimo.baseflavor.base.BaseFlavorConfig;
import com.dallevex.nimo.flavorapi.bean.ConfigParam;

class LiteFlavorConfigImpl extends BaseFlavorConfig {
    private static final String flavorName = "nimotv-lite";

    @Override
    public ConfigParam getApiConfig() {
        return LiteConfig.serverParam;
    }

    @Override
    public ConfigParam getH5Config() {
        return LiteConfig.paymentParam;
    }

    @Override
    public ConfigParam getSocketConfig() {
        return LiteConfig.statisticsParam;
    }

    @Override
    public String getServerHost() {
        // Adds the flavor name after a semicolon, so a base host of "h" becomes "h;nimotv-lite".
        return super.getServerHost() + ";" + flavorName;
    }

    @Override
    public ConfigParam getAnalyticsConfig() {
        return LiteConfig.testParam;
    }

    @Override
    public int getVersionCode() {
        return 10;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getChannel() {
        // The channel value is the LiteConfig.publicKey string.
        return LiteConfig.publicKey;
    }

    @Override
    public boolean isTestEnv() {
        return false;
    }

    @Override
    public boolean isPushEnabled() {
        return false;
    }

    @Override
    public boolean isThirdLoginEnabled() {
        return false;
    }

    @Override
    public boolean isPayEnabled() {
        return false;
    }

    @Override
    public String getCdnHost() {
        // Returns the relative path "mine/litemine.json", not a host name.
        return LiteConfig.mineConfigPath;
    }

    @Override
    public String getBuildFlavor() {
        return "lite";
    }
}
