package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * A full-rectangle drawable rendered with a texture program.
 */
public class NiMoFullFrameRect {
    /**
     * The geometry is fixed at construction; only the program can be swapped.
     */
    private final NiMoDrawable2d drawable = new NiMoDrawable2d(NiMoDrawable2d.Prefab.FULL_RECTANGLE);
    /**
     * Null after release(), after which getTextureId and drawFrame cannot be used.
     */
    private NiMoTexture2dProgram program;

    /**
     * Prepares the object.
     *
     * @param program The program to use.
     */
    public NiMoFullFrameRect(NiMoTexture2dProgram program) {
        this.program = program;
    }

    /**
     * Drops the program, releasing it first if requested.
     */
    public void release(boolean doEglCleanup) {
        // A second release() call does nothing, because the program is already null.
        if (program != null) {
            if (doEglCleanup) {
                program.release();
            }
            // Dropped even when doEglCleanup is false, in which case the program's release() is
            // never called here.
            program = null;
        }
    }

    /**
     * Returns the program currently in use.
     */
    public NiMoTexture2dProgram getProgram() {
        return program;
    }

    /**
     * Changes the program.  The previous program will be released.
     */
    public void setProgram(NiMoTexture2dProgram program) {
        // Release the program we're no longer using.
        this.program.release();
        // The previous program is released before this assignment, so the current program must be
        // non-null when this is called.
        this.program = program;
    }

    /**
     * Returns the texture ID for the current program.
     */
    public int getTextureId() {
        // Delegates to the current program, so this must not be called after release().
        return program.getTextureId();
    }

    /**
     * Draws a viewport-filling rect, texturing it with the specified texture object.
     */
    public void drawFrame(int textureId, float[] texMatrix, int mode) {
        // Use the identity matrix for MVP so the full rectangle covers the viewport.
        program.draw(NiMoGlUtil.IDENTITY_MATRIX, drawable.getVertexArray(), 0,
                drawable.getVertexCount(), drawable.getCoordsPerVertex(), drawable.getVertexStride(), texMatrix,
                drawable.getTexCoordArray(), textureId, drawable.getTexCoordStride(), mode);
    }
}
