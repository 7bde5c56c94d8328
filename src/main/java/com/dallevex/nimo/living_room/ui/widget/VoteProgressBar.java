/*
 * Composite view that inflates a layout with a background frame, an icon and a progress bar, and
 * gives the bar a rounded fill in a colour read from XML attributes. Callers set the fill through
 * setProgress. Each advance() call starts a chain of delayed steps posted on the frame. Every step
 * flips the frame background between two drawables and counts down a latch sized to segmentCount,
 * and once the count reaches zero the chain calls reset().
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.living_room.R;

import java.util.concurrent.CountDownLatch;

public class VoteProgressBar extends RelativeLayout {

    private static final int RED_COLOR = Color.parseColor("#FF0000");
    private static final int WHITE_COLOR = Color.parseColor("#FFFFFF");
    /**
     * Corner radius, in pixels, for both progress layers.
     */
    private static final int CORNER_RADIUS = 20;

    /**
     * Total milliseconds spread over the steps of one advance chain.
     */
    private int duration = 500;
    /**
     * Steps per chain; declared before stepLatch so the latch initializer sees 6.
     */
    private int segmentCount = 6;
    /**
     * Index into bgResIds, flipped between 0 and 1 on each step.
     */
    private int bgIndex;
    private int[] bgResIds = { R.drawable.living_room_vote_pressed, R.drawable.living_room_vote_normal };

    private FrameLayout bgLayout;
    private TextView iconView;
    private ProgressBar progressBar;
    private CountDownLatch stepLatch = new CountDownLatch(segmentCount);

    public VoteProgressBar(Context context) {
        this(context, null);
    }

    public VoteProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layou_vote_progress_bar, this, true);

        bgLayout = (FrameLayout) view.findViewById(R.id.fl_bg);
        iconView = (TextView) view.findViewById(R.id.tv_icon);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);


        // With no attributes at all the fill stays red; with attributes but no colour, Color.RED
        // gives the same opaque red.
        int color = RED_COLOR;
        TypedArray arrays = getContext().obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.VoteProgressBar);
        if (arrays != null && arrays.getIndexCount() > 0) {
            color = arrays.getColor(com.dallevex.nimo.R.styleable.VoteProgressBar_vote_bar_color, Color.RED);
            int resId = arrays.getResourceId(com.dallevex.nimo.R.styleable.VoteProgressBar_vote_arrow_icon, -1);
            if (resId != -1) {
                iconView.setBackground(ContextCompat.getDrawable(getContext(), resId));
            }
        }
        if (arrays != null) {
            arrays.recycle();
        }

        // A width scale of 0.8 leaves the fill a fifth of the bar's width at level 0 and grows it
        // to full width at the top level.
        ScaleDrawable scaleDrawable = new ScaleDrawable(createRoundDrawable(color, CORNER_RADIUS), Gravity.LEFT, 0.8f, 0);
        Drawable[] layers = {createRoundDrawable(0, CORNER_RADIUS), scaleDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // These ids tell ProgressBar which layer is the track and which one takes the level
        // changes.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
        progressBar.setProgress(0);
    }

    private GradientDrawable createRoundDrawable(@ColorInt int color, int roundRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(roundRadius);
        return drawable;
    }

    public void advance() {
        if (stepLatch != null && stepLatch.getCount() == 0) {
            reset();
            return;
        }

        int onceTime = 0;
        long left = stepLatch.getCount();

        // The first step runs at once; later ones wait 500 / 6 = 83 ms by integer division, so six
        // steps finish in about 415 ms.
        if (left != segmentCount) onceTime = duration / segmentCount;

        bgLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Counting down before the recursive call lets the call after the sixth step see
                // zero and end the chain.
                stepLatch.countDown();
                bgIndex = bgIndex ^1;
                bgLayout.setBackground(getResources().getDrawable(bgResIds[bgIndex]));
                advance();
            }
        }, onceTime);


    }

    /**
     * Runs at the end of every chain; the normal drawable and a full latch let the next advance()
     * start over.
     */
    public void reset() {
        bgLayout.setBackground(getResources().getDrawable(bgResIds[1]));
        stepLatch = new CountDownLatch(segmentCount);
    }

    public void setProgress(int i) {
        progressBar.setProgress(i);
    }
}
