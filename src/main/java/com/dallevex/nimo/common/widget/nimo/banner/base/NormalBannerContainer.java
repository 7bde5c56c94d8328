/*
 * Turns a ViewPager into a self-advancing banner. It posts itself as a Runnable to step one page
 * forward after each delay, pauses that loop while a finger is down or the view is detached, and
 * resumes it afterwards. It also forces an exact height, paints a row of indicator dots over the
 * pages after the children are drawn, and reports short taps to a plain click listener. Subclasses
 * supply the adapter and the default height. setBanners hands the list to both this view and the
 * adapter, then jumps to the middle of the looped range.
 */
package com.dallevex.nimo.common.widget.nimo.banner.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.nimo.banner.ScaleInTransformer;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：
 * 1.Adapter ,
 * 2.首页BannerContainer 公用模式处理
 * 基类，采用模板模式，防止代码重复
 */

public abstract class NormalBannerContainer extends ViewPager implements Runnable {

    protected static final int DEFAULT_LOOP_TIME = 5000;

    public static final int ALIGN_CENTER = 0;

    public static final int ALIGN_RIGHT = 1;

    public static final int ALIGN_LEFT = 2;

    /**
     * Gap between dots, converted once from 4dp using the application context.
     */
    private static final int INDICATOR_SPACING = DensityUtil.dpToPx(AppProvider.getContext(), 4.0F);

    /**
     * Starts as ALIGN_RIGHT; any value other than the three ALIGN constants leaves the dots
     * centered.
     */
    private int indicatorPosition = 1;

    private Drawable indicatorDrawable;
    private int indicatorMargin;
    private int indicatorMarginBottom = 10;

    private float aspectRatio;

    private OnBannerViewClickListener clickListener;

    private boolean scaleEnabled = false;

    private List<IBannerData> bannerData;

    /**
     * What the caller asked for, while isPlaying tracks whether a step is currently posted, so
     * repeated start calls do not queue a second step.
     */
    private boolean autoPlay;

    private boolean isPlaying;

    private BaseBannerAdapter adapter;

    /**
     * Width of the whole dot row, recomputed in each onMeasure and read by dispatchDraw to place
     * the row.
     */
    private int indicatorWidth;

    private int indicatorHeight;


    /**
     * Raw screen position and time of the last ACTION_DOWN, compared on release to tell a tap from
     * a swipe.
     */
    private long lastDownTime = 0;
    private Point downPoint = new Point(0, 0);

    private OnClickListener onClickListener = null;

