/*
 * Wraps a list of bonuses, exposed only through a getter.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.util.List;

public class BonusListBean {
    private List<BonusBean> bonus;

    public List<BonusBean> getBonus() {
        return bonus;
    }

}
