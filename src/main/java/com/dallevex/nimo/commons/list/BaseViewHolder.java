package com.dallevex.nimo.commons.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of BaseRecycleViewAdapter. The adapter sets itemClickListener before each bind,
 * so a holder forwards its clicks with itemClickListener.onItemClick(view, position).
 *
 * @param <T> the item bound to this holder
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected IOnRecycleViewItemClickListener itemClickListener;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(T data, int position);
}
