/*
 * Pages through up to eight banner images in a loop, moves to the next page every four seconds,
 * and draws one indicator per banner over the pages. setBannerData trims the list, fills
 * BannerAdapter, jumps to a position deep inside the adapter's repeated range, and sets the side
 * padding. The adapter reports the real count times 5000, and maps every page position back to a
 * banner by modulo. onMeasure fixes the height from the placeholder's aspect ratio and totals the
 * indicator width. dispatchDraw then draws and places each indicator. Auto-play posts this view as
 * a Runnable, which touches and window attach or detach stop and restart.
 */
package com.dallevex.nimo.common.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.home.ui.widget.banner.ScaleInTransformer;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * banner 控件
 */
public class BannerViewContainer extends ViewPager implements Runnable {

    public static final int INDICATOR_CENTER = 0;
    public static final int INDICATOR_END = 1;
    public static final int INDICATOR_START = 2;
    //自动滚动间隔
    private static final int AUTO_PLAY_INTERVAL = 4000;
    //指示器背景之间的间距
    private static final int INDICATOR_SPACING = DensityUtil.dip2px(NiMoApplication.getContext(), 4.0F);
    //指示器距底部的偏移
    private static int indicatorMargin = 20;
    /**
     * Height used when no aspect ratio could be taken from the placeholder.
     */
    private int defaultHeight;
    private float aspectRatio;//宽高比
    private List<BannerBean> bannerList;
    private BannerAdapter adapter;
    private OnBannerViewClickListener clickListener;
    /**
     * When true, pages get 15dp side padding with clipping off, 3dp image margins and a page
     * transformer. When false, padding is removed.
     */
    private boolean paddingEnabled = true;

    private boolean autoPlay;
    private boolean autoPlayRunning;
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorPosition = INDICATOR_END;
    private Drawable indicatorDrawable;
    /**
     * Distance from the edge for INDICATOR_START and INDICATOR_END placement.
     */
    private int indicatorOffset;

