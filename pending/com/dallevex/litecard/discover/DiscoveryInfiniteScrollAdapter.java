/*
 * Presents another adapter's items through a position space that can be centred at
 * Integer.MAX_VALUE / 2, mapping each outer position back to a wrapped index by modulo. View
 * creation goes straight to the wrapped adapter, while binding and view types first pass through
 * computeWrappedPosition. The layout manager is captured on attach and read by the position
 * helpers, so those helpers need the adapter attached to a DiscoveryScrollView. Because isInfinite
 * returns false, the item count, the initial position and the edge test follow the wrapped adapter
 * unchanged.
 */
package com.dallevex.litecard.discover;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class DiscoveryInfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements DiscoveryScrollLayoutManager.InitialPositionProvider {

    /**
     * Middle of the int range (1073741823). In infinite mode the list starts here, leaving about a
     * billion positions of room on each side.
     */
    private static final int CENTER_POSITION = Integer.MAX_VALUE / 2;
    /**
     * Positions within this many of either end of the int range count as edges, where binding is
     * replaced by a jump back toward the centre.
     */
    private static final int EDGE_THRESHOLD = 100;

    private RecyclerView.Adapter<T> wrappedAdapter;
    private DiscoveryScrollLayoutManager layoutManager;

    public static <T extends RecyclerView.ViewHolder> DiscoveryInfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new DiscoveryInfiniteScrollAdapter<>(adapter);
    }

    public DiscoveryInfiniteScrollAdapter(@NonNull RecyclerView.Adapter<T> adapter) {
        this.wrappedAdapter = adapter;
        // Every change in the wrapped adapter is re-announced through DataSetChangeDelegate,
        // because a wrapped range does not map onto a single range in the outer position space.
        this.wrappedAdapter.registerAdapterDataObserver(new DataSetChangeDelegate());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        // Only a DiscoveryScrollView supplies the layout manager. For any other RecyclerView the
        // field stays null, so getCurrentPosition, getClosestPosition and edge handling can't run.
        if (recyclerView instanceof DiscoveryScrollView) {
            layoutManager = (DiscoveryScrollLayoutManager) recyclerView.getLayoutManager();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        layoutManager = null;
    }

    @Override
    @NonNull
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if (isEdgePosition(position)) {
            // jump back to the equivalent position around the center
            scrollTo(computeWrappedPosition(layoutManager.getCurrentPosition()) + CENTER_POSITION);
        } else {
            wrappedAdapter.onBindViewHolder(holder, computeWrappedPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(computeWrappedPosition(position));
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE gives room to wrap in both directions. With isInfinite false, the
        // wrapped count is reported instead.
        return isInfinite() ? Integer.MAX_VALUE : wrappedAdapter.getItemCount();
    }

    public int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    public int getCurrentPosition() {
        return getRealPosition(layoutManager.getCurrentPosition());
    }

    public int getRealPosition(int position) {
        return this.computeWrappedPosition(position);
    }

    /**
     * Turns a wrapped index into the outer position nearest the current one. It compares moving
     * forward by the raw difference with moving the other way round the loop. Example with 5 items
     * and the current outer position at CENTER_POSITION + 1 (wrapped 1): target 4 gives forward
     * CENTER_POSITION + 4 (distance 3) and backward CENTER_POSITION - 1 (distance 2), so backward
     * wins. On a tie, the position ahead of the current one is returned.
     */
    public int getClosestPosition(int position) {
        checkPosition(position);
        int initialPosition = computeWrappedPosition(layoutManager.getCurrentPosition());
        if (position == initialPosition) {
            return layoutManager.getCurrentPosition();
        }

        int diff = position - initialPosition;
        int positionToForward = layoutManager.getCurrentPosition() + diff;
        int positionToBackward = layoutManager.getCurrentPosition() + (position > initialPosition ? diff - wrappedAdapter.getItemCount() : diff + wrappedAdapter.getItemCount());

        int distanceToForward = Math.abs(layoutManager.getCurrentPosition() - positionToForward);
        int distanceToBackward = Math.abs(layoutManager.getCurrentPosition() - positionToBackward);

        if (distanceToForward == distanceToBackward) {
            return positionToForward > layoutManager.getCurrentPosition() ? positionToForward : positionToBackward;
        } else {
            return distanceToForward < distanceToBackward ? positionToForward : positionToBackward;
        }
    }

    /**
     * Maps an outer position onto 0..count-1 by its signed distance from CENTER_POSITION, so
     * CENTER_POSITION itself maps to 0. With 3 items, CENTER_POSITION + 5 gives 5 % 3 = 2, and
     * CENTER_POSITION - 1 gives offset 1 and so 3 - 1 = 2. The modulo needs a wrapped count above
     * zero; an empty wrapped adapter throws ArithmeticException.
     */
    private int computeWrappedPosition(int position) {
        if (position < CENTER_POSITION) {
            int offset = (CENTER_POSITION - position) % wrappedAdapter.getItemCount();
            // An exact multiple below the centre lands on index 0. Without this check it would
            // yield count, one past the last index.
            return offset == 0 ? 0 : wrappedAdapter.getItemCount() - offset;
        } else {
            return (position - CENTER_POSITION) % wrappedAdapter.getItemCount();
        }
    }

    private boolean isEdgePosition(int position) {
        // Both conditions must hold, because edges only exist when the position space is infinite.
        return isInfinite() && (position <= EDGE_THRESHOLD || position >= Integer.MAX_VALUE - EDGE_THRESHOLD);
    }

    private void checkPosition(int position) {
        if (position >= wrappedAdapter.getItemCount()) {
            throw new IndexOutOfBoundsException(String.format(Locale.US, "requested position is outside adapter's bounds: position=%d, size=%d", position, wrappedAdapter.getItemCount()));
        }
    }

    @Override
    public int getInitialPosition() {
        // Starting at CENTER_POSITION in infinite mode lines up outer position and wrapped index
        // 0.
        return isInfinite() ? CENTER_POSITION : 0;
    }

    private void scrollTo(int position) {
        layoutManager.scrollToPosition(position);
    }

    private boolean isInfinite() {
        return false;
    }

    private class DataSetChangeDelegate extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            // Inserts, removes and moves all land here. The view returns to the initial position
            // before the full refresh, since any earlier outer position may now map to a different
            // item.
            DiscoveryInfiniteScrollAdapter.this.scrollTo(DiscoveryInfiniteScrollAdapter.this.getInitialPosition());
            DiscoveryInfiniteScrollAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // A change to wrapped items is widened to the whole outer range, since each wrapped
            // index appears at many outer positions.
            DiscoveryInfiniteScrollAdapter.this.notifyItemRangeChanged(0, DiscoveryInfiniteScrollAdapter.this.getItemCount());
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            // Same whole-range widening, but the payload is kept so holders can apply partial
            // updates.
            DiscoveryInfiniteScrollAdapter.this.notifyItemRangeChanged(0, DiscoveryInfiniteScrollAdapter.this.getItemCount(), payload);
        }
    }
}
