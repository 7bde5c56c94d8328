/*
 * Lists follow or friend entries from dataList as selectable rows with a name, an ID and an
 * avatar. Selection lives in selectedMap keyed by anchor ID rather than by position, so it
 * survives rebinding and changes to the list order. Each tap flips the stored flag, updates the
 * check view and tells the optional listener.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class MessageGroupAddUserAdapter extends BaseRcvAdapter<FollowWithFriendBean, RecyclerView.ViewHolder> {
    private Context context;

    private OnItemSelectedListener itemSelectedListener;

    public interface OnItemSelectedListener{
        void onItemSelected(FollowWithFriendBean anchor, boolean selected);
    }

    /**
     * A missing key means unselected; keys are only set on tap and never removed, so a user who is
     * toggled off stays mapped to false.
     */
    private HashMap<Long, Boolean> selectedMap= new HashMap<>();

    public MessageGroupAddUserAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_add_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof UserItemViewHolder) {
            final UserItemViewHolder userHolder = (UserItemViewHolder) holder;
            final FollowWithFriendBean anchor = dataList.get(position);

            if (anchor == null) {
                return;
            }

            userHolder.nickNameView.setText(anchor.getAnchorName());
            // Formatted with String.format, which uses the default locale for the digits.
            userHolder.idView.setText(String.format("ID: %d", anchor.getAnchorID()));


            // An empty or null URL sets the placeholder directly instead of starting a load, so a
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

            Boolean selected = selectedMap.get(anchor.getAnchorID());

            // A null entry counts as unselected.
            userHolder.selectedView.setSelected(selected!=null&&selected);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map is read again at click time rather than using the bind-time value,
                    // since earlier taps may have changed it; the first tap on a user gives true.
                    Boolean selected = selectedMap.get(anchor.getAnchorID());

                    selected = selected == null?true:!selected;

                    selectedMap.put(anchor.getAnchorID(),selected);

                    userHolder.selectedView.setSelected(selected);

                    if(itemSelectedListener!=null){
                        itemSelectedListener.onItemSelected(anchor,selected);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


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

    /**
     * The listener is optional; taps still toggle the selection when none is set.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}
