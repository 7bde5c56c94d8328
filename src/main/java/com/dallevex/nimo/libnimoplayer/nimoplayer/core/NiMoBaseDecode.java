package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * A decoder kind (1 draws through the CPU surface view, 2 through the GL surface view). A render
 * agent calls onAttach and onDetach as streams are linked to it and unlinked.
 */
public abstract class NiMoBaseDecode {
    private final int type;
    protected NiMoBaseRenderAgent renderAgent;
    protected NiMoStream stream;

    protected NiMoBaseDecode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void onAttach(NiMoBaseRenderAgent agent, NiMoStream stream) {
        this.renderAgent = agent;
        this.stream = stream;
    }

    public void onDetach(NiMoBaseRenderAgent agent, NiMoStream stream) {
        if (this.renderAgent == agent) {
            this.renderAgent = null;
            this.stream = null;
        }
    }

    public abstract void release();
}
