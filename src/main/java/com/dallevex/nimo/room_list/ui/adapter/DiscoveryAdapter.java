/*
 * Creates view holders for a discovery or other-more tab list backed by FindRecommendedInfoList
 * items, inflating an empty, other-more or discovery layout according to the view type.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.room_list.bean.FindRecommendedInfoList;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseRecycleViewAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *discovery or other more tab Adapter
 */
public class DiscoveryAdapter extends BaseRecycleViewAdapter<FindRecommendedInfoList> {

    /**
     * NONE and LOADING have no case in createViewHolderForType, so they, like any unknown type,
     * produce a null holder.
     */
    public static final int ITEM_TYPE_NONE = 0;
    public static final int ITEM_TYPE_LOADING = 1;
    public static final int ITEM_TYPE_EMPTY = 2;
    public static final int ITEM_TYPE_OTHER_MORE = 3;
    public static final int ITEM_TYPE_DISCOVERY = 4;

    /**
     * This flag is passed to EmptyViewHolder when it is created, so changing it affects only empty
     * holders created afterwards.
     */
    private boolean emptyShown;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolderForType(parent,viewType);
    }

    public DiscoveryAdapter(List<FindRecommendedInfoList> items) {
        // The caller's list itself is stored, not a copy, so later changes to that list are seen
        // by the adapter.
        this.items = items;
    }

    @NonNull
    public BaseViewHolder createViewHolderForType(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        switch (viewType) {
            case ITEM_TYPE_EMPTY:
                holder = new EmptyViewHolder(inflateItemView(parent, R.layout.live_empty_content), emptyShown);
                break;
            case ITEM_TYPE_OTHER_MORE:
                holder = new OtherMoreViewHolder(inflateItemView(parent, R.layout.live_item_other_more));
                break;
            case ITEM_TYPE_DISCOVERY:
                holder = new DiscoveryViewHolder(inflateItemView(parent, R.layout.discovery_item));
                break;
            default:
                holder = null;
        }

        return holder;
    }

    public boolean getEmptyShown() {
        return emptyShown;
    }

    public void setEmptyShown(boolean emptyShown) {
        this.emptyShown = emptyShown;
    }

}
