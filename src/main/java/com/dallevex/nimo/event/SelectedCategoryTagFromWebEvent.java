/*
 * Holds one tag string. The constructor overwrites the empty default, so a null argument leaves
 * tag null.
 */
package com.dallevex.nimo.event;

public class SelectedCategoryTagFromWebEvent {

    public SelectedCategoryTagFromWebEvent(String tag) {
        this.tag = tag;
    }

    public String tag = "";

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
