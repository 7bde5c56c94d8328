package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * The regions (area, a list of region codes) where the union introduction shows. Parsed by SwitchManager from the server's config list.
 */
public class UnionIntroduceConfig extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public String area;

    @Override
    public void initDefaultValue() {
        area = "";
    }
}
