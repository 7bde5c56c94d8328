/*
 * Holds the views of one streamer row, looked up once from search_user_list_item; UserAdapter
 * fills them directly through the public fields.
 */
package com.dallevex.nimo.search.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.search.R;

public class UserViewHolder extends RecyclerView.ViewHolder {
    public AvatarView avatar;
    public TextView nickname;
    public TextView followCount;
    public TextView lastGame;
    public ViewGroup root;
    /**
     * Shown only while the streamer's live status is exactly 1.
     */
    public NiMoShapeView shakeView;
    /**
     * Shown for verified streamers, those whose authed value is 1.
     */
    public ImageView identifierIcon;
    /**
     * Shows the icon of the streamer's first decoration and is hidden when there is none.
     */
    public ImageView medalIcon;

    public UserViewHolder(View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.iv_avatar);
        nickname = itemView.findViewById(R.id.tv_user);
        followCount = itemView.findViewById(R.id.tv_follow_count);
        lastGame = itemView.findViewById(R.id.tv_last_live_game);
        root = itemView.findViewById(R.id.lly_search_user_root);
        shakeView = itemView.findViewById(R.id.shake_vg);
        identifierIcon = itemView.findViewById(R.id.imv_anchor_Identifier);
        medalIcon = itemView.findViewById(R.id.imv_anchor_medal);
    }
}
