/*
 * Acts as the per-slot end callback for barrage animations. setAnimation holds the slot's latest
 * animation through a weak reference and detaches the one before it. When the holder reports an
 * end, the stored animation, not the argument, is handed to onAnimationFinished, which subclasses
 * override to free or refill the slot.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimation;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimationHolder;

import java.lang.ref.WeakReference;

public class AnimationListenerImpl implements GLAnimationHolder.OnAnimationListener {
    private WeakReference<AbsBarrageRect.BarrageAnimation> animationRef = null;

    public void setAnimation(AbsBarrageRect.BarrageAnimation animation) {
        if(animationRef != null) {
            AbsBarrageRect.BarrageAnimation last = animationRef.get();
            if(last != null) {
                // Clears the old animation's listener so its later end is not reported against
                // this slot.
                last.setListener((GLAnimationHolder.OnAnimationListener)null);
            }
        }
        animationRef = new WeakReference<>(animation);
    }

    @Override
    public void onAnimationEnd(GLAnimation animation) {
        // Uses the stored animation rather than the parameter. It is null once collected or after
        // setAnimation(null), and then nothing happens.
        AbsBarrageRect.BarrageAnimation current = animationRef.get();
        if(current != null) {
            onAnimationFinished(current);
        }
    }

    protected void onAnimationFinished(AbsBarrageRect.BarrageAnimation animation) {
    }

}
