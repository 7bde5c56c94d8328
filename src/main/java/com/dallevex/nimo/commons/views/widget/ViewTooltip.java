/*
 * Builds, places and removes a speech-bubble tooltip for one target view. Each ViewTooltip creates
 * a single TooltipView, and every chained setter writes straight into that view's fields or its
 * paints. show() waits for the target's next posted pass, turns the target's on-screen bounds into
 * the content frame's coordinates, adds the bubble there and calls showAt. showAt measures the
 * bubble, picks its translation on the chosen side, keeps it inside the frame and records
 * arrowCenter, which onDraw uses to aim the arrow. close() ends it only once: it cancels the
 * auto-hide timer, detaches the bubble and calls the hide listener.
 */
package com.dallevex.nimo.commons.views.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A speech-bubble tooltip pointing at a target view. It is built with chained calls
 * ({@code ViewTooltip.on(view).text(..).position(..).show()}) and drawn in the activity's content
 * frame next to the target: the bubble sits on the chosen side of the target, its arrow points at
 * it, and align places the bubble along that side (start, centre or end of the target).
 */
public class ViewTooltip {

    /**
     * Side of the target the bubble goes on; for example BOTTOM puts the bubble below the target,
     * with its arrow on the bubble's top edge pointing up.
     */
    public enum Position {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    /**
     * Used only by alignedStart, and clamping in showAt can still shift the bubble to keep it
     * inside the frame.
     */
    public enum ALIGN {
        START,
        CENTER,
        END
    }

    /**
     * Called from showAt after the bubble has been positioned, with the TooltipView as its
     * argument.
     */
    public interface ListenerDisplay {
        void onDisplay(View view);
    }

    /**
     * Called from TooltipView.close, on the first close only.
     */
    public interface ListenerHide {
        void onHide(View view);
    }

    private final View target;
    private final TooltipView tooltipView;

    /**
     * The bubble takes the target's context; show() later unwraps that context to find the
     * activity.
     */
    private ViewTooltip(View target) {
        this.target = target;
        this.tooltipView = new TooltipView(target.getContext());
    }

    public static ViewTooltip on(View view) {
        return new ViewTooltip(view);
    }

    /**
     * Padding isn't updated here, but showAt calls updatePadding, so the arrow's room follows the
     * final position.
     */
    public ViewTooltip position(Position position) {
        tooltipView.position = position;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        tooltipView.align = align;
        return this;
    }

    /**
     * Writes to the built-in TextView; once customView has replaced it in the bubble, this text is
     * not shown.
     */
    public ViewTooltip text(String text) {
        tooltipView.textView.setText(text);
        return this;
    }

    public ViewTooltip textColor(int color) {
        tooltipView.textView.setTextColor(color);
        return this;
    }

