/*
 * Full listener contract for the card RecyclerView: selection and deselection of items with
 * non-null holders, drag-state changes, and per-scroll progress whose onScrolled signature matches
 * ScrollListener's.
 */
package com.dallevex.litecard.discover;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public interface ScrollStateChangeListener<T extends RecyclerView.ViewHolder>  {
    /**
     * 条目被选中
     */
    void onItemSelected(@NonNull T holder, int position);

    /**
     * 条目取消选中
     */
    void onItemDeselected(@NonNull T holder, int position);

    /**
     * 滑动状态发生改变
     */
    void onScrollingChanged(boolean isDragging);

    /**
     * 卡片的Recyclerview的滚动
     *
     * @param currentHolder 当前holder，可能为空
     * @param nextHolder 即将的holder，可能为空
     */
    void onScrolled(float dx, int currentItem, int nextItem, @Nullable T currentHolder, @Nullable T nextHolder);
}
