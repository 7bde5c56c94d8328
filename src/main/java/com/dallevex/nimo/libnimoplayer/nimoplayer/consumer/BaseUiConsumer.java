package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A consumer with a view over the player. The view is made at construction (without a parent);
 * the player lays the views of its consumers over the video by level, the highest on top.
 */
public abstract class BaseUiConsumer extends BaseConsumer implements View.OnAttachStateChangeListener {

    private static final int LEVEL_LOW = 0;
    private static final int LEVEL_MEDIUM = 32;
    private static final int LEVEL_HIGH = 64;
    private static final int LEVEL_SPAN = 32;

    private final View view;

    public BaseUiConsumer(Context context) {
        super(context);
        view = onCreateConsumerView(context, null);
        if (view != null) {
            view.addOnAttachStateChangeListener(this);
        }
    }

    public abstract View onCreateConsumerView(Context context, ViewGroup parent);

    public final View getView() {
        return view;
    }

    protected final void setConsumerVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Where the view lies among the consumers' views; higher lies above.
     */
    public int getConsumerLevel() {
        return LEVEL_LOW;
    }

    /**
     * A level in the low band (0..31), above the video and below the medium and high bands.
     */
    protected static int levelLow(int level) {
        return LEVEL_LOW + Math.max(0, Math.min(level, LEVEL_SPAN - 1));
    }

    protected static int levelMedium(int level) {
        return LEVEL_MEDIUM + Math.max(0, Math.min(level, LEVEL_SPAN - 1));
    }

    protected static int levelHigh(int level) {
        return LEVEL_HIGH + Math.max(0, Math.min(level, LEVEL_SPAN - 1));
    }

    /**
     * The view was added to the window.
     */
    protected void onConsumerAttached() {
    }

    protected void onConsumerDetached() {
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        onConsumerAttached();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        onConsumerDetached();
    }
}
