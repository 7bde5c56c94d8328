/*
 * Feeds banner pages to a ViewPager and, once there are two or more items, fakes an endless loop:
 * it reports 5000 times the item count and folds each page position back onto the list with a
 * modulo. Subclasses build each page view in createItemView. That method receives the reuse list
 * that destroyItem refills and the infinite flag.
 */
package com.dallevex.nimo.common.widget.nimo.banner.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseBannerAdapter extends PagerAdapter {

    private static final int LOOP_FACTOR = 5000;

    protected NormalBannerContainer.OnBannerViewClickListener clickListener;

    protected boolean infinite = false;

    private List<IBannerData> bannerDataList = new ArrayList<>(1);

    /**
     * Holds at most one view, because destroyItem clears it before adding the page just removed.
     */
    private LinkedList<View> recycleViews = new LinkedList<>();

    /**
     * A null list is ignored and the old items stay; otherwise the items are copied into the
     * adapter's own list.
     */
    public void setData(List<IBannerData> data) {
        if (data != null) {
            this.bannerDataList.clear();
            this.bannerDataList.addAll(data);
            this.notifyDataSetChanged();
        }

    }

    public void setClickListener(NormalBannerContainer.OnBannerViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(recycleViews, infinite, container, position);
    }

    public abstract View createItemView(LinkedList<View> recycleViews, boolean infinite, ViewGroup container, int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        //回收
        if (recycleViews == null) {
            recycleViews = new LinkedList<>();
        }
        if (recycleViews.size() > 0) {
            recycleViews.clear();
        }
        recycleViews.add(view);
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        // With zero or one item there is nothing to loop, so the pager sees the plain size; 3
        // items give 15000 pages.
        if (realCount <= 1) {
            return bannerDataList == null ? 0 : bannerDataList.size();
        } else {
            return realCount * LOOP_FACTOR;
        }
    }

    public int getRealCount() {
        return bannerDataList == null ? 0 : bannerDataList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild its pages on notifyDataSetChanged, so
        // pages built from old data are replaced.
        return POSITION_NONE;
    }

    public IBannerData getItem(int position) {
        if (position < getCount() && bannerDataList != null) {
            int realPosition = getRealPosition(position);
            if (realPosition >= 0 && realPosition < bannerDataList.size()) {
                return bannerDataList.get(realPosition);
            }
        }
        return null;
    }

    public int getRealPosition(int position) {
        // Guards the modulo against division by zero; position 7 with 3 items maps to item 1.
        if (getRealCount() <= 0) return 0;
        return position % getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
