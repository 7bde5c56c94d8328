package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.dallevex.nimo.commons.views.R;

/**
 * This View helps you display scrolling marquee items.
 * You can specify roll interval and animation resource to create your own marquee.
 * By extending MarqueeAdapter to create your look of marquee item.
 */
public class MarqueeView extends ViewFlipper implements View.OnClickListener {

    private static final int DEFAULT_INTERVAL = 5000;
    private static final int DEFAULT_ENTER_ANIM = R.anim.marquee_in;
    private static final int DEFAULT_LEAVE_ANIM = R.anim.marquee_out;

    private int interval = DEFAULT_INTERVAL;
    private int enterAnim = DEFAULT_ENTER_ANIM;
    private int leaveAnim = DEFAULT_LEAVE_ANIM;

    private View[] flipViews;
    private int currentIndex = 0;
    private MarqueeAdapter adapter;
    private boolean advancePending = false;

    private OnMarqueeItemClickListener itemClickListener;
    DataChangeListener dataChangeListener;

    public MarqueeView(Context context) {
        super(context);
        setupFlipper();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义的属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        // The interval is in milliseconds and defaults to 5000.
        interval = a.getInt(R.styleable.MarqueeView_marqueeInterval, DEFAULT_INTERVAL);
        enterAnim = a.getResourceId(R.styleable.MarqueeView_marqueeEnterAnim, DEFAULT_ENTER_ANIM);
        leaveAnim = a.getResourceId(R.styleable.MarqueeView_marqueeLeaveAnim, DEFAULT_LEAVE_ANIM);
        a.recycle();
        setupFlipper();
    }

    /**
     * Set View flipper configuration
     * 初始化 ViewFlipper 的配置
     */
    private void setupFlipper() {
        setFlipInterval(interval);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), enterAnim));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), leaveAnim));

        // 给 View 注册动画监听者
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the incoming view finishes animating, the following view is bound ahead of
                // time so it is ready for the next flip.
                prepareNextView(getCurrentViewPosition());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
    }

    /**
     * Prepare next view so we can animate to that view
     * 准备下一个视图，为了实现动画效果
     */
    private void prepareNextView(int nextPosition) {
        int index = nextPosition + 1;
        // Wraps around to the first recycled view after the last.
        index = index == flipViews.length ? 0 : index;
        fillView(flipViews[index]);
    }

    /**
     * Fill data into View
     * 填充数据到视图
     */
    private void fillView(View view) {
        // The index advances before binding; the tag records the bound data index for click lookup
        // and the stop check.
        advanceIndex();
        adapter.bindView(view, currentIndex);
        view.setTag(currentIndex);
    }


    private void advanceIndex() {
        if (currentIndex == adapter.getCount() - 1) {
            currentIndex = 0;
        } else {
            currentIndex += 1;
        }
        // Stop flipping because of there is only one un-hidden item
        // 只剩一条数据时，停止播放
        if (getCurrentView().getTag() != null && currentIndex == ((Integer) getCurrentView().getTag())) {
            stopFlipping();
            return;
        }
        // Skip hidden items
        // 跳过隐藏的数据
        if (adapter.isItemHidden(currentIndex)) {
            // Recurses until it finds a visible item or comes back to the displayed one.
            advanceIndex();
        }
    }

    /**
     * Prepare the next view and show it immediately, then start flipping<br/>
     * 手动切换到下一个视图并开始播放
     */
    public void flipToNext() {
        if (isFlipping()) {
            return;
        }
        advancePending = true;
        // 准备下一个视图
        prepareNextView(getCurrentViewPosition());

        // 需要展示的视图和现在的视图不一致时才需要播放，否则不播放
        if (!advancePending || currentIndex == ((Integer) getCurrentView().getTag())) {
            return;
        }
        showNext();
        startFlipping();
    }



    @Override
    public void startFlipping() {
        // When the adapter disables flipping, nothing starts and advancePending is left as it was.
        if (adapter.isFlipDisabled()) {
            return;
        }
        super.startFlipping();
        advancePending = false;
    }

    @Override
    public void stopFlipping() {
        super.stopFlipping();
        advancePending = false;
    }

    /**
     * Set adapter to marquee view<br/>
     * This will trigger view flipper play immediately<br/>
     * 给视图设置数据适配器
     */
    public void setAdapter(MarqueeAdapter adapter) {
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        currentIndex = 0;
        // If there is only one item to display, there is no need to add three views.
        if (this.adapter.getCount() >= 3) {
            flipViews = new View[3];
        } else if (this.adapter.getCount() == 2) {
            flipViews = new View[2];
        } else {
            flipViews = new View[1];
        }

        for (int i = 0; i < flipViews.length; i++) {
            flipViews[i] = this.adapter.createView();
            // Set click listener
            flipViews[i].setOnClickListener(this);
            addView(flipViews[i]);
        }
        prepareFirstView();
    }

    /**
     * First view need display immediately and then start flipping
     * 显示第一个视图并播放动画
     */
    private void prepareFirstView() {
        // Shows the first non-hidden item. If all items are hidden, currentIndex stays 0.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (!adapter.isItemHidden(i)) {
                currentIndex = i;
                break;
            }
        }
        adapter.bindView(flipViews[0], currentIndex);
        flipViews[0].setTag(currentIndex);
        if (flipViews.length == 1) {
            return;
        }
        startFlipping();
    }

    /**
     * Item click listener
     * 视图项目点击监听者
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() == null || itemClickListener == null) {
            return;
        }
        // The tag holds the data index set in fillView or prepareFirstView, not the child
        // position.
        int pos = (int) v.getTag();
        itemClickListener.onItemClick(pos);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void setOnMarqueeItemClickListener(OnMarqueeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Get Current view's position<br/>
     * ONLY ViewFlipper's current view <br/>
     * ONLY 返回 ViewFlipper 中当前的视图位置
     */
    private int getCurrentViewPosition() {
        return getDisplayedChild();
    }

    /**
     * Item click listener<br/>
     */
    public interface OnMarqueeItemClickListener {
        /**
         * Item click handler
         */
        void onItemClick(int position);
    }

    public interface DataChangeListener {
        void onDataChanged();
    }
}
