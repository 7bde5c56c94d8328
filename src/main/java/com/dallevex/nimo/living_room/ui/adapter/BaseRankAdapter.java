/*
 * Base for rank list adapters. Subclasses supply the rank data through updateRanks and report its
 * size through getRankCount.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.living_room.bean.RankBean;

import java.util.List;

public abstract class BaseRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so same-package subclasses can call it. It stays null until set.
     */
    OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public abstract void updateRanks(List<RankBean.Data.Rank> ranks);

    public abstract int getRankCount();

    public interface OnItemViewClickListener {
        void onItemClick(RankBean.Data.Rank rank, int pos);
    }
}
