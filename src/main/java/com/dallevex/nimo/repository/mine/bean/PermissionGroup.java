/*
 * Wraps one list of permission group items, exposed only through a getter.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.util.List;

public class PermissionGroup {
    private List<PermissionGroupItem> itemList;

    public List<PermissionGroupItem> getItemList() {
        return itemList;
    }

}
