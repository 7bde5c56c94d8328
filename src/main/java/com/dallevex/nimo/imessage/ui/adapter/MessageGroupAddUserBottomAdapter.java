/*
 * Shows the chosen accounts as a row of round avatars, with no other content and no click
 * handling. Items come from the base adapter's items list. Each bind either loads the bean's
 * avatar URL or, when the URL is empty, sets the placeholder directly.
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
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;

import huya.com.image.manager.ImageLoadManager;

public class MessageGroupAddUserBottomAdapter extends BaseRcvAdapter<FollowWithFriendBean, RecyclerView.ViewHolder> {

    private Context context;


    public MessageGroupAddUserBottomAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_message_group_bottom, the same row layout that MessageGroupBottomAdapter
        // uses, but only the avatar view is read here.
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder itemHolder = (UserItemViewHolder) holder;
            FollowWithFriendBean bean = items.get(position);
            if (bean != null) {
                // Both branches set an image, so a recycled holder never keeps the previous bean's
                // avatar. The loader also shows the placeholder while loading and on error.
                if (!TextUtils.isEmpty(bean.getAnchorImage())) {
                    ImageLoadManager
                            .getInstance()
                            .with(context)
                            .url(bean.getAnchorImage())
                            .asCircle()
                            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(itemHolder.avatarView);
                } else {
                    itemHolder.avatarView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    /**
     * Holds only the avatar view of one row.
     */
    static class UserItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
        }
    }
}
