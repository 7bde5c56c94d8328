/*
 * Wraps a list of charge package items, exposed only through a getter.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.util.List;

public class ChargePkgBean {
    private List<ChargePkgItemBean> chargePkgList;

    public List<ChargePkgItemBean> getChargePkgList() {
        return chargePkgList;
    }

}
