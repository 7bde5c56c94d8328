/*
 * Lists followed accounts with a selection mark so that several can be picked, and reports each
 * toggle to a listener. Selection is stored by anchor ID in selectedMap rather than in the rows.
 * That way a recycled row shows the right mark when it is bound again. A click flips the stored
 * value, updates the mark at once, and then calls the listener with the new state. The items come
 * from the base adapter's items list.
 */
package com.dallevex.nimo.imessage.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class MessageGroupAddUserAdapter extends BaseRcvAdapter<FollowWithFriendBean, RecyclerView.ViewHolder> {

    private Context context;
    private OnItemSelectedListener listener;
    /**
     * Maps anchor ID to its selected flag. An ID with no entry counts as not selected, and no
     * shown code removes entries, so selections outlast rebinding.
     */
    private HashMap<Long, Boolean> selectedMap = new HashMap<>();

    public MessageGroupAddUserAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(FollowWithFriendBean followWithFriendBean, boolean isSelected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_add_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder itemHolder = (UserItemViewHolder) holder;
            FollowWithFriendBean bean = items.get(position);
            if (bean != null) {
                itemHolder.nickNameView.setText(bean.getAnchorName());
                itemHolder.idView.setText(String.format("ID: %d", bean.getAnchorID()));
                // Loads the avatar only for a non-empty URL, using the round placeholder both
                // while loading and on error. An empty URL sets the placeholder directly, so a
                // recycled row does not keep another user's picture.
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

                Boolean isSelected = selectedMap.get(bean.getAnchorID());
                // Restores the mark from the map, treating a missing entry as false.
                itemHolder.selectedView.setSelected(isSelected == null ? false : isSelected);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Boolean isSelected = selectedMap.get(bean.getAnchorID());
                        // The first click on an ID stores true. Each later click inverts the
                        // stored value, so true becomes false and then true again.
                        isSelected = isSelected == null ? true : !isSelected;
                        selectedMap.put(bean.getAnchorID(), isSelected);
                        itemHolder.selectedView.setSelected(isSelected);
                        if (listener != null) {
                            // The listener is optional: without one, the toggle still updates the
                            // map and the mark.
                            listener.onItemSelected(bean, isSelected);
                        }
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Holds the selection mark, avatar, nickname and ID views of one row, each looked up once when
     * the row is inflated.
     */
    static class UserItemViewHolder extends RecyclerView.ViewHolder {
        ImageView selectedView;
        ImageView avatarView;
        TextView nickNameView;
        TextView idView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            selectedView = itemView.findViewById(R.id.imv_selected);
            avatarView = itemView.findViewById(R.id.imv_avatar);
            nickNameView = itemView.findViewById(R.id.tv_nick_name);
            idView = itemView.findViewById(R.id.tv_id);
        }
    }
}
