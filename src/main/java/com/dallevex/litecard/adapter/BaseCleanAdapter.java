/*
 * Holds a list of items and hands holder creation and view-type lookup to an
 * IViewHolderGenerateHelper. Binding passes each item, a shared extra-data object and its position
 * to the holder. RecyclerView's holder lifecycle callbacks are forwarded to the holder's own
 * hooks, and clicks come back from holders through ItemClickListener to one optional external
 * listener. Items change through replaceItems and addItems, which choose the change notification.
 */
package com.dallevex.litecard.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter + ViewHolderHelper
 * this is a wrapper class
 */
public abstract class BaseCleanAdapter<Item, ExtraData> extends RecyclerView.Adapter<BaseCleanExtraDataViewHolder>
        implements BaseCleanExtraDataViewHolder.ItemClickListener {

    private IViewHolderGenerateHelper viewHolderHelper;
    private OnCleanAdapterItemClickListener onItemClickListener;
    /**
     * One object shared by every bind, set once in the constructor.
     */
    private ExtraData extraData;

    /**
     * The reference is final but the contents are mutable; getItems exposes this same list.
     */
    protected final List<Item> items;

    @Override
    @NonNull
    public BaseCleanExtraDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull BaseCleanExtraDataViewHolder holder) {
        detachHolder(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseCleanExtraDataViewHolder holder) {
        attachHolder(holder);
    }

    @Override
    public void onViewRecycled(@NonNull BaseCleanExtraDataViewHolder holder) {
        recycleHolder(holder);
    }

    public BaseCleanAdapter(IViewHolderGenerateHelper helper, ExtraData extraData) {
        this.viewHolderHelper = helper;
        this.extraData = extraData;
        this.items = new ArrayList<>();
    }

    @NonNull
    public BaseCleanExtraDataViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return viewHolderHelper.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCleanExtraDataViewHolder holder, int position) {
        // The listener is set again on every bind, so a recycled holder always reports to this
        // adapter.
        holder.setItemClickListener(this);
        holder.bind(this.items.get(position), this.extraData, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item at the position, not from the position itself.
        return viewHolderHelper.getItemViewType(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void attachHolder(@NonNull BaseCleanExtraDataViewHolder holder) {
        holder.onAttached();
    }

    public void recycleHolder(@NonNull BaseCleanExtraDataViewHolder holder) {
        holder.onRecycled();
    }

    public void detachHolder(@NonNull BaseCleanExtraDataViewHolder holder) {
        holder.onDetached();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks arriving with no listener set are dropped.
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(view, position);
        }
    }

    public void setOnItemClickListener(OnCleanAdapterItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final int getItemType(Item item) {
        return this.viewHolderHelper.getItemType(item);
    }

    public final int getItemTypeAt(int position) {
        return this.viewHolderHelper.getItemTypeAt(position);
    }

    /**
     * Clears and then appends, so addItems sees a start of 0 and sends a full data-set change.
     */
    public void replaceItems(List<Item> items) {
        this.items.clear();
        addItems(items);
    }

    public List<Item> getItems() {
        // Returns the live backing list; edits made through it send no change notification.
        return this.items;
    }

    public void addItems(List<Item> newItems) {
        if (newItems == null) {
            return;
        }

        int positionStart = this.items.size();
        int itemCount = newItems.size();
        this.items.addAll(newItems);

        // A range insert is sent only when items already existed and some were added. Example: 3
        // items plus 2 new sends notifyItemRangeInserted(3, 2). Adding to an empty list, or adding
        // an empty list, sends notifyDataSetChanged instead.
        if (positionStart > 0 && itemCount > 0) {
            this.notifyItemRangeInserted(positionStart, itemCount);
        } else {
            this.notifyDataSetChanged();
        }
    }
}
