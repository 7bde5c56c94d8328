/*
 * Base holder that inflates or receives its item view and binds an item together with adapter-wide
 * extra data. It gives subclasses shortcuts to child views, resources and context. It also
 * provides empty lifecycle hooks that BaseCleanAdapter calls on attach, detach and recycle, and a
 * click listener field the adapter sets on each bind.
 */
package com.dallevex.litecard.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Similar to BaseCleanViewHolder, but has an additional property 'extraData'
 */
public abstract class BaseCleanExtraDataViewHolder<Item, ExtraData> extends RecyclerView.ViewHolder {

    protected static final int SPACING_NONE = 0;
    protected static final int SPACING_SMALL = 4;
    protected static final int SPACING_LARGE = 8;
    /**
     * Set by BaseCleanAdapter on each bind; it forwards onItemClick to the adapter's own listener.
     */
    protected ItemClickListener itemClickListener;

    public BaseCleanExtraDataViewHolder(ViewGroup parent, @LayoutRes int resource) {
        // Inflated against the parent but not attached to it, so the parent's layout params apply
        // while RecyclerView adds the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(resource, parent, false));
    }

    public BaseCleanExtraDataViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Item item, ExtraData extraData, int position);

    protected <T extends View> T findChildView(@IdRes int id) {
        // Unchecked cast: the caller's target type decides T, so a view of the wrong type fails
        // with ClassCastException where the result is assigned.
        return (T) this.itemView.findViewById(id);
    }

    protected Resources getResources() {
        return this.itemView.getResources();
    }

    protected Context getContext() {
        return this.itemView.getContext();
    }

    protected void onAttached() {

    }

    protected void onRecycled() {

    }

    protected void onDetached() {

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
