/*
 * Adapter for selectable live tags. It stores the caller's list itself as items, without copying
 * it, and inflates live_tag_item into a LiveTagViewHolder for every view type.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dallevex.nimo.repository.room_list.bean.LiveTagBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseRecycleViewAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveTagAdapter extends BaseRecycleViewAdapter<LiveTagBean> {
    public LiveTagAdapter(List<LiveTagBean> items){
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveTagViewHolder(inflateItemView(parent, R.layout.live_tag_item));
    }
}
