/*
 * All values are fixed once in the constructor, since the class has no setters, so an item keeps
 * describing the same list row for its whole life.
 */
package com.dallevex.nimo.repository.home.bean;

/**
 * 观看历史列表里一项的分组信息：位置、类型（0 标题，1 内容）、是否为分组最后一项
 */
public class HistoryItemBean {
    private int position;
    private int viewType;
    private boolean changeType;

    public HistoryItemBean(int position, int viewType, boolean changeType) {
        this.position = position;
        this.viewType = viewType;
        this.changeType = changeType;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isChangeType() {
        return changeType;
    }
}
