package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class ItemBean {
    private List<Object> mineItemBeanList;

    public List<Object> getMineItemBeanList() {
        return mineItemBeanList;
    }

}
