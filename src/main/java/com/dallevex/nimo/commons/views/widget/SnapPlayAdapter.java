package com.dallevex.nimo.commons.views.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The adapter a SnapPlayRecyclerView shows: the screen's adapter with rows around it, the refresh
 * header, the header rows (one container, a row only while it holds views), then after the items
 * the footer rows (likewise) and the load-more footer. Positions of the screen's adapter are
 * shifted by getHeaderCount(): one row before the items and one after them while the list has no
 * header or footer views, as the screens' decorations and span lookups count.
 */
public class SnapPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;
    static final int TYPE_LOAD_MORE_FOOTER = Integer.MAX_VALUE;
    /**
     * The screens' adapters give their full-row items (section titles, label bars, category rows,
     * empty panels) view types from (1 << 29) - 1 up: in a grid they span the whole row.
     */
    public static final int TYPE_FULL_SPAN_FIRST = (1 << 29) - 1;

    /**
     * Span of an item of the screen's adapter in a grid, by its view type.
     */
    public interface SpanSizeLookup {
        int getSpanSize(int itemType);
    }

    private final SnapPlayRecyclerView host;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private SpanSizeLookup spanSizeLookup;
    private int preloadOffset = 1;
    private final ContainerRow headerRow;
    private final ContainerRow footerRow;

    @SuppressWarnings("unchecked")
    SnapPlayAdapter(SnapPlayRecyclerView host, RecyclerView.Adapter<?> adapter) {
        this.host = host;
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        headerRow = new ContainerRow(host.getHeaderContainer(), true);
        footerRow = new ContainerRow(host.getFooterContainer(), false);
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + getHeaderCount() + (hasFooter() ? 2 : 1);
    }

    private boolean hasHeader() {
        return headerRow.shown;
    }

    private boolean hasFooter() {
        return footerRow.shown;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        if (position == 1 && hasHeader()) {
            return TYPE_HEADER;
        }
        int inner = position - getHeaderCount();
        if (inner == adapter.getItemCount() && hasFooter()) {
            return TYPE_FOOTER;
        }
        if (inner >= adapter.getItemCount()) {
            return TYPE_LOAD_MORE_FOOTER;
        }
        return adapter.getItemViewType(inner);
    }

    @Override
    public long getItemId(int position) {
        int inner = position - getHeaderCount();
        return inner >= 0 && inner < adapter.getItemCount() ? adapter.getItemId(inner) : RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_REFRESH_HEADER:
                return new FixedViewHolder(detach(host.refreshHeaderContainer()));
            case TYPE_HEADER:
                return new FixedViewHolder(detach(host.getHeaderContainer()));
            case TYPE_FOOTER:
                return new FixedViewHolder(detach(host.getFooterContainer()));
            case TYPE_LOAD_MORE_FOOTER:
                return new FixedViewHolder(detach(host.loadMoreFooterContainer()));
            default:
                return adapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int inner = position - getHeaderCount();
        if (inner >= 0 && inner < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull java.util.List<Object> payloads) {
        int inner = position - getHeaderCount();
        if (inner >= 0 && inner < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, inner, payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedType(getItemViewType(position))) {
                        return grid.getSpanCount();
                    }
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(getItemViewType(position));
                    }
                    if (getItemViewType(position) >= TYPE_FULL_SPAN_FIRST) {
                        return grid.getSpanCount();
                    }
                    return inner != null ? inner.getSpanSize(position - getHeaderCount()) : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            adapter.onViewRecycled(holder);
        }
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    /**
     * Spans of the grid the list is laid out in; 1 for a plain list.
     */
    public int getSpanCount() {
        RecyclerView.LayoutManager manager = host.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    /**
     * How many items before the end the list asks for more.
     */
    public int getPreloadOffset() {
        return preloadOffset;
    }

    public void setPreloadOffset(int offset) {
        preloadOffset = Math.max(1, offset);
    }

    private boolean isFixedType(int type) {
        return type == TYPE_REFRESH_HEADER || type == TYPE_HEADER || type == TYPE_FOOTER || type == TYPE_LOAD_MORE_FOOTER;
    }

    private View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static final class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }

    /**
     * Rows before the first item of the screen's adapter: the refresh header, and the header rows
     * while there are any.
     */
    public int getHeaderCount() {
        return hasHeader() ? 2 : 1;
    }

    /**
     * Inserts the container's row once it holds views and removes it once it holds none, on the
     * next turn of the main loop (views taken out and put back at once leave the row as it is).
     */
    private final class ContainerRow implements ViewGroup.OnHierarchyChangeListener, Runnable {
        private final ViewGroup container;
        private final boolean header;
        private boolean shown;

        ContainerRow(ViewGroup container, boolean header) {
            this.container = container;
            this.header = header;
            shown = container.getChildCount() > 0;
            container.setOnHierarchyChangeListener(this);
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            host.removeCallbacks(this);
            host.post(this);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            host.removeCallbacks(this);
            host.post(this);
        }

        @Override
        public void run() {
            if (shown == container.getChildCount() > 0) {
                return;
            }
            shown = !shown;
            int position = header ? 1 : getHeaderCount() + adapter.getItemCount();
            if (shown) {
                notifyItemInserted(position);
            } else {
                notifyItemRemoved(position);
            }
        }
    }
}
