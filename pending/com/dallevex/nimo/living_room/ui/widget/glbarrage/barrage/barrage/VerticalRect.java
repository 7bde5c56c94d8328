package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimationHolder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.utils.Coordinate;

import java.nio.ByteBuffer;

public class VerticalRect extends AbsBarrageRect {

    protected VerticalRect(GLBarrage barrage, int lane) {
        super(barrage, lane);
    }

    @Override
    public void setBounds(int x, int y, int z, int w) {
        super.setBounds(x, y, z, w);
        // The travel distance is the absolute span between the y and w bounds.
        length = Math.abs(w-y);
    }

    @Override
    public boolean launchAfter(BarrageAnimation previousAnimation) {
        // 最后一条弹幕出现的时机：继承类自己计算
        if ((Coordinate.pixelToGlY(previousAnimation.getTransform().getTranslateY()) + BarrageConfig.OFFSET_TINY+ previousAnimation.height * previousAnimation.getTransform().getScaleY()) < length) {
            // The pending animation is built once and kept across calls until it can be started.
            if (pendingAnimation == null){
                GunPowder gunPowder = powderProvider.nextPowder();
                if (gunPowder != null){
                    ShellBuilder.Shell shell = barrage.getShellBuilder().build(gunPowder);
                    if (shell != null){
                        // -1948 is the marker createAnimation checks to skip setting X; the lane
                        // position is set at start.
                        pendingAnimation = createAnimation(shell, -1948, 0);
                    }
                }
            }
            // false only when there is nothing to show; every other path returns true, launched or
            // not.
            if (pendingAnimation == null) return false;
            // Free lanes are taken in index order, lowest first.
            for (int index = 0; index < laneStates.size(); index++) {
                // 从上往下排列
                if (laneStates.get(index)) {
                    continue;
                }else{
                    float laneStartY =  computeLaneY(pendingAnimation.width, index);
                    // Lanes are laid out along X, so the lane offset goes into translateX.
                    pendingAnimation.setTranslateX(laneStartY, laneStartY);
                    pendingAnimation.start(barrage, index);
                    pendingAnimation = null;
                    return true;
                }
            }
            // The pending item covers length plus its scaled height over its duration. It follows
            // in the previous lane only if the previous one's remaining time is shorter than the
            // time the new one needs to cover length - OFFSET_TINY. Ignoring OFFSET_TINY, with
            // length 1000, scaled height 100 and duration 8800 ms, that time is 8000 ms.
            if ((previousAnimation.getDuration() - previousAnimation.getElapsedTime())  < pendingAnimation.getDuration() * (length - BarrageConfig.OFFSET_TINY) / (length + pendingAnimation.height * barrage.getScale())) {
                // Animations whose lane is outside laneStates cannot take a successor.
                if (previousAnimation.lane < laneStates.size()) {
                    float laneStartY =  computeLaneY(previousAnimation.width, previousAnimation.lane);
                    pendingAnimation.setTranslateX(laneStartY, laneStartY);
                    pendingAnimation.start(barrage, previousAnimation.lane);
                    pendingAnimation = null;
                    // Marks that this lane already has a follower queued.
                    previousAnimation.hasSuccessor = true;
                }
            }
        }
        return true;
    }

    @Override
    protected AnimationListenerImpl createAnimationListener() {
        return new VerticalAnimationListener();
    }

    @Override
    protected float[] getStartPosition(ShellBuilder.Shell shell, int lane) {
        return new float[]{computeLaneY(shell.getWidth(), lane), length};
    }


    @Override
    protected BarrageAnimation createAnimation(ShellBuilder.Shell sh, float x, float y) {
        if (sh.isValid()){
            // Returns null for an invalid shell, so callers must check. 16 is passed as the frame
            // interval.
            VerticalBarrageAnimation animation = new VerticalBarrageAnimation(sh.getBuffer(), sh.getBitmapWidth(), sh.getBitmapHeight(), sh.getWidth(), sh.getHeight(), 16);
            animation.setDuration(sh.getDuration());
            animation.setAlpha(barrage.getAlpha(), barrage.getAlpha());
            if (-1948 != x) {
                animation.setTranslateX(x, x);
            }
            return animation;
        }
        return null;
    }


    /**
     * 计算一行的起点坐标
     */
    private float computeLaneY(int h, int lane){
        // Lane start = lane * (h * scale + MARGIN_MICRO) + startOffset. For example, h 40, scale
        // 1.5 and lane 2 give 2 * (60 + MARGIN_MICRO) + startOffset. Callers pass the barrage
        // width as h.
        return ((h * barrage.getScale() + BarrageConfig.MARGIN_MICRO)*lane) + startOffset;
    }

    private class VerticalBarrageAnimation extends BarrageAnimation{

        protected VerticalBarrageAnimation(ByteBuffer buffer, int bitmapWidth, int bitmapHeight, int width, int height, int frameInterval) {
            super(buffer, bitmapWidth, bitmapHeight, width, height, frameInterval);
        }

        @Override
        public void start(GLAnimationHolder gl, int shader) {
            // Runs from length to minus the scaled height, so the item fully leaves the area
            // before ending.
            setTranslateY((float) VerticalRect.this.length, -height * VerticalRect.this.barrage.getScale());
            setScaleX(VerticalRect.this.barrage.getScale(), VerticalRect.this.barrage.getScale());
            setScaleY(VerticalRect.this.barrage.getScale(), VerticalRect.this.barrage.getScale());
            super.start(gl, shader);
        }
    }

    private class VerticalAnimationListener extends AnimationListenerImpl{


        @Override
        protected void onAnimationEnd(BarrageAnimation animation) {
            // Lanes outside laneStates are neither refilled nor freed.
            if (animation.lane >= laneStates.size()) {
                return;
            }

            GunPowder gunPowder = powderProvider.nextPowder();
            if (gunPowder != null){
                ShellBuilder.Shell nextShell = barrage.getShellBuilder().build(gunPowder);
                if (nextShell != null) {
                    float laneStartY =  computeLaneY(animation.width, animation.lane);
                    BarrageAnimation bar =  createAnimation(nextShell, laneStartY, 0);
                    if (bar != null){
                        // The next item reuses the same lane, which stays marked busy.
                        bar.start(barrage, animation.lane);
                        return;
                    }
                }
            }
            // Nothing to chain, so the lane is released for launchAfter.
            laneStates.set(animation.lane, false);
        }


    }
}
