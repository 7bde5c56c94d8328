package com.dallevex.nimo.homepage.splash.model;

import java.io.Serializable;
import java.util.List;

/**
 * The splash ad images kept on the device, stored as one json preference.
 */
public class LocalAdConfigList implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<LocalAdConfig> localAdConfigList;

    public List<LocalAdConfig> getLocalAdConfigList() {
        return localAdConfigList;
    }

    public void setLocalAdConfigList(List<LocalAdConfig> localAdConfigList) {
        this.localAdConfigList = localAdConfigList;
    }
}
