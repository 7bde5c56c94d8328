/*
 * A ViewPager that pages through event banners, draws its own row of indicator dots over the
 * pages, and keeps an external status TextView in step with the visible activity. setBannerData
 * caps the list at 15, hands it to BannerAdapter and, when the adapter reports more pages than
 * items, starts from a page near the middle. Auto-play uses the view itself as a Runnable that is
 * posted every 4 seconds on the view's message queue. Touch down or move pauses it, and up or
 * cancel, attach and detach resume or stop it. Each time a scroll settles on a page, the status
 * view is refreshed and a page-show tracking event is sent.
 */
package com.dallevex.nimo.common.widget.event;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;

public class EventBannerViewContainer extends ViewPager implements Runnable {
    public static final int TYPE_RECOMMEND = 0;
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_OTHER = 2;
    /**
     * Gap between indicator dots in pixels, computed once when the class loads, using the
     * application context.
     */
    private static final int INDICATOR_SPACING = DensityUtil.dpToPx(NiMoApplication.getContext(), 7.0F);

    private static final int AUTO_PLAY_INTERVAL_MS = 4000;
    private int indicatorGravity = 0;
    /**
     * Static, so every instance shares one value and each constructor overwrites it; before any
     * constructor runs it holds 20 raw pixels.
     */
    private static int indicatorBottomMargin = 20;
    private int indicatorOffset;

    private Drawable indicator;
    private int indicatorWidth;
    private int indicatorHeight;
    private boolean autoPlay;
    private BannerAdapter adapter;
    private boolean autoPlaying;

    float[] cornerRadii;
    private TextView statusView;
    BannerViewClickListener clickListener;
    private List<ActivityEventBean.Activity> bannerData;
    int type;

    public EventBannerViewContainer(Context context) {
        this(context, null);
    }