    /**
     * Size in sp.
     */
    public ViewTooltip textSize(float size) {
        return textSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public ViewTooltip textSize(int unit, float size) {
        tooltipView.textView.setTextSize(unit, size);
        return this;
    }

    /**
     * Replaces the text with a view of the caller's own.
     */
    public ViewTooltip customView(View view) {
        // The bubble's content is replaced, not added to, and its padding is recomputed.
        tooltipView.setContent(view);
        return this;
    }

    /**
     * Bubble fill colour.
     */
    public ViewTooltip color(int color) {
        tooltipView.bubblePaint.setColor(color);
        return this;
    }

    /**
     * Corner radius in px.
     */
    public ViewTooltip corner(int corner) {
        // Used both as the body's corner radius and, in onDraw, to keep the arrow's base off the
        // rounded corners.
        tooltipView.corner = corner;
        return this;
    }

    /**
     * Arrow length in px; its base is twice as wide.
     */
    public ViewTooltip arrowHeight(int arrowHeight) {
        // Padding is recomputed so the side facing the target keeps room for the new arrow length.
        tooltipView.arrowHeight = arrowHeight;
        tooltipView.updatePadding();
        return this;
    }

    public ViewTooltip arrowVisible(boolean visible) {
        tooltipView.arrowVisible = visible;
        tooltipView.updatePadding();
        return this;
    }

    /**
     * Gap in px between the arrow's tip and the target.
     */
    public ViewTooltip distanceWithView(int distance) {
        // Added to the offset from the target in showAt, along the chosen side's axis.
        tooltipView.distanceWithView = distance;
        return this;
    }

    public ViewTooltip padding(int padding) {
        return padding(padding, padding, padding, padding);
    }

    /**
     * Replaces all four paddings, so room added earlier by closeWidth is lost if this is called
     * after it.
     */
    public ViewTooltip padding(int left, int top, int right, int bottom) {
        tooltipView.contentPadding.set(left, top, right, bottom);
        tooltipView.updatePadding();
        return this;
    }

    public ViewTooltip maxWidth(int maxWidth) {
        // Limits only the built-in TextView; a custom view keeps its own width rules.
        tooltipView.textView.setMaxWidth(maxWidth);
        return this;
    }

    /**
     * Turning the shadow off clears it from the paint but leaves the software layer in place.
     */
    public ViewTooltip withShadow(boolean withShadow) {
        tooltipView.withShadow = withShadow;
        tooltipView.applyShadow();
        return this;
    }

    /**
     * With autoHide the tooltip closes itself after duration ms from being shown.
     */
    public ViewTooltip autoHide(boolean autoHide, long duration) {
        // The timer starts in showAt, not here, and close removes it; the default is 4000 ms.
        tooltipView.autoHide = autoHide;
        tooltipView.duration = duration;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        tooltipView.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip onDisplay(ListenerDisplay listener) {
        tooltipView.listenerDisplay = listener;
        return this;
    }

    public ViewTooltip onHide(ListenerHide listener) {
        tooltipView.listenerHide = listener;
        return this;
    }

    /**
     * Adds the tooltip to the content frame of the target's activity once the target is laid out.
     * Nothing is shown when the target is not in an activity.
     */
    public TooltipView show() {
        // Without an activity there is no content frame, so the unshown view is returned as is.
        final Activity activity = findActivity(target.getContext());
        if (activity == null) {
            return tooltipView;
        }
        final ViewGroup decor = activity.findViewById(android.R.id.content);
        if (decor == null) {
            return tooltipView;
        }
        // Placement is posted so that it runs after the current pass, when the target's bounds can
        // be read.
        target.post(new Runnable() {
            @Override
            public void run() {
                // A close() made before this runs cancels the showing, since closed is already
                // set.
                if (activity.isFinishing() || tooltipView.closed) {
                    return;
                }
                Rect targetRect = new Rect();
                target.getGlobalVisibleRect(targetRect);
                Rect decorRect = new Rect();
                decor.getGlobalVisibleRect(decorRect);
                // Moves the target into the frame's coordinates; a target at global (100, 300)
                // under a frame whose global top is 80 ends at (100, 220).
                targetRect.offset(-decorRect.left, -decorRect.top);
                // START|TOP puts the bubble at the frame's origin, so its translation alone
                // decides where it appears.
                decor.addView(tooltipView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.START | Gravity.TOP));
                tooltipView.showAt(targetRect, decor.getWidth(), decor.getHeight());
            }
        });
        // Returned at once, before the posted placement has added it to the frame.
        return tooltipView;
    }

    public void close() {
        tooltipView.close();
    }

    /**
     * Walks the wrapper chain (a themed wrapper around an activity, for example) until it reaches
     * an Activity; an application context ends with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The bubble itself: a frame drawing the rounded body and the arrow, holding the text (or the
     * custom view) inside the body.
     */
    public static class TooltipView extends FrameLayout {

        /**
         * Both defaults are in pixels, not dp.
         */
        private static final int DEFAULT_ARROW_HEIGHT = 15;
        private static final int DEFAULT_PADDING = 30;

        private Position position = Position.BOTTOM;
        private ALIGN align = ALIGN.CENTER;
        private int corner = 30;
        private int arrowHeight = DEFAULT_ARROW_HEIGHT;
        private boolean arrowVisible = true;
        private int distanceWithView = 0;
        private boolean withShadow = true;
        private boolean autoHide = true;
        private long duration = 4000;
        private boolean clickToHide;
        private boolean closed;
        private ListenerDisplay listenerDisplay;
        private ListenerHide listenerHide;

        /**
         * Default padding: 30 px left and right, 15 px top and bottom, before the arrow's room is
         * added.
         */
        private final Rect contentPadding = new Rect(DEFAULT_PADDING, DEFAULT_PADDING / 2,
                DEFAULT_PADDING, DEFAULT_PADDING / 2);
        private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path bubblePath = new Path();
        private final RectF bodyRect = new RectF();
        private final TextView textView;
        private View content;
        /**
         * Where the arrow's tip points, in this view's coordinates along the side it sits on.
         */
        private float arrowCenter = -1;

        /**
         * A single instance, so close can remove exactly the pending callback posted by showAt.
         */
        private final Runnable autoHideRunnable = new Runnable() {
            @Override
            public void run() {
                close();
            }
        };

        public TooltipView(Context context) {
            super(context);
            // FrameLayout skips onDraw unless this is cleared, and the bubble is painted in
            // onDraw.
            setWillNotDraw(false);
            bubblePaint.setColor(Color.parseColor("#1F7DE3"));
            bubblePaint.setStyle(Paint.Style.FILL);
            textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            setContent(textView);
            applyShadow();
            // Taps anywhere on the bubble arrive here; they close it only when clickToHide is set,
            // which it is not by default.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickToHide) {
                        close();
                    }
                }
            });
        }

        /**
         * Only one content view is held; the previous one is removed before the new one is added.
         */
        void setContent(View view) {
            if (content != null) {
                removeView(content);
            }
            content = view;
            addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            updatePadding();
        }

        private int arrowSpace() {
            return arrowVisible ? arrowHeight : 0;
        }

        /**
         * Adds the arrow's room on the side facing the target: with BOTTOM and the defaults, top
         * padding is 15 + 15 = 30 px, so the content sits below the arrow.
         */
        void updatePadding() {
            int arrow = arrowSpace();
            setPadding(contentPadding.left + (position == Position.RIGHT ? arrow : 0),
                    contentPadding.top + (position == Position.BOTTOM ? arrow : 0),
                    contentPadding.right + (position == Position.LEFT ? arrow : 0),
                    contentPadding.bottom + (position == Position.TOP ? arrow : 0));
        }

        /**
         * A software layer is set because hardware acceleration may not draw Paint shadow layers
         * on shapes.
         */
        void applyShadow() {
            if (withShadow) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                bubblePaint.setShadowLayer(4f, 0f, 2f, Color.argb(80, 0, 0, 0));
            } else {
                bubblePaint.clearShadowLayer();
            }
            invalidate();
        }

        /**
         * Measures the bubble and moves it beside targetRect (in the parent's coordinates), kept
         * inside the parent's width and height.
         */
        void showAt(Rect targetRect, int parentWidth, int parentHeight) {
            updatePadding();
            // AT_MOST lets the bubble wrap its content, but never wider or taller than the frame.
            int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(parentWidth, 1), MeasureSpec.AT_MOST);
            int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(parentHeight, 1), MeasureSpec.AT_MOST);
            measure(widthSpec, heightSpec);
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            float x;
            float y;
            // Worked case for BOTTOM with CENTER: a target from x 100 to 150 with bottom 450, and
            // a 200 px wide bubble, gives y 450, x = 100 + (50 - 200) / 2 = 25, and arrowCenter =
            // 125 - 25 = 100, the bubble's middle.
            if (position == Position.TOP || position == Position.BOTTOM) {
                y = position == Position.TOP
                        ? targetRect.top - height - distanceWithView
                        : targetRect.bottom + distanceWithView;
                x = alignedStart(targetRect.left, targetRect.width(), width);
                // Only the coordinate along the target's side is clamped; the distance from the
                // target is left as computed.
                x = clamp(x, 0, parentWidth - width);
                // If clamping moved the bubble, the arrow moves the other way so it still points
                // at the target's centre.
                arrowCenter = targetRect.centerX() - x;
            } else {
                x = position == Position.LEFT
                        ? targetRect.left - width - distanceWithView
                        : targetRect.right + distanceWithView;
                y = alignedStart(targetRect.top, targetRect.height(), height);
                y = clamp(y, 0, parentHeight - height);
                arrowCenter = targetRect.centerY() - y;
            }
            // Translation rather than layout position, because the layout params pin the bubble at
            // the frame's origin.
            setTranslationX(x);
            setTranslationY(y);
            invalidate();

            if (listenerDisplay != null) {
                listenerDisplay.onDisplay(this);
            }
            if (autoHide) {
                postDelayed(autoHideRunnable, duration);
            }
        }

        private float alignedStart(int targetStart, int targetSize, int size) {
            switch (align) {
                case START:
                    return targetStart;
                case END:
                    return targetStart + targetSize - size;
                case CENTER:
                default:
                    // Float division keeps half-pixel centring: a target 51 px wide under a 200 px
                    // bubble gives -74.5.
                    return targetStart + (targetSize - size) / 2f;
            }
        }

        /**
         * When the bubble is larger than the room (max < min) it is pinned to min, the frame's top
         * or left edge.
         */
        private static float clamp(float value, float min, float max) {
            if (max < min) {
                return min;
            }
            return Math.max(min, Math.min(max, value));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int arrow = arrowSpace();
            // The body is inset by the arrow's length on the side facing the target, leaving that
            // strip for the arrow.
            bodyRect.set(position == Position.RIGHT ? arrow : 0,
                    position == Position.BOTTOM ? arrow : 0,
                    getWidth() - (position == Position.LEFT ? arrow : 0),
                    getHeight() - (position == Position.TOP ? arrow : 0));
            bubblePath.reset();
            bubblePath.addRoundRect(bodyRect, corner, corner, Path.Direction.CW);
            if (arrow > 0) {
                boolean vertical = position == Position.TOP || position == Position.BOTTOM;
                // Until showAt has run, arrowCenter is -1 and the arrow is centred on the bubble.
                float along = arrowCenter < 0 ? (vertical ? getWidth() : getHeight()) / 2f : arrowCenter;
                // Keeps the arrow's base clear of the corners: with width 200, corner 30 and arrow
                // 15, the tip stays between 45 and 155.
                float min = corner + arrow;
                float max = (vertical ? getWidth() : getHeight()) - corner - arrow;
                along = clamp(along, min, max);
                Path arrowPath = new Path();
                // Each case draws a triangle with its tip on the view's outer edge and its base, 2
                // × arrow wide, on the body's edge.
                switch (position) {
                    case TOP:
                        arrowPath.moveTo(along - arrow, bodyRect.bottom);
                        arrowPath.lineTo(along, getHeight());
                        arrowPath.lineTo(along + arrow, bodyRect.bottom);
                        break;
                    case BOTTOM:
                        arrowPath.moveTo(along - arrow, bodyRect.top);
                        arrowPath.lineTo(along, 0);
                        arrowPath.lineTo(along + arrow, bodyRect.top);
                        break;
                    case LEFT:
                        arrowPath.moveTo(bodyRect.right, along - arrow);
                        arrowPath.lineTo(getWidth(), along);
                        arrowPath.lineTo(bodyRect.right, along + arrow);
                        break;
                    case RIGHT:
                    default:
                        arrowPath.moveTo(bodyRect.left, along - arrow);
                        arrowPath.lineTo(0, along);
                        arrowPath.lineTo(bodyRect.left, along + arrow);
                        break;
                }
                arrowPath.close();
                // Merging the arrow into the body's path makes one fill and one path for the
                // outline in onDrawForeground.
                bubblePath.addPath(arrowPath);
            }
            canvas.drawPath(bubblePath, bubblePaint);
        }

        /**
         * Removes the bubble; the hide listener is told once, the first time.
         */
        public void close() {
            // Guards against a second close from the timer, a tap or the caller, so removal and
            // the listener run once.
            if (closed) {
                return;
            }
            closed = true;
            removeCallbacks(autoHideRunnable);
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            if (listenerHide != null) {
                listenerHide.onHide(this);
            }
        }

        /**
         * Outline drawn over the bubble's edge; transparent (none) until strokeColor sets it.
         */
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        {
            // Instance initializers run before the constructor's body, so strokePaint is ready
            // before anything is drawn.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(1f);
            strokePaint.setColor(Color.TRANSPARENT);
        }

        /**
         * Drawn after the children, so the outline lies over the content, using the path onDraw
         * built in the same draw pass.
         */
        @Override
        public void onDrawForeground(Canvas canvas) {
            super.onDrawForeground(canvas);
            canvas.drawPath(bubblePath, strokePaint);
        }
    }

    /**
     * Bubble outline colour.
     */
    public ViewTooltip strokeColor(int color) {
        tooltipView.strokePaint.setColor(color);
        return this;
    }

    /**
     * With dismissable, a tap anywhere outside the bubble closes it (the tap still reaches the
     * views below it); a tooltip starts not dismissable, closed only by its own hide rules. Call it
     * after onDisplay and onHide, whose listeners it wraps.
     */
    public ViewTooltip setDismissable(boolean dismissable) {
        // False does nothing; it doesn't remove a catcher already set up by an earlier true.
        if (!dismissable) {
            return this;
        }
        // The current listeners are captured and wrapped, which is why they must be set before
        // this call.
        final ListenerDisplay display = tooltipView.listenerDisplay;
        final ListenerHide hide = tooltipView.listenerHide;
        // A one-slot array lets both listeners share, set and clear the catcher view.
        final View[] outside = new View[1];
        tooltipView.listenerDisplay = new ListenerDisplay() {
            @Override
            public void onDisplay(View view) {
                ViewGroup parent = (ViewGroup) tooltipView.getParent();
                // The catcher is added only once, even if the display listener runs again.
                if (parent != null && outside[0] == null) {
                    View catcher = new View(parent.getContext());
                    catcher.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, android.view.MotionEvent event) {
                            // Closes on the touch's first ACTION_DOWN, before any gesture
                            // finishes.
                            if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
                                tooltipView.close();
                            }
                            return false;
                        }
                    });
                    // Below the bubble, so taps on the bubble itself keep their own handling.
                    parent.addView(catcher, parent.indexOfChild(tooltipView), new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    outside[0] = catcher;
                }
                if (display != null) {
                    display.onDisplay(view);
                }
            }
        };
        tooltipView.listenerHide = new ListenerHide() {
            @Override
            public void onHide(View view) {
                // The catcher leaves the frame together with the bubble, so later touches aren't
                // caught.
                if (outside[0] != null && outside[0].getParent() instanceof ViewGroup) {
                    ((ViewGroup) outside[0].getParent()).removeView(outside[0]);
                }
                if (hide != null) {
                    hide.onHide(view);
                }
            }
        };
        return this;
    }

    /**
     * Adds closeWidth to the bubble's end padding: the room a close mark takes after the text.
     */
    public ViewTooltip closeWidth(int closeWidth) {
        // Adds to the right padding on each call, so two calls add twice the width.
        tooltipView.contentPadding.right += closeWidth;
        tooltipView.updatePadding();
        return this;
    }
}
