package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages vertically: each page is moved back by its horizontal offset and shifted
 * by its height, and touch events reach the pager with x and y swapped, so a vertical drag turns
 * the pages.
 */
public class NiMoVerticalViewPager extends ViewPager {

    public NiMoVerticalViewPager(Context context) {
        super(context);
        init();
    }

    public NiMoVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            if (position < -1 || position > 1) {
                // Pages away from the screen are hidden.
                view.setAlpha(0);
            } else {
                view.setAlpha(1);
                // Undo the horizontal move of the pager and move the page vertically instead.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(position * view.getHeight());
            }
        }
    }

    /**
     * Swaps the x and y of the event, scaled to the view size.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            float newX = (ev.getY() / height) * width;
            float newY = (ev.getX() / width) * height;
            ev.setLocation(newX, newY);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The event goes back to its own coordinates for the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
