/*
 * Wraps a list of charge detail rows, exposed as journalList through a getter.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.util.List;

public class ChargeDetailsDataBean {
    private List<ChargeDetailsBean> journalList;

    public List<ChargeDetailsBean> getJournalList() {
        return journalList;
    }

}
