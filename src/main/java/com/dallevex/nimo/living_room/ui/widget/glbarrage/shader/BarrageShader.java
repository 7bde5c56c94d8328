/*
 * Supplies the GLSL sources and the names of their attribute and uniform variables to the
 * animation shader base. The quad's position is multiplied by uMatrix, and the texture sample is
 * scaled by uAlpha.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.shader;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.AbsAnimationShader;

/**
 * Draws a barrage bitmap as a textured quad, multiplied by the animation's alpha.
 */
public class BarrageShader extends AbsAnimationShader {

    private static final String VERTEX =
            "uniform mat4 uMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMatrix * aPosition;\n"
            + "    vTexCoord = aTexCoord;\n"
            + "}\n";

    /**
     * The whole RGBA sample is multiplied, so colour and alpha fade together. At uAlpha 0.5, the
     * texel (1, 1, 1, 1) becomes (0.5, 0.5, 0.5, 0.5).
     */
    private static final String FRAGMENT =
            "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "uniform float uAlpha;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vTexCoord) * uAlpha;\n"
            + "}\n";

    @Override
    protected String getVertexSource() {
        return VERTEX;
    }

    @Override
    protected String getFragmentSource() {
        return FRAGMENT;
    }

    /**
     * Every name returned below must match the identifier declared in VERTEX or FRAGMENT exactly.
     */
    @Override
    protected String getPositionName() {
        return "aPosition";
    }

    @Override
    protected String getTexCoordName() {
        return "aTexCoord";
    }

    @Override
    protected String getMatrixName() {
        return "uMatrix";
    }

    @Override
    protected String getAlphaName() {
        return "uAlpha";
    }

    @Override
    protected String getTextureName() {
        return "uTexture";
    }
}
