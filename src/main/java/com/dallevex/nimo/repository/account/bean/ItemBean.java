/*
 * Wraps a list of ItemDataBean entries under mineItemBeanList, exposed only through its getter.
 */
package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class ItemBean {
    private List<ItemDataBean> mineItemBeanList;

    public List<ItemDataBean> getMineItemBeanList() {
        return mineItemBeanList;
    }

}
