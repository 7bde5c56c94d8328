/*
 * Feeds a ViewPager with one GridView page per list in a SparseArray of share items, each page
 * backed by its own ShareGridAdapter that shares the one click listener. The page count is the
 * array's size. Each page's view doubles as the key object the pager tracks, so pages are added to
 * the container on instantiation and removed again on destruction.
 */
package com.dallevex.nimo.livingroom.widget.share.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.nimo.livingroom.widget.share.ShareGridAdapter;
import com.dallevex.nimo.livingroom.widget.share.ShareItem;

import java.util.List;

public class SharePagerAdapter extends PagerAdapter {

    private SparseArray<List<ShareItem>> sharePages;
    private ShareGridAdapter.OnItemClickListener itemClickListener;
    private boolean compactGrid;

    public SharePagerAdapter(SparseArray<List<ShareItem>> sharePages, ShareGridAdapter.OnItemClickListener itemClickListener, boolean compactGrid) {
        this.sharePages = sharePages;
        this.itemClickListener = itemClickListener;
        this.compactGrid = compactGrid;
    }

    @Override
    public int getCount() {
        // A null array yields no pages rather than failing.
        return sharePages == null ? 0 : sharePages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView child = new GridView(container.getContext());
        child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Compact grids use 3 columns, otherwise 4; the same flag is passed on to the grid
        // adapter.
        child.setNumColumns(compactGrid ? 3 : 4);
        child.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // The position is used as a SparseArray key, so the array is expected to hold keys 0 to
        // size()-1.
        ShareGridAdapter shareGridAdapter = new ShareGridAdapter(sharePages.get(position), compactGrid);
        shareGridAdapter.setOnItemClickListener(itemClickListener);
        child.setAdapter(shareGridAdapter);
        container.addView(child);
        return child;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
