/*
 * Holds a list of charge journal entries together with an amount. The list is stored as
 * ChargeDetailsBean but handed out as a list of DetailsBean, so callers read entries through that
 * interface and cannot add to the list through it.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;
import java.util.List;

public class ChargeDetailsV4DataBean  implements Serializable {
    private double amount;
    private List<ChargeDetailsBean> journalList;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<? extends DetailsBean> getJournalList() {
        return journalList;
    }

    public void setJournalList(List<ChargeDetailsBean> journalList) {
        this.journalList = journalList;
    }
}
