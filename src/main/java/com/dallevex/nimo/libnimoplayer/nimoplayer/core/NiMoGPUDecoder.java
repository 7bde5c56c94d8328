/*
 * GPU decoder of type 2 that gives the media manager the attaching agent's NiMoGLSurfaceVideoView
 * surface, and clears it when that same agent detaches.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.view.Surface;

public class NiMoGPUDecoder extends NiMoBaseDecode {

    public NiMoGPUDecoder() {
        super(2);
    }

    @Override
    public void onAttach(NiMoBaseRenderAgent agent, NiMoStream stream) {
        super.onAttach(agent, stream);
        try{
            NiMoMediaManager.getInstance().setSurface(((NiMoGLSurfaceVideoView) agent.getView()).getSurface());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach(NiMoBaseRenderAgent agent, NiMoStream stream) {
        // Compared before super.onDetach runs; a stale agent detaching leaves the current agent's
        // surface with the media manager.
        boolean current = agent == renderAgent;
        super.onDetach(agent, stream);
        if (!current) {
            return;
        }
        try{
            NiMoMediaManager.getInstance().setSurface((Surface) null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
    }
}
