/*
 * Lays barrages out in vertical lanes that sit side by side across the rect. Each barrage travels
 * from y = length to minus its own scaled height. canPlace builds an animation from the next
 * queued GunPowder and keeps it in currentAnimation across calls until a lane takes it. That lane
 * is either the first one marked free in occupied, or the given previous animation's lane once the
 * previous one is far enough ahead. When an animation finishes, its listener starts the next
 * queued barrage in the same lane, or marks the lane free when none can be built.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimationHolder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.utils.Coordinate;

import java.nio.ByteBuffer;

public class VerticalRect extends AbsBarrageRect {

    /**
     * The travel distance of a barrage, from the bottom bound to the top.
     */
    private int length;

    protected VerticalRect(GLBarrage barrage, int lane) {
        super(barrage, lane);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // The travel distance is the absolute span between the top and bottom bounds.
        length = Math.abs(bottom-top);
    }

    /**
     * Does nothing and returns true unless the previous animation's y, converted to GL units, plus
     * OFFSET_TINY and its scaled height is below length. It returns false only when no animation
     * could be built: the queue is empty, the shell is null or the shell is not ready. Every other
     * path returns true, whether or not anything was placed.
     */
    @Override
    public boolean canPlace(BarrageAnimation previousAnimation) {
        // 最后一条弹幕出现的时机：继承类自己计算
        if ((Coordinate.pixelToGlY(previousAnimation.getTransform().getTranslateY()) + BarrageConfig.OFFSET_TINY+ previousAnimation.unitHeight * previousAnimation.getTransform().getScaleY()) < length) {
            // Built once and kept. The x sentinel -1948 leaves x untranslated until a lane is
            // chosen.
            if (currentAnimation == null){
                GunPowder gunPowder = queue.poll();
                if (gunPowder != null){
                    ShellBuilder.Shell shell = barrage.getShellBuilder().createShell(gunPowder);
                    if (shell != null){
                        currentAnimation = createAnimation(shell, -1948, 0);
                    }
                }
            }
            if (currentAnimation == null) return false;
            for (int index = 0; index < occupied.size(); index++) {
                // 从上往下排列
                if (occupied.get(index)) {
                    continue;
                }else{
                    float laneStartY =  computeLaneY(currentAnimation.unitWidth, index);
                    // The lane start from computeLaneY is applied as a fixed x, the same at start
                    // and end; lower free indexes are taken first.
                    currentAnimation.translateX(laneStartY, laneStartY);
                    currentAnimation.attach(barrage, index);
                    currentAnimation = null;
                    return true;
                }
            }
            // Chains onto the previous lane only if the previous animation's remaining time is
            // under current duration * (length - OFFSET_TINY) / (length + scaled current height).
            // For example, ignoring OFFSET_TINY, duration 4000, length 1000, unitHeight 40 and
            // limit ratio 1.5 give 4000 * 1000 / 1060, about 3774, so 1000 ms left passes.
            // Otherwise currentAnimation stays pending for a later call.
            if ((previousAnimation.getDuration() - previousAnimation.getElapsedTime())  < currentAnimation.getDuration() * (length - BarrageConfig.OFFSET_TINY) / (length + currentAnimation.unitHeight * barrage.getLimitRatio())) {
                // Animations whose lane is outside occupied cannot take a successor.
                if (previousAnimation.slot < occupied.size()) {
                    float laneStartY =  computeLaneY(previousAnimation.unitWidth, previousAnimation.slot);
                    currentAnimation.translateX(laneStartY, laneStartY);
                    currentAnimation.attach(barrage, previousAnimation.slot);
                    currentAnimation = null;
                    // Records that previous now has a successor in its lane.
                    previousAnimation.placed = true;
                }
            }
        }
        return true;
    }

    @Override
    protected AnimationListenerImpl createListener() {
        return new VerticalAnimationListener();
    }

    @Override
    protected float[] getPosition(ShellBuilder.Shell shell, int lane) {
        // x is the lane start for the shell's width, and y is the bottom travel point, length.
        return new float[]{computeLaneY(shell.getWidth(), lane), length};
    }


    @Override
    protected BarrageAnimation createAnimation(ShellBuilder.Shell sh, float x, float y) {
        if (sh.isReady()){
            // Returns null for a shell that is not ready, so callers must check. The barrage goes
            // on the main layer.
            VerticalBarrageAnimation animation = new VerticalBarrageAnimation(sh.getBuffer(), sh.getBitmapWidth(), sh.getBitmapHeight(), sh.getWidth(), sh.getHeight(), GLBarrage.LAYER_MAIN);
            animation.speed(sh.getSpeed());
            // Alpha is held at the barrage's scale value, the same at start and end.
            animation.alpha(barrage.getScale(), barrage.getScale());
            // -1948 is the value callers pass to leave x for later, as canPlace does before it
            // picks a lane.
            if (-1948 != x) {
                animation.translateX(x, x);
            }
            return animation;
        }
        return null;
    }


    /**
     * 计算一行的起点坐标
     */
    private float computeLaneY(int h, int lane){
        // Lane start = lane * (h * scale + MARGIN_MICRO) + left. For example, h 40, scale 1.5 and
        // lane 2 give 2 * (60 + MARGIN_MICRO) + left. Callers pass the barrage width as h.
        return ((h * barrage.getLimitRatio() + BarrageConfig.MARGIN_MICRO)*lane) + left;
    }

    private class VerticalBarrageAnimation extends BarrageAnimation{

        protected VerticalBarrageAnimation(ByteBuffer buffer, int bitmapWidth, int bitmapHeight, int width, int height, int layer) {
            super(buffer, bitmapWidth, bitmapHeight, width, height, layer);
        }

        @Override
        public void attach(GLAnimationHolder gl, int slot) {
            // Moves from y = length to minus the scaled height, so the barrage ends fully past
            // zero. Both axes scale by the limit ratio, and these transforms are set before
            // super.attach.
            translateY((float) VerticalRect.this.length, -unitHeight * VerticalRect.this.barrage.getLimitRatio());
            scaleX(VerticalRect.this.barrage.getLimitRatio(), VerticalRect.this.barrage.getLimitRatio());
            scaleY(VerticalRect.this.barrage.getLimitRatio(), VerticalRect.this.barrage.getLimitRatio());
            super.attach(gl, slot);
        }
    }

    private class VerticalAnimationListener extends AnimationListenerImpl{


        @Override
        protected void onAnimationFinished(BarrageAnimation animation) {
            // Lanes outside occupied are neither refilled nor freed.
            if (animation.slot >= occupied.size()) {
                return;
            }

            // The next queued barrage reuses the finished one's lane and x position, so its
            // occupied entry stays set.
            GunPowder gunPowder = queue.poll();
            if (gunPowder != null){
                ShellBuilder.Shell nextShell = barrage.getShellBuilder().createShell(gunPowder);
                if (nextShell != null) {
                    float laneStartY =  computeLaneY(animation.unitWidth, animation.slot);
                    // createAnimation does not read the y argument.
                    BarrageAnimation bar =  createAnimation(nextShell, laneStartY, 0);
                    if (bar != null){
                        bar.attach(barrage, animation.slot);
                        return;
                    }
                }
            }
            // Nothing to chain, so the lane is released for canPlace.
            occupied.set(animation.slot, false);
        }


    }
}
