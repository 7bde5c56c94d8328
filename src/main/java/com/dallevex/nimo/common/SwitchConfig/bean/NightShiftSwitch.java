package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * The percentage of users (0 to 100) for whom night mode is switched on at random. Parsed by SwitchManager from the server's config list.
 */
public class NightShiftSwitch extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private int ratio;

    @Override
    public void initDefaultValue() {
        ratio = 0;
    }

    public int getRatio() {
        return ratio;
    }
}
