/*
 * Wraps one list of anchor-center item entries. The list has a getter but no setter, and it stays
 * null until something fills it.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.util.List;

public class AnchorItemBean {
    private List<AnchorCenterItemDataBean> anchorItemBeanList;

    public List<AnchorCenterItemDataBean> getAnchorItemBeanList() {
        return anchorItemBeanList;
    }

}
