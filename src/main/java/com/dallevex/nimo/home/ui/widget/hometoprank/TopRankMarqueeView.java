/*
 * A ViewFlipper that cycles through top-rank pages at a fixed interval, with in and out animations
 * taken from XML attributes or from defaults. setAdapter rebuilds its children from a
 * TopRankMarqueeAdapter. A click anywhere on the flipper opens the top-rank web page.
 */
package com.dallevex.nimo.home.ui.widget.hometoprank;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.utils.Constant;

public class TopRankMarqueeView extends ViewFlipper implements View.OnClickListener{
    /**
     * Flip interval in milliseconds, so 4000 keeps each page on screen for four seconds.
     */
    private static final int DEFAULT_FLIP_INTERVAL = 4000;

    private static final int DEFAULT_IN_ANIMATION = R.anim.top_rank_marquee_in_animation;

    private static final int DEFAULT_OUT_ANIMATION = R.anim.top_rank_marquee_out_animation;

    private int flipInterval = DEFAULT_FLIP_INTERVAL;

    private int inAnimationRes = DEFAULT_IN_ANIMATION;

    private int outAnimationRes = DEFAULT_OUT_ANIMATION;

    private Context context;

    public TopRankMarqueeView(Context context) {
        super(context);
        this.context = context;

        initAnimations();
    }

    public TopRankMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TopRankMarqueeView);
        // Styleable indices used here are 1 for the flip interval, 0 for the in animation and 2
        // for the out animation; a missing attribute keeps its default.
        flipInterval = array.getInt(1, DEFAULT_FLIP_INTERVAL);
        inAnimationRes = array.getResourceId(0, R.anim.top_rank_marquee_in_animation);
        outAnimationRes = array.getResourceId(2, R.anim.top_rank_marquee_out_animation);
        array.recycle();
        initAnimations();
    }

    /**
     * Must run after the attributes are read, because it applies the current field values; the
     * single-argument constructor uses only the defaults.
     */
    private void initAnimations() {
        setFlipInterval(flipInterval);
        setInAnimation(AnimationUtils.loadAnimation(context, inAnimationRes));
        setOutAnimation(AnimationUtils.loadAnimation(context, outAnimationRes));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        LogUtil.log("TopRankMarqueeView", "TopRankMarqueeView-click");
        WebBrowserActivity.startPage(context, Constant.TOP_RANK_URL, "");
    }

    /**
     * A null adapter leaves the current pages untouched. Otherwise flipping stops and every page
     * is rebuilt, but flipping is not restarted here, so the caller must call startFlipping, as
     * TopRanksView does.
     */
    public void setAdapter(TopRankMarqueeAdapter adapter) {
        if (adapter == null) {
            return;
        }
        stopFlipping();
        removeAllViews();
        if (adapter.getCount() > 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.createView();
                // Pages whose bind returns false are skipped, so the child count can be lower than
                // getCount.
                if (adapter.bindItem(view, i)) {
                    addView(view);
                }
            }
        }
    }

}
