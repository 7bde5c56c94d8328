/*
 * Frame data with a fixed dual-mode flag that can take another frame's fields.
 */
package com.dallevex.mint.common.data;

public class DualFrameData extends FrameData{
    public final boolean dualMode;

    public DualFrameData(boolean dualMode) {
        this.dualMode = dualMode;
    }

    /**
     * Null is ignored; the source's id replaces this one's, and the matrix array is shared rather
     * than cloned.
     */
    public void copyFrom(FrameData frame) {
        if (frame == null) {
            return;
        }
        id = frame.id;
        textureId = frame.textureId;
        textureTarget = frame.textureTarget;
        width = frame.width;
        height = frame.height;
        transformMatrix = frame.transformMatrix;
        timestamp = frame.timestamp;
        orientation = frame.orientation;
    }
}
