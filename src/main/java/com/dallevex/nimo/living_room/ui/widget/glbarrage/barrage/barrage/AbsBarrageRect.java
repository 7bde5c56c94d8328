/*
 * Manages a screen area split into numbered slots for barrage animations. The occupied list marks
 * each slot that holds a running animation. The listeners list keeps one listener per slot, and
 * the constructor and both resize methods keep it the same length as occupied. Powder queued
 * through addPowder becomes a shell, then a BarrageAnimation built by the subclass's
 * createAnimation and positioned via getPosition. BarrageAnimation.attach binds the slot's
 * listener, starts the animation on a holder and marks the slot taken. Subclass listeners free or
 * reuse the slot when the animation ends.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import android.graphics.Rect;
import android.util.SparseIntArray;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimation;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimationHolder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellQueue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsBarrageRect {

    protected GLBarrage barrage;

    protected int left;
    protected int top;
    protected int right;
    protected int bottom;

    protected BarrageAnimation currentAnimation = null;

    /**
     * Index is the slot number; an entry becomes true in BarrageAnimation.attach and is set back
     * to false by subclass listeners, resetSlots or a resize.
     */
    protected List<Boolean> occupied = null;

    /**
     * Parallel to occupied. A slot keeps its listener across animations, and binding a new
     * animation to it detaches the previous one.
     */
    protected List<AnimationListenerImpl> listeners = null;
    protected ShellQueue queue;

    /**
     * Only subclasses write this; the base class leaves it at 0.
     */
    protected int rectWidth;

    /**
     * Sentinel passed as the y argument of createAnimation to mean "no y chosen yet".
     * HorizontalRect skips translateY when it sees it, and placeAt sets y later.
     */
    protected static final int UNSET_OFFSET = -1948;

    /**
     * rect is the starting slot count. createListener runs here, before subclass field
     * initializers, so implementations must not read subclass fields.
     */
    protected AbsBarrageRect(GLBarrage barrage, int rect) {
        this.barrage = barrage;
        occupied = new ArrayList<>(rect);
        listeners = new ArrayList<>(rect);
        for (int i = 0; i < rect; i++) {
            occupied.add(false);
            listeners.add(createListener());
        }
        queue = new ShellQueue();
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }

    protected abstract BarrageAnimation createAnimation(ShellBuilder.Shell shell,
                                                        float x,
                                                        float y);

    public abstract boolean canPlace(BarrageAnimation anim);

    protected abstract float[] getPosition(ShellBuilder.Shell shell, int idx);

    protected abstract AnimationListenerImpl createListener();

    public void setBounds(int left, int top, int right, int bottom) {
        this.left   = left;
        this.top    = top;
        this.right  = right;
        this.bottom = bottom;
    }

    /**
     * Trims slots from the end or appends free slots with fresh listeners. For example, 3 → 5 adds
     * free slots 3 and 4, and 5 → 2 removes indices 4, 3 and 2. Dropped listeners keep their
     * animation reference here.
     */
    public void resize(int size) {
        if(size == occupied.size()) {
            return;
        }
        int oldOccupied = occupied.size();
        int delta = Math.abs(size - oldOccupied);
        if(size < oldOccupied)  {
            // Removes from the highest index downward, so each call hits the current last element
            // and no index shifts.
            for(int i = 1; i <= delta; i++) {
                occupied.remove(oldOccupied - i);
                listeners.remove(oldOccupied - i);
            }
        } else {
            for (int i = 0; i < delta; i++) {
                occupied.add(oldOccupied + i, false);
                listeners.add(oldOccupied + i, createListener());
            }
        }
    }

    public Rect toRect() {
        return new Rect(left, top, right, bottom);
    }

    public void addPowder(GunPowder powder) {
        queue.offer(powder);
    }

    /**
     * Only starts when slot 0 exists and is free. If the shell or animation comes back null, the
     * polled powder is dropped and slot 0 stays free.
     */
    public void spawnNext() {
        if(occupied.isEmpty() || occupied.get(0)) {
            return;
        }
        GunPowder powder = queue.poll();
        if(powder != null) {
            ShellBuilder.Shell shell = barrage.getShellBuilder().createShell(powder);
            if(shell != null) {
                float[] pos = getPosition(shell, 0);
                BarrageAnimation animation = createAnimation(shell, pos[0], pos[1]);
                if(animation != null) {
                    animation.attach(barrage, 0);
                }
            }
        }
    }

    /**
     * Marks every slot free but does not stop animations already running on the holder;
     * GLBarrage.clearAll calls the holder's clear first. A non-forced reset keeps queued powder so
     * it can be placed again.
     */
    public void reset(boolean force) {
        if(currentAnimation != null) {
            currentAnimation.finish();
            currentAnimation = null;
        }
        if(force) {
            queue.clear();
        }
        resetSlots();
    }

    public int getSize() {
        return occupied.size();
    }

    public void setQueueLimit(int limit) {
        queue.setQueueSize(limit);
    }

    /**
     * When shrinking, each dropped listener is detached, so ending its animation no longer touches
     * a slot. When growing, a new slot starts occupied if any animation in the list still claims
     * it. For example, growing 3 → 5 while an animation runs in slot 4 gives slot 3 free and slot
     * 4 occupied.
     */
    public void resize(int size, List<GLAnimation> animations) {
        if(size == occupied.size()) {
            return;
        }
        int oldOccupied = occupied.size();
        int delta = Math.abs(size - oldOccupied);
        if(size < oldOccupied)  {
            for(int i = 1; i <= delta; i++) {
                occupied.remove(oldOccupied - i);
                AnimationListenerImpl l = listeners.get(oldOccupied - i);
                if(l != null) {
                    l.setAnimation(null);
                }
                listeners.remove(oldOccupied - i);
            }
        } else {
            // Used as a set: stored values are 0, and the lookup default of -1 means "no animation
            // claims this slot".
            SparseIntArray flags = new SparseIntArray();
            for(GLAnimation anim : animations) {
                if(anim instanceof BarrageAnimation) {
                    BarrageAnimation ba = (BarrageAnimation)anim;
                    if(ba.slot >= oldOccupied) {
                        flags.put(ba.slot, 0);
                    }
                }
            }
            for (int i = 0; i < delta; i++) {
                occupied.add(oldOccupied + i, flags.get(oldOccupied + i, -1) != -1);
                listeners.add(oldOccupied + i, createListener());
            }
        }
    }

    private void resetSlots() {
        for (int i = 0; i < occupied.size(); i++) {
            occupied.set(i, false);
        }
    }

    public int countOccupied() {
        int occupy = 0;
        for (int i = 0; i < occupied.size(); i++) {
            if(occupied.get(i)) {
                occupy++;
            }
        }
        return occupy;
    }

    public void fill() {

    }

    /**
     * Non-static, so each animation reads and writes the occupied and listeners lists of the rect
     * that created it.
     */
    public class BarrageAnimation extends GLAnimation {

        /**
         * Shell size before scaling; subclasses multiply it by the barrage's limit ratio when
         * positioning.
         */
        public int unitWidth;
        public int unitHeight;

        protected int slot;
        /**
         * Set by HorizontalRect.canPlace once a follower has been placed in this row, so GLBarrage
         * stops asking this animation again.
         */
        protected boolean placed;

        private int layer;

        protected BarrageAnimation(long timestamp, String tag, String text, int type, ByteBuffer buffer, int w, int h, int width, int height, int layer) {
            super(timestamp, tag, text, buffer, w, h);
            this.unitWidth = 0;
            this.unitHeight = 0;
            this.slot = 0;
            this.unitWidth = width;
            this.unitHeight = height;
            this.type = type;
            this.placed = false;
            this.layer = layer;

        }

        protected BarrageAnimation(ByteBuffer buffer, int w, int h, int width, int height, int layer) {
            super(buffer, w, h);
            this.unitWidth = 0;
            this.unitHeight = 0;
            this.slot = 0;
            this.unitWidth = width;
            this.unitHeight = height;
            this.placed = false;
            this.layer = layer;
        }

        /**
         * Also stores this animation in the listener, whose setAnimation first detaches the slot's
         * previous animation, so only the newest animation of a slot reports its end.
         */
        @Override
        public GLAnimation setListener(GLAnimationHolder.OnAnimationListener listener) {
            BarrageAnimation animation = (BarrageAnimation)super.setListener(listener);
            if (listener instanceof AnimationListenerImpl) {
                ((AnimationListenerImpl)listener).setAnimation(animation);
            }

            return animation;
        }

        @Override
        protected void finish() {
            super.finish();
        }
        
        /**
         * Out-of-range slots are ignored without starting. The listener is bound before start, and
         * the slot is marked taken afterwards.
         */
        public void attach(GLAnimationHolder animHolder, int slot) {
            if(slot >= occupied.size()) {
                return;
            }
            this.slot = slot;
            setListener(listeners.get(this.slot));
            start(animHolder);
            occupied.set(this.slot, true);
        }

        /**
         * 用于弹幕定位
         */
        public void attachAt(GLAnimationHolder animHolder, int slot, int offset) {

        }

        public int getLayer() {
            return layer;
        }

        public void setScale(float factor) {
            setValue(2,  factor);
        }

        public void setSize(float size) {
            setValue(3, size);
            setValue(4, size);
        }

    }
}
