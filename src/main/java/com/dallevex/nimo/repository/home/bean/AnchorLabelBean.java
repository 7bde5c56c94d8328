/*
 * One label on an anchor: a type, an id, a display name and a sort value, each with a getter and a
 * setter; it implements Serializable.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
public class AnchorLabelBean implements Serializable {
    private int anchorLabelType;
    private int labelId;
    private String labelName;
    /**
     * sort is stored as given; nothing here orders labels by it, so callers sort a list
     * themselves.
     */
    private int sort;

    public int getAnchorLabelType() {
        return anchorLabelType;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setAnchorLabelType(int anchorLabelType) {
        this.anchorLabelType = anchorLabelType;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }
}
