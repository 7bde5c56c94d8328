/*
 * Owns an EGL context and draws link frames on its looper thread, through a DrawData layout, onto
 * a window surface. Messages drive the lifecycle: MSG_START builds the context and an
 * external-texture and a 2D-texture program, MSG_SURFACE wraps a Surface for output, MSG_DRAW_DATA
 * swaps the layout, MSG_STOP_STREAM drops stored frames and MSG_STOP tears everything down. Soft
 * frames are stored per link id under a lock and counted, with one MSG_SOFT_FRAME per accepted
 * push; hard frames are stored per link id and drawn at once. Each render draws the layout into a
 * framebuffer texture sized to the DrawData, then copies that texture to the window at the surface
 * size.
 */
package com.dallevex.link.media;

import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.DrawUtil;
import com.dallevex.mint.common.draw.link.LinkHardData;
import com.dallevex.mint.common.draw.link.LinkSoftData;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.common.gles.WindowSurface;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.HashMap;
import java.util.Map;

public class LinkMediaHandler extends Handler {
    private static final String TAG = "LinkMediaHandler";

    /**
     * Package-private codes sent by LinkMediaClient and by pushSoftFrame; handleMessage ignores
     * any other code.
     */
    static final int MSG_START = 0x1;
    static final int MSG_STOP = 0x2;
    static final int MSG_SURFACE = 0x5;
    static final int MSG_SURFACE_SIZE = 0x6;
    static final int MSG_PAUSE = 0x7;
    static final int MSG_DRAW_DATA = 0xA;
    static final int MSG_SOFT_FRAME = 0x32;
    static final int MSG_HARD_FRAME = 0x33;
    static final int MSG_STOP_STREAM = 0x34;

    /**
     * Created in startStream and released in stopStream; the 1x1 offscreen surface lets the
     * context be made current before any window exists.
     */
    private EglCore eglCore;
    private EGLSurface eglSurface;
    /**
     * extFrameRect draws external textures and texFrameRect 2D textures; both go to drawAll, and
     * texFrameRect also copies the offscreen texture to the window.
     */
    private FullFrameRect extFrameRect;
    private FullFrameRect texFrameRect;
    private WindowSurface windowSurface;
    private DrawData drawData;

    /**
     * Guards linkFrameCount and softDataMap, which the pushing thread and the looper thread both
     * touch.
     */
    private final Object lock = new Object();
    /**
     * Up by one per accepted soft push, down by one per processSoftFrames run; pushes are dropped
     * while it is above 200.
     */
    private int linkFrameCount = 0;

    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * Size the offscreen texture was created at; ensureFramebuffer compares it with the current
     * DrawData to decide when to rebuild.
     */
    private int drawDataWidth;
    private int drawDataHeight;
    /**
     * -1 marks no texture or framebuffer; ensureFramebuffer creates both when both are -1.
     */
    private int textureId = -1;
    private int framebufferId = -1;

    /**
     * Public and volatile because LinkMediaClient.stopPreview sets it from another thread.
     */
    public volatile boolean previewPaused;
    /**
     * One entry per link id, updated in place by later frames, so only the newest frame per link
     * is kept; null before the first push and after clearFrames.
     */
    private Map<Long, LinkSoftData> softDataMap;
    private Map<Long, LinkHardData> hardDataMap;

    public LinkMediaHandler(Looper looper) {
        super(looper);
    }

    @Override public void handleMessage(Message msg) {
        int what = msg.what;
        Object obj = msg.obj;
        switch (what) {
            case MSG_START:
                startStream();
                break;
            case MSG_STOP:
                stopStream();
                break;
            case MSG_PAUSE:
                stopPreview();
                break;
            case MSG_SURFACE:
                startPreview((Surface) obj);
                break;
            case MSG_SURFACE_SIZE:
                updateSurfaceSize(msg.arg1, msg.arg2);
                break;
            case MSG_DRAW_DATA:
                updatePreviewData((DrawData) obj);
                break;
            case MSG_STOP_STREAM:
                clearFrames();
                break;
            case MSG_SOFT_FRAME:
                processSoftFrames();
                break;
            case MSG_HARD_FRAME:
                processHardFrames();
                break;
        }
    }

    private void startStream(){
        eglCore = new EglCore(null, 1, TAG);
        eglSurface = eglCore.createOffscreenSurface(1, 1);

        try {
            // A failure is only printed, and the method goes on to build the programs anyway.
            eglCore.makeCurrent(eglSurface);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The programs are built after makeCurrent because GL objects need a current context.
        Texture2dProgram program = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT);
        extFrameRect = new FullFrameRect(program);

        Texture2dProgram program2 = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D);
        texFrameRect = new FullFrameRect(program2);