    public NormalBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BannerViewContainer);
        indicatorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.home_banner_indicator);
        indicatorMargin = DensityUtil.dpToPx(context, 40.0F);
        // Unless overridden, getIndicatorMarginBottom returns the field's starting value of 10, so
        // this becomes 10dp in pixels. Because it is called from the constructor, an override runs
        // before the subclass's own fields are initialized.
        indicatorMarginBottom = DensityUtil.dpToPx(context, getIndicatorMarginBottom());
        array.recycle();
        // initView calls getBannerAdapter inside the constructor, so a subclass must be able to
        // build its adapter before its own field initializers have run.
        initView(context);
    }

    public void setIndicatorPosition(int indicatorPosition) {
        this.indicatorPosition = indicatorPosition;
    }

    public NormalBannerContainer(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        Drawable placeHolderDrawable = ContextCompat.getDrawable(context, R.drawable.place_holder_banner);
        // aspectRatio stays 0 when the placeholder is missing or has no height, which also avoids
        // dividing by zero.
        if (placeHolderDrawable != null && placeHolderDrawable.getIntrinsicHeight() != 0) {
            aspectRatio =
                    placeHolderDrawable.getIntrinsicWidth() / (float) placeHolderDrawable.getIntrinsicHeight();
        }
        this.adapter = getBannerAdapter();
        setAdapter(adapter);
        // If the new adapter holds fewer than two pages, this only removes pending steps and
        // leaves autoPlay false.
        setAutoPlay(true);
    }

    public BaseBannerAdapter getBaseBannerAdapter() {
        return adapter;
    }

    public void setListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        int widthPadding = getPaddingLeft() + getPaddingRight();
        int heightPadding = 0;
        if (aspectRatio > 0) {
            heightPadding = getPaddingTop() + getPaddingBottom();
        }
        int reallyHeight = getReallyHeight();

        // Height is always EXACTLY, whatever the parent asked for: the subclass's getReallyHeight
        // wins when positive, otherwise getDefaultHeight is used.
        if (reallyHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(reallyHeight, MeasureSpec.EXACTLY);
        } else {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getDefaultHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        indicatorWidth = 0;
        indicatorHeight = 0;
        // No dot row is sized for a missing or single-item list; three dots 8px wide give 24px
        // plus two spacings.
        if (bannerData == null) return;
        int size = bannerData.size();
        if (size <= 1) return;
        for (int i = 0; i < size; i++) {
            if (indicatorDrawable != null) {
                // The state is set before reading the size, because the selected state may report
                // a different intrinsic size.
                indicatorDrawable.setState(
                        getCurrentItem() % size == i ? SELECTED_STATE_SET : EMPTY_STATE_SET);
                indicatorWidth += indicatorDrawable.getIntrinsicWidth();
                indicatorHeight = Math.max(indicatorHeight, indicatorDrawable.getIntrinsicHeight());
            }
        }
        indicatorWidth += (size - 1) * INDICATOR_SPACING;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (adapter == null) return;
        int count = adapter.getRealCount();
        if (count <= 1) return;
        // Maps the pager position so that currentItem - 1 is the selected dot. With 3 items at
        // page 7, (7 + 1) % 3 = 2 selects dot 1, which equals 7 % 3. When currentItem wraps to 0,
        // the last dot is selected instead.
        int currentItem = (getCurrentItem() + 1) % count;
        int selW = 0;
        int nselW = 0;
        for (int i = 0; i < count; ++i) {
            if (indicatorDrawable != null) {
                if ((i == 0 && (currentItem - 1) == count)
                        || ((i == (count - 1)) && (currentItem == 0))
                        || ((currentItem - 1) == i)) {
                    indicatorDrawable.setState(SELECTED_STATE_SET);
                    // selW and nselW keep the latest selected and unselected dot widths, used
                    // below to shift the dots that follow the selected one.
                    selW = indicatorDrawable.getIntrinsicWidth();
                } else {
                    indicatorDrawable.setState(EMPTY_STATE_SET);
                    nselW = indicatorDrawable.getIntrinsicWidth();
                }
                // A 1000px wide pager with a 40px dot row gives left 480 when centered, and 1000 -
                // 40 - indicatorMargin when right-aligned.
                int left = (getWidth() - indicatorWidth) / 2;
                //居中
                if (indicatorPosition == ALIGN_CENTER) {
                    left = (getWidth() - indicatorWidth) / 2;
                } else if (indicatorPosition == ALIGN_RIGHT) {//靠右
                    left = getWidth() - indicatorWidth - indicatorMargin;
                } else if (indicatorPosition == ALIGN_LEFT) {//靠左
                    left = indicatorMargin;
                }
                int bottomMargin;
                // Banners 300px or taller get twice the bottom margin.
                if (getHeight() >= 300) {
                    bottomMargin = indicatorMarginBottom * 2;
                } else {
                    bottomMargin = indicatorMarginBottom;
                }
                int top;
                // Dots up to and including the selected one sit at a plain step of dot width plus
                // spacing. Later dots are pushed right by the difference between the selected and
                // unselected widths.
                if (currentItem == 0 || (currentItem - 1) != count && i <= (currentItem - 1) || (i == 0 && (currentItem - 1) == count)) {
                    // getScrollX is added because the pager's canvas is scrolled along with its
                    // pages, so this keeps the dots in view.
                    left = left + (INDICATOR_SPACING + nselW) * i + getScrollX();
                    top = getHeight() - getPaddingBottom() - bottomMargin;
                } else {
                    left = left + (INDICATOR_SPACING + nselW) * i + (selW - nselW) + getScrollX();
                    top = getHeight() - getPaddingBottom() - bottomMargin + getScrollY();
                }

                int right = left + indicatorDrawable.getIntrinsicWidth();
                int bottom = top + indicatorDrawable.getIntrinsicHeight();

                indicatorDrawable.setBounds(left, top, right, bottom);
                indicatorDrawable.draw(canvas);
            }
        }
    }

    public abstract BaseBannerAdapter getBannerAdapter();

    public abstract int getDefaultHeight();

    public int getIndicatorMarginBottom() {
        return indicatorMarginBottom;
    }

    public int getPadding() {
        return DensityUtil.dpToPx(getContext(), 15.0F);
    }

    public int getListSize() {
        if (bannerData != null)
            return bannerData.size();
        return 0;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public int getLoopTime() {
        return DEFAULT_LOOP_TIME;
    }

    protected int getReallyHeight() {
        return 0;
    }

    public void setAutoPlay(boolean autoPlay) {
        // With no adapter or fewer than two pages there is nothing to cycle, so any pending step
        // is removed and the autoPlay flag is left unchanged.
        if (adapter == null || adapter.getCount() <= 1) {
            stopAutoPlay();
            return;
        }
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void setIndicator(Drawable indicator) {
        indicatorDrawable = indicator;
    }

    public void setOnBannerClickListener(OnBannerViewClickListener clickListener) {
        this.clickListener = clickListener;
        if (adapter != null) {
            adapter.setClickListener(clickListener);
        }
    }

    @Override
    public void run() {
        if (adapter == null)
            return;
        // Advances one page and wraps to the first page once past the last looped page. It then
        // reposts itself, so the loop runs until stopAutoPlay removes the callback.
        int currentItem = getCurrentItem() + 1;
        currentItem = currentItem > adapter.getCount() - 1 ? 0 : currentItem;
        setCurrentItem(currentItem);
        postDelayed(this, getLoopTime());
    }

    public void startAutoPlay() {
        if (!isPlaying && autoPlay) {
            // Removing any pending callback first keeps only one step queued.
            stopAutoPlay();
            postDelayed(this, getLoopTime());
            isPlaying = true;
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(this);
        isPlaying = false;
    }

    public void setBanners(ArrayList<IBannerData> _banners, boolean forceNew) {
        // Passing the list already held does nothing, even if its contents have changed since.
        if (adapter == null || _banners == null || bannerData == _banners) return;
        bannerData = _banners;
        if (forceNew) {
            // The fresh adapter starts without a click listener, so the stored banner listener is
            // attached again before it is installed.
            adapter = getBannerAdapter();
            if (adapter != null && clickListener != null) adapter.setClickListener(clickListener);
            setAdapter(adapter);
        }
        adapter.setData(_banners);
        int size = _banners.size();
        int totalBannerSize = adapter.getCount();
        // Starts near the middle of the looped range so the user can swipe either way. With 3
        // items there are 15000 pages, giving 7500 - 3 = 7497, and 7497 % 3 = 0, the first item.
        // With one item the count is not larger than size, so the pager starts at 0.
        int currentItem = (totalBannerSize > size) ? ((totalBannerSize / 2) - size) : 0;
        int realPosition = adapter.getRealPosition(currentItem);
        LogUtil.debugFormatted("dq-banner", String.valueOf(_banners.isEmpty() ? null : _banners.get(0)) + ",size=%s,realPosition=%s,currentItem=%s",
                size, realPosition, currentItem);
        setCurrentItem(currentItem);
        // Scale mode pads both sides by getPadding and turns off clipping, so neighbouring pages
        // show at the edges, scaled by ScaleInTransformer. Otherwise the same amount becomes the
        // gap between pages.
        if (isScaleEnabled()) {
            final int pageMargin = getPadding();
            setPadding(pageMargin, getPaddingTop(), pageMargin, getPaddingBottom());
            setPageTransformer(false, new ScaleInTransformer());
            setClipToPadding(false);
        } else {
            final int pageMargin = getPadding();
            if (pageMargin > 0) {
                setPageMargin(pageMargin);
                setClipToPadding(false);
            }
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isInteractive()) {
            return false;
        }
        // Auto-play is paused and resumed here as well, so it reacts to touches that a child page
        // consumes before onTouchEvent sees them.
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    private void handleClick(MotionEvent event) {
        if (event == null) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = (int) event.getRawX();
            downPoint.y = (int) event.getRawY();
            lastDownTime = System.currentTimeMillis();
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A tap counts only if the finger moved at most 10px on each axis and was lifted
            // within 500 ms; an ACTION_CANCEL within these limits is reported as a click too.
            if (Math.abs(event.getRawX() - downPoint.x) <= 10 && Math.abs(event.getRawY() - downPoint.y) <= 10) {
                if (System.currentTimeMillis() - lastDownTime <= 500) {
                    if (onClickListener != null) {
                        onClickListener.onClick(NormalBannerContainer.this);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isInteractive()) {
            return false;
        }
        if (getChildCount() == 0) {
            return false;
        }
        handleTouch(ev);
        handleClick(ev);
        return super.onTouchEvent(ev);
    }

    protected boolean isInteractive() {
        return true;
    }

    private void handleTouch(MotionEvent ev) {
        // Down and move pause auto-play. Up and cancel run onTouchRelease and then resume
        // auto-play if it was requested.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                onTouchDown(ev);
            }
            stopAutoPlay();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            onTouchRelease(ev);
            if (autoPlay && !isPlaying) {
                startAutoPlay();
            }
        }
    }

    protected void onTouchDown(MotionEvent ev) {
    }

    /**
     * 滑动恢复，复位
     */
    protected void onTouchRelease(MotionEvent ev) {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the loop after re-attachment, since detaching removes the posted step so that it
        // does not run while off-window.
        if (autoPlay && !isPlaying) {
            startAutoPlay();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isPlaying) {
            stopAutoPlay();
        }
    }

    /**
     * Item-level callback handed to the adapter, separate from the plain OnClickListener that
     * handleClick fires for the whole view.
     */
    public interface OnBannerViewClickListener {
        void onBannerClick(int index, IBannerData data);
    }
}
