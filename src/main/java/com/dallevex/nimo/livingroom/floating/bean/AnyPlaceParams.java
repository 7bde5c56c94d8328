/*
 * Holds a system overlay window's layout params and reads and writes x, y, width and height
 * straight into them. A change reaches the screen only when these params are passed to the window
 * manager again. Alpha is kept in this object alone and is not written into the layout params.
 */
package com.dallevex.nimo.livingroom.floating.bean;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams;

/**
 * Position and size of the floating window when it floats over every app: a system overlay
 * window's layout params, x and y from the top left of the screen.
 */
public class AnyPlaceParams implements IFloatParams {

    private final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private int alpha = 255;

    public AnyPlaceParams() {
        // From Android O, an app's overlay window must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is
        // refused there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // RGBA_8888 gives the window an alpha channel, so its transparent parts show what lies
        // behind it.
        layoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key input to the app behind. NOT_TOUCH_MODAL lets touches outside
        // the window reach the windows behind. LAYOUT_NO_LIMITS lets the window extend past the
        // screen edges.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // START | TOP makes x and y offsets from the top-left corner instead of from the screen
        // centre.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    @Override
    public int getX() {
        return layoutParams.x;
    }

    @Override
    public void setX(int x) {
        layoutParams.x = x;
    }

    @Override
    public int getY() {
        return layoutParams.y;
    }

    @Override
    public void setY(int y) {
        layoutParams.y = y;
    }

    @Override
    public int getWidth() {
        return layoutParams.width;
    }

    @Override
    public void setWidth(int width) {
        layoutParams.width = width;
    }

    @Override
    public int getHeight() {
        return layoutParams.height;
    }

    @Override
    public void setHeight(int height) {
        layoutParams.height = height;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * This goes through the setters, so the copied values land in the layout params. A null
     * argument leaves everything as it was.
     */
    @Override
    public void copyFrom(IFloatParams other) {
        if (other == null) {
            return;
        }
        setX(other.getX());
        setY(other.getY());
        setWidth(other.getWidth());
        setHeight(other.getHeight());
        setAlpha(other.getAlpha());
    }
}
