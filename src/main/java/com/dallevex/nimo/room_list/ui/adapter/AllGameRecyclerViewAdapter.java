/*
 * Adapter for a game list that mixes two row kinds, chosen by each GameEntity's item type. Type 0
 * inflates a game card with logo, name and popularity count, and type 536870912 inflates a section
 * title reading global or region games. Data lives in the inherited dataList: replaceData clears
 * it, and appendData adds to it and picks between a range insert and a full refresh. Clicks on
 * game cards go to the inherited onItemClickListener with the bound entity and position.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.GameEntity;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class AllGameRecyclerViewAdapter extends BaseRcvAdapter<GameEntity, RecyclerView.ViewHolder> {


    /**
     * Computed once when the class loads, from the application context; used only as the top
     * margin of the global-games title.
     */
    private static final int titleTopMargin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.y44);
    private Context context;
    private int cornerRadius = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.x6);
    /**
     * Built once per adapter from cornerRadius and passed to CommonUtil.setRoundBackground for
     * every bound viewer-count badge.
     */
    private float[] cornerRadii = {cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0};

    public AllGameRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbsViewHolder holder;
        View view;
        // Any view type other than these two throws, so every entity must report one of them from
        // getItemType.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.all_game_list_item_layout, parent, false);
                holder = new ContentViewHolder(view);
                break;
            case 536870912:
                view = LayoutInflater.from(context).inflate(R.layout.item_all_game_list_title, parent, false);
                holder = new TitleViewHolder(view);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem returns null past the end of dataList, and the holder is then left as it was.
        GameEntity item = getItem(position);
        if (item == null) return;
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).nameView.setText(item.getName());
            ((ContentViewHolder) holder).coverView.setBackground(context.getResources().getDrawable(R.drawable.shape_game_list_all_game_bg));
            // The placeholder background is set on every bind before this request; the logo URL
            // goes through the ImageRequestUrlReplaceImpl replacer before loading.
            ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(item.getAppLogo()).into(((ContentViewHolder) holder).coverView);
            ((ContentViewHolder) holder).viewerCountView.setText("" + item.getPopularValue());
            CommonUtil.setRoundBackground(((ContentViewHolder) holder).viewerCountLayout, cornerRadii, ResourceUtils.getColor(R.color.c_FF121122));
            // The listener captures this bind's item and position and does nothing while no
            // onItemClickListener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, item, position);
                    }
                }
            });
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleView.setText(ResourceUtils.getString(item.isGlobal() ? R.string.room_list_global_game : R.string.room_list_region_game));
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((TitleViewHolder) holder).itemView.getLayoutParams();
            // Both branches assign the margin because holders are reused: a region title bound
            // into a holder that last showed the global title would otherwise keep its top margin.
            if (item.isGlobal()) {
                layoutParams.topMargin = titleTopMargin;
            } else {
                layoutParams.topMargin = 0;
            }
            ((TitleViewHolder) holder).itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * After the clear, appendData sees a start of 0, so replacing always ends in
     * notifyDataSetChanged, even for a non-empty list.
     */
    public void replaceData(List<GameEntity> list) {
        dataList.clear();
        appendData(list);
    }

    public GameEntity getItem(int position) {
        if (position < dataList.size()) {
            return (GameEntity) dataList.get(position);
        }
        return null;
    }

    private static class ContentViewHolder extends AbsViewHolder {
        ImageView coverView;
        LinearLayout viewerCountLayout;
        TextView nameView;
        TextView viewerCountView;

        private ContentViewHolder(View view) {
            super(view);
            coverView = view.findViewById(R.id.game_cover);
            nameView = view.findViewById(R.id.game_name);
            viewerCountView = view.findViewById(R.id.tv_viewer_count);
            viewerCountLayout = view.findViewById(R.id.ll_all_game_viewer_count);
        }
    }

    private static class TitleViewHolder extends AbsViewHolder {
        TextView titleView;

        private TitleViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_all_game_list_title);
        }
    }

    /**
     * A range update is sent only when appending a non-empty list to non-empty data. For example,
     * 10 existing plus 5 new gives notifyItemRangeInserted(10, 5). Empty data or empty input gives a full refresh. A
     * null list throws.
     */
    public void appendData(List<GameEntity> list) {
        // The size is read before addAll, so it is the index of the first new item.
        int start = dataList.size();
        int itemCount = list.size();
        dataList.addAll(list);
        if(start > 0 && itemCount > 0) {
            notifyItemRangeInserted(start,itemCount);
        }else {
            notifyDataSetChanged();
        }
    }

}
