/*
 * Shows gift lists as swipeable pages with a row of dots. setDataList receives a SparseArray
 * holding one list per page, rebuilds the dots for that page count, and passes the array to a
 * PagerAdapter that inflates a PackageGridView for each page. The adapter and the dot code share
 * the outer view's pageGroups and pageCount fields. When a page is selected, the matching dot is
 * enabled, every grid page the ViewPager currently holds is rebound, and a tracking event with the
 * one-based page number is sent. Only the four-argument constructor inflates the layout and adds
 * the page listener.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageCategoryView extends FrameLayout {
    private ViewPager viewPager;
    private LinearLayout dotContainer;
    private int pageCount;
    private View rootView;
    private PackageAdapter adapter;
    /**
     * Holds one list per page, keyed by page index. getCount uses size() while instantiateItem
     * looks up get(position), so keys must run from 0 to size-1 or a page receives a null list.
     */
    private SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> pageGroups;
    private Context context;
    private PackageViewModel viewModel;
    private boolean compact;
    private int type;

    /**
     * initViews must run before registerListeners, because the listener is added to the viewPager
     * that initViews finds.
     */
    public PackageCategoryView(@NonNull Context context, boolean compact, int type, PackageViewModel viewModel) {
        super(context);
        this.context = context;
        this.compact = compact;
        this.type = type;
        this.viewModel = viewModel;
        initViews();
        registerListeners();

    }


    /**
     * This constructor and the next inflate nothing and set no view model, so viewPager,
     * dotContainer and adapter stay null with them.
     */
    public PackageCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PackageCategoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void registerListeners() {
        viewPager.addOnPageChangeListener(new PageChangedListener());
    }


    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.living_room_gift_dialog_item_view_layout, this, true);
        viewPager = rootView.findViewById(R.id.view_pager);
        adapter = new PackageAdapter();
        viewPager.setAdapter(adapter);
        dotContainer = rootView.findViewById(R.id.ll_dot_container);
        setClipChildren(false);
    }

    /**
     * Rebuilds the indicator from scratch: one 5dp dot per page with a 6dp left gap, and only the
     * first dot enabled. All dots share one LayoutParams object.
     */
    private void updateDots() {
        int dotSize = DensityUtil.dpToPx(getContext(), 5);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(dotSize, dotSize);
        ll.leftMargin = DensityUtil.dpToPx(getContext(), 6);
        if (dotContainer.getChildCount() > 0) {
            dotContainer.removeAllViews();
        }
        if (pageCount > 1) {
            dotContainer.setVisibility(VISIBLE);
            for (int i = 0; i < pageCount; i++) {
                TextView tv = new TextView(getContext());
                tv.setBackgroundResource(R.drawable.living_room_gift_dialog_dot_shape);
                tv.setEnabled(i == 0);
                tv.setLayoutParams(ll);
                dotContainer.addView(tv);
            }
        } else {
            // With zero or one page the row is INVISIBLE rather than GONE, so it keeps its space;
            // selectDot then returns at once.
            dotContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * Enables the dot at position and disables the rest; position 2 of 4 leaves only the third dot
     * enabled.
     */
    private void selectDot(int position) {
        if (dotContainer.getVisibility() != VISIBLE) {
            return;
        }
        int cnt = dotContainer.getChildCount();
        for (int i = 0; i < cnt; i++) {
            ((TextView) dotContainer.getChildAt(i)).setEnabled(i == position);
        }
        dotContainer.invalidate();
    }


    /**
     * Dots are rebuilt before the adapter swaps data, and the selected dot follows the ViewPager's
     * current item as it stands before the swap.
     */
    public void setDataList(SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> dataArray) {
        this.pageCount = dataArray.size();
        updateDots();
        selectDot(viewPager.getCurrentItem());
        adapter.setPageData(dataArray);
    }

    private class PackageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageGroups != null ? pageGroups.size() : 0;
        }

        private void setPageData(SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> dataArray) {
            pageGroups = dataArray;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PackageGridView gridView = (PackageGridView) LayoutInflater.from(getContext()).inflate(R.layout.gift_package_dailog_grid_view_layout, container, false);
            gridView.setup(PackageCategoryView.this, viewModel, pageGroups.get(position), compact, type);
            container.addView(gridView);
            return gridView;
        }

        /**
         * Rebinds only the grids the ViewPager has attached now, not every page, so a selection
         * made in one grid shows on its neighbours.
         */
        public void refreshPages() {
            for (int i = 0, cnt = viewPager.getChildCount(); i < cnt; i++) {
                ViewGroup view = (ViewGroup) viewPager.getChildAt(i);
                if (view instanceof PackageGridView) {
                    ((PackageGridView) view).refresh();
                }
            }
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so
         * each grid is built again from the new lists.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }


    private class PageChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectDot(position);
            adapter.refreshPages();
            Map<String, String> params = new HashMap<>();
            // Reports the page as one-based: selecting position 0 sends page_number "1".
            params.put("page_number", String.valueOf(position + 1));
            DataTrackerManager.getInstance().trackEvent("giftshop_package_screenswitch", params);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
