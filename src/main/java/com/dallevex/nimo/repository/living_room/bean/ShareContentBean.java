/*
 * Holds a share text value with a boolean langId flag; both are read-only here.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class ShareContentBean {
    private boolean langId;
    private String value;

    public boolean getLangId() {
        return langId;
    }

    public String getValue() {
        return value;
    }

}
