/*
 * Render agent typed to NiMoGLSurfaceVideoView that does nothing when a stream attaches or
 * detaches.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class NiMoGPURenderAgent extends NiMoBaseRenderAgent<NiMoGLSurfaceVideoView> {

    @Override
    public void onStreamAttached(NiMoStream stream) {
    }

    @Override
    public void onStreamDetached(NiMoStream stream) {
    }

}
