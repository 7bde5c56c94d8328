package com.duowan.kiwi.alphavideo.gles;

/**
 * How a video frame is fitted into the view it is drawn in (see Gl2Utils.computeScaleMatrix).
 */
public enum ScaleType {
    /** Stretched to the view on both axes. */
    TYPE_FIT_XY,
    /** Whole frame shown, aligned to the start (top or left). */
    TYPE_FIT_START,
    /** Whole frame shown, centred. */
    TYPE_CENTER_INSIDE,
    /** Whole frame shown, aligned to the end (bottom or right). */
    TYPE_FIT_END,
    /** View filled, frame cut evenly at both sides. */
    TYPE_CENTER_CROP,
    /** View filled, frame kept from its top. */
    TYPE_TOP_CROP,
    /** View filled, frame kept from its bottom. */
    TYPE_BOTTOM_CROP
}
