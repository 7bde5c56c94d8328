/*
 * Runs a private EGL context that turns hardware-decoded frames into pictures on a display
 * surface. createInputSurface sets up EGL on first use (default display, RGBA8888 config, GLES2
 * context, 1x1 pbuffer, shader program) and returns a Surface over an OES texture. Each
 * frame-available callback latches the frame and, unless paused or lacking a display surface,
 * draws it with the scale mode and swaps. setScaleInfo replaces the window surface,
 * redrawVideoSurface and getScreenShot redraw the last latched frame, and release tears the EGL
 * state down; one shared instance holds all of it.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The hardware decoder's output: the player decodes into the input surface (an OES texture), and
 * each frame is drawn on the display surface given by setScaleInfo with its scale mode. Used on
 * the decoder thread (its looper gets the frame callbacks); pause and resume may come from any
 * thread.
 */
public class NiMoOMXOffScreenSurface {
    private static final String TAG = "NiMoOMXOffScreenSurface";

    /**
     * Where and how to draw: the display surface, its size, the area the video fits in and the
     * scale mode.
     */
    public static class SurfaceScaleInfo {
        public Surface surface;
        public int surfaceWidth;
        public int surfaceHeight;
        public int videoWidth;
        public int videoHeight;
        public NiMoScaleMode scaleMode = NiMoScaleMode.AspectFit;
    }

    /**
     * Positions pass straight through; texture coordinates go through the SurfaceTexture transform
     * matrix so the decoder's crop and orientation are applied.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n" +
            "}\n";
    /**
     * A SurfaceTexture's texture can only be sampled through samplerExternalOES, which needs this
     * extension.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTexCoord);\n" +
            "}\n";
    /**
     * Clip-space corners in triangle-strip order (bottom-left, bottom-right, top-left, top-right),
     * paired with the texture corners below; the viewport, not these, decides where the video
     * lands.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    /**
     * volatile so the double-checked creation in getInstance never hands out a half-built object.
     */
    private static volatile NiMoOMXOffScreenSurface instance;

    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLConfig eglConfig;
    /**
     * Made current whenever there is no window surface to draw on, so texture calls and
     * updateTexImage still have a current context.
     */
    private EGLSurface pbufferSurface = EGL14.EGL_NO_SURFACE;
    private EGLSurface windowSurface = EGL14.EGL_NO_SURFACE;
    private int program;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private Surface inputSurface;
    /**
     * Filled on each latch and reused by redraws and screenshots, which therefore show the last
     * latched frame.
     */
    private final float[] texMatrix = new float[16];
    private final FloatBuffer vertexBuffer = floatBuffer(VERTICES);
    private final FloatBuffer texBuffer = floatBuffer(TEX_COORDS);

    private SurfaceScaleInfo scaleInfo;
    /**
     * Set by setVideoSize; when positive they take precedence over the sizes in scaleInfo.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * volatile because pause and resume may be called from other threads while drawFrame reads it
     * on the decoder thread.
     */
    private volatile boolean paused;
    /**
     * Set by the first frame swapped after construction or resetRenderStarted, so the listener
     * hears onRenderStart once per reset.
     */
    private boolean renderStarted;
    private long renderStartTime = System.currentTimeMillis();
    private IOMXOffScreenRenderListener renderListener;

    public static NiMoOMXOffScreenSurface getInstance() {
        if (instance == null) {
            synchronized (NiMoOMXOffScreenSurface.class) {
                if (instance == null) {
                    instance = new NiMoOMXOffScreenSurface();
                }
            }
        }
        return instance;
    }

