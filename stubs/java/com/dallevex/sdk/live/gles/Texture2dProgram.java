// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// a texture program of the engine's GL renderer; it only keeps its type (no GL context here).
package com.dallevex.sdk.live.gles;

public class Texture2dProgram {

    public enum ProgramType { TEXTURE_2D, TEXTURE_EXT }

    private final ProgramType mProgramType;

    public Texture2dProgram(ProgramType programType) {
        mProgramType = programType;
    }

    public ProgramType getProgramType() {
        return mProgramType;
    }
}
