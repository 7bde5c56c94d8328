/*
 * Shows one gift category as horizontally swiped pages of GiftGridView grids with a dot indicator.
 * The category's page-keyed SparseArray is cloned and copied into GifAdapter, which creates a grid
 * per page and remembers the live grids. PageChangedListener keeps currentPage, the dots, the
 * new-gift records and the paging analytics up to date. A subscription to GiftSelected refreshes
 * the current page when the global show flag differs from this view's. setGiftId jumps to the page
 * holding a given gift and selects it.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.repository.living_room.bean.GiftCategory;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.nimobase.GiftItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 礼物界面视图
 *
 */
public class GiftCategoryView extends FrameLayout {

    private View pagerContainer;
    private ViewPager pager;

    private Context context;

    private LinearLayout dotContainer;
    private GifAdapter gifAdapter;

    /**
     * Fixed at construction. It chooses which page array is read from a category and is passed to
     * every grid.
     */
    private boolean showFlag;
    /**
     * Updated from onPageSelected and reset to 0 by setData.
     */
    private int currentPage;
    /**
     * Passed to the grids and to GiftSelected.select. Values 2 and 3 add an extra analytics event
     * on page switch.
     */
    private int scene;

    /**
     * bindCategory must run before initPageListener, because it creates the pager that the
     * listener is attached to.
     */
    public GiftCategoryView(@NonNull Context context, GiftCategory giftCategory, boolean showFlag, int scene) {
        super(context);
        this.context = context;
        this.showFlag = showFlag;
        this.scene = scene;
        bindCategory(giftCategory);
        initPageListener();
    }

    private void initPageListener() {
        pager.addOnPageChangeListener(new PageChangedListener());
    }

    private void bindCategory(GiftCategory category) {
        // Cloning gives the adapter its own page-to-list map. The cloned map still refers to the
        // same lists.
        SparseArray<List<GiftItem>> clone = category.getSparseArray(showFlag).clone();
        pagerContainer = LayoutInflater.from(getContext()).inflate(R.layout.living_room_gift_dialog_item_view_layout, this, true);
        pager = pagerContainer.findViewById(R.id.view_pager);
        gifAdapter = new GifAdapter();
        gifAdapter.setGifts(clone);
        pager.setAdapter(gifAdapter);

        dotContainer = (LinearLayout) pagerContainer.findViewById(R.id.ll_dot_container);

        setClipChildren(false);

        buildDots(clone);
        // Each selected-gift emission refreshes only the current page's grid, and only when the
        // room's show flag no longer equals this view's showFlag.
        GiftSelected.getInstance().getItemProperty().subscribe(new Consumer<GiftItem>() {
            @Override
            public void accept(GiftItem item) throws Exception {
                if(gifAdapter != null) {
                    if (((boolean) LivingRoomManager.getInstance().getShowFlagProperty().getPropertiesValue()) != showFlag) {
                        gifAdapter.refreshPage(currentPage);
                    }
                }
            }
        });
    }

