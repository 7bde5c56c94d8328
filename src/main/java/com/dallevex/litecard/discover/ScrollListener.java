/*
 * Single-method callback for card RecyclerView scrolling, handing over the scroll amount, the
 * current and next positions, and their possibly null holders.
 */
package com.dallevex.litecard.discover;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public interface ScrollListener<T extends RecyclerView.ViewHolder> {
    /**
     * 卡片的Recyclerview的滚动
     *
     * @param currentHolder 当前holder，可能为空
     * @param nextHolder 即将的holder，可能为空
     */
    void onScrolled(float dx, int currentItem, int nextItem, @Nullable T currentHolder, @Nullable T nextHolder);
}
