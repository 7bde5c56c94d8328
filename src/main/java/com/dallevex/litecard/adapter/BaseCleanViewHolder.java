/*
 * Holder base for items that need no extra data: the final bind discards the extra data and
 * position and passes only the item to onBind, which does nothing unless overridden.
 */
package com.dallevex.litecard.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract ViewHolder
 */
public abstract class BaseCleanViewHolder<Item> extends BaseCleanExtraDataViewHolder<Item, Object> {
    public BaseCleanViewHolder(ViewGroup parent, int resource) {
        super(parent, resource);
    }

    public BaseCleanViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Item item, Object extraData, int position) {
        this.onBind(item);
    }

    public void onBind(Item item) {

    }
}
