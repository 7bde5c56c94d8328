package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * Whether the one-diamond recharge entry shows (state 1). Parsed by SwitchManager from the server's config list.
 */
public class OneDiamondEntranceSwitch extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private int state;

    @Override
    public void initDefaultValue() {
        state = 0;
    }

    public int getState() {
        return state;
    }
}
