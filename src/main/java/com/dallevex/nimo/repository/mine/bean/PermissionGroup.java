package com.dallevex.nimo.repository.mine.bean;

import java.util.List;

public class PermissionGroup {
    private List<Object> itemList;

    public List<Object> getItemList() {
        return itemList;
    }

}
