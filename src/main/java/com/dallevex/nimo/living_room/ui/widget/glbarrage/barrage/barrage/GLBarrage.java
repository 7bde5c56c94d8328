/*
 * Animation holder that drives a single HorizontalRect. Each render frame updates every animation,
 * lets the rect place queued powder in rows with room, then draws. Powder enters through addPowder
 * for LAYER_MAIN only. limitRatio (percent / 100) scales barrage size and row height, and changing
 * it recomputes the rows. setRectCount changes the number of rows under the holder's lock and
 * finishes main-layer animations in removed rows. layout sets the bounds from the render type and
 * mode, then recomputes rows.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.AbsAnimationShader;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimation;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimationHolder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.RenderType;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools.Camera;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public class GLBarrage extends GLAnimationHolder {
    private static final String TAG = "GLBarrage";
    public static final int LAYER_NONE     = 0;
    public static final int LAYER_MAIN     = 1;
    public static final int LINE_LIMIT     = 16;
    public final static int LAYER_DEFAULT = 256;

    private float scale;

    /**
     * Starts at -1 so the constructor's first setType call always applies for a non-negative
     * filter.
     */
    private int type = -1;

    private HorizontalRect rect;

    private ShellBuilder shellBuilder;

    private float limitRatio;


    private OnRemoveAnimMatcher removeMatcher = new OnRemoveAnimMatcher() {
        @Override
        public boolean matches(GLAnimation anim) {
            return !anim.isAlive();
        }
    };

    private AtomicInteger mode = null;

    /**
     * Mode 2 gives 5 starting rows, any other mode 3. test becomes HorizontalRect's smiley filter
     * flag. The rect must exist before setType and applyFilling, which resize it.
     */
    public GLBarrage(int filter, boolean strokeBarrage, int mode, float scale,boolean test) {
        this.scale          = scale;
        shellBuilder        = new ShellBuilder(BarrageConfig.SPACING_TYPE3, BarrageConfig.STROKE_WIDTH);
        int rectSize        = 3;
        if(mode == 2) {
            rectSize        = 5;
        }
        rect                = new HorizontalRect(this, rectSize,test);
        this.mode           = new AtomicInteger(mode);
        rect.onModeChanged(mode);
        setType(filter);
        applyFilling(filter, strokeBarrage);
        resetLimit();
    }

    public void setSpeed(int newVal) {
        rect.setSpeed(newVal);
    }

    public void setPosition(int pos) {
        rect.setPosition(pos);
    }

    /**
     * Synchronized like the block in setRectCount, so rows are not resized in the middle of a
     * frame.
     */
    @Override
    public synchronized boolean render(AbsAnimationShader renderer, Camera camera, float dt) {
        beginFrame();
        updateAnimations(dt);
        draw(renderer, camera);
        return endFrame();
    }

    /**
     * The limit ratio is reloaded from BarrageConfig only on a real change or when forced, but the
     * rect is notified every time.
     */
    public void setMode(int mode, boolean force) {
        if (this.mode.get() != mode || force) {
            this.mode.set(mode);
            resetLimit();
        }
        this.rect.onModeChanged(mode);
    }

    /**
     * l and t are not used. The top edge comes from BarrageConfig by render type and mode. Bottom
     * is pulled in by NO_MARGIN only for non-floating rooms outside mode 2.
     */
    public void layout(int l, int t, int r, int b, RenderType renderType) {
        int top = t;
        int bottom = b;
        if(renderType != RenderType.FLOATING_LIVING_ROOM) {
            if (this.mode.get() == 2) {
                top = BarrageConfig.LINE_HEIGHT_LARGE;
            } else {
                top = BarrageConfig.PADDING_START;
                bottom = b - BarrageConfig.NO_MARGIN;
            }
        } else {
            top = BarrageConfig.PADDING_SMALL;
        }
        rect.setBounds(0, top, r, bottom);
        updateRect(rect.isFilling());
    }

    /**
     * Filling sizes rows by text height; otherwise the count is fixed at 5 in mode 2, else 3.
     */
    private void updateRect(boolean fill) {
        if (fill) {
            rect.refresh();
        } else {
            setRectCount(rect, 1, mode.get() == 2 ? 5 : 3);
        }
    }

    /**
     * Powder for any other layer is dropped.
     */
    public void addPowder(GunPowder powder, int layer) {
        if(layer == LAYER_MAIN) {
            rect.addPowder(powder);
        }
    }

    public void reset(boolean force) {
        rect.reset(force);
    }

    public void setVisible(boolean visible) {
        toggle(visible, true);
    }

    /**
     * Hiding installs removeMatcher, which matches animations whose isAlive is false; showing
     * removes it. Both paths reset the rows.
     */
    public void toggle(boolean visible, boolean force) {
        if (visible) {
            clearRemoveMatcher();
        } else {
            removeNonVisible();
        }
        reset(force);
    }

    /**
     * Only animations whose layer is not LAYER_DEFAULT are rescaled. HorizontalRect uses
     * LAYER_MAIN and FlashRect uses LAYER_DEFAULT.
     */
    public void setScale(float scale) {
        if (scale != this.scale) {
            this.scale = scale;
            Iterator<GLAnimation> itr = getAnimations().iterator();
            while (itr.hasNext()) {
                GLAnimation anim = itr.next();
                if (anim instanceof AbsBarrageRect.BarrageAnimation) {
                    AbsBarrageRect.BarrageAnimation ba = (AbsBarrageRect.BarrageAnimation) anim;
                    if (GLBarrage.LAYER_DEFAULT != ba.getLayer()) {
                        ba.setScale(scale);
                    }
                }
            }
        }
    }

    /**
     * For example, 80 becomes 0.8f. An equal value returns early, so rows are not rebuilt and the
     * config is not written again.
     */
    public void setLimitPercent(int percent) {
        float value = percent * 1.0f / 100;
        if(value == limitRatio) {
            return;
        }
        limitRatio = value;
        rect.refresh();
        BarrageConfig.setBarrageLimit(percent);
    }

    public int getType() {
        return type;
    }

    /**
     * When bit 0 of filter is clear, rows and the queue limit go to 0, which turns barrages off.
     * For example, filter 2 gives 2 & 1 = 0.
     */
    public void setType(int filter) {
        if (filter == type) {
            return;
        }
        type = filter;
        if (1 != (type & 1)) {
            setRectCount(rect, 1, 0);
        }
    }

    /**
     * Only applies when bit 0 is set; otherwise the filling flag and rows are left as they are.
     */
    public void applyFilling(int filter, boolean value) {
        if(1 == (filter & 1)) {
            rect.setFilling(value);

            updateRect(value);
        }
    }

    private void resetLimit(){
        limitRatio = BarrageConfig.getBarrageLimit() * 1.0f / 100;
    }

    /**
     * The queue limit always follows the row count. When shrinking, every main-layer animation in
     * a removed row is finished, and all other drained animations are handed back. For example,
     * going 5 → 3 finishes an animation in slot 4 and keeps one in slot 1.
     */
    private void setRectCount(AbsBarrageRect rect, int layer, int size) {
        synchronized (this) {
            rect.setQueueLimit(size);
            int rectSize = rect.getSize();
            if(rectSize != size) {
                if(size < rectSize) {
                    for (GLAnimation anim : drainAnimations()) {
                        if (anim instanceof AbsBarrageRect.BarrageAnimation) {
                            AbsBarrageRect.BarrageAnimation ba = (AbsBarrageRect.BarrageAnimation) anim;
                            if (ba.slot >= size && layer == ba.getLayer()) {
                                ba.finish();
                            } else {
                                keepAnimation(anim);
                            }
                        } else {
                            keepAnimation(anim);
                        }
                    }
                }
                // Receives the animations still on the holder, so a grow marks rows that are still
                // busy as occupied.
                rect.resize(size, getAnimations());
            }
        }
    }

    ShellBuilder getShellBuilder() {
        return shellBuilder;
    }

    float getScale() {
        return scale;
    }

    float getLimitRatio() {
        return limitRatio;
    }

    int getLineCount() {
        if (mode.get() == 2) {
        }
        return 1;
    }

    /**
     * Mode 2 uses OFFSET_SMALL as the gap HorizontalRect.canPlace requires before a follower
     * enters a row.
     */
    int getOffset() {
        return mode.get() == 2 ?
                BarrageConfig.OFFSET_SMALL : BarrageConfig.OFFSET_LARGE;
    }

    /**
     * hasRoom both checks and places powder in free rows. fillRect runs only if that succeeded and
     * every unplaced animation checked passed canPlace.
     */
    private void updateAnimations(float dt) {
        boolean ready = rectReady();
        for (GLAnimation anim : drainAnimations()) {
            updateAnimation(anim, dt);
            // Once ready is false, later animations are not checked, because canPlace can itself
            // place a follower.
            if (ready && anim instanceof AbsBarrageRect.BarrageAnimation) {
                AbsBarrageRect.BarrageAnimation ba = (AbsBarrageRect.BarrageAnimation) anim;
                if (!ba.placed) {
                    ready = canPlace(ba);
                }
            }
            keepAnimation(anim);
        }
        if (ready) {
            fillRect();
        }
    }

    private boolean rectReady() {
        return rect.hasRoom();
    }

    private void fillRect() {
        rect.fill();
    }

    /**
     * Animations outside LAYER_MAIN never block filling.
     */
    private boolean canPlace(AbsBarrageRect.BarrageAnimation animation) {
        return animation.getLayer() != LAYER_MAIN || rect.canPlace(animation);
    }

    private void removeNonVisible() {
        super.setRemoveMatcher(removeMatcher);
    }

    public void clearRemoveMatcher() {
        super.setRemoveMatcher((OnRemoveAnimMatcher)null);
    }

    public int getRectCount() {
        return  rect.countOccupied();
    }

    /**
     * The rows the barrage has; 0 means barrages are switched off.
     */
    public int getBarrageCount() {
        return rect.getSize();
    }

    /**
     * The load level of the queue, in the units of BarrageConfig.calcSpeedLevel.
     */
    public int getCurrentSpeed() {
        return rect.getSpeedLevel();
    }

    /**
     * Ends every running barrage, then resets the rows (and the queue when forced).
     */
    public void clearAll(boolean force) {
        clear();
        reset(force);
    }

    public ImageBarrage createImageBarrage(Bitmap bitmap) {
        return new ImageBarrage(bitmap);
    }

    /**
     * A bitmap-only barrage: it crosses the view in the given seconds and is queued as a
     * high-priority item when its priority is positive.
     */
    public static class ImageBarrage {
        private final Bitmap bitmap;
        private float seconds;
        private long priority;

        private ImageBarrage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * The start x is set by the row the barrage is placed in; only the time is taken.
         */
        public ImageBarrage offset(float seconds, int startX) {
            this.seconds = seconds;
            return this;
        }

        /**
         * The rows place the barrage, so the position is taken from them.
         */
        public ImageBarrage position(int x, int y) {
            return this;
        }

        public ImageBarrage setPriority(long priority) {
            this.priority = priority;
            return this;
        }

        public void shootInto(GLBarrage barrage) {
            // Priority above 0 gives type 2, otherwise 1. The duration is in milliseconds, so 2.5
            // seconds becomes 2500.
            GunPowder powder = new GunPowder(System.currentTimeMillis(), "", "", priority > 0 ? 2 : 1,
                    ShellBuilder.TEXT_COLOR, 0, (int) (seconds * 1000), bitmap, 0);
            barrage.addPowder(powder, LAYER_MAIN);
        }
    }
}
