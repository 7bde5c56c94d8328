/*
 * Draws decoded video from an Android external OES texture with a shader that takes colour from
 * one spot and alpha from the red channel of a horizontally offset spot. onUpdate rebuilds the
 * program with that offset built into the source. uploadMatrix and bindTexture feed each draw, and
 * drawQuad presents the frame through this filter's own EglCore. A texture id of -1 marks the
 * texture as gone: adjustCropCoords sets it after deleting textures, and createTexture replaces
 * it.
 */
package com.duowan.kiwi.alphavideo.gles;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.util.Arrays;
import java.util.Locale;

public class OesFilter extends AFilter {

    private int matrixLocation;
    private float[] coordMatrix = Arrays.copyOf(IDENTITY_MATRIX, 16);
    private float[] transformMatrix = new float[16];
    private EglCore eglCore;
    private ScaleType scaleType = ScaleType.TYPE_CENTER_INSIDE;

    public OesFilter(SurfaceTexture offscreenSurface) {
        eglCore = new EglCore(offscreenSurface);
    }

    @Override
    protected void onUpdate(float offset) {
        // The shader's %f becomes 0.5 - offset, so alpha is read half the texture width to the
        // left, minus the offset; offset 0.004 samples at x - 0.496.
        initProgram(OesProgram.vertexShaderSource, String.format(Locale.ENGLISH, OesProgram.fragmentShaderSource, 0.5 - offset));
        matrixLocation = GLES20.glGetUniformLocation(program, "vCoordMatrix");
    }

    @Override
    protected void uploadMatrix() {
        super.uploadMatrix();
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, coordMatrix, 0);
    }

    @Override
    protected void bindTexture() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, getTextureId());
        GLES20.glUniform1i(textureHandle, 0);
    }

    @Override
    public void clearBackground(boolean flush) {
        // The clear always goes through with true; flush only decides whether the cleared buffer
        // is presented.
        super.clearBackground(true);
        if (flush) {
            eglCore.swapBuffers();
        }
    }

    @Override
    protected void drawQuad() {
        super.drawQuad();
        eglCore.swapBuffers();
    }

    @Override
    public void release() {
        super.release();
        eglCore.release();
    }

    public void adjustCropCoords() {
        if (eglCore != null) {
            setTextureId(-1);
            eglCore.deleteTextures();
        }
    }

    public int createTexture() {
        int textureId = eglCore.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        setTextureId(textureId);
        return textureId;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void updateMatrix(int viewWidth, int viewHeight, int imageWidth, int imageHeight) {
        Gl2Utils.computeScaleMatrix(transformMatrix, scaleType, imageWidth, imageHeight, viewWidth, viewHeight);
        setMatrix(transformMatrix);
    }
}
