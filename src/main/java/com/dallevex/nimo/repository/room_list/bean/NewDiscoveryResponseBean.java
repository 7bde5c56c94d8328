/*
 * Carries one page of recommended items plus state flags and a trace id. The list, the last-page
 * flag and the refresh flag all have setters. error also has a setter, while empty and traceid
 * have getters only. Each boolean defaults to false, and both the list and traceid stay null until
 * something sets them.
 */
package com.dallevex.nimo.repository.room_list.bean;

import java.util.ArrayList;

public class NewDiscoveryResponseBean {
    private boolean empty;
    private boolean error;
    /**
     * Typed as ArrayList rather than List, so only an ArrayList can be stored here.
     */
    private ArrayList<FindRecommendedInfoList> findRecommendedInfoList;
    private boolean isLastDate;
    private boolean refresh;

    public ArrayList<FindRecommendedInfoList> getFindRecommendedInfoList() {
        return findRecommendedInfoList;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isError() {
        return error;
    }

    /**
     * The getter name doubles the is prefix because the field is itself called isLastDate.
     */
    public boolean isIsLastDate() {
        return isLastDate;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setFindRecommendedInfoList(ArrayList<FindRecommendedInfoList> findRecommendedInfoList) {
        this.findRecommendedInfoList = findRecommendedInfoList;
    }

    public void setIsLastDate(boolean isLastDate) {
        this.isLastDate = isLastDate;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Declared after the methods but an ordinary instance field like the others.
     */
    private String traceid;

    /**
     * The server's id of this recommendation batch, sent back with show and click reports.
     */
    public String getTraceid() {
        return traceid;
    }
}
