package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * Whether the home page shows the invite entry. Parsed by SwitchManager from the server's config list.
 */
public class HomeInvite extends IConfig implements Serializable {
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
