package com.dallevex.mint.common.gles;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL window surface on a {@link Surface}.
 */
public class WindowSurface {

    private EglCore eglCore;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    private Surface surface;
    private final boolean releaseSurface;

    /**
     * @param releaseSurface whether {@link #release()} also releases the Surface
     */
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this.eglCore = eglCore;
        this.surface = surface;
        this.releaseSurface = releaseSurface;
        eglSurface = eglCore.createWindowSurface(surface);
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    /**
     * @return false on failure (for example when the window is gone)
     */
    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    /**
     * Destroys the EGL surface, and the Surface too when asked to at construction.
     */
    public void release() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            eglCore.releaseSurface(eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
        if (surface != null) {
            if (releaseSurface) {
                surface.release();
            }
            surface = null;
        }
    }
}
