/*
 * Pairs an int row type with an untyped payload so one list can hold every row kind; the fragment
 * sets type 8 with null data for the empty state.
 */
package com.dallevex.nimo.room_list.ui;

public class ESportsItem {
    private int type;
    private Object data;

    public ESportsItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
