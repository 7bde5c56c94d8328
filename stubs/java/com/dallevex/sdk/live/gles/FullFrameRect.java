// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the full-frame rectangle the engine's GL renderer draws a texture into; it draws nothing here.
package com.dallevex.sdk.live.gles;

public class FullFrameRect {

    private Texture2dProgram mProgram;

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
    }

    public void drawFrame(int textureId, float[] texMatrix, int rotation) {
    }

    public void release(boolean doEglCleanup) {
        mProgram = null;
    }
}
