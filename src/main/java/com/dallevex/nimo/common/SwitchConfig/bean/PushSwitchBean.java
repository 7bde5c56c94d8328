package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * The push switch config. Parsed by SwitchManager from the server's config list.
 */
public class PushSwitchBean extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public void initDefaultValue() {
    }
}
