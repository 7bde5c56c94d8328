/*
 * Makes ClickableSpans in a TextView respond to taps. On each down or up touch, the shared
 * instance maps the touch point to a character offset in the text layout; on up, it calls the
 * first span found at that offset. It moves no selection and reports every touch event as handled.
 */
package com.dallevex.nimo.personal.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomMovementMethod extends BaseMovementMethod {
    private static CustomMovementMethod instance;

    /**
     * The instance is created lazily on first use; with the constructor private, this is the only
     * place one is made.
     */
    public static CustomMovementMethod getInstance() {
        if (instance == null) {
            synchronized (CustomMovementMethod.class) {
                if (instance == null) {
                    instance = new CustomMovementMethod();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The touch point moves from view coordinates into layout coordinates: padding is
            // subtracted and scroll is added. For example, a tap at x=50 with 10px of left padding
            // and 20px of horizontal scroll lands at layout x=60.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            // When several spans cover the offset, only the first one is used; on DOWN the span is
            // looked up but nothing fires.
            if (link.length != 0) {
                ClickableSpan clickableSpan = link[0];
                if (action == MotionEvent.ACTION_UP) {
                    clickableSpan.onClick(widget);
                }
            }
        }
        // Returning true for every event, including moves and touches with no span, keeps the
        // widget receiving the rest of the gesture.
        return true;
    }

    private CustomMovementMethod() {

    }
}
