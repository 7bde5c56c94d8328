package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * Whether the home page shows the match bar. Parsed by SwitchManager from the server's config list.
 */
public class HomeMatchBarSwitch extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean status;

    @Override
    public void initDefaultValue() {
        status = false;
    }

    public boolean isStatus() {
        return status;
    }
}
