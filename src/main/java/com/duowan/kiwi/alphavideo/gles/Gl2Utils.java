/*
 * Static OpenGL ES 2.0 helpers. They build a projection-times-view matrix that fits a source
 * rectangle into a display rectangle, compile shaders and link programs, upload vertex data and
 * log errors. The build helpers return 0 on failure and report through checkGlError.
 */
package com.duowan.kiwi.alphavideo.gles;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Gl2Utils {
    public static final String TAG = "GLUtils";

    private Gl2Utils() {
    }

    /**
     * Writes only into matrix; any non-positive size returns early and leaves it untouched. The
     * view puts the eye at z = 1 looking at the origin, and near 1 / far 3 keeps the z = 0 quad in
     * range. The ortho box is narrowed or widened so the unit quad keeps the source aspect ratio.
     */
    public static void computeScaleMatrix(float[] matrix, ScaleType scaleType, int srcWidth, int srcHeight, int showWidth, int showHeight) {
        if (srcHeight <= 0 || srcWidth <= 0 || showWidth <= 0 || showHeight <= 0) {
            return;
        }
        float[] mProjectMatrix = new float[16];
        float[] mViewMatrix = new float[16];

        // The fill result is written here; this type falls to default in the switches below, so
        // the same matrix is computed again at the end.
        if (scaleType == ScaleType.TYPE_FIT_XY) {
            Matrix.orthoM(mProjectMatrix, 0, -1, 1, -1, 1, 1, 3);
            Matrix.setLookAtM(mViewMatrix, 0, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
            Matrix.multiplyMM(matrix, 0, mProjectMatrix, 0, mViewMatrix, 0);
        }

        float sh = showWidth / (float) showHeight;
        float sr = srcWidth / (float) srcHeight;
        // sr > sh means the source is wider than the display relative to their heights.
        if (sr > sh) {
            switch (scaleType) {
                case TYPE_FIT_START:
                case TYPE_TOP_CROP:
                    // The top stays at 1 and the bottom is pushed down, so the quad's top edge
                    // sits at the top of the view.
                    Matrix.orthoM(mProjectMatrix, 0, -1, 1, 1 - 2 * sr / sh, 1, 1, 3);
                    break;
                case TYPE_CENTER_INSIDE:
                    // The y bounds grow to ±sr/sh, so the quad shrinks vertically and the whole
                    // source fits with bands above and below.
                    Matrix.orthoM(mProjectMatrix, 0, -1, 1, -sr / sh, sr / sh, 1, 3);
                    break;
                case TYPE_FIT_END:
                case TYPE_BOTTOM_CROP:
                    Matrix.orthoM(mProjectMatrix, 0, -1, 1, -1, 2 * sr / sh - 1, 1, 3);
                    break;
                // Example: a 1920x1080 source (sr ≈ 1.778) on a 1080x1920 view (sh = 0.5625) gives
                // x bounds of ±0.316. The quad then spans about ±3.16 in clip space, so the sides
                // are cut while the height fills.
                case TYPE_CENTER_CROP:
                    Matrix.orthoM(mProjectMatrix, 0, -sh / sr, sh / sr, -1, 1, 1, 3);
                    break;
                default:
                    break;
            }
        } else {
            switch (scaleType) {
                case TYPE_FIT_START:
                    // The left stays at -1, so the quad's left edge sits at the view's left.
                    Matrix.orthoM(mProjectMatrix, 0, -1, sh * 2 / sr - 1, -1, 1, 1, 3);
                    break;
                case TYPE_CENTER_INSIDE:
                    Matrix.orthoM(mProjectMatrix, 0, -sh / sr, sh / sr, -1, 1, 1, 3);
                    break;
                case TYPE_FIT_END:
                    Matrix.orthoM(mProjectMatrix, 0, 1 - sh * 2 / sr, 1, -1, 1, 1, 3);
                    break;
                case TYPE_CENTER_CROP:
                    Matrix.orthoM(mProjectMatrix, 0, -1, 1, -sr / sh, sr / sh, 1, 3);
                    break;
                case TYPE_TOP_CROP:
                    Matrix.orthoM(mProjectMatrix, 0, -1, 1, 1 - 2 * sr / sh, 1, 1, 3);
                    break;
                case TYPE_BOTTOM_CROP:
                    Matrix.orthoM(mProjectMatrix, 0, -1, 1, -1, 2 * sr / sh - 1, 1, 3);
                    break;
                default:
                    break;
            }
        }
        Matrix.setLookAtM(mViewMatrix, 0, 0, 0, 1, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
        Matrix.multiplyMM(matrix, 0, mProjectMatrix, 0, mViewMatrix, 0);
    }

    /**
     * Returns a linked program id, or 0 when either shader fails, program creation fails or
     * linking fails; if the fragment shader fails, the vertex shader is deleted.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int program;
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, pixelShader);
            GLES20.glLinkProgram(program);
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus,
                    0);
            if (linkStatus[0] != GLES20.GL_TRUE) {
                // Passing 1, which is never GL_NO_ERROR, makes checkGlError always log the
                // message.
                checkGlError(1, "Could not link program:"
                        + GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        return program;
    }

    /**
     * Returns the compiled shader id, or 0 when creation or compilation fails; a failed shader is
     * deleted before returning.
     */
    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                checkGlError(1, "Could not compile shader:" + shaderType);
                checkGlError(1, "GLES20 Error:" + GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    public static int createVertexBuffer(float[] vertexCoords) {
        int[] vbos = new int[1];
        GLES20.glGenBuffers(1, vbos, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbos[0]);
        // 4 bytes per float; unbinding afterwards keeps later glVertexAttribPointer calls reading
        // client memory rather than this buffer.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * vertexCoords.length,
                toFloatBuffer(vertexCoords), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        return vbos[0];
    }

    public static FloatBuffer toFloatBuffer(float[] data) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data);
        // Rewinds so GL and callers read from the first float.
        buffer.position(0);
        return buffer;
    }

    /**
     * Logs only; it never calls glGetError, so the caller supplies the code.
     */
    public static void checkGlError(int error, Object op) {
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, "glError:" + error + "---" + op);
        }
    }

}
