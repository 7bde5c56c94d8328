package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * A general switch config. Parsed by SwitchManager from the server's config list.
 */
public class GeneralBean extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public void initDefaultValue() {
    }
}