        MintLog.info(TAG, "startStream end");
    }

    private void stopStream(){
        // The window surface and GL texture are released while eglCore still exists, before the
        // context itself is released.
        stopPreview();

        releaseTexture();

        if (drawData != null) {
            drawData.releaseAll();
            drawData = null;
        }
        if (extFrameRect != null) {
            extFrameRect.release(false);
            extFrameRect = null;
        }
        if (texFrameRect != null) {
            texFrameRect.release(false);
            texFrameRect = null;
        }

        if (eglCore != null) {
            if (eglSurface != null) {
                // The offscreen surface is detached from the context before it is released.
                eglCore.makeNothingCurrent();
                eglCore.releaseSurface(eglSurface);
                eglSurface = null;
            }
            eglCore.release();
            eglCore = null;
        }

        MintLog.info(TAG, "stopStream end");
    }

    private void startPreview(Surface surface){
        MintLog.info(TAG, "startPreview");
        // Cleared before the surface is built, so rendering resumes even if creation fails; on
        // failure the error is logged and windowSurface keeps its old value.
        previewPaused = false;
        try {
            GlUtil.checkGlError("startPreview 1");
            windowSurface = new WindowSurface(eglCore, surface, false);
            GlUtil.checkGlError("startPreview 2");
        } catch (Exception e) {
            MintLog.error(TAG, e);
        }
    }

    private void updateSurfaceSize(int width, int height){
        // Repeated identical sizes are no-ops; the stored size becomes the viewport for the final
        // copy in renderFrame.
        if (surfaceWidth != width || surfaceHeight != height) {
            MintLog.info(TAG, "surfaceChanged: w=" + width + ",h=" + height);
            surfaceWidth = width;
            surfaceHeight = height;
        }
    }

    private void stopPreview(){
        if (windowSurface != null) {
            // previewPaused is set here only when a window surface existed.
            previewPaused = true;
            MintLog.info(TAG, "stopPreview");
            windowSurface.release();
            windowSurface = null;
        }
    }

    // Draws the link frames into the offscreen texture, then copies it onto the window surface.
    private void renderFrame(){
        // Called after each frame store and after a layout change; nothing is drawn while paused
        // or before any layout is set.
        if (previewPaused || drawData == null) {
            return;
        }

        ensureFramebuffer();

        // Draws every link in the layout into the offscreen texture instead of the window.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        drawData.drawAll(extFrameRect, texFrameRect, GlUtil.IDENTITY_MATRIX);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // Switches the draw target to the window; nothing here makes the offscreen surface current
        // again, so the window stays current for later frames, which still draw the layout into
        // the framebuffer first.
        if (windowSurface != null) {
            try {
                windowSurface.makeCurrent();
            } catch (Exception e) {
                MintLog.errorFormat(TAG, "switchToSurface, e=%s", e);
            }
        }

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The copy fills the whole window, whatever size the layout texture has.
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        texFrameRect.drawFrame(textureId, 1.0f);

        if (windowSurface != null) {
            windowSurface.swapBuffers();
        }
    }

    /**
     * Runs only when the layout object changes; the old layout is released, and null is replaced
     * by a DrawUtil layout of 544 by 960.
     */
    private void updatePreviewData(DrawData previewDrawData){
        MintLog.info(TAG, "updateDrawData: previewDrawData=" + previewDrawData);
        if (drawData != previewDrawData) {
            if (drawData != null) {
                drawData.releaseAll();
            }
            drawData = previewDrawData != null ? previewDrawData : DrawUtil.createOnlySelfTextureData(544, 960);

            // Rebinds the stored hard and soft frames to the new layout and redraws, so the change
            // shows without waiting for the next frame.
            processHardFrames();
            // Java monitors are reentrant, so processSoftFrames can take the same lock again
            // inside this block.
            synchronized (lock) {
                // processSoftFrames takes one off the pending count, so one is added for this call.
                if (softDataMap != null) {
                    linkFrameCount++;
                }
                processSoftFrames();
            }
        }
    }

    /**
     * Example: a texture made for a 544x960 layout is deleted and rebuilt when the layout becomes
     * 720x1280; the same size reuses it.
     */
    private void ensureFramebuffer() {
        if (textureId == -1 && framebufferId == -1) {
            createTexture();
        } else {
            if (drawDataWidth != drawData.width || drawDataHeight != drawData.height) {
                releaseTexture();
                createTexture();
            }
        }
    }

    /**
     * Records the size created at, so ensureFramebuffer can detect a later layout resize.
     */
    private void createTexture() {
        drawDataWidth = drawData.width;
        drawDataHeight = drawData.height;
        textureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, drawData.width, drawData.height);
        framebufferId = GlHelper.createFramebuffer();
        GlHelper.attachTextureToFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId, GLES20.GL_TEXTURE_2D, textureId);
    }

    private void releaseTexture(){
        // The values GlHelper returns replace the old ids, and ensureFramebuffer checks them
        // against -1.
        textureId = GlHelper.deleteTexture(textureId);
        framebufferId = GlHelper.deleteFramebuffer(framebufferId);
    }

    /**
     * Runs on the caller's thread; a null buffer is ignored without touching the count.
     */
    void pushSoftFrame(long linkId, int swScaleWidth, int swScaleHeight, int srcWidth, int[] src_stride,
                       int[] src_offset, byte[] rgb_data,String extraInfo){
        if (rgb_data == null) {
            return;
        }

        synchronized (lock) {
            // Drop frames while too many are still waiting to be drawn
            if (linkFrameCount > 200) {
                // Example: with 201 pending the push is dropped and no message is sent; at 200 it
                // is accepted and the count becomes 201.
                MintLog.info(TAG, "mLinkFrameCount > 200 so drop it, mLinkFrameCount=" + linkFrameCount);
                return ;
            }
            linkFrameCount++;

            if (softDataMap == null) {
                softDataMap = new HashMap<>();
            }
            // Several pushes before the looper runs each send a message, and each message draws
            // whatever frame is newest at that time.
            LinkSoftData softData = softDataMap.get(linkId);
            if (softData == null) {
                softData = new LinkSoftData(rgb_data, swScaleWidth, swScaleHeight, srcWidth, src_stride, src_offset,extraInfo);
                softDataMap.put(linkId, softData);
            } else {
                softData.update(rgb_data, swScaleWidth, swScaleHeight, srcWidth, src_stride, src_offset,extraInfo);
            }
        }

        // Sent after the lock is released; the looper thread handles it in processSoftFrames.
        sendEmptyMessage(MSG_SOFT_FRAME);
    }

    /**
     * Rendering happens while holding the lock, so pushSoftFrame calls wait until a draw finishes.
     */
    private void processSoftFrames() {
        synchronized (lock) {
            if (softDataMap == null) {
                // After clearFrames the map is null and the count is already 0, so returning
                // without a decrement keeps them consistent.
                return ;
            }

            linkFrameCount--;
            if (drawData != null) {
                // Binds every stored link's data to the layout, not just the link that sent the
                // latest frame.
                DrawUtil.bindLinkSoftData(drawData, softDataMap);
            }

            renderFrame();
        }
    }

    /**
     * Unlike the soft path there is no lock, count or message: the frame is stored and drawn on
     * the calling thread; surfaceTextureId -1 is ignored.
     */
    void pushHardFrame(long linkId, int surfaceTextureId, int glTextureId, int width, int height, int rot,String extraInfo){
        if (surfaceTextureId == -1) {
            return;
        }

        if (hardDataMap == null) {
            hardDataMap = new HashMap<>();
        }
        LinkHardData hardData = hardDataMap.get(linkId);
        if (hardData == null) {
            hardData = new LinkHardData(surfaceTextureId, glTextureId, width, height, rot,extraInfo);
            hardDataMap.put(linkId, hardData);
        } else {
            hardData.update(surfaceTextureId, glTextureId, width, height, rot, extraInfo);
        }

        processHardFrames();
    }

    private void processHardFrames() {
        if (hardDataMap == null) {
            return ;
        }

        if (drawData != null) {
            DrawUtil.bindLinkHardData(drawData, hardDataMap);
        }

        renderFrame();
    }

    /**
     * Resets the drop count and nulls both maps, so processSoftFrames and processHardFrames return
     * early until frames are pushed again.
     */
    private void clearFrames(){
        synchronized (lock) {
            linkFrameCount = 0;
            if (softDataMap != null) {
                softDataMap.clear();
                softDataMap = null;
            }
            if (hardDataMap != null) {
                hardDataMap.clear();
                hardDataMap = null;
            }
        }
    }
}
