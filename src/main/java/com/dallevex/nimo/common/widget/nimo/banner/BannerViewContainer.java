/*
 * Shows banner images as a swipeable ViewPager carousel that seems endless and can advance by
 * itself. The inner adapter repeats the list many times over, and every page index maps back to a
 * list entry by modulo. setBannerData feeds the list, starts near the middle of that range and
 * restarts auto-play. The view posts itself as a Runnable every four seconds, pausing while
 * touched or off-window. onMeasure sizes the view and the dot row, and dispatchDraw paints one dot
 * per entry over the pages. Regular banners and ads bind differently, and clicks report the index
 * within the list.
 */
package com.dallevex.nimo.common.widget.nimo.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.repository.home.bean.AdBannerBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.adxserver.Ad;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Banner控件
 * 主要属性：
 * 是否开启自动播放 autoPlay [boolean] # default true
 * 轮播的广告数据集合 data [List<BaseBannerBean>]
 */
public class BannerViewContainer extends ViewPager implements Runnable {

    /**
     * 轮播间隔
     */
    private static final int AUTO_PLAY_DELAY = 4 * 1000;

    /**
     * Converted from 4dp once, when the class loads, through the application context; this gap
     * goes between every two adjacent dots.
     */
    private static final int INDICATOR_SPACING = DensityUtil.dpToPx(NiMoApplication.getContext(), 4);

    /**
     * Static, so it is shared by every instance; each constructor call sets it to 10dp, replacing
     * the initial 20.
     */
    private static int indicatorMarginBottom = 20;

    /**
     * Total width of the dot row, summed in onMeasure; dispatchDraw reads it to place the row.
     */
    private int indicatorsWidth;

    private int indicatorsHeight;


    private int defaultHeight;

    /**
     * One drawable serves for every dot; it is switched between the selected and empty state sets
     * just before each measurement or draw.
     */
    private Drawable indicator;

    /**
     * 轮播的广告数据
     */
    private List<BaseBannerBean> bannerData;
    private BannerAdapter adapter;

    private OnBannerViewClickListener bannerClickListener;
    private OnAdViewClickListener adViewClickListener;
    private OnAdInAdapterListener adInAdapterListener;

    private int bannerSize = 0;
    private boolean shouldShowEffect = true;
    private boolean useSmallPicture = false;
    /**
     * 是否自动播放
     */
    private boolean autoPlay;

    /**
     * True while a run() callback is queued, so startAutoPlay never queues a second one.
     */
    private boolean callbackPosted;

    /**
     * Values for indicatorPosition; anything else leaves the dot row centred.
     */
    public static final int INDICATOR_CENTER = 0;
    public static final int INDICATOR_END = 1;
    public static final int INDICATOR_START = 2;


    public void setIndicatorPosition(int indicatorPosition) {
        this.indicatorPosition = indicatorPosition;
    }

    private int indicatorPosition = INDICATOR_END;
    /**
     * Read once at construction; INDICATOR_END uses it to mirror the dot row.
     */
    private boolean isRtl = CommonUtil.isRtlLayout();
    private float itemSpacing;
    private int indicatorMargin;
    /**
     * Width divided by height; 0 means onMeasure falls back to defaultHeight.
     */
    private float aspectRatio;

    public BannerViewContainer(Context context) {
        this(context, null);
    }


