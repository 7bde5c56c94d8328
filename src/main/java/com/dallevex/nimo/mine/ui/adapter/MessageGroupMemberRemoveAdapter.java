/*
 * Lists group members with a selectable mark so the user can pick who to remove. Selection is kept
 * per user id in a map, not per position, so it survives scrolling and holder reuse. Each tap
 * flips the member's state in the map, updates the mark at once and reports the member and its new
 * state to the listener set with setOnItemSelectedListener.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class MessageGroupMemberRemoveAdapter extends BaseRcvAdapter<MsgGroupMemberInfo, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Keyed by member uid; a missing key means not selected, and entries stay after being set back
     * to false.
     */
    private HashMap<Long, Boolean> selectedMap = new HashMap<>();
    private OnItemSelectedListener itemSelectedListener;

    public MessageGroupMemberRemoveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_member_remove, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder userItemViewHolder = (UserItemViewHolder) holder;
            final MsgGroupMemberInfo memberInfo = dataList.get(position);
            if (memberInfo != null) {

                userItemViewHolder.nickNameView.setText(memberInfo.getSNickName());
                // Shows the uid in decimal after an "ID: " prefix.
                userItemViewHolder.idView.setText(String.format("ID: %d", memberInfo.getLUid()));

                if (!TextUtils.isEmpty(memberInfo.getSAvatar())) {
                    ImageLoadManager.getInstance().with(context)
                            .url(memberInfo.getSAvatar())
                            .asCircle()
                            .placeHolder(R.drawable.image_default_circle)
                            .error(R.drawable.image_default_circle)
                            .into(userItemViewHolder.avatarView);
                } else {
                    userItemViewHolder.avatarView.setImageResource(R.drawable.image_default_circle);
                }
                userItemViewHolder.officialView.setVisibility(memberInfo.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);


                final UserItemViewHolder userHolder = userItemViewHolder;
                // Read on every bind so a recycled holder shows the selection of the member it now
                // holds rather than its previous one.
                Boolean selected = selectedMap.get(memberInfo.getLUid());
                userHolder.selectedView.setSelected(selected == null ? false : selected);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reads the map again at click time instead of using the bind-time value,
                        // since earlier taps may have changed it after this bind.
                        Boolean selected = selectedMap.get(memberInfo.getLUid());
                        selected = selected == null ? false : selected;
                        selected = !selected;
                        userHolder.selectedView.setSelected(selected);
                        // The map is updated before the listener is called, so the listener sees
                        // the new state if it queries the adapter.
                        selectedMap.put(memberInfo.getLUid(), selected);
                        if (itemSelectedListener != null) {
                            itemSelectedListener.onItemSelected(memberInfo, selected);
                        }
                    }
                });
            }
        }
    }

    static class UserItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        ImageView selectedView;
        ImageView avatarView;
        ImageView officialView;
        TextView nickNameView;
        TextView idView;

        public UserItemViewHolder(View itemView) {
            super(itemView);

            selectedView = (ImageView) itemView.findViewById(R.id.imv_selected);
            avatarView = (ImageView) itemView.findViewById(R.id.imv_avatar);
            officialView = (ImageView) itemView.findViewById(R.id.imv_official);
            nickNameView = (TextView) itemView.findViewById(R.id.tv_nick_name);
            idView = (TextView) itemView.findViewById(R.id.tv_id);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while dataList is null.
        return dataList != null ? dataList.size() : 0;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener selectedListener) {
        this.itemSelectedListener = selectedListener;
    }

    /**
     * Called after each tap with the member and whether it is now selected.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(MsgGroupMemberInfo memberInfo, boolean selected);
    }
}
