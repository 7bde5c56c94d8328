package com.dallevex.nimo.repository.payments.bean;

import java.util.List;

public class ChargeDetailsDataBean {
    private List<Object> journalList;

    public List<Object> getJournalList() {
        return journalList;
    }

}
