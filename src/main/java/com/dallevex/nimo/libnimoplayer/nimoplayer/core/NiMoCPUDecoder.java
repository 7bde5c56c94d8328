/*
 * Points the media manager's output at the agent's surface when a stream attaches, and clears it
 * when the current agent detaches.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Decoder type 1: the player draws straight into the agent's surface (a NiMoSurfaceView).
 */
public class NiMoCPUDecoder extends NiMoBaseDecode {

    public NiMoCPUDecoder() {
        super(1);
    }

    @Override
    public void onAttach(NiMoBaseRenderAgent agent, NiMoStream stream) {
        super.onAttach(agent, stream);
        NiMoMediaManager.getInstance().setSurface(agent.getSurface());
    }

    @Override
    public void onDetach(NiMoBaseRenderAgent agent, NiMoStream stream) {
        // Read before super clears renderAgent, so a detach from some other agent leaves the
        // current agent's surface bound.
        boolean current = agent == renderAgent;
        super.onDetach(agent, stream);
        if (current) {
            NiMoMediaManager.getInstance().setSurface((android.view.Surface) null);
        }
    }

    @Override
    public void release() {
        renderAgent = null;
        stream = null;
    }
}
