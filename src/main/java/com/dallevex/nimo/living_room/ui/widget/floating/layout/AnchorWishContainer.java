/*
 * Shows wish pages for a live room in a ViewPager that loops and advances on its own. It can hold
 * a tally page built from an ItemTallyRsp and a wealth-seat page built from a
 * WealthSeatDetailInfo. setTallyRecord and setWealthSeat edit the shared items list, and the inner
 * WishAdapter reads that same list. After a change that adds or removes a page, each setter calls
 * notifyDataSetChanged, moves to the middle of a virtual page range, resets auto-play and requests
 * a layout. Auto-play posts this view as a Runnable. Touch, attach and detach stop or resume it,
 * and onMeasure and dispatchDraw size and paint one indicator dot per real page.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.viewmodel.AnchorWishViewModel;
import com.dallevex.nimo.repository.living_room.bean.WishItemBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.itemtallybase.ItemTallyRecord;
import com.calnorel.wup.itemtallybase.ItemTallyRsp;
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo;
import com.calnorel.wup.wealthseatservant.WealthUserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The view is its own auto-play task: postDelayed(this, ...) queues the next page turn, and
 * removeCallbacks(this) cancels it.
 */
public class AnchorWishContainer extends ViewPager implements Runnable {
    public static final String TAG = "AnchorWishContainer";

    /**
     * Base time in milliseconds that a page stays shown. A tally page stays this long times its
     * record count, so 3 records give 15000 ms.
     */
    public static final long DEFAULT_LOOP_INTERVAL = 5000L;

    /**
     * Values for indicatorAlignment as read in dispatchDraw. END and START keep edgeMargin from
     * the matching edge, while CENTER ignores it.
     */
    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_END = 1;
    public static final int ALIGN_START = 2;
    private WishAdapter adapter;

    /**
     * The real pages, shared with WishAdapter. A wealth-seat item is inserted at index 0 and a
     * tally item is appended.
     */
    private List<WishItemBean> items = new ArrayList<>();
    /**
     * Last filtered tally records. null means no tally state is held, and the view model observer
     * can also replace this reference.
     */
    private List<ItemTallyRecord> tallyRecords;
    /**
     * Seat that built the current seat page. null means no seat page is shown, so the next
     * non-null seat counts as a type change.
     */
    private WealthSeatDetailInfo wealthSeat;

    /**
     * autoPlay is the requested mode. looping is true while a run() callback is pending.
     */
    private boolean autoPlay;
    private boolean looping;
    private int edgeMargin;
    private int indicatorSpacing;
    /**
     * indicatorsWidth and indicatorHeight are recomputed on every onMeasure and read by
     * dispatchDraw.
     */
    private int indicatorsWidth;
    private int indicatorHeight;
    private int verticalPadding;
    private Drawable indicatorDrawable;
    private int indicatorAlignment = ALIGN_CENTER;

    private OnTallyRecordClickListener tallyRecordClickListener;
    private OnWealthSeatClickListener wealthSeatClickListener;

    public AnchorWishContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnchorWishContainer(Context context) {
        this(context, null);
    }

    /**
     * Converts fixed dp sizes to pixels, loads the dot drawable and installs the adapter before
     * any data arrives.
     */
    private void initView(Context context) {
        edgeMargin = DensityUtil.dip2px(context, 40.0F);
        verticalPadding = DensityUtil.dip2px(context, 2.0F);
        indicatorSpacing = DensityUtil.dip2px(context, 4.0F);
        indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor_wish_indicator);
        adapter = new WishAdapter();
        setAdapter(adapter);

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                WishItemBean wish = adapter.getItem(position);
                // Code 1001 marks the wealth-seat page, so each time that page is selected the
                // tracker is called.
                if (wish != null && wish.getCode() == 1001) {
                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/superseat/liveroom", null);
                }

