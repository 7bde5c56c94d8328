/*
 * Wraps a ScrollListener so it can be passed where a ScrollStateChangeListener is needed. Only
 * scroll progress is forwarded; the selection and drag-state callbacks do nothing. Equality
 * follows the wrapped listener, so two adapters around the same listener compare equal.
 */
package com.dallevex.litecard.discover.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.litecard.discover.ScrollListener;
import com.dallevex.litecard.discover.ScrollStateChangeListener;

/**
 *  滚动时adapter
 */
public class DiscoveryScrollListenerAdapter<T extends RecyclerView.ViewHolder> implements ScrollStateChangeListener<T> {

    private ScrollListener<T> listener;

    public DiscoveryScrollListenerAdapter(@NonNull ScrollListener<T> scrollListener) {
        this.listener = scrollListener;
    }

    @Override
    public void onItemSelected(@NonNull T holder, int position) {

    }

    @Override
    public void onItemDeselected(@NonNull T holder, int position) {

    }

    @Override
    public void onScrollingChanged(boolean isDragging) {

    }

    @Override
    public void onScrolled(float dx, int currentItem, int nextItem, @Nullable T currentHolder, @Nullable T nextHolder) {
        // Passes every argument through unchanged, including null holders.
        this.listener.onScrolled(dx, currentItem, nextItem, currentHolder, nextHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DiscoveryScrollListenerAdapter) {
            // Compares the wrapped listeners, so a new wrapper around an already wrapped listener
            // equals the existing wrapper.
            return this.listener.equals(((DiscoveryScrollListenerAdapter) obj).listener);
        }
        return super.equals(obj);
    }
}
