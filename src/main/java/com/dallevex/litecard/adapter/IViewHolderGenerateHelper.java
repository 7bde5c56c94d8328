package com.dallevex.litecard.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Decides the view type of each item of a clean adapter and makes the holder of a type.
 *
 * @param <Item> the adapter's items
 */
public interface IViewHolderGenerateHelper<Item> {

    @NonNull
    BaseCleanExtraDataViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * The RecyclerView view type of the item.
     */
    int getItemViewType(Item item);

    /**
     * The business type of the item (its card kind).
     */
    int getItemType(Item item);

    /**
     * The business type of the item at that adapter position.
     */
    int getItemTypeAt(int position);
}
