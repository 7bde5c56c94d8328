/*
 * Holds the GLSL source pair that OesFilter compiles to draw external-texture video whose alpha is
 * packed beside its colour.
 */
package com.duowan.kiwi.alphavideo.gles;

/**
 * The fragment source is a format string. OesFilter fills its %f with Locale.ENGLISH, so the
 * number keeps a dot as decimal separator, which GLSL needs. A literal percent sign added to the
 * fragment source would break that formatting.
 */
public class OesProgram {

    // 顶点shader：vMatrix 变换顶点坐标，vCoordMatrix 变换纹理坐标
    protected static String vertexShaderSource = "attribute vec4 vPosition;\n" +
            "attribute vec2 vCoord;\n" +
            "uniform mat4 vMatrix;\n" +
            "uniform mat4 vCoordMatrix;\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "void main(){\n" +
            "    gl_Position = vMatrix*vPosition;\n" +
            "    textureCoordinate = (vCoordMatrix*vec4(vCoord,0,1)).xy;\n" +
            "}";

    // 片元shader：rgb 取当前纹理坐标，alpha 取向左偏移 %f 处的 r 通道
    protected static String fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES vTexture;\n" +
            "void main() {\n" +
            "      gl_FragColor = vec4(texture2D(vTexture, textureCoordinate).rgb, texture2D(vTexture, textureCoordinate + vec2(-%f, 0)).r);\n" +
            "}";
}