    public void setRenderListener(IOMXOffScreenRenderListener listener) {
        this.renderListener = listener;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // Before the input surface exists the size is only stored, and createInputSurface applies
        // it; zero or negative sizes never reach the texture.
        if (surfaceTexture != null && width > 0 && height > 0) {
            surfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    public void pauseSurface() {
        paused = true;
    }

    public void resumeSurface() {
        paused = false;
    }

    /**
     * The next frame drawn is reported to the listener as the render start, timed from now.
     */
    public void resetRenderStarted() {
        renderStarted = false;
        renderStartTime = System.currentTimeMillis();
    }

    /**
     * Makes the input surface the player decodes into; null when EGL can't be set up.
     */
    public Surface createInputSurface() {
        // initEgl also makes the pbuffer current, which the texture calls below depend on.
        if (!initEgl()) {
            return null;
        }
        // A repeat call drops the previous input surface and texture, so the player has to decode
        // into the newly returned surface.
        releaseInputSurface();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        surfaceTexture = new SurfaceTexture(textureId);
        if (videoWidth > 0 && videoHeight > 0) {
            surfaceTexture.setDefaultBufferSize(videoWidth, videoHeight);
        }
        // SurfaceTexture delivers this on the looper of the thread that created it, or the main
        // looper when that thread has none, so drawFrame runs there.
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture texture) {
                drawFrame(true);
            }
        });
        inputSurface = new Surface(surfaceTexture);
        return inputSurface;
    }

    /**
     * Draws on this display surface from now on; the previous one is let go.
     */
    public void setScaleInfo(SurfaceScaleInfo info) {
        // The old window surface goes even when the new info is unusable, leaving drawing off
        // until a valid surface is given.
        destroyVideoSurface();
        scaleInfo = info;
        // Before EGL is set up there is no display, so a surface given that early is stored in
        // scaleInfo but gets no window surface until setScaleInfo is called again.
        if (info == null || info.surface == null || !info.surface.isValid() || eglDisplay == EGL14.EGL_NO_DISPLAY) {
            return;
        }
        windowSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, info.surface, new int[]{EGL14.EGL_NONE}, 0);
        // On failure the field is set back to the no-surface marker so later draws fall back to
        // the pbuffer, and the listener hears a render error.
        if (windowSurface == null || windowSurface == EGL14.EGL_NO_SURFACE) {
            windowSurface = EGL14.EGL_NO_SURFACE;
            NiMoLogManager.error(TAG, "eglCreateWindowSurface failed 0x%x", EGL14.eglGetError());
            notifyRenderError();
        }
    }

    /**
     * Draws the last frame again, e.g. after the display surface changed.
     */
    public void redrawVideoSurface() {
        // No latch: it reuses the current texture and texMatrix, draws nothing while paused or
        // without a window surface, and never reports a render start.
        drawFrame(false);
    }

    public void destroyVideoSurface() {
        if (windowSurface != EGL14.EGL_NO_SURFACE) {
            // The pbuffer is made current first so the context is not left bound to the surface
            // being destroyed.
            EGL14.eglMakeCurrent(eglDisplay, pbufferSurface, pbufferSurface, eglContext);
            EGL14.eglDestroySurface(eglDisplay, windowSurface);
            windowSurface = EGL14.EGL_NO_SURFACE;
        }
    }

    /**
     * The picture on the display surface, or null when nothing is drawn on one.
     */
    public Bitmap getScreenShot() {
        // Only a live window surface with positive sizes can be read back.
        if (windowSurface == EGL14.EGL_NO_SURFACE || scaleInfo == null
                || scaleInfo.surfaceWidth <= 0 || scaleInfo.surfaceHeight <= 0) {
            return null;
        }
        int width = scaleInfo.surfaceWidth;
        int height = scaleInfo.surfaceHeight;
        // Draws the last frame into the window surface's back buffer and reads it without
        // swapping, so the screen is untouched; the window surface stays current afterwards.
        EGL14.eglMakeCurrent(eglDisplay, windowSurface, windowSurface, eglContext);
        drawTexture();
        // Four bytes per RGBA pixel: a 1080x1920 surface needs 1080 * 1920 * 4 = 8,294,400 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        pixels.rewind();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        // GL rows start at the bottom.
        Matrix flip = new Matrix();
        // Scaling y by -1 mirrors the rows, and createBitmap with this matrix returns the upright
        // copy.
        flip.preScale(1f, -1f);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
        // createBitmap may return the same bitmap; only a separate copy lets the source be
        // recycled.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Releases the input surface and its texture's surface, when there are any.
     */
    private void releaseInputSurface() {
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (surfaceTexture != null) {
            // The frame listener is removed before release so no callback lands on a released
            // texture.
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    public void release() {
        destroyVideoSurface();
        releaseInputSurface();
        // GL objects are deleted with the pbuffer current, then the context is unbound from this
        // thread before the pbuffer, context and display are destroyed.
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, pbufferSurface, pbufferSurface, eglContext);
            if (textureId != 0) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = 0;
            }
            if (program != 0) {
                GLES20.glDeleteProgram(program);
                program = 0;
            }
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(eglDisplay, pbufferSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglTerminate(eglDisplay);
        }
        // Reset even when EGL was never set up, so a later createInputSurface builds EGL from
        // scratch; the listener and scaleInfo are kept.
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        pbufferSurface = EGL14.EGL_NO_SURFACE;
    }

    private boolean initEgl() {
        // Already set up: only the pbuffer is rebound, so callers always leave with a current
        // context.
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, pbufferSurface, pbufferSurface, eglContext);
            return true;
        }
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        // Receives the EGL major and minor version in slots 0 and 1; neither is used further.
        int[] version = new int[2];
        if (eglDisplay == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            NiMoLogManager.error(TAG, "eglInitialize failed");
            eglDisplay = EGL14.EGL_NO_DISPLAY;
            return false;
        }
        // Eight bits per RGBA channel, GLES2, and both window and pbuffer support, since this one
        // config creates both kinds of surface.
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // At most one config is asked for; a count of zero means none matched.
        if (!EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            NiMoLogManager.error(TAG, "eglChooseConfig failed");
            // The display is terminated and the field reset, so the next createInputSurface
            // retries from the start.
            EGL14.eglTerminate(eglDisplay);
            eglDisplay = EGL14.EGL_NO_DISPLAY;
            return false;
        }
        eglConfig = configs[0];
        // Client version 2 matches the GLES20 calls and shaders used here.
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        pbufferSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig,
                new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(eglDisplay, pbufferSurface, pbufferSurface, eglContext);
        program = createProgram();
        return true;
    }

    /**
     * latch: take the new decoded frame first (always done, so the decoder never stalls even
     * while paused or without a display surface).
     */
    private void drawFrame(boolean latch) {
        // Nothing to do before createInputSurface or after release.
        if (surfaceTexture == null || eglDisplay == EGL14.EGL_NO_DISPLAY) {
            return;
        }
        try {
            boolean canDraw = !paused && windowSurface != EGL14.EGL_NO_SURFACE && scaleInfo != null;
            // With nowhere to draw, the pbuffer is made current so updateTexImage still has a
            // context.
            EGL14.eglMakeCurrent(eglDisplay, canDraw ? windowSurface : pbufferSurface,
                    canDraw ? windowSurface : pbufferSurface, eglContext);
            if (latch) {
                // Every available frame must be latched so the decoder gets its buffer back, even
                // while paused or without a display surface.
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(texMatrix);
            }
            if (!canDraw) {
                return;
            }
            drawTexture();
            // A failed swap is reported as a render error and the render start is not marked.
            if (!EGL14.eglSwapBuffers(eglDisplay, windowSurface)) {
                notifyRenderError();
                return;
            }
            // Only a newly latched frame counts; renderStartTime is the construction time or the
            // last resetRenderStarted.
            if (!renderStarted && latch) {
                renderStarted = true;
                // Read once into a local so a concurrent setRenderListener(null) cannot change it
                // between the check and the call.
                IOMXOffScreenRenderListener listener = renderListener;
                if (listener != null) {
                    listener.onRenderStart(renderStartTime);
                }
            }
        } catch (Exception e) {
            NiMoLogManager.error(TAG, "drawFrame: " + e.getMessage());
            notifyRenderError();
        }
    }

    /**
     * Draws the latched frame on the current surface with the scale mode.
     */
    private void drawTexture() {
        // The whole surface is cleared to opaque black first, so the areas outside an AspectFit
        // viewport stay black.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        int[] viewport = computeViewport();
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        GLES20.glUseProgram(program);
        // Locations are looked up on every draw rather than cached.
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texBuffer);
        // Two triangles cover the full viewport; the viewport does the scaling.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    /**
     * x, y, width, height of the video on the display surface. For a 1280x720 video on a 1080x1920
     * surface: AspectFit gives 1080x607 centred, ClipToBounds 3413x1920 centred (cut at the
     * sides), FillParent the whole surface.
     */
    private int[] computeViewport() {
        // scaleInfo must be non-null here; every caller checks that first.
        int surfaceWidth = scaleInfo.surfaceWidth;
        int surfaceHeight = scaleInfo.surfaceHeight;
        int width = videoWidth > 0 ? videoWidth : scaleInfo.videoWidth;
        int height = videoHeight > 0 ? videoHeight : scaleInfo.videoHeight;
        // With no known video size the frame is stretched over the whole surface, the same as
        // FillParent.
        if (width <= 0 || height <= 0 || scaleInfo.scaleMode == NiMoScaleMode.FillParent) {
            return new int[]{0, 0, surfaceWidth, surfaceHeight};
        }
        float scaleX = surfaceWidth / (float) width;
        float scaleY = surfaceHeight / (float) height;
        // ClipToBounds takes the larger factor to cover the surface; AspectFit and any other mode
        // take the smaller to fit. For 1280x720 on 1080x1920 the factors are 0.84375 and 2.667, so
        // AspectFit draws 1080x608 (607.5 rounded) at y 656, and ClipToBounds draws 3413x1920.
        float scale = scaleInfo.scaleMode == NiMoScaleMode.ClipToBounds ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int drawWidth = Math.round(width * scale);
        int drawHeight = Math.round(height * scale);
        // Integer division centres the picture and truncates toward zero, so an oversized
        // ClipToBounds picture gets a negative offset: (1080 - 3413) / 2 = -1166.
        return new int[]{(surfaceWidth - drawWidth) / 2, (surfaceHeight - drawHeight) / 2, drawWidth, drawHeight};
    }

    private void notifyRenderError() {
        IOMXOffScreenRenderListener listener = renderListener;
        if (listener != null) {
            listener.onRenderError();
        }
    }

    private static int createProgram() {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // Shaders are flagged for deletion once linked; the program keeps what it needs, and GL
        // frees them with it.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Direct, native-order memory at four bytes per float, as glVertexAttribPointer reads
        // client arrays; the position is reset to 0 so GL starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
