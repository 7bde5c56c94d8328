package com.dallevex.nimo.commons.views.base;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items of one type: setData replaces them, addData appends them, and the
 * OnItemClickListener set here is the one the adapter's rows report their clicks to.
 */
public abstract class BaseRcvAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items = new ArrayList<>();
    /**
     * The same list as {@link #items}, under the name some adapters use.
     */
    protected List<T> mDataList = items;
    protected OnItemClickListener<T> onItemClickListener;
    /**
     * The same listener as {@link #onItemClickListener}, under the name some adapters use.
     */
    protected OnItemClickListener<T> mOnItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the items; null empties the list.
     */
    public void setData(@Nullable List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items and tells the list only about the new rows.
     */
    public void addData(@Nullable List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public List<T> getData() {
        return items;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The same list as {@link #items}, under the names other adapters use.
     */
    protected List<T> dataList = items;
    protected List<T> list = items;

    /**
     * Empties the list and redraws; callers refill it (addData inserts from the top).
     */
    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Redraws every row after the list was changed in place.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }
}