    /**
     * Dots appear only for two or more pages; with one page or none the container stays hidden.
     * Example: three pages add three 5dp dots with a 6dp left margin, and only the first is
     * enabled. All dots share one LayoutParams instance.
     */
    private void buildDots(SparseArray<List<GiftItem>> clone) {
        if (dotContainer == null) {
            return;
        }
        if (clone != null && clone.size() > 1) {
            dotContainer.setVisibility(View.VISIBLE);
            TextView view;
            int width = DensityUtil.dip2px(getContext(), 5);
            int margin = DensityUtil.dip2px(getContext(), 6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            params.leftMargin = margin;
            for (int i = 0; i < clone.size(); i++) {
                view = new TextView(getContext());
                view.setBackgroundResource(R.drawable.viewpager_pointer_night_selector);
                view.setEnabled(i == 0);
                view.setLayoutParams(params);
                dotContainer.addView(view);
            }
        } else {
            dotContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing while the dots are hidden, which is the single-page case.
     */
    private void selectDot(int position) {
        if (dotContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        int count = dotContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView view = (TextView) dotContainer.getChildAt(i);
            view.setEnabled(i == position);
        }
    }

    /**
     * Old dots are removed first because buildDots appends. The adapter is detached before the
     * data changes and attached again afterwards, so ViewPager builds its pages anew. currentPage
     * returns to 0 because the reattached pager starts on the first page.
     */
    public void setData(GiftCategory category) {
        if (gifAdapter != null) {
            if (dotContainer != null) {
                dotContainer.removeAllViews();
            }

            if (pager != null) {
                pager.setAdapter(null);
            }
            SparseArray<List<GiftItem>> clone = category.getSparseArray(showFlag).clone();
            buildDots(clone);
            gifAdapter.setGifts(clone);
            if (pager != null) {
                pager.setAdapter(gifAdapter);
                currentPage = 0;
            }
        }
    }


    /**
     * Returns quietly when there are no pages, no pager, a non-positive id, an unknown gift, or a
     * page outside the adapter's range. Otherwise it selects the gift globally, jumps to its page
     * without animation and refreshes the grids so the selection shows.
     */
    public void setGiftId(int giftId) {
        if (gifAdapter == null || gifAdapter.getPageGifts() == null || gifAdapter.getPageGifts().size() <= 0) {
            return;
        }

        if (pager == null || giftId <= 0) {
            return;
        }

        GiftItem item = GiftDataListManager.getInstance().getGiftItem(giftId);
        if (item == null) {
            return;
        }

        int curPage = findGiftPage(giftId, gifAdapter.getPageGifts());
        if (curPage < 0 ) {
            return;
        }

        // curPage is a SparseArray key while getCount is the number of entries, so this check
        // assumes keys run 0 to count-1. Example: keys {0,1,2} give count 3, and key 2 passes.
        if (gifAdapter.getCount() < curPage + 1) {
            return;
        }

        GiftSelected.getInstance().select(item, scene);
        pager.setCurrentItem(curPage, false);
        gifAdapter.refreshGridViews();
    }

    public void refresh() {
        gifAdapter.refreshGridViews();
    }

    /**
     * Scans pages in ascending key order and returns the key of the first page containing the
     * gift, or -1 when none does.
     */
    private int findGiftPage(int giftId, SparseArray<List<GiftItem>> pageGifts) {
        if (pageGifts.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < pageGifts.size(); i++) {
            int pageNum = pageGifts.keyAt(i);
            List<GiftItem> gifts = pageGifts.get(pageNum);
            if (gifts != null && gifts.size() > 0) {
                for (int j = 0; j < gifts.size(); j++) {
                    GiftItem item = gifts.get(j);
                    if (item.getIGiftId() == giftId) {
                        return pageNum;
                    }
                }

            }
        }
        return -1;
    }

    /**
     * Marks the current page's gifts as seen, then redraws the grids so their new-gift icons
     * update.
     */
    public void refreshNewGiftIcon(){
        if(gifAdapter != null){
            NewGiftIconHelper.getInstance().recordNewGiftShown(gifAdapter.getGiftsAt(currentPage));
            gifAdapter.refreshGridViews();
        }
    }


    private class GifAdapter extends PagerAdapter {

        private SparseArray<List<GiftItem>> pageGifts;
        /**
         * Filled in instantiateItem and cleared in destroyItem, so refreshPage reaches only pages
         * the pager still holds.
         */
        private SparseArray<GiftGridView> pageViews = new SparseArray<>();

        public GifAdapter() {
            pageGifts = new SparseArray<>();
        }

        /**
         * Walks the pager's attached children, which are the pages currently kept by ViewPager,
         * rather than pageViews.
         */
        public void refreshGridViews() {
            for (int i = 0; i < pager.getChildCount(); i++) {
                ViewGroup child = (ViewGroup) pager.getChildAt(i);
                if (child instanceof GiftGridView) {
                    ((GiftGridView) child).refreshAdapter();
                }
            }
        }
        public void refreshPage(int index) {
            GiftGridView child = pageViews.get(index);
            if (child != null) {
                child.refreshAdapter();
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            pageViews.remove(position);
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            List<GiftItem> giftList = getGiftsAt(position);
            GiftGridView gridView = (GiftGridView) LayoutInflater.from(context).inflate(R.layout.gift_dialog_grid_view_layout, container, false);
            if(giftList != null) {
                gridView.setGiftData(giftList, showFlag, scene);
            }else{
                gridView.setGiftData(new ArrayList<>(), showFlag, scene);
            }
            container.addView(gridView);
            pageViews.put(position, gridView);
            return gridView;
        }

        @Override
        public int getCount() {
            if(pageGifts != null){

                return pageGifts.size();
            }
            return 0;
        }

        public SparseArray<List<GiftItem>> getPageGifts() {
            return pageGifts;
        }

        /**
         * Treats pageOffset as a key but bounds it by the entry count, returning null past the
         * end. instantiateItem then substitutes an empty list.
         */
        public List<GiftItem> getGiftsAt(int pageOffset) {
            if (pageGifts == null || pageGifts.size() < pageOffset + 1) {
                return null;
            }
            return pageGifts.get(pageOffset);
        }

        /**
         * Copies the entries into the adapter's own map. A null or empty source leaves zero pages.
         */
        public void setGifts(SparseArray<List<GiftItem>> giftList) {
            pageGifts.clear();
            if (giftList != null && giftList.size() > 0) {
                for (int i = 0; i < giftList.size(); i++) {
                    int curPage = giftList.keyAt(i);
                    pageGifts.put(curPage, giftList.valueAt(i));
                }
            }
        }
    }

    /**
     * Each selection updates currentPage and the dots, marks the page's gifts as seen, refreshes
     * the grids and logs the switch.
     */
    private class PageChangedListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            selectDot(position);
            //礼物Tab刷新
            NewGiftIconHelper.getInstance().recordNewGiftShown(gifAdapter.getGiftsAt(position));
            gifAdapter.refreshGridViews();
            HashMap<String, String> propertys = new HashMap<>();
            // Page numbers are reported 1-based, so position 0 is sent as "1".
            propertys.put("page_number", String.valueOf(position + 1));
            // The generic switch event is always sent; scenes 2 and 3 also send the show-specific
            // event.
            if (scene == 2 || scene == 3) {
                DataTrackerManager.getInstance().trackEvent("show_giftshop_screenswitch", propertys);
            }
            DataTrackerManager.getInstance().trackEvent("giftshop_screenswitch", propertys);

        }

        /**
         * onPageSelected is not called for the page shown first, so the first page's gifts are
         * recorded here while it is in view.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //礼物Tab刷新
            if(position == 0){
                NewGiftIconHelper.getInstance().recordNewGiftShown(gifAdapter.getGiftsAt(position));
            }
        }
    }
}
