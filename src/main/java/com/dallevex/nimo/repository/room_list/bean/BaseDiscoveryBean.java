package com.dallevex.nimo.repository.room_list.bean;

/**
 * An item of the discovery list: the view type that the list adapter returns for it and the
 * number of grid columns it spans.
 */
public class BaseDiscoveryBean {
    private int viewType;
    private int spanSize;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
