package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * The countries where push goes through HMS. Parsed by SwitchManager from the server's config list.
 */
public class HmsPushCountrySwitch extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public void initDefaultValue() {
    }
}
