/*
 * Shows each follow or friend entry of dataList as a circular avatar only, with no click handling.
 * A placeholder drawable is used when the image URL is empty, while the image loads and when
 * loading fails.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;

import huya.com.image.manager.ImageLoadManager;

/**
 * Uses the same row layout as the group member bottom adapter, but binds follow or friend entries
 * and fills only the avatar.
 */
public class MessageGroupAddUserBottomAdapter extends BaseRcvAdapter<FollowWithFriendBean, RecyclerView.ViewHolder> {
    private Context context;

    public MessageGroupAddUserBottomAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder userHolder = (UserItemViewHolder) holder;
            final FollowWithFriendBean anchor = dataList.get(position);

            if (anchor == null) {
                return;
            }
            // TextUtils.isEmpty also covers a null URL; setting the placeholder directly means a
            // recycled row does not keep another user's picture.
            if (!TextUtils.isEmpty(anchor.getAnchorImage())) {
                ImageLoadManager.getInstance()
                        .with(context)
                        .url(anchor.getAnchorImage())
                        .asCircle()
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .error(R.drawable.place_holder_avatar_circle)
                        .into(userHolder.avatarView);
            } else {
                userHolder.avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * Looks up only the avatar view from the shared row layout.
     */
    static class UserItemViewHolder extends RecyclerView.ViewHolder {
         ImageView avatarView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
        }
    }
}
