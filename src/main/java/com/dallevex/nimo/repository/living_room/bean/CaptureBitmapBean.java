/*
 * Pairs a Bitmap with a boolean flag that isInitail reads and setInitail writes.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class CaptureBitmapBean implements Serializable {

    private Bitmap mBitmap;
    private boolean mInitial;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public boolean isInitail() {
        return mInitial;
    }

    public void setInitail(boolean initail) {
        mInitial = initail;
    }

    /**
     * A fixed serialVersionUID keeps the serialized form's identity stable when fields of this
     * class change.
     */
    private static final long serialVersionUID = -5322207277608964021L;
}
