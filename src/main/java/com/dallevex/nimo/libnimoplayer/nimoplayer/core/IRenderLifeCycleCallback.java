package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Told when a view's render agent is created (its surface is ready) and destroyed.
 */
public interface IRenderLifeCycleCallback {

    void onRenderCreated(NiMoBaseRenderAgent render);

    void onRenderDestroy();
}
