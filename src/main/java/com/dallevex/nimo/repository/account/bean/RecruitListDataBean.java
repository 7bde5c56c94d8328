/*
 * Holds one page of a recruit-centre activity list with its paging info; both fields are null
 * until set, and the getter returns the stored list itself, so edits through it change this bean.
 */
package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class RecruitListDataBean {

    private RecruitPageInfoBean pageInfo;
    private List<RecruitActivityItemBean> recruitCenterActivityList;

    public RecruitPageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(RecruitPageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<RecruitActivityItemBean> getRecruitCenterActivityList() {
        return recruitCenterActivityList;
    }

    public void setRecruitCenterActivityList(List<RecruitActivityItemBean> recruitCenterActivityList) {
        this.recruitCenterActivityList = recruitCenterActivityList;
    }
}
