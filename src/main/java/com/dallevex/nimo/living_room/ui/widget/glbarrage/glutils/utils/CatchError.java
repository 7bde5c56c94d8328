package com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.utils;

import android.opengl.GLES20;

import com.dallevex.nimo.utils.LogUtil;

/**
 * Reads and logs pending GL errors.
 */
public class CatchError {

    private static final String TAG = "CatchError";

    /**
     * Drains every pending GL error and logs it with op; returns the last error, or GL_NO_ERROR.
     */
    public static int checkGlError(String op) {
        int last = GLES20.GL_NO_ERROR;
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            LogUtil.e(TAG, op + ": glError " + error);
            last = error;
        }
        return last;
    }
}
