package com.dallevex.mint.common.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * A GL program drawing textured geometry: a 2D texture, an external (OES) texture, or a frame
 * held as three luminance planes (Y, U, V).
 */
public class Texture2dProgram {

    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT, TEXTURE_YUV
    }

    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform float uAlpha;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord) * uAlpha;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "uniform float uAlpha;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord) * uAlpha;\n" +
            "}\n";

    /** BT.601 video range YUV to RGB. */
    private static final String FRAGMENT_SHADER_YUV =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform sampler2D sTextureU;\n" +
            "uniform sampler2D sTextureV;\n" +
            "uniform float uAlpha;\n" +
            "void main() {\n" +
            "    float y = 1.164 * (texture2D(sTexture, vTextureCoord).r - 0.0625);\n" +
            "    float u = texture2D(sTextureU, vTextureCoord).r - 0.5;\n" +
            "    float v = texture2D(sTextureV, vTextureCoord).r - 0.5;\n" +
            "    vec3 rgb = vec3(y + 1.596 * v, y - 0.391 * u - 0.813 * v, y + 2.018 * u);\n" +
            "    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), 1.0) * uAlpha;\n" +
            "}\n";

    private final int textureTarget;
    private int programHandle;
    private final int uMVPMatrixLoc;
    private final int uTexMatrixLoc;
    private final int uAlphaLoc;
    private final int aPositionLoc;
    private final int aTextureCoordLoc;
    private final int[] samplerLocs;

    /**
     * Builds the program; a GL context must be current.
     */
    public Texture2dProgram(ProgramType programType) {
        String fragmentShader;
        switch (programType) {
            case TEXTURE_EXT:
                textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
                fragmentShader = FRAGMENT_SHADER_EXT;
                break;
            case TEXTURE_YUV:
                textureTarget = GLES20.GL_TEXTURE_2D;
                fragmentShader = FRAGMENT_SHADER_YUV;
                break;
            case TEXTURE_2D:
            default:
                textureTarget = GLES20.GL_TEXTURE_2D;
                fragmentShader = FRAGMENT_SHADER_2D;
                break;
        }
        programHandle = GlUtil.createProgram(VERTEX_SHADER, fragmentShader);
        if (programHandle == 0) {
            throw new RuntimeException("Unable to create program " + programType);
        }
        aPositionLoc = GLES20.glGetAttribLocation(programHandle, "aPosition");
        GlUtil.checkLocation(aPositionLoc, "aPosition");
        aTextureCoordLoc = GLES20.glGetAttribLocation(programHandle, "aTextureCoord");
        GlUtil.checkLocation(aTextureCoordLoc, "aTextureCoord");
        uMVPMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
        GlUtil.checkLocation(uMVPMatrixLoc, "uMVPMatrix");
        uTexMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uTexMatrix");
        GlUtil.checkLocation(uTexMatrixLoc, "uTexMatrix");
        uAlphaLoc = GLES20.glGetUniformLocation(programHandle, "uAlpha");
        GlUtil.checkLocation(uAlphaLoc, "uAlpha");
        if (programType == ProgramType.TEXTURE_YUV) {
            samplerLocs = new int[]{
                    GLES20.glGetUniformLocation(programHandle, "sTexture"),
                    GLES20.glGetUniformLocation(programHandle, "sTextureU"),
                    GLES20.glGetUniformLocation(programHandle, "sTextureV")};
        } else {
            samplerLocs = new int[]{GLES20.glGetUniformLocation(programHandle, "sTexture")};
        }
    }

    /**
     * Deletes the program; the GL context it was made in must be current.
     */
    public void release() {
        GLES20.glDeleteProgram(programHandle);
        programHandle = -1;
    }

    /**
     * Draws the geometry with the textures.
     *
     * @param mvpMatrix       4x4 projection matrix of the vertices
     * @param vertexBuffer    vertex positions
     * @param firstVertex     first vertex to draw (arrays only)
     * @param vertexCount     vertices to draw, or indices when indexBuffer is set
     * @param coordsPerVertex coordinates per vertex position
     * @param vertexStride    bytes per vertex position
     * @param texMatrix       4x4 matrix applied to the texture coordinates
     * @param texBuffer       texture coordinates, two per vertex
     * @param textureIds      the texture (or Y, U, V textures) to sample
     * @param texStride       bytes per texture coordinate pair
     * @param indexBuffer     unsigned byte indices of triangles, or null to draw a triangle strip
     * @param alpha           opacity the colour is multiplied by
     */
    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex,
                     int vertexCount, int coordsPerVertex, int vertexStride,
                     float[] texMatrix, FloatBuffer texBuffer, int[] textureIds, int texStride,
                     ByteBuffer indexBuffer, float alpha) {
        GlUtil.checkGlError("draw start");
        GLES20.glUseProgram(programHandle);
        GlUtil.checkGlError("glUseProgram");

        for (int i = 0; i < samplerLocs.length && i < textureIds.length; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(textureTarget, textureIds[i]);
            GLES20.glUniform1i(samplerLocs[i], i);
        }

        GLES20.glUniformMatrix4fv(uMVPMatrixLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(uTexMatrixLoc, 1, false, texMatrix, 0);
        GLES20.glUniform1f(uAlphaLoc, alpha);
        GlUtil.checkGlError("glUniform");

        GLES20.glEnableVertexAttribArray(aPositionLoc);
        GLES20.glVertexAttribPointer(aPositionLoc, coordsPerVertex, GLES20.GL_FLOAT, false,
                vertexStride, vertexBuffer);
        GLES20.glEnableVertexAttribArray(aTextureCoordLoc);
        GLES20.glVertexAttribPointer(aTextureCoordLoc, 2, GLES20.GL_FLOAT, false,
                texStride, texBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");

        boolean blend = alpha < 1.0f;
        if (blend) {
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
        if (indexBuffer != null) {
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, vertexCount, GLES20.GL_UNSIGNED_BYTE,
                    indexBuffer);
        } else {
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);
        }
        GlUtil.checkGlError("glDraw");
        if (blend) {
            GLES20.glDisable(GLES20.GL_BLEND);
        }

        GLES20.glDisableVertexAttribArray(aPositionLoc);
        GLES20.glDisableVertexAttribArray(aTextureCoordLoc);
        for (int i = samplerLocs.length - 1; i >= 0; i--) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(textureTarget, 0);
        }
        GLES20.glUseProgram(0);
    }
}
