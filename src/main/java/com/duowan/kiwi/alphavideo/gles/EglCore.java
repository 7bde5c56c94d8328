/*
 * Creates an EGL10 display, an RGBA8888 OpenGL ES 2.0 config, a context and a window surface
 * backed by the given SurfaceTexture, and makes them current on the constructing thread. Later GL
 * work, including createTexture, swapBuffers and release, has to run on that same thread. Setup
 * failures are logged rather than thrown and leave initialized false. After that, swapBuffers
 * returns false and release does nothing, so those calls are how callers see the failure.
 */
package com.duowan.kiwi.alphavideo.gles;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.duowan.kiwi.alphavideo.log.AlphaVideoLog;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglCore {

    private static final String TAG = "[kiwi]EglCore";
    /**
     * Attribute key passed to eglCreateContext to request client version 2.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 12440;
    /**
     * Renderable-type bit that limits chosen configs to OpenGL ES 2.0.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;
    private EGL10 egl = null;
    private EGLDisplay eglDisplay = EGL10.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL10.EGL_NO_CONTEXT;
    private EGLSurface eglSurface;
    private SurfaceTexture surfaceTexture;
    private int[] textureIds;
    /**
     * Set only when every setup step through makeCurrent succeeded.
     */
    private boolean initialized;

    public EglCore(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
        try {
            // Catching Throwable keeps construction from failing; the object then exists
            // uninitialized.
            initEgl();
        } catch (Throwable th) {
            initialized = false;
            AlphaVideoLog.error(TAG, "initEgl failed :" + th.getMessage());
        }
    }

    /**
     * Each call replaces textureIds, so deleteTextures frees only the texture from the latest
     * call. Sampling parameters are applied for external OES and 2D textures; other types get
     * none.
     */
    public int createTexture(int textureType) {
        textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(textureType, textureIds[0]);
        if (textureType == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            EasyGlUtils.useOESParameter();
        } else if (textureType == GLES20.GL_TEXTURE_2D) {
            EasyGlUtils.useTexParameter();
        }
        return textureIds[0];
    }

    private void initEgl() {
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetdisplay failed : " + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
        int[] version = new int[2];
        if (!egl.eglInitialize(eglDisplay, version)) {
            eglDisplay = null;
            throw new RuntimeException("eglInitialize failed : " + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
        EGLConfig chooseConfig = chooseConfig();
        if (chooseConfig == null) {
            throw new RuntimeException("eglChooseConfig failed : " + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
        createContext(chooseConfig);
        try {
            createWindowSurface(chooseConfig);
        } catch (RuntimeException e) {
            // Undoes the context and display setup before rethrowing, so a surface failure leaves
            // no context behind.
            egl.eglDestroyContext(eglDisplay, eglContext);
            egl.eglTerminate(eglDisplay);
            eglContext = EGL10.EGL_NO_CONTEXT;
            eglDisplay = EGL10.EGL_NO_DISPLAY;
            throw e;
        }
        makeCurrent();
        initialized = true;
    }

    private EGLConfig chooseConfig() {
        // 8 bits per color channel and alpha, 16-bit depth, 8-bit stencil, ES 2.0 renderable,
        // window surface.
        int[] RGB8888 = new int[]{EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_STENCIL_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT, EGL10.EGL_NONE};
        int[] numConfigs = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        // Asks for at most one match; if none matches, configs[0] stays null and initEgl's null
        // check throws.
        if (egl.eglChooseConfig(eglDisplay, RGB8888, configs, 1, numConfigs)) {
            return configs[0];
        }
        Log.w(TAG, "unable to choose config!");
        return null;
    }

    private void createContext(EGLConfig eglConfig) {
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
    }

    private void createWindowSurface(EGLConfig eglConfig) {
        eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, surfaceTexture, null);
        // Checks the context as well, so a failed eglCreateContext also ends up as an exception
        // here.
        if (eglSurface != EGL10.EGL_NO_SURFACE && eglContext != EGL10.EGL_NO_CONTEXT) {
            return;
        }
        // One specific error code gets its own message; any other code is formatted through
        // GLUtils.
        if (egl.eglGetError() == 12299) {
            throw new RuntimeException("eglCreateWindowSurface returned  EGL_BAD_NATIVE_WINDOW. ");
        }
        throw new RuntimeException("eglCreateWindowSurface failed : " + GLUtils.getEGLErrorString(egl.eglGetError()));
    }

    private void makeCurrent() {
        // Binds the context to the calling thread and makes eglSurface both the draw and the read
        // target.
        if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed : " + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
    }

    /**
     * Posts the drawn frame to the SurfaceTexture; returns false when setup failed or the swap
     * failed.
     */
    public boolean swapBuffers() {
        if (!initialized) {
            AlphaVideoLog.info(TAG, "eglSwapBuffers failed, because gl not init!");
            return false;
        } else if (egl.eglSwapBuffers(eglDisplay, eglSurface)) {
            return true;
        } else {
            AlphaVideoLog.error(TAG, "eglSwapBuffers failed, error:" + egl.eglGetError());
            return false;
        }
    }

    public void deleteTextures() {
        // Clears to transparent black first, so the surface shows nothing once the texture is
        // gone.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (textureIds != null) {
            GLES20.glDeleteTextures(1, textureIds, 0);
        }
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    public void release() {
        if (!initialized) {
            AlphaVideoLog.info(TAG, "release failed, because gl not init!");
            return;
        }
        deleteTextures();
        // Detaches the context from the thread before the context and surface are destroyed, then
        // terminates the display.
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroyContext(eglDisplay, eglContext);
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglTerminate(eglDisplay);
        eglContext = EGL10.EGL_NO_CONTEXT;
        eglSurface = EGL10.EGL_NO_SURFACE;
        eglDisplay = EGL10.EGL_NO_DISPLAY;
        AlphaVideoLog.info(TAG, "release GL");
    }

}
