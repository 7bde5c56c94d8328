package com.dallevex.mint.common.gles;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport (or over given regions of it) with a
 * {@link Texture2dProgram}.
 */
public class FullFrameRect {

    private static final int SIZEOF_FLOAT = 4;
    private static final int COORDS_PER_VERTEX = 2;
    private static final int VERTEX_STRIDE = COORDS_PER_VERTEX * SIZEOF_FLOAT;
    private static final int TEX_STRIDE = 2 * SIZEOF_FLOAT;
    private static final int VERTEX_COUNT = 4;

    /** The viewport as a triangle strip: bottom left, bottom right, top left, top right. */
    private static final float[] FULL_RECTANGLE_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
    private static final float[] FULL_RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    private final FloatBuffer vertexBuffer = GlUtil.createFloatBuffer(FULL_RECTANGLE_COORDS);
    private final FloatBuffer texCoordBuffer = GlUtil.createFloatBuffer(FULL_RECTANGLE_TEX_COORDS);
    private Texture2dProgram program;

    /**
     * The rect takes ownership of the program: {@link #release(boolean)} frees it.
     */
    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
    }

    /**
     * Releases resources. Pass false when the GL context is already gone: the program is then only
     * dropped.
     */
    public void release(boolean doEglCleanup) {
        if (program != null) {
            if (doEglCleanup) {
                program.release();
            }
            program = null;
        }
    }

    /**
     * Draws the texture over the viewport.
     *
     * @param frameBufferId framebuffer to draw into, or a negative value for the bound one
     */
    public void drawFrame(int textureId, float[] texMatrix, int frameBufferId) {
        drawFrameWithBuffer(textureId, texCoordBuffer, texMatrix, frameBufferId);
    }

    /**
     * Draws the texture over the viewport into the bound framebuffer, with the given opacity.
     */
    public void drawFrame(int textureId, float alpha) {
        program.draw(GlUtil.IDENTITY_MATRIX, vertexBuffer, 0, VERTEX_COUNT, COORDS_PER_VERTEX,
                VERTEX_STRIDE, GlUtil.IDENTITY_MATRIX, texCoordBuffer, new int[]{textureId},
                TEX_STRIDE, null, alpha);
    }

    /**
     * Draws the texture over the viewport, sampling it at the given texture coordinates.
     */
    public void drawFrameWithBuffer(int textureId, FloatBuffer texCoords, float[] texMatrix,
                                    int frameBufferId) {
        bindFrameBuffer(frameBufferId);
        program.draw(GlUtil.IDENTITY_MATRIX, vertexBuffer, 0, VERTEX_COUNT, COORDS_PER_VERTEX,
                VERTEX_STRIDE, texMatrix, texCoords, new int[]{textureId}, TEX_STRIDE, null, 1.0f);
        unbindFrameBuffer(frameBufferId);
    }

    /**
     * Draws the texture into regions given as indexed triangles.
     *
     * @param indexCount number of indices in indexBuffer to draw
     */
    public void drawTextureRegionToBuffer(int textureId, FloatBuffer regionVertexBuffer,
                                          int indexCount, int coordsPerVertex, int vertexStride,
                                          FloatBuffer texBuffer, float[] texMatrix,
                                          ByteBuffer indexBuffer) {
        program.draw(GlUtil.IDENTITY_MATRIX, regionVertexBuffer, 0, indexCount, coordsPerVertex,
                vertexStride, texMatrix, texBuffer, new int[]{textureId}, TEX_STRIDE,
                indexBuffer, 1.0f);
    }

    /**
     * Draws a frame held in Y, U and V textures into regions given as indexed triangles.
     */
    public void drawRegionWithOffset(int yTextureId, int uTextureId, int vTextureId,
                                     FloatBuffer regionVertexBuffer, int indexCount,
                                     int coordsPerVertex, int vertexStride, FloatBuffer texBuffer,
                                     float[] texMatrix, ByteBuffer indexBuffer) {
        program.draw(GlUtil.IDENTITY_MATRIX, regionVertexBuffer, 0, indexCount, coordsPerVertex,
                vertexStride, texMatrix, texBuffer,
                new int[]{yTextureId, uTextureId, vTextureId}, TEX_STRIDE, indexBuffer, 1.0f);
    }

    /**
     * Draws a frame held in Y, U and V textures over the viewport, sampled at the given texture
     * coordinates.
     */
    public void drawFrameWithOffset(int yTextureId, int uTextureId, int vTextureId,
                                    float[] texMatrix, FloatBuffer texCoords) {
        program.draw(GlUtil.IDENTITY_MATRIX, vertexBuffer, 0, VERTEX_COUNT, COORDS_PER_VERTEX,
                VERTEX_STRIDE, texMatrix, texCoords,
                new int[]{yTextureId, uTextureId, vTextureId}, TEX_STRIDE, null, 1.0f);
    }

    /**
     * Draws a frame held in Y, U and V textures over the viewport with the whole texture.
     */
    public void drawFrameWithOffsetDefault(int yTextureId, int uTextureId, int vTextureId,
                                           float[] texMatrix) {
        drawFrameWithOffset(yTextureId, uTextureId, vTextureId, texMatrix, texCoordBuffer);
    }

    private static void bindFrameBuffer(int frameBufferId) {
        if (frameBufferId >= 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        }
    }

    private static void unbindFrameBuffer(int frameBufferId) {
        if (frameBufferId >= 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }
}
