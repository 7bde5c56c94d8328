package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import com.dallevex.mint.common.gles.EglCore;

/**
 * One EGL surface of an EGL core; subclasses say what it renders into.
 */
public class NiMoEglSurfaceBase {

    protected EglCore eglCore;

    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    protected NiMoEglSurfaceBase(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    /**
     * Creates the window surface on a Surface or SurfaceTexture with the current core; a surface
     * made before on another core is left to that core.
     */
    public void createWindowSurface(Object surface) {
        eglSurface = eglCore.createWindowSurface(surface);
    }

    /**
     * Destroys the EGL surface; the core stays usable for a new one.
     */
    public void releaseEglSurface() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            eglCore.releaseSurface(eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }
}
