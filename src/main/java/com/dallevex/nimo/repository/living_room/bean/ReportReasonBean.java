package com.dallevex.nimo.repository.living_room.bean;

/**
 * One report reason: a numeric id that identifies it and its text, both readable and settable.
 */
public class ReportReasonBean {
    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

}
