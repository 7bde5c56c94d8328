package com.dallevex.nimo.room_list.ui.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Base view holder for Recycle view to implement MVP-like structure.
 *
 * Customize your ViewHolders in this structure to decouple UI and logic from specific
 * implementation.
 *
 * @param <Item> model class for this recyclerView item.
 */
public abstract class BaseViewHolder<Item> extends RecyclerView.ViewHolder {

    /**
     * The adapter sets this on each bind. It is null until the first bind, so a subclass must
     * check it before use.
     */
    protected ItemClickListenerFromViewHolder clickListener;

    public BaseViewHolder(@NonNull  View itemView) {
        super(itemView);
        // Views are bound inside the base constructor, which runs before subclass field
        // initialisers. An initialiser on a bound field would overwrite the bound view.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Actual bindData method. Override for your need.
     */
    public abstract void bindData(Item item, int position);

    /**
     * Extract the itemView's click event to adapter.
     */
    public interface ItemClickListenerFromViewHolder {
        void onItemClick(View v, int position);
    }

    /**
     * Set OnClick listener for view holder's itemView.
     * @param clickListener click listener
     */
    public void setClickListener(ItemClickListenerFromViewHolder clickListener) {
        this.clickListener = clickListener;
    }
}
