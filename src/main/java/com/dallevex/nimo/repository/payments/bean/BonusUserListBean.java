/*
 * Wraps a list of bonus user entries, exposed only through a getter.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.util.List;

public class BonusUserListBean {
    private List<BonusUserBean> bonusList;

    public List<BonusUserBean> getBonusList() {
        return bonusList;
    }
}
