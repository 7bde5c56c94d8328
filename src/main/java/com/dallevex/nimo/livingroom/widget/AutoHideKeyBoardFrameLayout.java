/*
 * Hides the soft keyboard when a touch starts outside the view that holds focus. The check runs
 * only on ACTION_DOWN and compares the touch with the focused view's on-screen rectangle. The
 * event is never consumed, so children still receive every touch.
 */
package com.dallevex.nimo.livingroom.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * 点击空白区域，自动隐藏软键盘
 */

public class AutoHideKeyBoardFrameLayout extends FrameLayout {

    public AutoHideKeyBoardFrameLayout(Context context) {
        super(context);
    }

    public AutoHideKeyBoardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHideKeyBoardFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Context context = getContext();
            // Focus is read from the activity, so with any other context type the keyboard is left
            // alone.
            if (!(context instanceof Activity)) {
                return super.dispatchTouchEvent(ev);
            }
            Activity activity = (Activity) context;
            View view = activity.getCurrentFocus();

            if (view != null && isTouchOutside(view, ev)) {
                hideKeyboard(view);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchOutside(View view, MotionEvent ev) {
        Rect mRect = new Rect();
        // Both the focused view's bounds and the touch point are taken in screen coordinates.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mRect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        // Rect.contains excludes the right and bottom edges, so a touch exactly on them counts as
        // outside.
        return !mRect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    private void hideKeyboard(View view) {
        if (view == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
