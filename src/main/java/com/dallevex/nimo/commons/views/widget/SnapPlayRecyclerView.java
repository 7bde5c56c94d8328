package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.views.base.BaseRecyclerView;

/**
 * The list of the app's screens: a RecyclerView with a pull-to-refresh header, header and footer
 * rows, and a load-more footer. The screen's adapter goes in through setRecycleViewAdapter, which
 * wraps it with those rows. Pulling the list down from its top past the header's height and
 * letting go refreshes it (OnRefreshListener); reaching its end with load-more enabled asks for
 * more (OnLoadMoreListener). setRefreshing(true) starts a refresh as a pull does: it shows the
 * refresh state and then (on the next frame, if still refreshing) calls the OnRefreshListener;
 * setRefreshing(false) ends it.
 */
public class SnapPlayRecyclerView extends BaseRecyclerView {

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = false;
    private boolean refreshing = false;
    private boolean forceInterceptTouchEvent = false;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnRefreshEndListener onRefreshEndListener;
    private OnRefreshScrollListener onRefreshScrollListener;

    private final RefreshHeaderLayout refreshHeaderContainer;
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private final FrameLayout loadMoreFooterContainer;
    private View refreshHeaderView;
    private View loadMoreFooterView;

    private Adapter<?> recycleViewAdapter;

    private final int touchSlop;
    private float lastTouchY;
    private boolean pulling;
    private int refreshHeaderHeight;

    public SnapPlayRecyclerView(Context context) {
        this(context, null);
    }

    public SnapPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapPlayRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        refreshHeaderContainer = new RefreshHeaderLayout(context);
        refreshHeaderContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        footerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        loadMoreFooterContainer = new FrameLayout(context);
        loadMoreFooterContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLoadMoreFooterView(new CommonLoaderMoreView(context));
        // Sizes the containers for a layout manager the super constructor set from attributes.
        setLayoutManager(getLayoutManager());

        addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onScrollChanged(RecyclerView recyclerView, int dy, int itemH, boolean isScrolledUp) {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onScrollUpdate(dy, itemH, isScrolledUp);
                }
            }

            @Override
            public void onReachBottom(RecyclerView recyclerView) {
                if (loadMoreEnabled && !refreshing && onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }

            @Override
            public void onItemOffset(RecyclerView recyclerView, int dy) {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onPositionChanged(firstVisiblePosition());
                }
            }
        });
    }

    // The screen's adapter

    public void setRecycleViewAdapter(Adapter<?> adapter) {
        recycleViewAdapter = adapter;
        setAdapter(adapter == null ? null : new SnapPlayAdapter(this, adapter));
    }

    public Adapter<?> getRecycleViewAdapter() {
        return recycleViewAdapter;
    }

    View refreshHeaderContainer() {
        return refreshHeaderContainer;
    }

    View loadMoreFooterContainer() {
        return loadMoreFooterContainer;
    }

    // Refresh

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshEndListener(OnRefreshEndListener listener) {
        onRefreshEndListener = listener;
    }

    public void setOnRefreshScrollListener(OnRefreshScrollListener listener) {
        onRefreshScrollListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts (true: the refresh listener is called on the next frame, if still refreshing) or ends
     * (false) a refresh; a list whose pull is disabled is refreshed too (a screen without the pull
     * starts its first load so).
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        RefreshTrigger trigger = trigger();
        if (refreshing) {
            setRefreshHeaderHeight(measuredRefreshHeaderHeight());
            if (trigger != null) {
                trigger.onStart();
            }
            post(() -> {
                if (this.refreshing && onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            });
        } else {
            if (trigger != null) {
                trigger.onComplete();
            }
            setRefreshHeaderHeight(0);
            if (trigger != null) {
                trigger.onReset();
            }
            if (onRefreshEndListener != null) {
                onRefreshEndListener.onRefreshEnd();
            }
        }
    }

    public void startRefresh() {
        setRefreshing(true);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void setRefreshHeaderView(View view) {
        refreshHeaderContainer.removeAllViews();
        refreshHeaderView = view;
        if (view != null) {
            refreshHeaderContainer.addView(view);
        }
    }

    public View getRefreshHeaderView() {
        return refreshHeaderView;
    }

    // Load more

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        loadMoreFooterContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setLoadMoreFooterView(View view) {
        loadMoreFooterContainer.removeAllViews();
        loadMoreFooterView = view;
        if (view != null) {
            loadMoreFooterContainer.addView(view);
        }
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    // Header and footer rows

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public LinearLayout getFooterContainer() {
        return footerContainer;
    }

    public void addHeaderView(View view) {
        if (view != null && view.getParent() == null) {
            headerContainer.addView(view);
        }
    }

    /**
     * Makes the view the only header row.
     */
    public void setHeaderView(View view) {
        headerContainer.removeAllViews();
        addHeaderView(view);
    }

    public void removeHeaderView(View view) {
        headerContainer.removeView(view);
    }

    public void addFooterView(View view) {
        if (view != null && view.getParent() == null) {
            footerContainer.addView(view);
        }
    }

    public void removeFooterView(View view) {
        footerContainer.removeView(view);
    }

    /**
     * The scroll state (RecyclerView.SCROLL_STATE_*).
     */
    public int getStatus() {
        return getScrollState();
    }

    /**
     * With force set, the list keeps each gesture that begins on one of its rows: its parents (a
     * pager of rooms, a sliding panel) don't take it over, and its rows still get their taps. A
     * gesture that begins where the list shows no row (a chat of a few lines in its tall panel)
     * stays the parents'.
     */
    public void setForceInterceptTouchEvent(boolean force) {
        forceInterceptTouchEvent = force;
    }

    /**
     * Scrolls so that the screen adapter's item at position is at the top.
     */
    public void moveToPosition(int position) {
        LayoutManager manager = getLayoutManager();
        int target = position + (getAdapter() instanceof SnapPlayAdapter ? ((SnapPlayAdapter) getAdapter()).getHeaderCount() : 0);
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(target, 0);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) manager).scrollToPositionWithOffset(target, 0);
        } else {
            scrollToPosition(target);
        }
    }

    // Pull to refresh

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchY = e.getY();
            pulling = false;
            if (forceInterceptTouchEvent && getParent() != null && findChildViewUnder(e.getX(), e.getY()) != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!refreshEnabled || refreshing || refreshHeaderView == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = e.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = e.getY() - lastTouchY;
                lastTouchY = e.getY();
                if (!pulling && dy > touchSlop / 2f && isAtTop()) {
                    pulling = true;
                }
                if (pulling) {
                    // Half of the finger's travel, so the header follows more slowly.
                    int height = Math.max(0, refreshHeaderHeight + (int) (dy / 2));
                    setRefreshHeaderHeight(height);
                    RefreshTrigger trigger = trigger();
                    if (trigger != null) {
                        trigger.onPull(refreshEnabled, height, measuredRefreshHeaderHeight());
                    }
                    if (height > 0) {
                        return true;
                    }
                    pulling = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    boolean release = refreshHeaderHeight >= measuredRefreshHeaderHeight();
                    RefreshTrigger trigger = trigger();
                    if (trigger != null) {
                        trigger.onRelease(refreshEnabled, release, measuredRefreshHeaderHeight());
                    }
                    if (release) {
                        setRefreshing(true);
                        if (onReleaseRefreshListener != null) {
                            onReleaseRefreshListener.onRefresh();
                        }
                    } else {
                        setRefreshHeaderHeight(0);
                        if (trigger != null) {
                            trigger.onReset();
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    private int firstVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            return positions.length > 0 ? positions[0] : NO_POSITION;
        }
        return NO_POSITION;
    }

    private RefreshTrigger trigger() {
        return refreshHeaderView instanceof RefreshTrigger ? (RefreshTrigger) refreshHeaderView : null;
    }

    private int measuredRefreshHeaderHeight() {
        if (refreshHeaderView == null) {
            return 0;
        }
        if (refreshHeaderView.getMeasuredHeight() == 0) {
            refreshHeaderView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return refreshHeaderView.getMeasuredHeight();
    }

    private void setRefreshHeaderHeight(int height) {
        refreshHeaderHeight = height;
        ViewGroup.LayoutParams lp = refreshHeaderContainer.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            refreshHeaderContainer.requestLayout();
        }
        if (onRefreshScrollListener != null) {
            onRefreshScrollListener.onScrollOffset(height);
        }
    }

    /**
     * A horizontal list lays its refresh header and its header and footer rows along its width,
     * so there they take their own width (none while empty) and leave the items in sight; a
     * vertical list gives them its full width.
     */
    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        boolean horizontal = layout instanceof LinearLayoutManager
                && ((LinearLayoutManager) layout).getOrientation() == LinearLayoutManager.HORIZONTAL;
        int width = horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        // The super constructor may set a layout manager before these containers exist.
        View[] containers = {refreshHeaderContainer, headerContainer, footerContainer, loadMoreFooterContainer};
        for (View container : containers) {
            if (container != null && container.getLayoutParams() != null) {
                container.getLayoutParams().width = width;
            }
        }
    }

    private androidx.recyclerview.widget.LinearSnapHelper snapHelper;

    /**
     * With snapping on, a fling settles with one item aligned, so the item to play is the one
     * the list stops on.
     */
    public void setSnapEnabled(boolean enabled) {
        if (enabled && snapHelper == null) {
            snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
            snapHelper.attachToRecyclerView(this);
        } else if (!enabled && snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
            snapHelper = null;
        }
    }

    private OnRefreshListener onReleaseRefreshListener;

    /**
     * Told only when the user's own pull is released far enough to refresh, after the refresh
     * listener.
     */
    public void setOnReleaseRefreshListener(OnRefreshListener listener) {
        onReleaseRefreshListener = listener;
    }
}
