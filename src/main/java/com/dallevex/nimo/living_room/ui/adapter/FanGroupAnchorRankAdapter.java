/*
 * Shows a ranked list of anchors with avatar, name cut to 14 characters, score, rank and fan badge
 * icon, and styles the first three ranks differently from the rest. When a row is tapped it opens
 * a user card dialog for that anchor, as long as the adapter's context is a FragmentActivity.
 * Items come from the base adapter's list.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.repository.living_room.bean.FanGroupAnchorRankBean;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

public class FanGroupAnchorRankAdapter extends BaseRcvAdapter<FanGroupAnchorRankBean, AbsViewHolder> {
    
    private Context context;

    public FanGroupAnchorRankAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AbsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FanGroupAnchorRankAdapter.RankAnchorViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.fan_group_anchor_rank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AbsViewHolder holder, int position) {
        // Positions past the end of the list, and null entries, leave the holder as it was last
        // bound.
        if (position >= list.size()) {
            return;
        }
        FanGroupAnchorRankBean anchor = list.get(position);
        if (anchor == null) {
            return;
        }
        RankAnchorViewHolder viewHolder = (RankAnchorViewHolder) holder;
        viewHolder.avatarView.loadAvatar(anchor.avatarUrl, null);
        viewHolder.anchorNameView.setText(StringUtil.truncate(anchor.nickName, 14));
        viewHolder.scoreView.setText(String.valueOf(anchor.score));
        viewHolder.rankView.setText(String.valueOf(anchor.rank));

        // The two colors are set in opposite order: ranks 1 to 3 get color_797786 on the name and
        // white on the score, while rank 4 and below get a white name and a color_797786 score.
        int color = anchor.rank > 3 ? R.color.white
                : R.color.color_797786;
        viewHolder.anchorNameView.setTextColor(ResourceUtils.getColor(context, color));
        color = anchor.rank <= 3 ? R.color.color_797786
                : R.color.white;
        viewHolder.scoreView.setTextColor(ResourceUtils.getColor(context, color));
        // Rank numbers above 3 use 12 sp text and the top three use 14 sp; setTextSize with one
        // argument takes sp units.
        float fontSize = anchor.rank > 3 ? 12f : 14f;
        viewHolder.rankView.setTextSize(fontSize);

        // The badge image is loaded only when the anchor has badge info; otherwise the view is
        // left unchanged.
        if(anchor.fanBadgeInfo != null){
            ImageLoadManager.getInstance().with(context)
                    .url(anchor.fanBadgeInfo.badgeIcon)
                    .into(viewHolder.levelView);
        }
        
        // Ranks 1, 2 and 3 each get their own row background, rank badge background and fixed rank
        // text color; any other rank, including 0 or a negative value, falls to the default style.
        switch (anchor.rank){
            case 1:
                holder.itemView.setBackgroundResource(R.drawable.bg_no1_fan_group_rank_anchor_item);
                viewHolder.rankView.setBackgroundResource(R.drawable.bg_no1_fan_group_rank);
                viewHolder.rankView.setTextColor(Color.parseColor("#FEB059"));
                break;
            case 2:
                holder.itemView.setBackgroundResource(R.drawable.bg_no2_fan_group_rank_anchor_item);
                viewHolder.rankView.setBackgroundResource(R.drawable.bg_no2_fan_group_rank);
                viewHolder.rankView.setTextColor(Color.parseColor("#A5A2B1"));
                break;
            case 3:
                holder.itemView.setBackgroundResource(R.drawable.bg_no3_fan_group_rank_anchor_item);
                viewHolder.rankView.setBackgroundResource(R.drawable.bg_no3_fan_group_rank);
                viewHolder.rankView.setTextColor(Color.parseColor("#ED9029"));
                break;
            default:
                holder.itemView.setBackgroundResource(R.drawable.bg_other_fan_group_rank_anchor_item);
                viewHolder.rankView.setBackgroundResource(R.drawable.bg_other_fan_group_rank);
                viewHolder.rankView.setTextColor(ResourceUtils.getColor(context, R.color.white70));
                break;
        }
        
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built for the anchor's udbUserId with -1 as the second id, and it
                // is shown only when the context can supply a support fragment manager.
                UserCardDialog cardDialog = UserCardDialog.newInstanceWithAnchor(anchor.udbUserId, -1L, false, "from_fan_rank");
                if (context instanceof FragmentActivity){
                    cardDialog.show(((FragmentActivity)context).getSupportFragmentManager(), "LivingAnchorInfoDetailDialogFragment");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's subviews, found once when the row layout is inflated.
     */
    public static class RankAnchorViewHolder extends AbsViewHolder{
        AvatarViewV2 avatarView;
        TextView anchorNameView;
        ImageView levelView;
        TextView scoreView;
        TextView rankView;

        public RankAnchorViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = (AvatarViewV2) itemView.findViewById(R.id.anchor_avatar);
            anchorNameView = (TextView) itemView.findViewById(R.id.tv_anchor_name);
            levelView = (ImageView) itemView.findViewById(R.id.iv_level);
            scoreView = (TextView) itemView.findViewById(R.id.tv_score);
            rankView = (TextView) itemView.findViewById(R.id.tv_rank);
        }
    }
}
