package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * Whether third-party payments are open to the white list (status 1). Parsed by SwitchManager from the server's config list.
 */
public class PaymentWhiteListBean extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private int status;

    @Override
    public void initDefaultValue() {
        status = 0;
    }

    public int getStatus() {
        return status;
    }
}
