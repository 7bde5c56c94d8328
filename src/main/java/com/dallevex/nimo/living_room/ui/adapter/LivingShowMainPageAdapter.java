/*
 * Feeds a ViewPager an effectively endless run of pages that all use one item layout, reusing page
 * views instead of inflating new ones each time. instantiateItem takes a view from the recycled
 * list or inflates one, sets its id to the position, adds it and calls the callback so the owner
 * can fill it. destroyItem finds the page by that id and puts it back on the list.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.nimo.living_room.R;

import java.util.LinkedList;

public class LivingShowMainPageAdapter extends PagerAdapter {
    private PagerAdapterCallBack pageCallBack;
    /**
     * Views removed by destroyItem that wait for reuse; instantiateItem takes them from the head,
     * and destroyItem adds them at the tail.
     */
    private LinkedList<View> recycledViews = new LinkedList<>();

    @Override
    public int getCount() {
        //设置成很大的值，使用户看不到边界
        return 1073741823;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (recycledViews.size() > 0) {
            view = recycledViews.remove();
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.living_show_main_item, null);
        }
        // destroyItem finds the page by this id, so the id must equal the position.
        view.setId(position);
        container.addView(view);
        if (pageCallBack != null) {
            // A reused view still shows its old content, so the callback must rebind every part of
            // the page.
            pageCallBack.onPageCreated(view, position);
        }
        return view;
    }

    //页面超出缓存范围时移除其View，并放入回收列表复用
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = container.findViewById(position);
        if (view != null) {
            container.removeView(view);
            // Detaches the view from any other parent too, because a view that still has a parent
            // cannot be added again in instantiateItem.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            recycledViews.add(view);
        }
    }

    public void setPagerAdapterCallBack(PagerAdapterCallBack pageCallBack) {
        this.pageCallBack = pageCallBack;
    }

    public interface PagerAdapterCallBack {
        void onPageCreated(View view, int position);
    }
}
