package com.dallevex.mint.common.draw.link;

import android.graphics.Rect;

/**
 * Where the picture of one linked user (id) sits in a mixed frame.
 */
public class CloudSeiInfo {
    private final long id;
    private final Rect rect;

    public CloudSeiInfo(long id, Rect rect) {
        this.id = id;
        this.rect = rect;
    }

    public long getId() {
        return id;
    }

    public Rect getRect() {
        return rect;
    }
}
