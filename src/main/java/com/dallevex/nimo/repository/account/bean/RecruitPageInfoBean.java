/*
 * Paging state for the recruit list: current offset and total item count.
 */
package com.dallevex.nimo.repository.account.bean;

public class RecruitPageInfoBean {
    private int offset;
    private int totalCount;

    public int getOffset() {
        return offset;
    }

    public int getTotalCount() {
        return totalCount;
    }

}
