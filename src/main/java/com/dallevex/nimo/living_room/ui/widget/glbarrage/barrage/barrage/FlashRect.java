/*
 * Shows flashing barrages at random points inside the bounds. Each fades from alpha 0 to 1 at a
 * fixed position, repeats five times and is scaled by the barrage's limit ratio. spawnNext starts
 * the first one in slot 0. When one ends, its listener immediately reuses the slot for the next
 * queued powder, or frees the slot if nothing can be built. canPlace always returns true.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;

import java.util.Random;

public class FlashRect extends AbsBarrageRect {

    private class FlashAnimationListener extends AnimationListenerImpl {
        @Override
        protected void onAnimationFinished(AbsBarrageRect.BarrageAnimation finished) {
            // Ignores ends from slots removed by a shrink.
            if(finished.slot >= occupied.size()) {
                return;
            }
            GunPowder p = queue.poll();
            if(p != null) {
                ShellBuilder.Shell shell = barrage.getShellBuilder().createShell(p);
                if(shell != null) {
                    BarrageAnimation animation = createAnimation(shell,0, 0);
                    if (animation != null) {
                        animation.attach(barrage, finished.slot);
                        return;
                    }
                }
            }
            // Reached only when no powder was queued or no animation could be built from it.
            occupied.set(finished.slot, false);
        }
    }

    protected FlashRect(GLBarrage barrage, int rect) {
        super(barrage, rect);
    }

    @Override
    protected BarrageAnimation createAnimation(ShellBuilder.Shell shell, float x, float y) {
        if (shell.isReady()) {
            BarrageAnimation animation = new BarrageAnimation(shell.getBuffer(), shell.getBitmapWidth(),
                    shell.getBitmapHeight(), shell.getWidth(), shell.getHeight(), GLBarrage.LAYER_DEFAULT);
            // Random.nextInt requires right > 0. With left 0 and right 1000, nextInt gives 0..999,
            // the modulo by 1001 leaves it unchanged, and left is added.
            float originX = random.nextInt(right) % (right - left + 1) + left;
            float originY = random.nextInt(bottom) % (bottom - top + 1) + top;
            // Pulls the point back so the scaled barrage fits. For example, origin 900 with scaled
            // width 200 and right 1000 becomes 800.
            if(originX + animation.unitWidth * barrage.getLimitRatio() > right) {
                originX = right - animation.unitWidth * barrage.getLimitRatio();
            }
            if(originY + animation.unitHeight * barrage.getLimitRatio() > bottom) {
                originY = bottom - animation.unitHeight * barrage.getLimitRatio();
            }
            // Runs after the right and bottom clamps, so a barrage larger than the area is pinned
            // to left or top.
            if(originX < left) {
                originX = left;
            }
            if(originY < top) {
                originY = top;
            }
            animation.alpha(0, 1).translateX(originX, originX).translateY(originY, originY).speed(shell.getSpeed())
                    .repeatCount(5).repeatMode(1);
            animation.scaleX(barrage.getLimitRatio() , barrage.getLimitRatio());
            animation.scaleY(barrage.getLimitRatio() , barrage.getLimitRatio());

            return animation;
        } else {
            return null;
        }
    }

    @Override
    protected AnimationListenerImpl createListener() {
        return new FlashAnimationListener();
    }

    @Override
    protected float[] getPosition(ShellBuilder.Shell shell, int idx) {
        // The x and y passed on are ignored by createAnimation, which picks its own random point.
        return new float[] { left, top };
    }

    @Override
    public boolean canPlace(BarrageAnimation anim) {
        return true;
    }

    public Random random = new Random();
}
