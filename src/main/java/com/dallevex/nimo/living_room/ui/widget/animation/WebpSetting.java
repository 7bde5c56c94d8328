/*
 * A lazily created singleton that reads two integer A/B-test switches, one for WebP in general and
 * one for WebP expressions. Each defaults to 1 and counts as enabled only when it equals 1, and
 * the config is read again on every call.
 */
package com.dallevex.nimo.living_room.ui.widget.animation;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;

public class WebpSetting {
    private WebpSetting() {

    }

    public static WebpSetting getInstance() {
        return WebpSetting.SingletonHolder.INSTANCE;
    }

    /**
     * The holder class defers creation to the first getInstance call, and class initialization
     * makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final WebpSetting INSTANCE = new WebpSetting();
    }

    private boolean isWebpSwitchOn() {
        // A default of 1 means enabled when the config has no value; any other value, such as 0 or
        // 2, disables WebP.
        int webpSwitchValue = ABTestManager.getInstance().getIntConfig("webp_switch", 1);
        return webpSwitchValue == 1;
    }

    public boolean isWebpEnabled() {
        return isWebpSwitchOn();
    }

    private boolean isWebpExpressionSwitchOn() {
        int webpSwitchValue = ABTestManager.getInstance().getIntConfig("webp_expression_switch", 1);
        return webpSwitchValue == 1;
    }

    public boolean isWebpExpressionEnabled() {
        return isWebpExpressionSwitchOn();
    }
}