    public BannerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray resolve = context.obtainStyledAttributes(attrs, R.styleable.BannerViewContainer);
        indicatorDrawable = resolve.getDrawable(0);
        indicatorOffset = DensityUtil.dip2px(context, 40.0F);
        indicatorMargin = DensityUtil.dip2px(context, 10.0F);
        resolve.recycle();
        init(context);
    }

    /**
     * Takes effect on the next draw. A value other than the three INDICATOR constants leaves the
     * indicators centered.
     */
    public void setIndicatorPosition(int position) {
        this.indicatorPosition = position;
    }

    public BannerViewContainer(Context context) {
        this(context, null);
    }


    private void init(Context context) {

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.place_holder_banner);

        // A zero intrinsic height would divide by zero. In that case the ratio stays 0 and
        // onMeasure uses defaultHeight.
        if (drawable != null && drawable.getIntrinsicHeight() != 0) {
            aspectRatio = 1f * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        }

        defaultHeight = DensityUtil.dip2px(context, 200.0F);

        adapter = new BannerAdapter();
        setAdapter(adapter);
        // The adapter is still empty here, so this only stops play and leaves autoPlay false.
        // Auto-play begins only if setAutoPlay(true) is called after more than one banner is set.
        setAutoPlay(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int vw = getDefaultSize(0, widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int measureHeight = 0;
        if (aspectRatio > 0) {//宽度固定，按照宽高比指定高度
            // For example, a 1080px width with 30px side padding gives vw 1020. A ratio of 2.0
            // then gives a 510px height plus the top and bottom padding.
            measureHeight = (int) (vw / aspectRatio) + getPaddingTop() + getPaddingBottom();
        }

        if (measureHeight == 0) {
            measureHeight = defaultHeight;
        }

        // The height is forced EXACTLY whatever the parent asked for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY));

        // Reset before the early returns, so zero or one banner leaves no indicator size.
        indicatorWidth = 0;
        indicatorHeight = 0;
        if (null == bannerList) { // 未设置数据，不绘制指示器
            return;
        }
        int mCount = bannerList.size();
        if (mCount <= 1) { // 为空或者数据<=1，不绘制指示器
            return;
        }

        //重新计算indicator尺寸
        for (int i = 0; i < mCount; i++) {
            if (indicatorDrawable != null) {
                // The state is set before reading the size because selected and unselected
                // drawables can differ in width.
                indicatorDrawable.setState(getCurrentItem() % mCount == i ? SELECTED_STATE_SET : EMPTY_STATE_SET);
                indicatorWidth += indicatorDrawable.getIntrinsicWidth();//重新计算tab宽度
                indicatorHeight = Math.max(indicatorHeight, indicatorDrawable.getIntrinsicHeight());
            }
        }

        // For example, three indicators of 20, 8 and 8px with 4px spacing total 44px.
        indicatorWidth += (mCount - 1) * INDICATOR_SPACING;


    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        super.dispatchDraw(canvas);

        if (null == adapter) {
            return;
        }

        int mCount = adapter.getRealCount();
        if (mCount <= 1) { // 为空或者数据<=1，不绘制指示器
            return;
        }

        int selectedWidth = 0;
        int position1 = 0;
        int unSelectedWidth = 0;
        // After the modulo inside the loop, position1 is one past the current real index, or 0
        // when the current page is the last banner. Either way, the selected test matches i equal
        // to that index. For example, three banners on item 5 give position1 0, so i = 2 is
        // selected.
        position1 = getCurrentItem() + 1;


        int start = 0;

        for (int i = 0; i < mCount; i++) {

            if (indicatorDrawable != null) {
                position1 = position1 % mCount;
                if ((i == 0 && position1 - 1 == mCount) ||
                        (i == mCount - 1 && position1 == 0) ||
                        position1 - 1 == i) {
                    indicatorDrawable.setState(SELECTED_STATE_SET);
                    selectedWidth = indicatorDrawable.getIntrinsicWidth();
                } else {
                    indicatorDrawable.setState(EMPTY_STATE_SET);
                    unSelectedWidth = indicatorDrawable.getIntrinsicWidth();
                }

                // start depends only on width and indicatorPosition, so it is the same on every
                // pass.
                start = (getWidth() - indicatorWidth) / 2;
                if (indicatorPosition == INDICATOR_CENTER) {
                    start = (getWidth() - indicatorWidth) / 2;
                } else if (indicatorPosition == INDICATOR_END) {
                    start = getWidth() - indicatorWidth - indicatorOffset;
                } else if (indicatorPosition == INDICATOR_START) {
                    start = indicatorOffset;
                }
                int left;
                int top;
                // Indicators after the selected one shift right by the extra width of the selected
                // drawable. Adding scrollX keeps them fixed on screen while the pager scrolls.
                // With start 100, unselected 8, selected 20, spacing 4 and index 1 selected, the
                // lefts are 100, 112 and 136.
                if (position1 != 0 && (position1 - 1 == mCount || i > (position1 - 1)) && (i != 0 || position1 - 1 != mCount)) {
                    left = start + (unSelectedWidth + INDICATOR_SPACING) * i + (selectedWidth - unSelectedWidth) + getScrollX();
                    // The indicators sit indicatorMargin above the bottom padding.
                    top = getHeight() - getPaddingBottom() - indicatorMargin + getScrollY();

                } else {
                    left = start + (unSelectedWidth + INDICATOR_SPACING) * i + getScrollX();
                    top = getHeight() - getPaddingBottom() - indicatorMargin;
                }
                indicatorDrawable.setBounds(left, top,
                        left + indicatorDrawable.getIntrinsicWidth(), top + indicatorDrawable.getIntrinsicHeight());
                indicatorDrawable.draw(canvas);
            }
        }
    }

    /**
     * 设置是否自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        // With one page or none there is nothing to rotate, so play is stopped and autoPlay is
        // left as it was.
        if (adapter.getCount() > 1) {
            this.autoPlay = autoPlay;
            if (autoPlay) {
                startAutoPlay();
            } else {
                stopAutoPlay();
            }
        } else {
            stopAutoPlay();
        }
    }

    public void setIndicator(Drawable drawable) {
        indicatorDrawable = drawable;
    }

    /**
     * 设置Banner点击事件
     */
    public void setOnBannerClickListener(OnBannerViewClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        int curIndex = getCurrentItem() + 1;
        // Past the last adapter position it wraps to 0. With the 5000-fold loop, that end is far
        // away.
        setCurrentItem(curIndex > adapter.getCount() - 1 ? 0 : curIndex);
        // Reposts itself, so it keeps firing until stopAutoPlay removes the callback.
        postDelayed(this, AUTO_PLAY_INTERVAL);
    }


    /**
     * 开始自动切换.
     */
    public void startAutoPlay() {
        if (!autoPlayRunning && autoPlay) { // 完全保证同一时间有延迟消息只有一条，防止重复问题及加速问题
            stopAutoPlay();
            postDelayed(this, AUTO_PLAY_INTERVAL);
            autoPlayRunning = true;
        }
    }

    /**
     * 停止自动切换
     */
    public void stopAutoPlay() {
        // removeCallbacks drops every pending post of this runnable, not just one.
        removeCallbacks(this);
        autoPlayRunning = false;
    }

    public void setBannerData(List<BannerBean> dataList) {
        // Passing the same list instance again is ignored, so later in-place edits to it are not
        // picked up. Null is ignored too.
        if (dataList == null || bannerList == dataList) {
            return;
        }

        // subList is a view of the caller's list. The adapter copies its elements into its own
        // list.
        if (dataList.size() > 8) {
            dataList = dataList.subList(0, 8);
        }

        bannerList = dataList;
        adapter.setData(dataList);
        int size = dataList.size();
        int count = adapter.getCount();
        // Lands on the first banner. For example, three banners give count 15000, so 7500 − 3 =
        // 7497, and 7497 % 3 = 0. With one banner or none, the count is not above the size, so the
        // item is 0.
        int currentItem = count / 2;
        if (count > size) {
            currentItem = currentItem - size;
        } else {
            currentItem = 0;
        }
        int realPosition = adapter.getRealPosition(currentItem);

        String first = size > 0 ? String.valueOf(dataList.get(0)) : "";
        LogUtil.logFormat("dq-banner", first + ",size=%s,realPosition=%s,currentItem=%s", size, realPosition, currentItem);
        setCurrentItem(currentItem);

        if (paddingEnabled) {
            // Side padding with clipToPadding off lets the neighbouring pages show at the edges.
            int padding = DensityUtil.dip2px(getContext(), 15.0F);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
            setPageTransformer(false, new ScaleInTransformer());
            setClipToPadding(false);
        } else {
            setPadding(0, 0, 0, 0);
            setClipToPadding(true);
        }
        // Triggers a new measure, so onMeasure recomputes the indicator size for the new count.
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Called before super so that a drag also pauses auto-play while a child would otherwise
        // receive it.
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages the event is not consumed.
        if (getChildCount() == 0) {
            return false;
        }
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    private void handleTouch(MotionEvent ev) {
        // Down and move stop auto-play. Up and cancel restart it only when autoPlay was enabled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            stopAutoPlay();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (autoPlay && !autoPlayRunning) {
                startAutoPlay();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && !autoPlayRunning) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops posting once the view leaves the window. onAttachedToWindow restarts it.
        if (autoPlayRunning) {
            stopAutoPlay();
        }
    }

    /** banner适配器 */
    private class BannerAdapter extends PagerAdapter {
        /**
         * Repetitions of the real list, which make the loop look endless in both directions.
         */
        private static final int LOOP_MULTIPLIER = 5000; // 轮播次数

        /**
         * The adapter's own copy, separate from the outer bannerList field.
         */
        private List<BannerBean> bannerList;
        private LinkedList<View> recycledViews;

        {
            bannerList = new ArrayList<>(1);
            recycledViews = new LinkedList<>();
        }

        public void setData(@Nullable List<BannerBean> dataList) {
            if (dataList != null) {
                bannerList.clear();
                bannerList.addAll(dataList);
                notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View itemView;
            ViewHolder holder;
            // A page is either inflated or taken from the recycled queue, and either way it is
            // added to the container here.
            if (recycledViews.size() == 0) {
                itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.banner_item_layout, container, false);
                container.addView(itemView);

                holder = new ViewHolder();
                holder.imageView = itemView.findViewById(R.id.img);
                itemView.setTag(holder);
            } else {
                itemView = recycledViews.removeFirst();
                container.addView(itemView);
                holder = (ViewHolder) itemView.getTag();
            }

            // A position out of range leaves the page unbound. A recycled view then keeps its
            // previous image and click listener.
            final BannerBean itemData = getBannerAt(position);
            if (null != itemData) {
                ImageView imageView = holder.imageView;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                int padding = 0;
                if (paddingEnabled) {
                    padding = DensityUtil.dip2px(getContext(), 3.0F);
                }

                layoutParams.setMarginStart(padding);
                layoutParams.setMarginEnd(padding);
                // The placeholder background shows beneath the image while it loads.
                imageView.setBackground(container.getContext().getResources().getDrawable(R.drawable.place_holder_banner));
                ImageLoadManager.getInstance()
                        .with(getContext())
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(itemData.getUrl())
                        .into(imageView);
                // The adapter position is captured here, and onItemClick maps it back to the real
                // index.
                imageView.setOnClickListener(v -> onItemClick(position, itemData, v));
            }
            return itemView;
        }

        private void onItemClick(int itemPosition, BannerBean data, View imageView) {

            if (clickListener != null) {
                int realItemPosition = getRealPosition(itemPosition);
                LogUtil.logFormat("dq-banner", "realItemPosition=%s", realItemPosition);
                clickListener.onBannerViewClick(realItemPosition, data);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View itemView = (View) object;
            container.removeView(itemView);
            // Clearing the queue first means at most one destroyed page is kept for reuse.
            if (recycledViews.size() > 0) {
                recycledViews.clear();
            }
            recycledViews.add(itemView);
        }

        @Override
        public int getCount() {
            int realCount = getRealCount();
            // More than one banner is multiplied for looping. One banner gives a count of 1, and
            // none gives 0.
            return realCount > 1 ? realCount * LOOP_MULTIPLIER : bannerList.size();
        }

        private int getRealCount() {
            return bannerList == null ? 0 : bannerList.size();
        }

        @Nullable
        private BannerBean getBannerAt(int position) {
            BannerBean itemData;
            if (position < getCount()) {
                int realPosition = getRealPosition(position);
                if (realPosition < 0 || realPosition >= bannerList.size()) {
                    return null;
                }
                itemData = bannerList.get(realPosition);
            } else {
                itemData = null;
            }
            return itemData;
        }

        /**
         * Maps any adapter position to a banner index. For example, 7498 with three banners gives
         * 1.
         */
        public int getRealPosition(int position) {
            int realCount = getRealCount();
            // 无数据时避免除零
            return realCount == 0 ? 0 : position % realCount;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager destroy and rebuild every page on
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        private class ViewHolder {
            private ImageView imageView;
        }
    }

    public interface OnBannerViewClickListener {
        /**
         * position is the index within the banner list, not the adapter position.
         */
        void onBannerViewClick(int position, @NonNull BannerBean data);
    }
}
