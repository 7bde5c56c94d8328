/*
 * Shows recommended anchors in a RecyclerView, one star_user_item row per AnchorRecommendItem with
 * its viewer count, name, title text, description and avatar. setAnchors replaces the held items
 * and refreshes all rows. onBindViewHolder reads the item at each position and, when a click
 * listener has been set, wires a row click that reports the view, the position and the item.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.base.ESportsCategoryItemClickListener;
import com.calnorel.wup.nimo_buss.AnchorRecommendItem;

import java.util.ArrayList;
import java.util.List;

public class StarUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list; setAnchors copies into it, so later changes to the caller's list do not reach
     * the adapter.
     */
    private ArrayList<AnchorRecommendItem> anchors;
    private Context context;
    private ESportsCategoryItemClickListener clickListener;

    public StarUserAdapter(Context context) {
        anchors = new ArrayList<>();
        this.context = context;
    }

    /**
     * Clears, then adds all, so the adapter keeps its own list object while showing exactly the
     * new items; duplicate entries stay as separate rows.
     */
    public void setAnchors(List<AnchorRecommendItem> anchors) {
        this.anchors.clear();
        this.anchors.addAll(anchors);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy; changing it directly needs a notify call before
     * the rows match it.
     */
    public ArrayList<AnchorRecommendItem> getAnchors() {
        return anchors;
    }

    public void setClickListener(ESportsCategoryItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.star_user_item, parent, false);
        return new StarUserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (anchors.size() == 0)
            return;
        AnchorRecommendItem item = anchors.get(position);
        StarUserHolder starHolder = (StarUserHolder) holder;
        // String concatenation gives the plain text of viewerNum, e.g. 1500 shows as "1500", with
        // no grouping or abbreviation.
        starHolder.viewerText.setText("" + item.viewerNum);
        starHolder.nameText.setText(item.anchorName);
        starHolder.titleText.setText(item.lcidText);
        starHolder.descriptionText.setText(item.desc);
        starHolder.avatarView.setAvatar(item.anchorAvatarUrl);
        // The listener is read at bind time, so rows bound before setClickListener have no handler
        // until they are bound again; a click reports the position and item from that bind.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onAnchorItemClick(holder.itemView, position, item);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return anchors.size();
    }

    public static class StarUserHolder extends RecyclerView.ViewHolder {
        TextView viewerText;
        TextView descriptionText;
        TextView nameText;
        TextView titleText;
        AvatarView avatarView;


        public StarUserHolder(View itemView) {
            super(itemView);
            viewerText = itemView.findViewById(R.id.txt_viewer);
            descriptionText = itemView.findViewById(R.id.txt_star_description);
            nameText = itemView.findViewById(R.id.txt_star_name);
            titleText = itemView.findViewById(R.id.txt_player_title);
            avatarView = itemView.findViewById(R.id.av_player);
        }
    }
}
