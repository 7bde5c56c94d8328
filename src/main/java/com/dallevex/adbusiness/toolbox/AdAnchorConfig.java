/*
 * Serializable holder that pairs the promoted material id with the anchor's display id through
 * plain getters and setters, with no validation of either value.
 */
package com.dallevex.adbusiness.toolbox;

import java.io.Serializable;

public class AdAnchorConfig implements Serializable {
    //被推广的id
    private long materialId;
    //主播展示id
    private String anchorId;

    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
