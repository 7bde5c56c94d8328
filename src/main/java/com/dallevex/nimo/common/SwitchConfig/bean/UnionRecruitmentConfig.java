package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * The regions (area) and content languages (clang) where union recruitment shows. Parsed by SwitchManager from the server's config list.
 */
public class UnionRecruitmentConfig extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public String area;
    public String clang;

    @Override
    public void initDefaultValue() {
        area = "";
        clang = "";
    }
}