    public EventBannerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta;
        ta = context.obtainStyledAttributes(attrs, R.styleable.BannerViewContainer);
        // The drawable and type are read by index within the BannerViewContainer styleable, so
        // reordering that styleable's attributes changes what is read here.
        indicator = ta.getDrawable(2);
        type = ta.getInteger(3, TYPE_RECOMMEND);
        indicatorBottomMargin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp20);
        // The margin ends up as 18dp in pixels, and dispatchDraw uses it as the distance from the
        // bottom padding edge to the top of each dot.
        indicatorBottomMargin = DensityUtil.dpToPx(getContext(), 18.0F);
        ta.recycle();
        // Must run after type is read so the adapter is created with the configured source.
        setupViews(context);
    }

    public void setType(int type) {
        this.type = type;
        if (adapter != null) {
            adapter.setSource(type);
        }
    }

    private void setupViews(Context context) {
        adapter = new BannerAdapter(context, this, type);
        // Eight radii passed to CornersDrawable for the status background, with only indexes 2 and
        // 3 non-zero at 4dp each.
        cornerRadii = new float[]{0f, 0f, NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4), NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4), 0f, 0f, 0f, 0f};
        setAdapter(adapter);
        // The adapter has no data yet here, so autoPlay is only set if it already reports more
        // than one page. Otherwise this call just stops playback and autoPlay keeps its false
        // default.
        setAutoPlay(true);

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Zero offset and zero pixels mean the scroll has settled exactly on a page. This
                // can fire more than once for the same page, and each time it re-sends the
                // tracking event.
                if (position >= 0 && positionOffset == 0f && positionOffsetPixels == 0) {
                    ActivityEventBean.Activity activity = adapter.getActivity(position);
                    updateStatusView(activity);

                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", String.valueOf(activity.getActivityId()));
                    map.put("user_id", String.valueOf(UserMgr.getInstance().getUdbUserId()));
                    map.put("status", EventActivityMrg.getInstance().getStatusLabel(activity.getStatus()));
                    // kind is "1" only when booked is exactly 1, otherwise "0".
                    map.put("kind", activity.getBooked() == 1 ? "1" : "0");
                    // Any type other than TYPE_RECOMMEND, including TYPE_OTHER, is reported as
                    // "search".
                    map.put("from", type == EventBannerViewContainer.TYPE_RECOMMEND ? "recommend" : "search");
                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/activity_center", map);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reset before summing; dispatchDraw uses the resulting indicatorWidth to place the dot
        // row.
        indicatorWidth = indicatorHeight = 0;
        if (bannerData != null) {
            int count = bannerData.size();
            if (count > 1) {
                for (int i = 0; i < count; i++) {
                    if (indicator == null) continue;
                    // The state is set before reading the intrinsic size so that a state-aware
                    // drawable reports the selected or normal size. For example, three 6px dots
                    // with 7px spacing give 18 + 2 × 7 = 32px.
                    indicator.setState(getCurrentItem() % count == i ? SELECTED_STATE_SET : EMPTY_STATE_SET);
                    indicatorWidth += indicator.getIntrinsicWidth();
                    indicatorHeight = Math.max(indicatorHeight, indicator.getIntrinsicHeight());
                }
                indicatorWidth += (count - 1) * INDICATOR_SPACING;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (adapter == null) {
            return;
        }
        // The dot count comes from the adapter here, while onMeasure sizes the row from
        // bannerData.
        int count = adapter.getActivityCount();
        if (count > 1) {
            // After the modulo, currentItemPosition - 1 picks the selected dot, and 0 selects the
            // last dot. For example, with count 3, item 4 gives 5 % 3 = 2, so dot 1 is selected,
            // and item 5 gives 0, so dot 2 is selected. Both match getCurrentItem() % count.
            int currentItemPosition = (getCurrentItem() + 1);
            currentItemPosition %= count;
            int selectedWidth = 0, normalWidth = 0;
            for (int i = 0; i < count; i++) {
                if (indicator == null) continue;
                boolean isCurrentItem = ((i == 0) && ((currentItemPosition - 1 == count))) || ((i == count - 1) && (currentItemPosition == 0)) || (currentItemPosition - 1 == i);
                if (isCurrentItem) {
                    indicator.setState(SELECTED_STATE_SET);
                    // selectedWidth and normalWidth keep the latest widths seen; normalWidth is
                    // read only after the current iteration has set it, whenever i is above 0.
                    selectedWidth = indicator.getIntrinsicWidth();
                } else {
                    indicator.setState(EMPTY_STATE_SET);
                    normalWidth = indicator.getIntrinsicWidth();
                }
                // Gravity 0 centres the row, 1 right-aligns it inset by indicatorOffset, and 2
                // left-aligns it at indicatorOffset.
                int x = (getWidth() - indicatorWidth) / 2;
                if (indicatorGravity == 0) {
                    x = (getWidth() - indicatorWidth) / 2;
                } else if (indicatorGravity == 1) {
                    x = getWidth() - indicatorWidth - indicatorOffset;
                } else if (indicatorGravity == 2) {
                    x = indicatorOffset;
                }
                // Dot i starts after i normal dots and their gaps. For example, a 1080px width, a
                // 32px row and 6px dots give x = 524 + i × 13.
                x += i * (INDICATOR_SPACING + normalWidth);
                int y = getHeight() - getPaddingBottom() - indicatorBottomMargin;
                // Indicators after the selected one are shifted by the selected indicator's extra width
                if (currentItemPosition != 0 && ((currentItemPosition - 1 == count) || (i > currentItemPosition - 1)) && ((i != 0) || (currentItemPosition - 1 != count))) {
                    x = x + (selectedWidth - normalWidth);
                    // The canvas in dispatchDraw is shifted by the pager's scroll, so adding the
                    // scroll keeps the dots fixed on screen while pages slide.
                    x += getScrollX();
                    y += getScrollY();
                } else {
                    x += getScrollX();
                }
                // Bounds use the intrinsic size of the state just set, so a wider selected dot is
                // drawn at its own width.
                indicator.setBounds(x, y, x + indicator.getIntrinsicWidth(), y + indicator.getIntrinsicHeight());
                indicator.draw(canvas);
            }
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        // With zero or one page, the autoPlay flag is left as it was and playback is stopped.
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

    public void setIndicator(Drawable indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        int position = getCurrentItem() + 1;
        // Wraps from the last page back to 0. For example, with 5 pages, item 4 moves to 0.
        position = position > adapter.getCount() - 1 ? 0 : position;
        setCurrentItem(position);
        // Reposting itself keeps the loop going until stopAutoPlay removes the pending callback.
        postDelayed(this, AUTO_PLAY_INTERVAL_MS);
    }

    public void startAutoPlay() {
        // The autoPlaying guard stops a second post from doubling the advance rate.
        if (autoPlaying || !autoPlay) {
            return;
        }
        stopAutoPlay();
        postDelayed(this, AUTO_PLAY_INTERVAL_MS);
        autoPlaying = true;
    }

    public void stopAutoPlay() {
        removeCallbacks(this);
        autoPlaying = false;
    }

    public void setBannerData(List<ActivityEventBean.Activity> bannerData) {
        if (bannerData == null) {
            return;
        }
        // A list of the same size only refreshes the adapter. The stored list, the current page
        // and the status view are left unchanged.
        if (this.bannerData != null && this.bannerData.size() == bannerData.size()) {
            adapter.setActivities(bannerData);
        } else {
            if (bannerData.size() > 15) {
                // subList returns a view of the caller's list, not a copy.
                bannerData = bannerData.subList(0, 15);
            }
            this.bannerData = bannerData;
            if (bannerData.size() >= 1) {
                updateStatusView(bannerData.get(0));
            }
            adapter.setActivities(bannerData);
            int size = bannerData.size();
            adapter.getCount();
            int currentItem = 0;
            // For example, if the adapter reports 1000 pages for 10 items, the pager starts at 500
            // - 10 = 490.
            if (adapter.getCount() > size) {
                currentItem = (adapter.getCount() / 2) - size;
            }
            int realPosition = adapter.getRealPosition(currentItem);
            LogUtil.debugFormatted("dq-banner", String.valueOf(size > 0 ? bannerData.get(0) : null) + ",size=%s,realPosition=%s,currentItem=%s", size, realPosition, currentItem);
            setCurrentItem(currentItem);
            // Padding is cleared so the dot y-position depends only on the height and the margin.
            setPadding(0, 0, 0, 0);
            setClipToPadding(true);
            requestLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercept sees the touch stream even when a child handles it, so any touch on a page
        // pauses auto-play.
        handleAutoPlayTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages there is nothing to drag, so the event is declined and auto-play is not
        // affected.
        if (getChildCount() == 0) {
            return false;
        }
        handleAutoPlayTouch(ev);
        return super.onTouchEvent(ev);
    }

    private void handleAutoPlayTouch(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            stopAutoPlay();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Resumes only if auto-play is enabled and no callback is already pending.
            if (autoPlay && !autoPlaying) {
                startAutoPlay();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        setBackgroundColor(getResources().getColor(R.color.common_bg_level1));
        if (autoPlay && !autoPlaying) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending callback so the view stops advancing after it leaves the window.
        if (autoPlaying) {
            stopAutoPlay();
        }
    }

    public void setStatusTextView(TextView tvStatus) {
        this.statusView = tvStatus;
    }

    public void setClickListener(BannerViewClickListener clickListener) {
        this.clickListener = clickListener;
        if (adapter != null) {
            adapter.setClickListener(clickListener);
        }

    }

    /**
     * Status values 1, 2 and 3 each set a text, colour and background; any other value leaves the
     * view showing the previous activity's status.
     */
    public void updateStatusView(ActivityEventBean.Activity activity) {
        if (statusView != null && activity != null) {
            int status = activity.getStatus();
            if (status == 1) {
                statusView.setTextColor(ResourceUtils.getColor4(R.color.common_borderbutton_purple));
                statusView.setText(ResourceUtils.getString5(R.string.activity_center2));
                statusView.setBackground(new CornersDrawable(getContext().getResources().getColor(R.color.color_activity_status2), cornerRadii));
            } else if (status == 2) {
                statusView.setTextColor(ResourceUtils.getColor4(R.color.common_text_level3));
                statusView.setText(ResourceUtils.getString5(R.string.activity_center1));
                statusView.setBackground(new CornersDrawable(getContext().getResources().getColor(R.color.color_activity_status1), cornerRadii));
            } else if (status == 3) {
                statusView.setTextColor(ResourceUtils.getColor4(R.color.common_text_level3));
                statusView.setText(ResourceUtils.getString5(R.string.activity_center3));
                statusView.setBackground(new CornersDrawable(getContext().getResources().getColor(R.color.color_activity_status1), cornerRadii));
            }
        }
    }

    public interface BannerViewClickListener {
        void onStatusClick(long activityId, long status);

        void onActivityClick(long activityId, String status, long postId, long intf);

        void onBannerClick(long status);

        void onUrlClick(String url);

        void onActivityShow(long activityId, String status, long postId, long intf);
    }


    public interface BindDataClickListener {
        void onDataClick(long status);
    }

}
