/*
 * Holds one boolean saying whether a red point shows, set at construction and changeable later;
 * the field is package-visible, so same-package code can also write it directly.
 */
package com.dallevex.nimo.event;

public class FaceRedPoint {


    boolean showRedPoint = false;

    public FaceRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public boolean getShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
