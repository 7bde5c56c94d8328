package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * The delay of the stream pull. Parsed by SwitchManager from the server's config list.
 */
public class PullDelayTime extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public void initDefaultValue() {
    }
}
