/*
 * Holds the two match lists returned for an esports page, together with empty and error flags. The
 * lists are public fields that also have getters. The flags default to false and change only
 * through their setters.
 */
package com.dallevex.nimo.repository.room_list.bean;

import com.calnorel.wup.nimo_buss.MatchCategory;
import com.calnorel.wup.nimo_buss.MatchZoomColumnView;

import java.util.List;

public class ESportsResponseBean {
    public List<MatchCategory> matchCategoryList;
    public List<MatchZoomColumnView> matchZoomColumnList;
    /**
     * empty and error are independent booleans, so either, both or neither may be true at once.
     */
    private boolean empty;
    private boolean error;

    public List<MatchCategory> getMatchCategoryList() {
        return matchCategoryList;
    }

    public List<MatchZoomColumnView> getMatchZoomColumnList() {
        return matchZoomColumnList;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isError() {
        return error;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setError(boolean error) {
        this.error = error;
    }

}
