/*
 * Wraps an EGL window surface made from either a Surface or a SurfaceTexture, on top of the base
 * class's EGL handling. release() frees the EGL surface, and frees the Surface too when this
 * object owns it. setEglCore rebuilds the window surface on another EGL core from the stored
 * Surface.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.dallevex.mint.common.gles.EglCore;

public class NiMoWindowSurface extends NiMoEglSurfaceBase {

    private Surface surface;
    private boolean ownsSurface;

    public NiMoWindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        this.surface = surface;
        // When true, release() also releases the Surface that was passed in.
        this.ownsSurface = releaseSurface;
    }

    /**
     * Creates a window surface from a SurfaceTexture.
     * <p>
     * @param surfaceTexture The surface texture.
     */
    public NiMoWindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        // The SurfaceTexture is not stored, so release() frees only the EGL surface and setEglCore
        // throws for this instance.
        createWindowSurface(surfaceTexture);
    }

    public void release() {
        releaseEglSurface();
        if (surface != null) {
            if (ownsSurface) {
                surface.release();
            }
            surface = null;
        }
    }

    public void setEglCore(EglCore eglCore) {
        if (surface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }

        // Replaces the inherited core and creates a new window surface on it from the same
        // Surface.
        this.eglCore = eglCore;
        createWindowSurface(surface);
    }
}
