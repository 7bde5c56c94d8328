package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Render agent of NiMoSurfaceView: the surface is set by the view and bound by NiMoCPUDecoder, so
 * stream attach and detach need nothing more.
 */
public class NiMoCPURenderAgent extends NiMoBaseRenderAgent<NiMoSurfaceView> {

    @Override
    public void onStreamAttached(NiMoStream stream) {
        NiMoLogManager.debug("NiMoCPURenderAgent", "onStreamAttached %s", stream.getUrl());
    }

    @Override
    public void onStreamDetached(NiMoStream stream) {
        NiMoLogManager.debug("NiMoCPURenderAgent", "onStreamDetached %s", stream.getUrl());
    }
}
