/*
 * Keeps five values (x, y, alpha, scaleX, scaleY) that each run from a start to an end value.
 * update advances a clock that can repeat, restart or run backwards. The draw turns the current
 * values into a model matrix, uploads the pixels once as a texture, and draws one quad. Texture
 * state lives here, but GLAnimationHolder decides when it is dropped or forgotten. start queues
 * the animation into a holder. The holder then calls update and draw each frame until finish
 * clears alive, and endFrame drops the animation.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.animation;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools.Camera;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.utils.Coordinate;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A bitmap (its pixels in buffer) moved over time: x, y (pixels), alpha, scaleX and scaleY each run
 * from a start to an end value over the duration set by speed (ms). It runs inside a
 * GLAnimationHolder from start until finish; the listener hears the end once.
 */
public class GLAnimation {

    /**
     * Indexes into from, to and Transform: 0 is x and 4 is scaleY.
     */
    public static final int X = 0;
    public static final int Y = 1;
    public static final int ALPHA = 2;
    public static final int SCALE_X = 3;
    public static final int SCALE_Y = 4;

    public static final int RESTART = 1;
    public static final int REVERSE = 2;

    /**
     * A unit quad whose corner (0, 0) is the bitmap's top-left. It runs right to x 1 and down to y
     * -1 in strip order. v is 0 at the top, so the bitmap's first row is drawn at the top.
     */
    private static final float[] QUAD = {
            // x, y, u, v
            0f, 0f, 0f, 0f,
            0f, -1f, 0f, 1f,
            1f, 0f, 1f, 0f,
            1f, -1f, 1f, 1f,
    };
    /**
     * Built on first use and then shared by every animation.
     */
    private static FloatBuffer quadBuffer;

    protected int type;
    protected long timestamp;
    protected String tag;
    protected String text;
    protected ByteBuffer buffer;
    protected int bitmapWidth;
    protected int bitmapHeight;

    /**
     * Defaults of x 0, y 0, alpha 1 and scale 1 mean that a value left unset stays put at full
     * opacity and natural size.
     */
    private final float[] from = {0f, 0f, 1f, 1f, 1f};
    private final float[] to = {0f, 0f, 1f, 1f, 1f};
    private float duration = 1000f;
    private float elapsed = 0f;
    /**
     * A negative count repeats forever, and 0 plays once.
     */
    private int repeatCount = 0;
    private int repeatMode = RESTART;
    private int repeated = 0;
    private boolean reversed = false;

    /**
     * Volatile so that a thread reading isAlive sees the change made by finish on the GL thread.
     */
    private volatile boolean alive = false;
    private boolean finished = false;
    private GLAnimationHolder.OnAnimationListener listener;
    /**
     * 0 means no uploaded texture, so the next draw uploads one.
     */
    private int texture = 0;
    private final Transform transform = new Transform();
    private final float[] model = new float[16];
    private final float[] mvp = new float[16];

    public GLAnimation(long timestamp, String tag, String text, ByteBuffer buffer, int w, int h) {
        this(buffer, w, h);
        this.timestamp = timestamp;
        this.tag = tag;
        this.text = text;
    }

    public GLAnimation(ByteBuffer buffer, int w, int h) {
        this.buffer = buffer;
        this.bitmapWidth = w;
        this.bitmapHeight = h;
    }

    public GLAnimation setListener(GLAnimationHolder.OnAnimationListener listener) {
        this.listener = listener;
        return this;
    }

    private GLAnimation range(int index, float start, float end) {
        from[index] = start;
        to[index] = end;
        return this;
    }

    public GLAnimation translateX(float start, float end) {
        return range(X, start, end);
    }

    public GLAnimation translateY(float start, float end) {
        return range(Y, start, end);
    }

    public GLAnimation alpha(float start, float end) {
        return range(ALPHA, start, end);
    }

    public GLAnimation scaleX(float start, float end) {
        return range(SCALE_X, start, end);
    }

    public GLAnimation scaleY(float start, float end) {
        return range(SCALE_Y, start, end);
    }

    /**
     * The time in ms one run takes; values of 0 or less are ignored.
     */
    public GLAnimation speed(float duration) {
        if (duration > 0) {
            this.duration = duration;
        }
        return this;
    }

    public GLAnimation repeatCount(int count) {
        this.repeatCount = count;
        return this;
    }

    public GLAnimation repeatMode(int mode) {
        this.repeatMode = mode;
        return this;
    }

    /**
     * Fixes one value (start and end) for the rest of the run.
     */
    public void setValue(int index, float value) {
        range(index, value, value);
    }

    public boolean isAlive() {
        return alive;
    }

    public float getDuration() {
        return duration;
    }

    public float getElapsedTime() {
        return elapsed;
    }

    public void start(GLAnimationHolder holder) {
        // Resets the clock and the repeat state, so a restarted animation begins at its start
        // values. It joins the holder at the next beginFrame.
        elapsed = 0f;
        repeated = 0;
        reversed = false;
        finished = false;
        alive = true;
        holder.addAnimation(this);
    }

