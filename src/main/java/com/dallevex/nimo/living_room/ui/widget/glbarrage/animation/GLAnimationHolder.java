package com.dallevex.nimo.living_room.ui.widget.glbarrage.animation;

import android.opengl.GLES20;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools.Camera;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds running GLAnimations and moves and draws them once per frame. Animations started during a
 * frame join at the next beginFrame. Ended ones, and those the remove matcher picks, leave at
 * endFrame.
 */
public class GLAnimationHolder {

    public interface OnAnimationListener {
        void onAnimationEnd(GLAnimation animation);
    }

    public interface OnRemoveAnimMatcher {
        boolean matches(GLAnimation anim);
    }

    private final List<GLAnimation> animations = new LinkedList<>();
    private final List<GLAnimation> incoming = new ArrayList<>();
    private OnRemoveAnimMatcher removeMatcher;
    private volatile boolean paused = false;

    /**
     * Returns true once nothing is left to draw.
     */
    public synchronized boolean render(AbsAnimationShader renderer, Camera camera, float dt) {
        beginFrame();
        for (GLAnimation anim : drainAnimations()) {
            updateAnimation(anim, dt);
            keepAnimation(anim);
        }
        draw(renderer, camera);
        return endFrame();
    }

    void addAnimation(GLAnimation animation) {
        synchronized (incoming) {
            incoming.add(animation);
        }
    }

    protected void beginFrame() {
        synchronized (incoming) {
            animations.addAll(incoming);
            incoming.clear();
        }
    }

    protected void updateAnimation(GLAnimation animation, float dt) {
        if (!paused) {
            animation.update(dt);
        }
    }

    protected void draw(AbsAnimationShader renderer, Camera camera) {
        if (renderer == null || camera == null || !renderer.isReady()) {
            return;
        }
        renderer.use();
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        for (GLAnimation anim : animations) {
            anim.draw(renderer, camera);
        }
    }

    /**
     * Drops ended animations and those the remove matcher picks; true when none are left.
     */
    protected boolean endFrame() {
        OnRemoveAnimMatcher matcher = removeMatcher;
        for (GLAnimation anim : drainAnimations()) {
            if (anim.isAlive() && (matcher == null || !matcher.matches(anim))) {
                animations.add(anim);
            } else {
                anim.releaseTexture(true);
            }
        }
        synchronized (incoming) {
            return animations.isEmpty() && incoming.isEmpty();
        }
    }

    /**
     * Takes every held animation out; the caller hands back the ones to keep with keepAnimation.
     */
    protected List<GLAnimation> drainAnimations() {
        List<GLAnimation> drained = new ArrayList<>(animations);
        animations.clear();
        return drained;
    }

    protected void keepAnimation(GLAnimation animation) {
        animations.add(animation);
    }

    public List<GLAnimation> getAnimations() {
        return animations;
    }

    protected void setRemoveMatcher(OnRemoveAnimMatcher matcher) {
        this.removeMatcher = matcher;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Starts drawing in a (new) GL context.
     */
    public void init() {
        paused = false;
    }

    /**
     * The GL context is gone: the textures are forgotten and uploaded again after init. The
     * animations themselves are kept.
     */
    public synchronized void release() {
        beginFrame();
        for (GLAnimation anim : animations) {
            anim.releaseTexture(false);
        }
    }

    /**
     * Finishes and drops every animation.
     */
    public synchronized void clear() {
        beginFrame();
        for (GLAnimation anim : drainAnimations()) {
            anim.finish();
            anim.releaseTexture(true);
        }
    }
}
