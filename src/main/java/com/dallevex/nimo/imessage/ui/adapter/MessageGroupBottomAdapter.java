/*
 * Shows group members as round avatars, each marked with an official badge when the member info
 * flags it. Items are MsgGroupMemberInfo entries from the base adapter's items list. Binding takes
 * the avatar source from the member's avatar URL and the badge visibility from its official flag.
 * Rows take no clicks.
 */
package com.dallevex.nimo.imessage.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.imessage.R;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import huya.com.image.manager.ImageLoadManager;

public class MessageGroupBottomAdapter extends BaseRcvAdapter<MsgGroupMemberInfo, RecyclerView.ViewHolder> {

    private Context context;

    public MessageGroupBottomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder itemHolder = (UserItemViewHolder) holder;
            MsgGroupMemberInfo bean = items.get(position);
            if (bean != null) {
                // An empty avatar URL sets the placeholder directly. Otherwise the loader shows
                // the placeholder while loading and on error, so a recycled row always gets a new
                // image.
                if (!TextUtils.isEmpty(bean.getSAvatar())) {
                    ImageLoadManager
                            .getInstance()
                            .with(context)
                            .url(bean.getSAvatar())
                            .asCircle()
                            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(itemHolder.avatarView);
                } else {
                    itemHolder.avatarView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
                }
                // Only a value of exactly 1 shows the badge, and any other value hides it with
                // GONE so it takes no space. Both cases must be set because a recycled row keeps
                // the visibility from its last bind.
                if (bean.getINimoOfficial() == 1) {
                    itemHolder.officialView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.officialView.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    static class UserItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        ImageView officialView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
            // Looks up the badge view in the same row layout as the avatar, so that layout must
            // contain imv_official.
            officialView = itemView.findViewById(R.id.imv_official);
        }
    }
}
