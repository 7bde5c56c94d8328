package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * The switch config of the home page floors. Parsed by SwitchManager from the server's config list.
 */
public class HomeFloorSwitch extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public void initDefaultValue() {
    }
}
