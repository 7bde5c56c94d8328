/*
 * Binds rank entries to avatar items in a RecyclerView, one item per entry, each inflated from
 * top_rank_imv_item. The owner fills it through setRanks, which copies the entries into the
 * adapter's own list and redraws everything. The owner may also register an onclickListener, which
 * receives the tapped avatar view.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TopRank3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface onclickListener {
        public void onItemClick(View view);
    }
    private Context context;
    private LayoutInflater inflater;
    private List<Top3RankDataBean.ranksData.WrapConsumeRank.ConsumeRankBean> ranks;
    private onclickListener listener;
    public void setListener(onclickListener listener) {
        this.listener = listener;
    }
    public TopRank3Adapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        ranks = new ArrayList<>();
    }
    /**
     * A null or empty argument is ignored, so the ranks already shown stay; for example, passing
     * an empty list after three entries leaves all three on screen.
     */
    public void setRanks(List<Top3RankDataBean.ranksData.WrapConsumeRank.ConsumeRankBean> rankBeanList) {
        if (rankBeanList != null && rankBeanList.size() > 0) {
            ranks.clear();
            ranks.addAll(rankBeanList);
            notifyDataSetChanged();
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.top_rank_imv_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder casts below are valid because onCreateViewHolder only creates ItemViewHolder;
        // a null entry returns early and leaves whatever the recycled holder showed before.
        Top3RankDataBean.ranksData.WrapConsumeRank.ConsumeRankBean item = ranks.get(position);
        if (item == null) return;
        // An empty avatar URL is passed as null, while the avatar box URL is passed in both cases.
        if (CommonUtil.isEmpty(item.getAvatarUrl()) == false) {
            LogUtil.debug("TopRank3Adapter", "getAvatarUrl()!=null");
            ((ItemViewHolder) holder).avatarView.loadAvatar(item.getAvatarUrl(), item.getDynamicAvatarBoxUrl());
        } else {
            ((ItemViewHolder) holder).avatarView.loadAvatar(null, item.getDynamicAvatarBoxUrl());
        }
        ((ItemViewHolder) holder).avatarView.setOnClickListener((v) -> {
            LogUtil.debug("TopRank3Adapter", "imv_avatar-click");
            // The listener is read at tap time, so one set after binding still gets taps; it
            // receives only the view, not the position or the rank entry.
            if (listener != null) {
                listener.onItemClick(v);
            }
        });
    }
    @Override
    public int getItemCount() {
        if (ranks.size() > 0) {
            return ranks.size();
        }
        return 0;
    }
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public AvatarView avatarView;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
        }
    }
}
