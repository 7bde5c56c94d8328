/*
 * Pairs one user with that user's schedule page. Both are set and read through plain accessors,
 * and both start as null.
 */
package com.dallevex.nimo.repository.search.bean;

public class SearchScheduleBean {

    private SearchUserBean scheduleUser;
    private ScheduleListBean scheduleListBean;

    public SearchUserBean getScheduleUser() {
        return scheduleUser;
    }

    public void setScheduleUser(SearchUserBean scheduleUser) {
        this.scheduleUser = scheduleUser;
    }

    public ScheduleListBean getScheduleListBean() {
        return scheduleListBean;
    }

    public void setScheduleListBean(ScheduleListBean scheduleListBean) {
        this.scheduleListBean = scheduleListBean;
    }
}
