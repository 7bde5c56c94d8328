package com.dallevex.nimo.commons.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the simple lists. Subclasses set items, create their holders in
 * onCreateViewHolder (createItemView inflates the row) and get clicks through
 * setOnItemClickListener; each holder gets this adapter as its click listener on bind.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IOnRecycleViewItemClickListener {

    protected List<Object> items;
    private IOnRecycleViewItemClickListener onItemClickListener;

    protected View createItemView(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder<Object> viewHolder = (BaseViewHolder<Object>) holder;
            viewHolder.itemClickListener = this;
            viewHolder.bind(items.get(position), position);
        }
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Replaces the items and redraws the whole list.
     */
    @SuppressWarnings("unchecked")
    public void setItems(List<?> items) {
        this.items = (List<Object>) items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(IOnRecycleViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    /**
     * Appends items: with 10 items present and 5 added, items 10 to 14 are announced as inserted;
     * an empty list before the call, or an empty addition, redraws the whole list. A null list is
     * ignored.
     */
    public void addItems(List<?> newItems) {
        if (newItems == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        int firstPos = items.size();
        int addTotal = newItems.size();
        items.addAll(newItems);
        if (firstPos > 0 && addTotal > 0) {
            notifyItemRangeInserted(firstPos, addTotal);
        } else {
            notifyDataSetChanged();
        }
    }
}