                // run() calls setCurrentItem while looping is still true, so auto-advancing never
                // re-enters here. Only a selection made while the loop is stopped restarts it.
                if (autoPlay && !looping) {
                    startAutoPlay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The records observer is only attached when the context is a FragmentActivity. It assigns
        // the emitted list reference directly to tallyRecords.
        if (getContext() instanceof FragmentActivity) {
            AnchorWishViewModel wishViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(AnchorWishViewModel.class);
            wishViewModel.getWishRecords().observe(((FragmentActivity) getContext()), new Observer<List<ItemTallyRecord>>() {
                @Override
                public void onChanged(List<ItemTallyRecord> itemTallyRecords) {
                    tallyRecords = itemTallyRecords;
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot sizes are summed per dot, with the drawable state set first because a selected dot
        // can have a different intrinsic size. For example, 3 pages, a selected width of 12, an
        // unselected width of 6 and a spacing of 4 give 12+6+6+4*2 = 32 px. One page or none gives
        // 0.
        indicatorsWidth = 0;
        indicatorHeight = 0;
        if (items != null) {
            int count = items.size();
            if (count > 1) {
                for (int i = 0; i < count; i++) {
                    if (indicatorDrawable != null) {
                        indicatorDrawable.setState(getCurrentItem() % count == i ? SELECTED_STATE_SET : EMPTY_STATE_SET);
                        indicatorsWidth += indicatorDrawable.getIntrinsicWidth();
                        indicatorHeight = Math.max(indicatorHeight, indicatorDrawable.getIntrinsicHeight());
                    }
                }
                indicatorsWidth += indicatorSpacing * (count - 1);
            }
        }


        // The height is forced EXACTLY to the given height minus vertical padding, plus room for
        // the dots. For example, 100 - 10 - 10 + 6 + 3 gives 89.
        int verticalSize = getDefaultSize(0, heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
                + indicatorHeight + verticalPadding;
        int verticalHeightSpec = MeasureSpec.makeMeasureSpec(verticalSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, verticalHeightSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Dots are drawn after the children so they sit on top of the pages.
        super.dispatchDraw(canvas);
        if (adapter != null) {
            int count = adapter.getRealCount();
            if (count > 1) {
                // position - 1 is the current real index, and position 0 means the last index is
                // current. For example, with 3 pages and current item 1500, 1501 % 3 gives 1, so
                // index 0 is selected. With current item 1502, 1503 % 3 gives 0, so index 2 is
                // selected.
                int position = (getCurrentItem() + 1) % count;

                int selectedWidth = 0;
                int unSelectedWidth = 0;
                for (int i = 0; i < count; i++) {
                    if (indicatorDrawable != null) {
                        boolean isSelectState = (i == 0 && (position - 1 == count))
                                || (i == count - 1 && position == 0)
                                || (position - 1 == i);
                        // Each width is read right after its state is set. This way selectedWidth
                        // and unSelectedWidth are known by the time a later dot uses them.
                        if (isSelectState) {
                            indicatorDrawable.setState(SELECTED_STATE_SET);
                            selectedWidth = indicatorDrawable.getIntrinsicWidth();
                        } else {
                            indicatorDrawable.setState(EMPTY_STATE_SET);
                            unSelectedWidth = indicatorDrawable.getIntrinsicWidth();
                        }

                        int startX = (getWidth() - indicatorsWidth) / 2;
                        if (indicatorAlignment == ALIGN_CENTER) {
                            startX = (getWidth() - indicatorsWidth) / 2;
                        } else if (indicatorAlignment == ALIGN_END) {
                            // For example, a width of 1080, an indicatorsWidth of 32 and an
                            // edgeMargin of 120 give startX 928.
                            startX = getWidth() - indicatorsWidth - edgeMargin;
                        } else if (indicatorAlignment == ALIGN_START) {
                            startX = edgeMargin;
                        }

                        int left;
                        int top;
                        // Dots step by unselected width plus spacing. Dots after the selected one
                        // move right by selectedWidth - unSelectedWidth. When position is 0 the
                        // selected dot is last, so no dot is shifted. getScrollX is added because
                        // the pager scrolls its canvas, and this keeps the dots fixed on screen.
                        if (position == 0) {
                            left = (startX + (indicatorSpacing + unSelectedWidth) * i) + getScrollX();
                            top = getHeight() - getPaddingBottom() - indicatorDrawable.getIntrinsicHeight();
                        } else {
                            int lastIndex = position - 1;
                            // With the earlier example numbers (startX 100, sizes 12 and 6,
                            // spacing 4) and index 0 selected: i=1 gives 100 + 10 + 6 = 116, and
                            // i=2 gives 100 + 20 + 6 = 126.
                            if ((lastIndex == count || i > lastIndex) && (i != 0 || lastIndex != count)) {
                                left = (startX + (indicatorSpacing + unSelectedWidth) * i) + (selectedWidth - unSelectedWidth) + getScrollX();
                                top = getHeight() - getPaddingBottom() - indicatorDrawable.getIntrinsicHeight() + getScrollY();
                            } else {
                                left = (startX + (indicatorSpacing + unSelectedWidth) * i) + getScrollX();
                                top = getHeight() - getPaddingBottom() - indicatorDrawable.getIntrinsicHeight();
                            }
                        }

                        indicatorDrawable.setBounds(left,
                                top,
                                left + indicatorDrawable.getIntrinsicWidth(),
                                top + indicatorDrawable.getIntrinsicHeight()
                        );
                        indicatorDrawable.draw(canvas);
                    }
                }
            }
        }
    }

    /**
     * adapter.getCount() is above 1 only when there are at least 2 real pages. With fewer pages
     * the loop is stopped but the stored autoPlay flag is left as it was.
     */
    public void setAutoPlay(boolean autoPlay) {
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

    /**
     * Moves forward one adapter page and wraps to 0 only past the last virtual page. It then
     * reposts itself with the new page's time, so the chain runs until stopAutoPlay removes it.
     */
    @Override
    public void run() {
        int currentItem = getCurrentItem() + 1;
        if (currentItem > adapter.getCount() - 1) {
            setCurrentItem(0);
        } else {
            setCurrentItem(currentItem);
        }
        postDelayed(this, getCurrentLoopTime());
    }

    public void startAutoPlay() {
        // The looping guard stops a second pending callback from being queued. stopAutoPlay first
        // clears any leftover post before the new one.
        if (!looping && autoPlay) {
            stopAutoPlay();
            postDelayed(this, getCurrentLoopTime());
            looping = true;
        }
    }

    private long getCurrentLoopTime() {
        long loopTime = DEFAULT_LOOP_INTERVAL;
        if (adapter != null) {
            // A seat page, or a tally item without a record list, keeps the 5000 ms default.
            int position = adapter.getRealPosition(getCurrentItem());
            if (adapter.getItem(position) != null
                    && adapter.getItem(position).getData() instanceof ItemTallyRsp
                    && ((ItemTallyRsp) adapter.getItem(position).getData()).getVRecord() != null) {
                loopTime = DEFAULT_LOOP_INTERVAL * ((ItemTallyRsp) adapter.getItem(position).getData()).getVRecord().size();
            }
        }
        return loopTime;
    }

    public void stopAutoPlay() {
        removeCallbacks(this);
        looping = false;
    }

    /**
     * Matches by data type rather than by code, so every item holding an ItemTallyRsp is dropped.
     */
    private void removeTallyItems() {
        Iterator<WishItemBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            WishItemBean item = iterator.next();
            if (item.getData() instanceof ItemTallyRsp) {
                iterator.remove();
            }
        }
    }

    private void removeWealthSeatItem() {
        Iterator<WishItemBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            WishItemBean item = iterator.next();
            if (item.getData() instanceof WealthSeatDetailInfo) {
                iterator.remove();
            }
        }
        // Clearing wealthSeat makes the next non-null setWealthSeat call rebuild the page.
        wealthSeat = null;
    }

    private void addTallyItem(ItemTallyRsp tally) {
        // Code 1000 marks a tally page. It is appended after any seat page at index 0.
        WishItemBean item = new WishItemBean(1000, tally);
        items.add(item);
    }

    public synchronized void setTallyRecord(ItemTallyRsp tallyRsp) {
        // A null response, or one without records, only tears down the page when tally state
        // exists. Otherwise it returns without touching the view.
        if (tallyRsp == null || tallyRsp.getVRecord() == null) {
            if (tallyRecords != null) {
                tallyRecords.clear();
                tallyRecords = null;
                unbindListeners();
                removeTallyItems();
                adapter.notifyDataSetChanged();
                setAutoPlay(false);
                requestLayout();
            }
            return;
        }

        boolean isTallyTypeChanged = false;
        boolean isTallyRecordChanged = false;
        List<ItemTallyRecord> itemTallyRecords = new ArrayList<>();
        for (ItemTallyRecord record : tallyRsp.getVRecord()) {
            // Keeps only non-null records that are not hidden (iHide != 1) and whose mode is 1, 2
            // or 3.
            if (record != null && record.getIHide() != 1 && (record.getIMode() == 1 || record.getIMode() == 2 || record.getIMode() == 3)) {
                itemTallyRecords.add(record);
            }
        }

        // The first data, or a different number of kept records, rebuilds the page. With the same
        // count, each index is compared. A type change needs both mode and gift id to differ. Any
        // other difference, for example the same mode with a new gift id, counts as a record
        // change through isRecordChanged.
        if (tallyRecords == null) {
            tallyRecords = new ArrayList<>();
            isTallyTypeChanged = true;
        } else if (tallyRecords.size() == itemTallyRecords.size()) {
            for (int i = 0; i < itemTallyRecords.size(); i++) {
                ItemTallyRecord record = itemTallyRecords.get(i);
                if (record.getIMode() != tallyRecords.get(i).getIMode()
                        && record.getIGiftId() != tallyRecords.get(i).getIGiftId()) {
                    isTallyTypeChanged = true;
                } else if (isRecordChanged(tallyRecords.get(i), record)) {
                    isTallyRecordChanged = true;
                }
            }
        } else {
            isTallyTypeChanged = true;
        }
        // Refilled in place, so the same list object, possibly the one the observer supplied,
        // keeps the new records.
        tallyRecords.clear();
        tallyRecords.addAll(itemTallyRecords);

        if (isTallyTypeChanged) {
            removeTallyItems();
            addTallyItem(tallyRsp);
            adapter.notifyDataSetChanged();
            int count = items.size();
            int itemCount = adapter.getCount();
            int index = itemCount / 2;
            // Jumps near the middle of the virtual range so both directions can be swiped. For
            // example, 2 items give 2000 pages and index 1000, so the view goes to 998. 998 % 2 =
            // 0, which is real index 0. With a single item it stays at 0.
            setCurrentItem(itemCount > count ? index - count : 0);
            setAutoPlay(true);
            requestLayout();
        } else if (isTallyRecordChanged) {
            // The stored item's records are replaced by the filtered list, unless they are that
            // very list (the view model hands a bound page's list back as tallyRecords).
            for (WishItemBean item : items) {
                if (item.getCode() == 1000
                        && item.getData() instanceof ItemTallyRsp
                        && ((ItemTallyRsp) item.getData()).vRecord != null
                        && ((ItemTallyRsp) item.getData()).vRecord != tallyRecords) {
                    ((ItemTallyRsp) item.getData()).vRecord.clear();
                    ((ItemTallyRsp) item.getData()).vRecord.addAll(tallyRecords);
                }
            }
            // getItemPosition returns POSITION_NONE, so every live page is destroyed and rebound
            // with the updated records.
            adapter.notifyDataSetChanged();
            setAutoPlay(true);
            requestLayout();
        }
    }

    public synchronized void setWealthSeat(WealthSeatDetailInfo seat) {
        // A null seat does nothing if no seat page exists. Otherwise it removes that page and
        // re-applies auto-play, which only keeps running with 2 or more pages left.
        if (seat == null) {
            if (wealthSeat == null) {
                return;
            }
            removeWealthSeatItem();
            adapter.notifyDataSetChanged();
            setAutoPlay(true);
            requestLayout();
            return;
        }

        boolean isSeatTypeChanged = false;
        boolean isSeatRecordChanged = false;

        // Only the first user is compared. A new seat, a different user count, a different first
        // uid, or missing pay info on either side rebuilds the page. For example, the same uid
        // with lPayNum 100 then 150 is only a record change.
        if (wealthSeat == null) {
            isSeatTypeChanged = true;
        } else {
            int userSize1 = wealthSeat.vWealthUserList == null ? 0 : wealthSeat.vWealthUserList.size();
            int userSize2 = seat.vWealthUserList == null ? 0 : seat.vWealthUserList.size();
            if (userSize1 != userSize2) {
                isSeatTypeChanged = true;
            } else if (seat.vWealthUserList != null && seat.vWealthUserList.size() > 0) {
                WealthUserInfo user1 = wealthSeat.vWealthUserList.get(0);
                WealthUserInfo user2 = seat.vWealthUserList.get(0);
                if (user1.lUid != user2.lUid || user1.tPayInfo == null || user2.tPayInfo == null) {
                    isSeatTypeChanged = true;
                } else if (user1.tPayInfo.lPayNum != user2.tPayInfo.lPayNum) {
                    isSeatRecordChanged = true;
                }
            }
        }

        if (isSeatTypeChanged) {
            removeWealthSeatItem();
            WishItemBean item = new WishItemBean(1001, seat);
            // Inserted at index 0, so the re-centred position, which always lands on real index 0,
            // shows the seat page.
            items.add(0, item);
            wealthSeat = seat;
            adapter.notifyDataSetChanged();
            int count = items.size();
            int itemCount = adapter.getCount();
            int index = itemCount / 2;
            setCurrentItem(itemCount > count ? index - count : 0);
        } else if (isSeatRecordChanged) {
            // Copies only the first user's lPayNum into the stored seat object. wealthSeat refers
            // to that same object, so the next comparison sees the new amount.
            for (WishItemBean item : items) {
                if (item.getCode() == 1001
                        && item.getData() instanceof WealthSeatDetailInfo
                        && ((WealthSeatDetailInfo) item.getData()).vWealthUserList != null
                        && seat.vWealthUserList != null
                        && ((WealthSeatDetailInfo) item.getData()).vWealthUserList.size() > 0
                        && seat.vWealthUserList.size() > 0) {
                    WealthUserInfo user1 = ((WealthSeatDetailInfo) item.getData()).vWealthUserList.get(0);
                    WealthUserInfo user2 = seat.vWealthUserList.get(0);
                    if (user1 != null && user2 != null && user1.tPayInfo != null
                            && user2.tPayInfo != null) {
                        user1.tPayInfo.lPayNum = user2.tPayInfo.lPayNum;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Reached after a rebuild, a record update, or no change at all.
        setAutoPlay(true);
        requestLayout();
    }

    /**
     * Stopping here sees the touch even when a child consumes it; the loop restarts when the
     * touch ends.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages, the touch is left for views underneath.
        if (getChildCount() == 0) {
            return false;
        }
        boolean handled = super.onTouchEvent(ev);
        // After super, so a swipe's onPageSelected restarts the loop with the new page's time.
        handleTouch(ev);
        return handled;
    }

    private void handleTouch(MotionEvent ev) {
        // Stopping on DOWN and MOVE holds the page while a finger is down. startAutoPlay on UP or
        // CANCEL only resumes if autoPlay was requested.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            stopAutoPlay();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a loop that detaching or a touch had stopped.
        if (autoPlay && !looping) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching clears the click listener and the view model observers, and the pending page
        // turn is removed so it cannot fire later.
        unbindListeners();
        super.onDetachedFromWindow();
        if (looping) {
            stopAutoPlay();
        }
    }

    private void unbindListeners() {
        // Only the tally click listener is cleared; the seat listener stays set.
        tallyRecordClickListener = null;
        if (getContext() instanceof FragmentActivity) {
            AnchorWishViewModel wishViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(AnchorWishViewModel.class);
            // LiveData.removeObservers(owner) removes every observer this activity registered on
            // the records, not only the one this view added.
            wishViewModel.getWishRecords().removeObservers((FragmentActivity) getContext());
        }

        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AnchorWishListContainer) {
                ((AnchorWishListContainer) getChildAt(i)).reset();
            }
        }
    }

    /**
     * Either record being null counts as unchanged. Otherwise any of the seven compared fields
     * differing is a change.
     */
    private boolean isRecordChanged(ItemTallyRecord record1, ItemTallyRecord record2) {
        if (record1 == null || record2 == null) {
            return false;
        }

        if (record1.iIsEnd != record2.iIsEnd ||
                record1.iMode != record2.iMode ||
                record1.iItemCount != record2.iItemCount ||
                record1.iItemTargetCount != record2.iItemTargetCount ||
                record1.lFinishTimestamp != record2.lFinishTimestamp ||
                record1.iGiftId != record2.iGiftId ||
                record1.iLeftTime != record2.iLeftTime) {
            return true;
        } else {
            return false;
        }
    }

    public void setOnTallyRecordClickListener(OnTallyRecordClickListener listener) {
        this.tallyRecordClickListener = listener;
    }

    public void setOnWealthSeatClickListener(OnWealthSeatClickListener listener) {
        this.wealthSeatClickListener = listener;
    }

    public interface OnTallyRecordClickListener {
        void onRecordClick(int position);
    }

    public interface OnWealthSeatClickListener {
        void onSeatClick(int position, WealthSeatDetailInfo seat);
    }

    /**
     * Reports realCount * LOOP_FACTOR pages when there are 2 or more, so swiping seems endless. It
     * keeps one detached view per page type for reuse.
     */
    private class WishAdapter extends PagerAdapter {
        private static final int TYPE_NONE = -1;
        private static final int TYPE_DIAMOND = 1;
        private static final int TYPE_WEALTH_SEAT = 3;
        private static final int LOOP_FACTOR = 1000;

        /**
         * Keyed by page type. put overwrites, so at most one view per type is kept.
         */
        private SparseArray<View> viewPool = new SparseArray<>(3);

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int type = getItemType(position);
            ViewHolder holder = obtainViewHolder(container, type);
            View view;
            if (holder == null) {
                // A page with no known type gets a blank View that is never added to the container
                // and carries no holder tag.
                view = new View(getContext());
            } else {
                container.addView(holder.itemView);
                bindViewHolder(holder, position);
                view = holder.itemView;
            }
            return view;
        }

        private int getItemType(int position) {
            WishItemBean item = getItem(position);
            if (item == null) {
                return TYPE_NONE;
            }

            int type = TYPE_NONE;
            if (item.getCode() == 1000) {
                // A tally item with an empty record list gets TYPE_NONE and shows as a blank page.
                if (!((ItemTallyRsp) item.getData()).getVRecord().isEmpty()) {
                    type = TYPE_DIAMOND;
                }
            } else if (item.getCode() == 1001) {
                type = TYPE_WEALTH_SEAT;
            }
            return type;
        }

        private ViewHolder obtainViewHolder(ViewGroup parent, int type) {
            // The pooled view is removed so two live pages never share it.
            View cache = viewPool.get(type);
            viewPool.remove(type);

            ViewHolder viewHolder;
            if (cache == null) {
                View view = null;
                if (type == TYPE_DIAMOND) {
                    view = LayoutInflater.from(parent.getContext()).inflate(com.dallevex.nimo.living_room.R.layout.anchor_wish_diamond_layout, parent, false);
                    viewHolder = new DiamondWishViewHolder(view);
                } else if (type == TYPE_WEALTH_SEAT) {
                    view = LayoutInflater.from(parent.getContext()).inflate(com.dallevex.nimo.living_room.R.layout.anchor_wish_wealth_seat_layout, parent, false);
                    viewHolder = new WealthSeatViewHolder(view);
                } else {
                    viewHolder = null;
                }

                if (view != null) {
                    // The holder is stored as the tag so destroyItem and a later reuse can recover
                    // it and its type.
                    view.setTag(viewHolder);
                }
            } else {
                viewHolder = (ViewHolder) cache.getTag();
            }
            return viewHolder;
        }

        private void bindViewHolder(ViewHolder viewHolder, int position) {
            WishItemBean item = getItem(position);
            if (viewHolder instanceof DiamondWishViewHolder) {
                ItemTallyRsp data = (ItemTallyRsp) item.getData();
                ((DiamondWishViewHolder) viewHolder).bind(data, position);
            } else if (viewHolder instanceof WealthSeatViewHolder) {
                WealthSeatDetailInfo data = (WealthSeatDetailInfo) item.getData();
                ((WealthSeatViewHolder) viewHolder).bind(data, position);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            int type = TYPE_NONE;
            if (viewHolder != null) {
                if (viewHolder instanceof DiamondWishViewHolder) {
                    type = TYPE_DIAMOND;
                } else if (viewHolder instanceof WealthSeatViewHolder) {
                    type = TYPE_WEALTH_SEAT;
                }
            }
            container.removeView(view);
            if (type != TYPE_NONE) {
                viewPool.put(type, view);
            }
        }

        @Override
        public int getCount() {
            // For example, 2 items give 2000 pages. 1 item gives 1, which allows no swiping and no
            // looping.
            int realCount = getRealCount();
            if (realCount <= 1) {
                return realCount;
            } else {
                //让其循环
                return realCount * LOOP_FACTOR;
            }
        }

        private int getRealCount() {
            return items == null ? 0 : items.size();
        }

        public WishItemBean getItem(int position) {
            // Accepts both adapter positions and real indexes, because both reduce by modulo.
            // Positions at or past getCount() return null.
            if (position < getCount()) {
                int realPosition = getRealPosition(position);
                if (realPosition >= 0 && realPosition < items.size()) {
                    return items.get(realPosition);
                }
            }
            return null;
        }

        public int getRealPosition(int position) {
            // For example, 1501 with 2 items gives 1. With no items the position is returned
            // unchanged, and getItem then rejects it.
            int realCount = getRealCount();
            return realCount == 0 ? position : position % realCount;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes notifyDataSetChanged recreate every live page instead of keeping stale
            // bindings.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        private class ViewHolder {
            public View itemView;

            public ViewHolder(View view) {
                this.itemView = view;
            }
        }

        private class DiamondWishViewHolder extends ViewHolder {
            private final AnchorWishListContainer wishListContainer;

            public DiamondWishViewHolder(View view) {
                super(view);
                wishListContainer = view.findViewById(com.dallevex.nimo.living_room.R.id.anchor_wish_list_container);
            }

            public void bind(ItemTallyRsp tallyRsp, int position) {
                // The click handler captures the adapter position and reports the real index.
                wishListContainer.setRecords(tallyRsp.vRecord);
                itemView.setOnClickListener(view -> onWishClick(position, view));
            }

            private void onWishClick(int position, View view) {
                if (tallyRecordClickListener != null) {
                    position = getRealPosition(position);
                    tallyRecordClickListener.onRecordClick(position);
                }
            }
        }

        private class WealthSeatViewHolder extends ViewHolder {
            private final WealthSeatContainer seatContainer;

            public WealthSeatViewHolder(View view) {
                super(view);
                seatContainer = view.findViewById(com.dallevex.nimo.living_room.R.id.seat_container);
            }

            public void bind(WealthSeatDetailInfo info, int position) {
                seatContainer.bindSeatInfo(info);
                itemView.setOnClickListener(view -> onSeatClick(position, info, view));
            }

            private void onSeatClick(int position, WealthSeatDetailInfo info, View view) {
                if (wealthSeatClickListener != null) {
                    position = getRealPosition(position);
                    wealthSeatClickListener.onSeatClick(position, info);
                }
            }
        }
    }

}