    public BannerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerViewContainer);
        indicator = typedArray.getDrawable(2);
        itemSpacing = typedArray.getDimension(1, 0);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.place_holder_banner);
        // Styleable index 0 gives the ratio; by default it is the placeholder's intrinsic width
        // over height, and 0 when the placeholder is missing or has zero height.
        aspectRatio = typedArray.getFloat(0,
                drawable != null && drawable.getIntrinsicHeight() != 0 ? (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : 0);
        indicatorMargin = DensityUtil.dpToPx(context, 40);
        indicatorMarginBottom = DensityUtil.dpToPx(context, 10);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        defaultHeight = DensityUtil.dpToPx(context, 200);
        adapter = new BannerAdapter();
        adapter.setItemMargin((int) itemSpacing);
        setAdapter(adapter);
        // At this point the adapter is empty, so only the flag is stored and nothing is posted;
        // later setBannerData calls setAutoPlay(autoPlay) to start playback.
        setAutoPlay(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the content width, e.g. 1080px wide with no padding and a ratio of 2.0
        // gives 540 plus vertical padding, and it is forced with EXACTLY.
        int totalWidth = getDefaultSize(0, widthMeasureSpec);
        int contentWidth = totalWidth - getPaddingLeft() - getPaddingRight();

        int height = 0;
        if (aspectRatio > 0) {
            height = (int) (contentWidth / aspectRatio);
            height = height + getPaddingTop() + getPaddingBottom();
        }
        if (height == 0) {
            height = defaultHeight;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

        // Dot sizes are recomputed each pass, so a list change needs requestLayout to re-measure.
        indicatorsWidth = 0;
        indicatorsHeight = 0;
        if (bannerData != null) {
            int count = bannerData.size();
            if (count > 1) {
                for (int i = 0; i < count; i++) {
                    if (this.indicator != null) {
                        // The dot for getCurrentItem() % count is measured in its selected state,
                        // because that state may have a different intrinsic width.
                        this.indicator.setState(getCurrentItem() % count == i ? SELECTED_STATE_SET : EMPTY_STATE_SET);
                        indicatorsWidth += indicator.getIntrinsicWidth();
                        indicatorsHeight = Math.max(indicatorsHeight, indicator.getIntrinsicHeight());
                    }
                }
                // For example, 3 dots at widths 16, 8 and 8 with 4dp spacing give 32 plus 2 ×
                // spacing.
                indicatorsWidth += INDICATOR_SPACING * (count - 1);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (adapter == null) {
            return;
        }
        int count = adapter.getRealCount();
        if (count <= 1) {
            //只有一张图不显示轮播标识
            return;
        }
        // Shifted by one, so the selected dot works out to getCurrentItem() % count; e.g. with 3
        // entries page 7 gives 2 and selects dot 1, and page 8 gives 0 and selects dot 2.
        int currentItem = (getCurrentItem() + 1) % count;
        int selectedWidth = 0;
        int defaultWidth = 0;

        for (int i = 0; i < count; i++) {
            if (this.indicator != null) {
                boolean isSelected = i == 0 && currentItem - 1 == count
                                || i == count - 1 && currentItem == 0
                                || currentItem - 1 == i;
                if (isSelected) {
                    this.indicator.setState(SELECTED_STATE_SET);
                    selectedWidth = indicator.getIntrinsicWidth();
                } else {
                    this.indicator.setState(EMPTY_STATE_SET);
                    defaultWidth = indicator.getIntrinsicWidth();
                }
                // ViewPager scrolls its own content, so getScrollX is added below to keep the dots
                // fixed on screen while pages move.
                int startX = (getWidth() - indicatorsWidth) / 2;
                if (indicatorPosition == INDICATOR_CENTER) {
                    startX = (getWidth() - indicatorsWidth) / 2;
                } else if (indicatorPosition == INDICATOR_END) {
                    if (!isRtl) {
                        startX = getWidth() - indicatorsWidth - indicatorMargin;
                    } else {
                        startX = indicatorMargin;
                    }
                } else if (indicatorPosition == INDICATOR_START) {
                    startX = indicatorMargin;
                }

                int left;
                int top;
                // Dots before and at the selected one use the plain step; each dot after it is
                // pushed right by the extra width of the selected drawable. When the selected dot
                // is last, none follow it.
                if (currentItem == 0 || !((currentItem - 1 == count || i > currentItem - 1) && !(i == 0 && currentItem - 1 == count))) {
                    // defaultWidth is set earlier in this same iteration for any unselected dot,
                    // so the step is known before it is used.
                    left = startX + (INDICATOR_SPACING + defaultWidth) * i + getScrollX();
                    top = getHeight() - getPaddingBottom() - indicatorMarginBottom;
                } else {
                    left = startX + (INDICATOR_SPACING + defaultWidth) * i + (selectedWidth - defaultWidth) + getScrollX();
                    top = getHeight() - getPaddingBottom() - indicatorMarginBottom + getScrollY();
                }

                indicator.setBounds(left, top, left + indicator.getIntrinsicWidth(), top + indicator.getIntrinsicHeight());
                indicator.draw(canvas);
            }
        }
    }


    /**
     * Read by setBannerData and whenever a page is bound, so it affects pages bound after the
     * call.
     */
    public void setmShouldShowEffect(boolean shouldShowEffect){
        this.shouldShowEffect = shouldShowEffect;
    }

    public boolean isUseSmallPicture() {
        return useSmallPicture;
    }

    public void setUseSmallPicture(boolean useSmallPicture) {
        this.useSmallPicture = useSmallPicture;
    }

    /**
     * 设置是否自动轮播
     *
     * @param autoPlay true 自动播放 | false 禁止自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // With zero or one page nothing plays, whatever the flag says.
        if (adapter.getCount() > 1) {
            if (autoPlay) {
                startAutoPlay();
            } else {
                stopAutoPlay();
            }
        } else {
            stopAutoPlay();
        }
    }

    public void setIndicator(Drawable indicator) {
        this.indicator = indicator;
    }

    public void setOnBannerClickListener(OnBannerViewClickListener listener) {
        bannerClickListener = listener;
    }

    public void setOnAdViewClickListener(OnAdViewClickListener listener) {
        adViewClickListener = listener;
    }

    public void setOnAdInAdapterListener(OnAdInAdapterListener listener) {
        adInAdapterListener = listener;
    }

    /**
     * Banner轮播线程
     */
    @Override
    public void run() {
        // Moves one page forward with smooth scrolling; past the last adapter page it jumps back
        // to 0.
        if (getCurrentItem() + 1 > adapter.getCount() - 1) {
            setCurrentItem(0);
        } else {
            setCurrentItem(getCurrentItem() + 1);
        }
        // Re-posting itself keeps the loop going until stopAutoPlay removes the callback.
        postDelayed(this, AUTO_PLAY_DELAY);
    }

    public void startAutoPlay() {
        if (!callbackPosted && autoPlay) {
            // Clears any stray queued callback before posting a fresh one.
            stopAutoPlay();
            postDelayed(this, AUTO_PLAY_DELAY);
            callbackPosted = true;
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(this);
        callbackPosted = false;
    }

    public void setBannerData(List<BaseBannerBean> infos, boolean newAdapter) {
        setBannerData(infos, 0, newAdapter);
    }

    public void setBannerData(List<BaseBannerBean> infos, int offset, boolean newAdapter) {
        // Work happens only for a different list object or a forced new adapter; passing the same
        // list again does nothing.
        if (infos != null && bannerData != infos || newAdapter) {
            // At most 8 entries are kept; subList is a view of the caller's list, and the adapter
            // copies it into its own list.
            if (infos.size() > 8) {
                infos = infos.subList(0, 8);
            }

            if (newAdapter) {
                adapter = new BannerAdapter();
                adapter.setItemMargin((int) itemSpacing);
                LogUtil.info("BannerViewContainer","BannerViewContainer BannerViewContainer newAdapter");
                setAdapter(adapter);
            }else{
                LogUtil.info("BannerViewContainer","BannerViewContainer BannerViewContainer oldAdapter");
            }

            bannerData = infos;
            adapter.setData(infos);
            bannerSize = infos.size();
            int count = adapter.getCount();
            int currentItem = 0;
            if (count > bannerSize) {
                // count/2 is size × 2500, a multiple of size, so the start page maps to entry
                // offset % size; e.g. 3 entries give 7500 − 3 + 0 = 7497 and entry 0, with
                // thousands of pages on either side for swiping.
                currentItem = count / 2 - bannerSize + offset;
            }
            int realPosition = adapter.getRealPosition(currentItem);
            LogUtil.debugFormatted("dq-banner", infos.get(0) + ",size=%s,realPosition=%s,currentItem=%s", bannerSize, realPosition, currentItem);
            setCurrentItem(currentItem, false);
            // Re-applies the stored flag now that the page count is known.
            setAutoPlay(autoPlay);

            if (shouldShowEffect) {
                // Side padding with clipToPadding off lets neighbouring pages show at the edges.
                int pageMargin = DensityUtil.dpToPx(getContext(), 15);
                setPadding(pageMargin, getPaddingTop(), pageMargin, getPaddingBottom());
                setPageTransformer(false, new ScaleInTransformer());
                setClipToPadding(false);
            }else{
                // Clears all four paddings, top and bottom included.
                setPadding(0, 0, 0, 0);
                setClipToPadding(true);
            }

            // Forces onMeasure to recompute the dot row for the new count.
            requestLayout();
        }
    }

    public int getBannerSize() {
        return bannerSize;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Also called from intercept, so touches that land on clickable child images still pause
        // auto-play.
        handleTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        handleTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    private void handleTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            stopAutoPlay();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Auto-play resumes on release or cancel only if it is enabled and nothing is queued.
            if (autoPlay && !callbackPosted) {
                startAutoPlay();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the carousel when the view returns to a window; detaching stops it, so no
        // callbacks run while it is off-screen.
        if (autoPlay && !callbackPosted) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callbackPosted) {
            stopAutoPlay();
        }
    }

    /**
     * Pages are keyed by their own item view, and at most one removed view is kept for reuse.
     */
    private class BannerAdapter extends PagerAdapter {

        /**
         * With more than one entry the page count is entries × 5000, e.g. 3 entries give 15000
         * pages.
         */
        private static final int LOOP_MULTIPLIER = 5000;

        /**
         * Copies of the last down and up events on an ad image, passed to the ad click listener.
         */
        private MotionEvent downEvent;
        private MotionEvent upEvent;

        private class ViewHolder {
            private ImageView imageView;
        }

        private List<BaseBannerBean> items = new ArrayList<>(1);
        private LinkedList<View> recycledViews = new LinkedList<>();
        private int itemMargin = 0;

        public void setItemMargin(int margin) {
            this.itemMargin = margin;
        }

        /**
         * A null list is ignored; otherwise the items are replaced and the pager is notified.
         */
        public void setData(List<BaseBannerBean> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = null;
            ViewHolder holder = null;
            // Reuses the single recycled view when there is one; otherwise inflates a page and
            // caches its ImageView in a holder tag.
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

            BaseBannerBean itemBean = getItem(position);
            ImageView imageView = holder.imageView;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();

            //距Pager左右1dp
            if (itemMargin > 0) {
                // With a spacing set, corners are rounded by that value and 1dp start and end
                // margins are added; without it, the 1dp margins apply only when the peek effect
                // is on.
                CommonExtensionsKt.setRoundCorners(imageView, itemMargin);
                int marginVal = DensityUtil.dpToPx(getContext(), 1);
                params.setMarginStart(marginVal);
                params.setMarginEnd(marginVal);
            } else {
                int marginVal = 0;
                if (shouldShowEffect) {
                    marginVal = DensityUtil.dpToPx(getContext(), 1);
                }
                params.setMarginStart(marginVal);
                params.setMarginEnd(marginVal);
            }
            // The placeholder is set as the background on every bind, since a reused view may
            // still hold the previous page's image.
            imageView.setBackground(container.getContext().getResources().getDrawable(R.drawable.place_holder_banner));
            //判断类型
            if (itemBean != null && itemBean.getCode() == 1 && itemBean instanceof BannerBean) {
                BannerBean bannerBean = (BannerBean) itemBean;

                String url = bannerBean.getUrl();
                // The small variant is used only when requested and non-empty; otherwise the main
                // url is used.
                if(useSmallPicture && !TextUtils.isEmpty(bannerBean.getAppLogoSmall())){
                    url = bannerBean.getAppLogoSmall();
                }
                ImageLoadManager.getInstance().with(getContext())
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(url).into(imageView);

                imageView.setOnClickListener(view -> onBannerItemClick(position, bannerBean, view));
            } else if (itemBean != null && itemBean.getCode() == 2 && itemBean instanceof AdBannerBean) {
                AdBannerBean adBannerBean = (AdBannerBean) itemBean;
                Ad ad = adBannerBean.getAd();
                if (ad != null) {
                    ImageLoadManager.getInstance().with(getContext())
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(ad.imageUrl).into(imageView);
                    // Fires each time an ad page is bound, with its list index, so the same ad may
                    // be reported more than once.
                    int realItemPosition = getRealPosition(position);
                    if (adInAdapterListener != null) {
                        adInAdapterListener.onAd(ad, realItemPosition);
                    }
                }
                imageView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            downEvent = MotionEvent.obtain(event);
                        } else if (MotionEvent.ACTION_UP == event.getAction()) {
                            upEvent = MotionEvent.obtain(event);
                        }
                        // Returning false lets the click listener still receive the tap after the
                        // events are copied.
                        return false;
                    }
                });
                imageView.setOnClickListener(view -> onAdItemClick(position, adBannerBean, view));
            }

            return itemView;
        }

        private void onBannerItemClick(int position, BannerBean bannerBean, View view) {
            if (bannerClickListener != null) {
                int realItemPosition = getRealPosition(position);
                LogUtil.debugFormatted("dq-banner", "realItemPosition=%s", realItemPosition);
                bannerClickListener.onBannerViewClick(realItemPosition, bannerBean);
            }
        }

        private void onAdItemClick(int position, AdBannerBean bannerBean, View view) {
            if (adViewClickListener != null) {
                int realItemPosition = getRealPosition(position);
                LogUtil.debugFormatted("dq-banner", "realItemPosition=%s", realItemPosition);
                adViewClickListener.onAdViewClick(realItemPosition, bannerBean, downEvent, upEvent);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View itemView = (View) object;
            container.removeView(itemView);
            // Drops any earlier spare so the pool never holds more than one view.
            if (recycledViews.size() > 0) {
                recycledViews.clear();
            }
            recycledViews.add(itemView);
        }

        @Override
        public int getCount() {
            // Zero or one entry is shown as is, without looping.
            int realCount = getRealCount();
            if (realCount <= 1) {
                return items.size();
            } else {
                return realCount * LOOP_MULTIPLIER;
            }
        }

        private int getRealCount() {
            return items == null ? 0 : items.size();
        }

        private BaseBannerBean getItem(int position) {
            if (position < getCount()) {
                int realPosition = getRealPosition(position);
                // Entries outside the list give null, and instantiateItem then binds only the
                // placeholder.
                if (realPosition < 0 || realPosition >= items.size()) {
                    return null;
                }
                return items.get(realPosition);
            }
            return null;
        }

        public int getRealPosition(int position) {
            // Maps any page index to a list index, e.g. page 7497 with 3 entries gives 0.
            return position % getRealCount();
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells ViewPager that every page is stale, so all pages are rebuilt after
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * The position is the index within the list, not the pager page.
     */
    public interface OnBannerViewClickListener {
        void onBannerViewClick(int position, BannerBean itemBean);
    }

    /**
     * Also receives the copied down and up events from the tapped ad image.
     */
    public interface OnAdViewClickListener {
        void onAdViewClick(int position, AdBannerBean itemBean, MotionEvent downEvent, MotionEvent upEvent);
    }

    /**
     * Called as ad pages are bound, with the ad and its list index.
     */
    public interface OnAdInAdapterListener {
        void onAd(Ad ad, int position);
    }

    /**
     * Returns the list after the 8-entry cap.
     */
    public List<BaseBannerBean> getBannerData() {
        return bannerData;
    }
}
