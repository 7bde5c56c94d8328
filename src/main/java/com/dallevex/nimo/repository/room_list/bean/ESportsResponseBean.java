package com.dallevex.nimo.repository.room_list.bean;

import java.util.List;

public class ESportsResponseBean {
    public List<Object> matchCategoryList;
    public List<Object> matchZoomColumnList;
    private boolean empty;
    private boolean error;

    public List<Object> getMatchCategoryList() {
        return matchCategoryList;
    }

    public List<Object> getMatchZoomColumnList() {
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
