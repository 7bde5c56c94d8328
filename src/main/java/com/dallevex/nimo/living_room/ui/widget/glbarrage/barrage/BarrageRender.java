/*
 * Drives a GLBarrage from a GLSurfaceView. Creating the surface frees any earlier GL objects and
 * builds the shader, camera, vertex attributes, barrage and frame timer. A size change lays out
 * the barrage and camera bounds and clears all barrages when the orientation changes. Each frame
 * clears the screen and, unless hidden or just rotated, advances the barrage by a smoothed frame
 * time, reports speed when BarrageConfig is enabled, and deactivates rendering once the barrage
 * reports it is done. The remaining public methods forward settings to GLBarrage; count,
 * hasBarrage and visible are atomics so they can be set outside the renderer's thread.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.BaseGLBarrageView;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.GLBarrageViewForVideoShow;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage.GLBarrage;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools.Camera;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.utils.CatchError;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shader.BarrageShader;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.utils.Coordinate;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BarrageRender implements GLSurfaceView.Renderer {

    private static final String TAG = "BarrageRender";
    public GLBarrage barrage;
    private BarrageShader shader;
    private Camera camera;
    /**
     * Exists only after initRender, which is why resetDeltaTime and stopDeltaTime check for null.
     */
    private SmoothDeltaTime deltaTime;
    // 清屏颜色分量
    private float clearColor;
    // 当前弹幕密度
    private AtomicInteger count;

    // 弹幕是否非空
    private AtomicBoolean hasBarrage;

    /**
     * Only gates drawing; the screen is still cleared every frame, so while false no barrage is
     * shown.
     */
    private AtomicBoolean visible;

    private RenderBuffer renderBuffer;

    private BaseGLBarrageView view;
    private RenderType renderType;
    private int orientation;
    private Context context;
    /**
     * Set by onSurfaceChanged on rotation and cleared at the end of onDrawFrame, so exactly one
     * frame is skipped after a rotation.
     */
    private boolean orientationChanged = false;

    public BarrageRender(BaseGLBarrageView view, int lineLimit, boolean mixOrder, int density, float speed, RenderType type,Context context) {
        this.view = view;
        // The last argument is true for every view except GLBarrageViewForVideoShow.
        barrage = new GLBarrage(lineLimit, mixOrder, density, speed, !(view instanceof GLBarrageViewForVideoShow));
        count = new AtomicInteger(density);
        hasBarrage = new AtomicBoolean(false);
        visible = new AtomicBoolean(true);
        renderType = type;
        this.context = context;
    }

    public void setLineLimit(int lineLimit) {
        barrage.setSpeed(lineLimit);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Releasing first pauses the barrage and frees the previous shader and buffer before
        // initRender builds new ones on the new surface.
        release();
        initRender();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Needs the camera from initRender; GLSurfaceView calls onSurfaceCreated before
        // onSurfaceChanged.
        barrage.layout(0, 0, width, height, renderType);
        Coordinate.setViewSize(width, height);
        GLES20.glViewport(0, 0, width, height);
        // Aspect ratio as the horizontal half-extent: 1920×1080 gives rx ≈ 1.78, so the camera
        // spans -1.78 to 1.78.
        float rx = 1.0f * width / height;
        camera.setHorizontalBounds(-rx, rx);
        //只处理横竖屏变化标记
        int cur = context.getResources().getConfiguration().orientation;
        if (cur != orientation) {
            barrage.clearAll(true);
            // Refreshed from the actual count after clearing rather than being forced to false.
            hasBarrage.set(barrage.getBarrageCount() != 0);
            orientationChanged = true;
            orientation = cur;
        } else {
            orientationChanged = false;
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        float c = clearColor;
        GLES20.glClearColor(0, 0, c, c);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Skipped frames do not call deltaTime.update, so the next drawn frame's delta covers the
        // whole gap since the last drawn one.
        if ( !orientationChanged && visible.get() ) {
            // Uses the smoothed estimate in milliseconds, not the raw time since the last frame.
            boolean finished = barrage.render(shader, camera, deltaTime.getFrameTime());
            if (BarrageConfig.isEnabled()) {
                int currentSpeed = barrage.getCurrentSpeed();
                view.onSpeedChanged(currentSpeed);
            }
            if (finished) {
                view.setRenderActive(false);
            }
            // Updated after drawing, so each frame is driven by the estimate built from the frames
            // before it.
            deltaTime.update();
            CatchError.checkGlError("barrage render draw frame");
        }
        orientationChanged = false;
    }

    public void resetDeltaTime() {
        if (deltaTime != null) {
            deltaTime.resetTime();
        }
    }

    public void release() {
        if (barrage != null) {
            barrage.setPaused(true);
            barrage.release();
        }
        if (renderBuffer != null) {
            renderBuffer.release();
            renderBuffer = null;
        }
        if (shader != null) {
            shader.release();
            shader = null;
        }
    }

    public void setPaused(boolean paused) {
        barrage.setPaused(paused);
    }

    public void clearBarrages() {
        barrage.clearAll(true);
    }

    public void fireBarrage(GunPowder powder, int density) {
        barrage.addPowder(powder, density);
    }

    /**
     * A null bitmap throws here, at the latest when its width is read.
     */
    public void addImageBarrage(Bitmap bitmap, float seconds, long priority) {
        barrage.createImageBarrage(bitmap).offset(seconds, -bitmap.getWidth())
                .position(0, 0).setPriority(priority)
                .shootInto(barrage);
    }

    public void setSpeed(float speed) {
        barrage.setScale(speed);
    }

    public void setOpacity(int opacity) {
        barrage.setLimitPercent(opacity);
    }

    public void setDensity(int density) {
        barrage.setType(density);
        // Recomputed because changing the type may change how many barrages exist.
        if (barrage.getBarrageCount() != 0) {
            hasBarrage.set(true);
        } else {
            hasBarrage.set(false);
        }
    }

    public void setLineVisible(int lineIndex, boolean visible) {
        barrage.applyFilling(lineIndex, visible);
    }

    public void setLineMode(int density, boolean mixOrder) {
        // Kept here so getCount can return the density without asking GLBarrage.
        count.set(density);
        barrage.setMode(density, mixOrder);
    }

    public int getCount() {
        return count.get();
    }

    public boolean hasBarrage() {
        return hasBarrage.get();
    }

    /**
     * Must run with the new GL context current; the shader comes first because the attribute
     * locations enabled below come from it.
     */
    private void initRender() {
        shader = new BarrageShader();
        shader.init();

        camera = new Camera(1, -1, 1, 2, -1);
        camera.init();

        // Enabled once per context and left on for every later draw.
        GLES20.glEnableVertexAttribArray(shader.getPositionAttribute());
        GLES20.glEnableVertexAttribArray(shader.getTexCoordAttribute());
        barrage.init();
        deltaTime = new SmoothDeltaTime();
        CatchError.checkGlError("barrage render init");
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }

    public void stopDeltaTime() {
        if (deltaTime != null) {
            deltaTime.resetTime();
        }
    }

    public void setLineSpeed(int lineSpeed){
        this.barrage.setPosition(lineSpeed);
    }


    /**
     * Smooths frame time in two stages. A running mean weights the new delta by 1 and the old mean
     * by fps - 1, then frameTime moves 10% toward that mean. From the start (17, 17, fps 60), one
     * 33 ms frame gives a mean of about 17.27 and a frameTime of about 17.03, so single spikes
     * barely move it.
     */
    private class SmoothDeltaTime {
        private final float smoothFactor = .1f;
        private float fps = 60f;
        private float frameTime = 17f;
        private float averageDelta = frameTime;
        private long lastTime = 0;

        private SmoothDeltaTime() {
        }

        public float getFrameTime() {
            return this.frameTime;
        }

        public void update() {
            long now = SystemClock.elapsedRealtime();
            // lastTime is 0 right after creation or reset, so that update uses frameTime itself as
            // the delta and leaves the averages unchanged.
            float delta = 0L < this.lastTime ? (float) (now - this.lastTime) : frameTime;
            this.averageDelta = (delta + this.averageDelta * (this.fps - 1.0F)) / this.fps;
            this.frameTime += this.smoothFactor * (this.averageDelta - this.frameTime);
            // averageDelta is capped at 1000 ms here, so fps never drops below 1. At fps 1 the old
            // mean gets weight 0 and the next delta replaces it entirely.
            this.fps = 1000.0F / (1000.0F > this.averageDelta ? this.averageDelta : 1000.0F);
            this.lastTime = now;
        }

        /**
         * Leaves fps as it was, so the next update still weights the old mean by fps - 1.
         */
        public void resetTime() {
            this.frameTime = 17f;
            this.averageDelta = frameTime;
            this.lastTime = 0;
        }
    }
}
