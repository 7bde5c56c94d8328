/*
 * A read-only pair of a reason text and its int type, with no setters.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class DemandReasonItemBean {
    private String reasonText;
    private int type;

    public String getReasonText() {
        return reasonText;
    }

    public int getType() {
        return type;
    }

}
