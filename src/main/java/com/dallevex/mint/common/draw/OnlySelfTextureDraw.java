/*
 * Draws an externally supplied texture over the full frame with the caller's matrix, picking the
 * 2D or OES drawer by texture target. An id of -1 means no texture yet, so draw returns early and
 * isEmpty reports true.
 */
package com.dallevex.mint.common.draw;

import android.opengl.GLES20;
import android.util.Log;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.logutils.MintLog;

/**
 * 只使用自身纹理的绘制组件。
 */
public class OnlySelfTextureDraw extends IDraw {

    private static final String TAG = "TextureDraw";

    private int textureId = -1;

    private int textureTarget = GLES20.GL_TEXTURE_2D;

    public OnlySelfTextureDraw(int canvasWidth, int canvasHeight) {
        super(canvasWidth, canvasHeight, null, null);
    }

    public void setTexture(int textureId, int textureTarget) {
        this.textureId = textureId;
        this.textureTarget = textureTarget;
    }

    @Override
    public void draw(FullFrameRect oesDrawer, FullFrameRect drawer, float[] matrix) {
        if(textureId == -1) {
            Log.d(TAG, "mTextureId is invalid.");
            return;
        }
        // Any target other than GL_TEXTURE_2D goes to the OES drawer.
        FullFrameRect targetDrawer = textureTarget == GLES20.GL_TEXTURE_2D ? drawer : oesDrawer;
        if(targetDrawer == null) {
            MintLog.e(TAG, "draw, drawer is null.");
            return;
        }
        // No viewport is set here, so the current GL viewport applies.
        targetDrawer.drawFrame(textureId, matrix, -1);
    }

    @Override
    public boolean isEmpty() {
        return textureId == -1;
    }

    @Override
    public void release() {
        // nothing to do.
    }

}
