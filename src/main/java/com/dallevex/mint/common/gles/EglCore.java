/*
 * Sets up an EGL display, an RGBA8888 config and a GLES 2 context on the default display, and
 * makes window or pbuffer surfaces from them. It can share textures with another context. The
 * constructor fails with a RuntimeException if any step does not succeed. The usual order is to
 * create the surfaces, make one of them current, draw, and swap buffers. Release every surface
 * with releaseSurface before calling release(), which unbinds and destroys the context and
 * terminates the display.
 */
package com.dallevex.mint.common.gles;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import com.dallevex.mint.common.logutils.MintLog;

/**
 * An EGL display and GLES 2 context, and the surfaces made with them.
 */
public final class EglCore {

    /** The surfaces may feed a video encoder. */
    public static final int FLAG_RECORDABLE = 0x01;

    /**
     * The attribute key of the Android extension that asks for a config whose surfaces an encoder
     * can take.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private final String tag;
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLConfig eglConfig;

    /**
     * @param sharedContext context to share textures with, or null
     * @param flags         {@link #FLAG_RECORDABLE} or 0
     * @param tag           log tag of the owner
     */
    public EglCore(EGLContext sharedContext, int flags, String tag) {
        this.tag = tag;
        // Without a shared context, the new context shares textures with no other.
        if (sharedContext == null) {
            sharedContext = EGL14.EGL_NO_CONTEXT;
        }
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        // eglInitialize writes the major version into index 0 and the minor into index 1; both go
        // only to the log line.
        int[] version = new int[2];
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            eglDisplay = null;
            throw new RuntimeException("unable to initialize EGL14");
        }

        // The pair EGL_NONE, 0 is a free slot for the recordable attribute. Without the flag, its
        // EGL_NONE ends the list there and the rest is ignored. The last EGL_NONE ends the list
        // when the slot is filled.
        int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE, 0,
                EGL14.EGL_NONE
        };
        // The list has 13 entries, so indices 10 and 11 become EGL_RECORDABLE_ANDROID, 1, and the
        // list still ends with the EGL_NONE at index 12.
        if ((flags & FLAG_RECORDABLE) != 0) {
            attribList[attribList.length - 3] = EGL_RECORDABLE_ANDROID;
            attribList[attribList.length - 2] = 1;
        }
        // Only one matching config is requested. A count of 0 means none matched, which is treated
        // like a failed call.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, configs.length,
                numConfigs, 0) || numConfigs[0] <= 0) {
            throw new RuntimeException("unable to find RGB8888 / 2 EGLConfig");
        }
        eglConfig = configs[0];

        // Asks for a GLES 2 context, matching the EGL_OPENGL_ES2_BIT in the config.
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, sharedContext,
                contextAttribs, 0);
        checkEglError("eglCreateContext");
        MintLog.info(tag, "EglCore created, version " + version[0] + "." + version[1]);
    }

    /**
     * Destroys the context and terminates the display. Surfaces must be released first.
     */
    public void release() {
        // Nothing is bound before the context is destroyed and the display terminated. Because the
        // fields are reset afterwards, a second call skips the EGL calls.
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglConfig = null;
    }

    /**
     * Creates a window surface on a {@link Surface} or {@link SurfaceTexture}.
     */
    public EGLSurface createWindowSurface(Object surface) {
        // Only these two types are accepted as the native window; anything else throws before EGL
        // is called.
        if (!(surface instanceof Surface) && !(surface instanceof SurfaceTexture)) {
            throw new RuntimeException("invalid surface: " + surface);
        }
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface,
                surfaceAttribs, 0);
        checkEglError("eglCreateWindowSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    /**
     * Creates an offscreen (pbuffer) surface of the given size.
     */
    public EGLSurface createOffscreenSurface(int width, int height) {
        int[] surfaceAttribs = {
                EGL14.EGL_WIDTH, width,
                EGL14.EGL_HEIGHT, height,
                EGL14.EGL_NONE
        };
        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig,
                surfaceAttribs, 0);
        checkEglError("eglCreatePbufferSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    /**
     * The surface must not be used again once this returns.
     */
    public void releaseSurface(EGLSurface eglSurface) {
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
    }

    /**
     * Makes the context current on the surface, for drawing and reading.
     */
    public void makeCurrent(EGLSurface eglSurface) {
        // The same surface serves for both drawing and reading.
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * Makes no context current on this thread.
     */
    public void makeNothingCurrent() {
        if (!EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * Posts the surface's back buffer.
     *
     * @return false on failure (for example when the window is gone)
     */
    public boolean swapBuffers(EGLSurface eglSurface) {
        return EGL14.eglSwapBuffers(eglDisplay, eglSurface);
    }

    /**
     * eglGetError reports the last error on the calling thread. The error is logged and then
     * thrown, so every creating method fails loudly.
     */
    private void checkEglError(String msg) {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            MintLog.e(tag, msg + ": EGL error: 0x" + Integer.toHexString(error));
            throw new RuntimeException(msg + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }
}
