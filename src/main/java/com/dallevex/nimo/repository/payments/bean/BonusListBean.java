package com.dallevex.nimo.repository.payments.bean;

public class BonusListBean {
    private boolean bonus;

    public boolean getBonus() {
        return bonus;
    }

}
