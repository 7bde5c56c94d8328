/*
 * Describes one GPU video frame: its texture, target, size, transform, timestamp and orientation,
 * plus attached detection and collection data. Each new instance takes a unique id from a shared
 * counter, and the texture target picks which of two drawers should render it.
 */
package com.dallevex.mint.common.data;

import android.opengl.GLES11Ext;

import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.gles.FullFrameRect;

import java.util.concurrent.atomic.AtomicInteger;

public class FrameData {

    /**
     * Shared by all instances and atomic, so concurrent construction still gives distinct ids,
     * counting up from 0.
     */
    public static AtomicInteger nextId = new AtomicInteger(0);

    public int id;

    public int textureId;

    public int textureTarget;

    public int width;

    public int height;

    public float[] transformMatrix;

    public long timestamp;

    public int orientation = -1;

    public boolean ready;

    public boolean needsUpdate;

    public int type;

    public IDetectResultInfoWrapper detectResult;

    public VideoCollect videoCollect;

    public FrameData () {
        assignId();
    }

    public FrameData(int textureId, int textureTarget,int width, int height,
                     float[] transformMatrix, long timestampNanos) {
        assignId();

        this.textureId = textureId;
        this.textureTarget = textureTarget;
        this.width = width;
        this.height = height;
        this.transformMatrix = transformMatrix;
        this.timestamp = timestampNanos;
    }

    private void assignId () {
        id = nextId.getAndIncrement();
    }

    public FullFrameRect selectDrawer(FullFrameRect oesDrawer, FullFrameRect drawer) {
        // Any target other than external OES, including the default 0, goes to the plain drawer.
        if(textureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            return oesDrawer;
        }
        return drawer;
    }

}
