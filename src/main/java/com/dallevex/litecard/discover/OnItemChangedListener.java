/*
 * Callback reporting that the item at a position changed; its holder may be null.
 */
package com.dallevex.litecard.discover;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
    void onItemChanged(@Nullable T vh, int position);
}
