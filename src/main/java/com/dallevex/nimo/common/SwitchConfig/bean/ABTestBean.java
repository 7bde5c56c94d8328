package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * The A/B test switch config; the tests themselves are read from the dynamic config by key. Parsed by SwitchManager from the server's config list.
 */
public class ABTestBean extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public void initDefaultValue() {
    }
}
