package com.dallevex.nimo.home.ui.widget.hometoprank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Feeds the pages of a TopRankMarqueeView: one page per item of the list, made by createView and
 * filled by bindItem (which may refuse an item, and the view then drops the page).
 */
public abstract class TopRankMarqueeBaseAdapter<T> {

    protected final Context context;
    protected final List<T> list;

    public TopRankMarqueeBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The item at position, or null outside the list.
     */
    public T getItem(int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    protected View inflateView(@LayoutRes int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public abstract View createView();

    /**
     * Fills view with the item at position; false when the item cannot be shown.
     */
    public abstract boolean bindItem(View view, int position);
}
