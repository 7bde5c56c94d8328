/*
 * Turns touches on LongClickableSpan text into clicks or long clicks. Pressing a span selects its
 * text and schedules onLongClick after a fixed delay. Releasing cancels the schedule and calls
 * onClick unless the long click already ran. A single shared instance, Handler and longClickFired
 * flag serve every TextView using it, and only getInstance creates the Handler.
 */
package com.dallevex.nimo.livingroom.widget.longclickspan;

import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dallevex.nimo.utils.LogUtil;

public class LongClickLinkMovementMethod extends LinkMovementMethod {
    private static LongClickLinkMovementMethod instance = null;
    /**
     * Becomes true once the delayed long click has run, so the next ACTION_UP skips onClick. It is
     * reset on up and cancel.
     */
    private boolean longClickFired = false;
    private Handler handler;

    private static final int LONG_CLICK_DELAY_MS = 1000;

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_CANCEL) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            longClickFired = false;
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates. For example, a touch at x 50 with
            // 10 pixels of left padding and no scroll maps to 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            try {
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                final LongClickableSpan[] link = buffer.getSpans(off, off, LongClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }

                        if (!longClickFired) {
                            link[0].onClick(widget);
                        }

                        longClickFired = false;
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                link[0].onLongClick(widget);
                                longClickFired = true;
                            }
                        }, LONG_CLICK_DELAY_MS);
                    }
                    return true;
                }
                // Releasing outside any span still cancels a pending long click and resets the
                // flag.
                if (action == MotionEvent.ACTION_UP) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    longClickFired = false;
                }
            } catch (ArrayIndexOutOfBoundsException e){
                LogUtil.error("LongClickLinkMovementMethod", e.getLocalizedMessage());
                return false;
            }
        }

        // Moves, cancels, and down or up events that hit no span fall through to
        // LinkMovementMethod.
        return super.onTouchEvent(widget, buffer, event);
    }


    /**
     * Lazily creates the shared instance. The Handler binds to the calling thread's Looper, so the
     * first call must come from a thread that has one.
     */
    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LongClickLinkMovementMethod();
            instance.handler = new Handler();
        }

        return instance;
    }
}
