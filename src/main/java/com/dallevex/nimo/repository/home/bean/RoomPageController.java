/*
 * Paging state for a room list: page count, index and size, each with an unchecked get/set pair.
 * Nothing stops an index past the count, a negative index or a zero page size.
 */
package com.dallevex.nimo.repository.home.bean;

public class RoomPageController {
    private int pageCount;
    private int pageIndex;
    private int pageSize;

    public int getPageCount() {
        return pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