    /**
     * Advances by dt ms. At the end of a run it repeats while repeats are left (REVERSE runs back
     * the other way), otherwise it finishes.
     */
    public void update(float dt) {
        if (!alive) {
            return;
        }
        elapsed += dt;
        // With duration 1000, elapsed 950 and dt 100, elapsed reaches 1050. If a repeat is left,
        // it becomes 50 and REVERSE flips the direction. Otherwise it is clamped to 1000 and the
        // animation finishes. Only one run is subtracted per call.
        if (elapsed >= duration) {
            if (repeatCount < 0 || repeated < repeatCount) {
                repeated++;
                elapsed -= duration;
                if (repeatMode == REVERSE) {
                    reversed = !reversed;
                }
            } else {
                elapsed = duration;
                finish();
            }
        }
    }

    protected void finish() {
        // Guards against a second call, so the listener hears the end only once, even when
        // holder.clear finishes an animation that already ended.
        if (finished) {
            return;
        }
        finished = true;
        alive = false;
        if (listener != null) {
            listener.onAnimationEnd(this);
        }
    }

    private float value(int index) {
        // With from 0 to 200 and elapsed 250 of 1000, progress is 0.25 and the value is 50.
        // Reversed, progress is 0.75 and the value is 150.
        float progress = duration > 0 ? Math.min(1f, elapsed / duration) : 1f;
        if (reversed) {
            progress = 1f - progress;
        }
        return from[index] + (to[index] - from[index]) * progress;
    }

    /**
     * Fills and returns the same Transform object each time, so a caller that keeps it sees it
     * change on the next call.
     */
    public Transform getTransform() {
        transform.x = value(X);
        transform.y = value(Y);
        transform.alpha = value(ALPHA);
        transform.scaleX = value(SCALE_X);
        transform.scaleY = value(SCALE_Y);
        return transform;
    }

    /**
     * Draws the bitmap at its current place with the shader's program (already in use). The
     * texture is uploaded on the first draw.
     */
    public void draw(AbsAnimationShader shader, Camera camera) {
        if (!alive || buffer == null || bitmapWidth <= 0 || bitmapHeight <= 0) {
            return;
        }
        // The pixels are uploaded once as RGBA bytes, 4 per pixel, width by height. Later frames
        // only bind the texture.
        if (texture == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            texture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // glTexImage2D reads from the buffer's position, so it is rewound to upload the whole
            // bitmap.
            buffer.position(0);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bitmapWidth, bitmapHeight, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        }
        Transform t = getTransform();
        Matrix.setIdentityM(model, 0);
        // Translates to the pixel position and scales the quad to the bitmap's size times the
        // animated scale. Because the quad runs from 0 to 1 and 0 to -1, (x, y) places the
        // bitmap's top-left corner.
        Matrix.translateM(model, 0, Coordinate.pixelToGlX(t.x), Coordinate.pixelToGlY(t.y), 0f);
        Matrix.scaleM(model, 0, Coordinate.scaleToGl(bitmapWidth) * t.scaleX,
                Coordinate.scaleToGl(bitmapHeight) * t.scaleY, 1f);
        // mvp is viewProjection times model, so model applies first.
        Matrix.multiplyMM(mvp, 0, camera.getViewProjection(), 0, model, 0);
        GLES20.glUniformMatrix4fv(shader.getMatrixUniform(), 1, false, mvp, 0);
        GLES20.glUniform1f(shader.getAlphaUniform(), t.alpha);
        // Sampler unit 0 matches the GL_TEXTURE0 that GLAnimationHolder makes active before the
        // draw loop.
        GLES20.glUniform1i(shader.getTextureUniform(), 0);
        FloatBuffer quad = quad();
        quad.position(0);
        // The stride is 16 bytes, which is 4 floats per vertex. Positions start at float 0 and
        // texture coordinates at float 2 of the same buffer.
        GLES20.glVertexAttribPointer(shader.getPositionAttribute(), 2, GLES20.GL_FLOAT, false, 16, quad);
        quad.position(2);
        GLES20.glVertexAttribPointer(shader.getTexCoordAttribute(), 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private static synchronized FloatBuffer quad() {
        if (quadBuffer == null) {
            quadBuffer = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            quadBuffer.put(QUAD);
        }
        return quadBuffer;
    }

    /**
     * Forgets the texture of a lost GL context, or deletes it while the context lives.
     */
    public void releaseTexture(boolean delete) {
        // Deletes only while the context lives. A lost context already took the texture with it,
        // so only the id is cleared.
        if (texture != 0 && delete) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        texture = 0;
    }

    /**
     * The current values of an animation, read by the rects to place the next barrage.
     */
    public static class Transform {
        private float x;
        private float y;
        private float alpha;
        private float scaleX;
        private float scaleY;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        /**
         * Returns the same y as getY.
         */
        public float getTranslateY() {
            return y;
        }

        public float getAlpha() {
            return alpha;
        }

        public float getScaleX() {
            return scaleX;
        }

        public float getScaleY() {
            return scaleY;
        }
    }
}
