package com.dallevex.mint.common.gles;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.mint.common.logutils.MintLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL helpers: shader programs, error checks and native-order buffers.
 */
public class GlUtil {
    private static final String TAG = "GlUtil";

    /** Identity matrix, shared: never modify it. */
    public static final float[] IDENTITY_MATRIX;

    static {
        IDENTITY_MATRIX = new float[16];
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    private static final int SIZEOF_FLOAT = 4;

    private GlUtil() {
    }

    /**
     * Compiles and links a program from the two shader sources.
     *
     * @return the program handle, or 0 on failure
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        checkGlError("glCreateProgram");
        if (program == 0) {
            MintLog.e(TAG, "Could not create program");
            return 0;
        }
        GLES20.glAttachShader(program, vertexShader);
        checkGlError("glAttachShader");
        GLES20.glAttachShader(program, pixelShader);
        checkGlError("glAttachShader");
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // The shaders are owned by the program from here on.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(pixelShader);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            MintLog.e(TAG, "Could not link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    /**
     * Compiles a shader of the given type.
     *
     * @return the shader handle, or 0 on failure
     */
    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            MintLog.e(TAG, "Could not compile shader " + shaderType + ": "
                    + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    /**
     * Throws if a GL error is pending, naming the operation that raised it.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String msg = op + ": glError 0x" + Integer.toHexString(error);
            MintLog.e(TAG, msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Throws if the attribute or uniform location was not found.
     */
    public static void checkLocation(int location, String label) {
        if (location < 0) {
            throw new RuntimeException("Unable to locate '" + label + "' in program");
        }
    }

    /**
     * A direct, native-order float buffer holding the coordinates, positioned at 0.
     */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * SIZEOF_FLOAT);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coords);
        fb.position(0);
        return fb;
    }

    /**
     * A direct, native-order byte buffer holding the values, positioned at 0.
     */
    public static ByteBuffer createByteBuffer(byte[] values) {
        ByteBuffer bb = ByteBuffer.allocateDirect(values.length);
        bb.order(ByteOrder.nativeOrder());
        bb.put(values);
        bb.position(0);
        return bb;
    }
}
