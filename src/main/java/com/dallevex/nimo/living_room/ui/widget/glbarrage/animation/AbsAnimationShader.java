/*
 * Compiles a vertex and a fragment shader from a subclass's sources and links them into one
 * program. It then caches the locations of the five inputs named by the subclass, and
 * GLAnimation's draw reads them through the getters. Call init on the GL thread before anything
 * else. isReady tells whether linking worked, use makes the program current, and release deletes
 * it.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.animation;

import android.opengl.GLES20;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.utils.CatchError;

/**
 * A GL program that draws one textured quad per animation: a position and a texture coordinate
 * attribute, a matrix, an alpha and a texture sampler uniform. Subclasses give the sources.
 */
public abstract class AbsAnimationShader {

    private int program;
    /**
     * -1 until init finds the input. A failed build keeps -1, and so does a name the linked
     * program lacks, since GL reports that as -1 too.
     */
    private int positionAttribute = -1;
    private int texCoordAttribute = -1;
    private int matrixUniform = -1;
    private int alphaUniform = -1;
    private int textureUniform = -1;

    protected abstract String getVertexSource();

    protected abstract String getFragmentSource();

    protected abstract String getPositionName();

    protected abstract String getTexCoordName();

    protected abstract String getMatrixName();

    protected abstract String getAlphaName();

    protected abstract String getTextureName();

    /**
     * Builds the program and looks the locations up; on a build failure program stays 0.
     */
    public void init() {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, getVertexSource());
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, getFragmentSource());
        // If either shader fails, both are deleted and program keeps its old value. Deleting 0,
        // the failure result, is ignored by GL, so no check is needed for which one failed.
        if (vertex == 0 || fragment == 0) {
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return;
        }
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // The shaders are deleted right after linking. Because they are attached, GL only flags
        // them and frees them along with the program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        // A failed link deletes the program and sets it back to 0, so isReady stays false and the
        // locations keep -1.
        if (status[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(program);
            program = 0;
            return;
        }
        positionAttribute = GLES20.glGetAttribLocation(program, getPositionName());
        texCoordAttribute = GLES20.glGetAttribLocation(program, getTexCoordName());
        matrixUniform = GLES20.glGetUniformLocation(program, getMatrixName());
        alphaUniform = GLES20.glGetUniformLocation(program, getAlphaName());
        textureUniform = GLES20.glGetUniformLocation(program, getTextureName());
        CatchError.checkGlError("shader init");
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // 0 is GL_FALSE, a failed compile. The shader is deleted here so that init only has to
        // handle the 0 it gets back.
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public boolean isReady() {
        return program != 0;
    }

    public void use() {
        GLES20.glUseProgram(program);
    }

    /**
     * Resets to 0, so a second call does nothing and isReady turns false.
     */
    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    public int getPositionAttribute() {
        return positionAttribute;
    }

    public int getTexCoordAttribute() {
        return texCoordAttribute;
    }

    public int getMatrixUniform() {
        return matrixUniform;
    }

    public int getAlphaUniform() {
        return alphaUniform;
    }

    public int getTextureUniform() {
        return textureUniform;
    }
}
