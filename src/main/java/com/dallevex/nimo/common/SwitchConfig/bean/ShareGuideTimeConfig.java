package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * When the share guide shows. Parsed by SwitchManager from the server's config list.
 */
public class ShareGuideTimeConfig extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public void initDefaultValue() {
    }
}
