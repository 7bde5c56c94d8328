package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * The address of the customer service page. Parsed by SwitchManager from the server's config list.
 */
public class CustomerServiceAddressConfig extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    @Override
    public void initDefaultValue() {
        url = "";
    }

    public String getUrl() {
        return url;
    }
}
