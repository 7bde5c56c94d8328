/*
 * Holds one cover label: its numeric color type, id, count and sort key, and its string label type
 * and title. Each value has an unchecked get/set pair.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
/**
 * Implements Serializable so the label can be written with Java serialization, and every field is
 * an int or a String, so no field blocks that.
 */
public class CoverLabelBean implements Serializable {
    private int colorType;
    private int id;
    private String labelType;
    private int number;
    /**
     * sort is stored exactly as given; nothing in this class orders labels by it.
     */
    private int sort;
    private String title;

    public int getColorType() {
        return colorType;
    }

    public String getLabelType() {
        return labelType;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }
}
