package com.dallevex.nimo.common.SwitchConfig.bean;

/**
 * Base of the switch config beans that SwitchManager parses from the server's config list (or
 * builds with newInstance when the server sent none): each bean sets its own defaults.
 */
public abstract class IConfig {

    public IConfig() {
        initDefaultValue();
    }

    /**
     * Sets the values the bean has when the server sent none.
     */
    protected abstract void initDefaultValue();
}
