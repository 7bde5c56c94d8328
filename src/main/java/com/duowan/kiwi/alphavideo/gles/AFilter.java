/*
 * Base for filters that draw a texture onto a full-view quad with OpenGL ES 2.0. A subclass links
 * its shaders through initProgram, which looks up the vPosition, vCoord, vMatrix and vTexture
 * handles. draw then clears to transparent black, binds the program, uploads the matrix, binds the
 * texture and draws the strip. The default texture coordinates sample only the right half of the
 * frame (u from 0.5 to 1.0). setImageSize marks sizes as changed, and the next updateFrame lets
 * the subclass react, trims the texture coordinates for a few listed widths and rebuilds both
 * vertex buffers.
 */
package com.duowan.kiwi.alphavideo.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public abstract class AFilter {

    /**
     * Column-major 4x4 identity; the constructor copies it, so changes to a filter's own matrix
     * never touch this shared array.
     */
    public static final float[] IDENTITY_MATRIX = new float[]{1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};
    protected int positionHandle;
    protected int coordHandle;
    protected int matrixHandle;
    protected int textureHandle;
    private int textureUnit;
    private int textureId;
    private int viewWidth;
    private int viewHeight;
    protected FloatBuffer vertexBuffer;
    protected FloatBuffer textureBuffer;
    protected int program;
    private float[] vertexCoords;
    private float textureCoords[];
    private float[] mvpMatrix;
    private int sourceWidth;
    private int sourceHeight;
    private int targetWidth;
    private int cropOffset;
    /**
     * Set by setImageSize when any size changes and cleared by the next updateFrame.
     */
    private boolean needsUpdate = false;

    public AFilter() {
        textureUnit = 0;
        // Vertices in triangle-strip order: top-left, top-right, bottom-left, bottom-right.
        vertexCoords = new float[]{
                -1.0f, 1.0f,
                1.0f, 1.0f,
                -1.0f, -1.0f,
                1.0f, -1.0f,
        };
        // Each pair belongs to the vertex at the same position; u spans 0.5 to 1.0.
        textureCoords = new float[]{
                0.50f, 0.0f,
                1.0f, 0.0f,
                0.50f, 1.0f,
                1.0f, 1.0f
        };
        mvpMatrix = Arrays.copyOf(IDENTITY_MATRIX, 16);
        sourceWidth = 1;
        sourceHeight = 1;
        targetWidth = 1;
        // Until setImageSize runs, these values match none of the listed width pairs, so nothing
        // is trimmed.
        cropOffset = 2;
        textureId = -1;
    }

    /**
     * Does nothing unless sizes changed. onUpdate runs before the crop step, so entries 0, 2, 4
     * and 6 can be overwritten after it.
     */
    public final void updateFrame(float tx) {
        if (needsUpdate) {
            needsUpdate = false;
            onUpdate(tx);
            adjustCropCoords();
            initBuffers();
        }
    }

    // Shifts the texture coordinates inward for the known padded source widths
    private void adjustCropCoords() {

        // Worked case: source 736 and target 720 give cropOffset (736 - 720) / 2 = 8. The left u
        // becomes 0.5 - 8/736 ≈ 0.489 and the right u becomes (720 - 8)/736 ≈ 0.967. Only u values
        // change; v stays 0 and 1.
        boolean cropRequired = (1504 == sourceWidth && 1500 == targetWidth) ||
                (736 == sourceWidth && 720 == targetWidth) ||
                (544 == sourceWidth && 540 == targetWidth) ||
                (384 == sourceWidth && 368 == targetWidth);
        if (cropRequired && sourceWidth != targetWidth && cropOffset > 0) {
            textureCoords[0] = 0.50f - cropOffset * 1.0f / sourceWidth;
            textureCoords[2] = (targetWidth - cropOffset) * 1.0f / sourceWidth;

            textureCoords[4] = 0.50f - cropOffset * 1.0f / sourceWidth;
            textureCoords[6] = (targetWidth - cropOffset) * 1.0f / sourceWidth;
        }
    }

    protected abstract void onUpdate(float offset);

    public void draw() {
        clearBackground(false);
        useProgram();
        uploadMatrix();
        bindTexture();
        drawQuad();
    }

    public final int getTextureId() {
        return textureId;
    }

    public final void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    protected void initProgram(String vertexShaderSource, String fragmentShaderSource) {
        program = Gl2Utils.createProgram(vertexShaderSource, fragmentShaderSource);

        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        coordHandle = GLES20.glGetAttribLocation(program, "vCoord");
        matrixHandle = GLES20.glGetUniformLocation(program, "vMatrix");
        textureHandle = GLES20.glGetUniformLocation(program, "vTexture");
    }

    protected void initBuffers() {
        // Four bytes per float, in native byte order, because GL reads the floats straight out of
        // the direct buffer.
        ByteBuffer buffer = ByteBuffer.allocateDirect(vertexCoords.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        vertexBuffer = buffer.asFloatBuffer();
        vertexBuffer.put(vertexCoords);
        vertexBuffer.position(0);
        // clear only resets the byte buffer's position and limit; the float view and its data are
        // untouched.
        buffer.clear();

        ByteBuffer buffer2 = ByteBuffer.allocateDirect(textureCoords.length * 4);
        buffer2.order(ByteOrder.nativeOrder());
        textureBuffer = buffer2.asFloatBuffer();
        textureBuffer.put(textureCoords);
        textureBuffer.position(0);
        buffer2.clear();
    }

    protected void useProgram() {
        GLES20.glUseProgram(program);
    }

    protected void drawQuad() {
        // The viewport comes from setViewSize, and vertexBuffer and textureBuffer must already be
        // built by initBuffers.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glEnableVertexAttribArray(positionHandle);

        GLES20.glEnableVertexAttribArray(coordHandle);

        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);

        // The four strip vertices form two triangles covering the whole viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(coordHandle);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glUseProgram(0);
    }

    protected void clearBackground(boolean isClear) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    protected void uploadMatrix() {
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mvpMatrix, 0);
    }

    protected void bindTexture() {
        // The texture unit is 0 by default, and the vTexture sampler is pointed at that same unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, getTextureId());
        GLES20.glUniform1i(textureHandle, textureUnit);
    }

    /**
     * Keeps the caller's array itself, so later edits to it show up in the next draw.
     */
    public void setMatrix(float[] mat) {
        mvpMatrix = mat;
    }

    public void setImageSize(int width, int height, int avWidth) {
        if (width != sourceWidth || height != sourceHeight
                || avWidth != targetWidth) {
            sourceWidth = width;
            sourceHeight = height;
            targetWidth = avWidth;
            // Integer division floors an odd difference; for example, 545 and 540 give 2.
            cropOffset = (sourceWidth - targetWidth) / 2;
            needsUpdate = true;
        }
    }

    /**
     * Deletes the program in whatever GL context is current on this thread; the buffers are
     * rebuilt only by a later updateFrame or initBuffers.
     */
    public void release() {
        if (textureBuffer != null) {
            textureBuffer.clear();
            textureBuffer = null;
        }
        if (vertexBuffer != null) {
            vertexBuffer.clear();
            vertexBuffer = null;
        }
        GLES20.glDeleteProgram(program);
    }

}
