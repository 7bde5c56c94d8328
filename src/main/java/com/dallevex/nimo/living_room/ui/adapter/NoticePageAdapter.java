/*
 * Pages through a list of prebuilt views in a ViewPager, using each view as its own page key.
 * getItemPosition always returns POSITION_NONE, so each setViews call makes the pager drop and
 * rebuild all its pages.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class NoticePageAdapter extends PagerAdapter {
    private ArrayList<View> views ;
    private Context context;

    public NoticePageAdapter(Context context) {
        this.context = context;
        views = new ArrayList<>();
    }

    /**
     * Copies the given views into its own list; a null list is ignored and the current pages stay.
     */
    public void setViews(ArrayList<View> views) {
        if (null != views && null != this.views) {
            this.views.clear();
            this.views.addAll(views);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return views!=null?views.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (null != views && position < views.size()) {
            // A view that already has a parent is removed from the container and added again
            // before it is returned.
            if (views.get(position).getParent() == null) {
                container.addView(views.get(position));
            } else {
                container.removeView(views.get(position));
                container.addView(views.get(position));
            }
            return views.get(position);
        } else {
            // An out-of-range position gets an empty placeholder that is never added to the
            // container.
            if (context != null)
                return new View(context);
            else
                return new Object();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(null != views){
            container.removeView((View) object);
        }
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
