package com.dallevex.nimo.repository.payments.bean;

import java.util.List;

public class ChargePkgBean {
    private List<Object> chargePkgList;

    public List<Object> getChargePkgList() {
        return chargePkgList;
    }

}
