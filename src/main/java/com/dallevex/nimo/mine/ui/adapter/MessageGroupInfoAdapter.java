/*
 * Shows a group chat's members as a grid of avatar tiles and, in edit mode, adds an add tile and a
 * remove tile after the members. getItemCount and getItemViewType work together: the view type
 * decides which holder onCreateViewHolder inflates, and onBindViewHolder picks its branch by the
 * holder's class. Tapping a member opens a user card dialog built by class name through
 * FragmentFactory. The add tile starts MessageGroupAddUserActivity and the remove tile starts
 * MessageGroupMemberRemoveActivity for a result, both given the group id and the current member
 * list. setEditMode must be called to show the two action tiles.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.MessageGroupAddUserActivity;
import com.dallevex.nimo.mine.ui.MessageGroupMemberRemoveActivity;
import com.dallevex.nimo.router.FragmentFactory;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public class MessageGroupInfoAdapter extends BaseRcvAdapter<MsgGroupMemberInfo, RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; any value other than TYPE_ADD or TYPE_DELETE is
     * built as a member row.
     */
    public static final int TYPE_USER = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;

    private Context context;
    private long groupId;
    /**
     * Upper bound on the number of rows, action tiles included, so members or tiles past this
     * count are not shown.
     */
    private int maxCount;
    /**
     * False by default, so a new adapter shows members only until setEditMode(true) is called.
     */
    private boolean editMode;

    public MessageGroupInfoAdapter(Context context, long groupId, int maxCount) {
        this.context = context;
        this.groupId = groupId;
        this.maxCount = maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three holder types inflate the same layout and differ only in how onBindViewHolder
        // fills and wires the avatar view.
        if(viewType == TYPE_ADD) {
            return new AddItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info, parent, false));
        } else if(viewType == TYPE_DELETE) {
            return new DeleteItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info, parent, false));
        }
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof UserItemViewHolder) {
            // Only member rows reach this branch, and getItemViewType gives them positions below
            // dataList.size(), so the index is always a member.
            MsgGroupMemberInfo memberInfo = dataList.get(position);
            if (memberInfo != null) {
                UserItemViewHolder holder = (UserItemViewHolder) viewHolder;
                holder.nickNameView.setText(memberInfo.getSNickName());

                if (!TextUtils.isEmpty(memberInfo.getSAvatar())) {
                    ImageLoadManager.getInstance().with(context)
                            .url(memberInfo.getSAvatar())
                            .asCircle()
                            .placeHolder(R.drawable.image_default_circle)
                            .error(R.drawable.image_default_circle)
                            .into(holder.avatarView);
                } else {
                    holder.avatarView.setImageResource(R.drawable.image_default_circle);
                }
                holder.officialView.setVisibility(memberInfo.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);
                // The listener is set on every bind because holders are recycled; the captured
                // memberInfo is the one for this bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle b = new Bundle();
                        b.putLong("currentUdbId", memberInfo.getLUid());
                        b.putString("from", "im");
                        // The card is created by class name, so the result may not be a dialog; it
                        // is shown only if it is a NimoBaseDialogFragment and canShowDialog allows
                        // it, and showing it requires context to be a BaseActivity.
                        Object accountCardFragment = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.usercard.ui.UserCardDialog", b);
                        if (accountCardFragment instanceof NimoBaseDialogFragment) {
                            if(((NimoBaseDialogFragment) accountCardFragment).canShowDialog((Activity) context)) {
                                ((NimoBaseDialogFragment) accountCardFragment).show(((BaseActivity)context).getSupportFragmentManager(), "com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog");
                            }
                        }
                    }
                });
            }
        }  else if(viewHolder instanceof AddItemViewHolder) {
            ((AddItemViewHolder) viewHolder).avatarView.setImageResource(R.drawable.icon_message_group_add);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current member list along with the group id.
                    MessageGroupAddUserActivity.start(context, groupId, (ArrayList<MsgGroupMemberInfo>)dataList);
                }
            });
        } else if(viewHolder instanceof DeleteItemViewHolder) {
            ((DeleteItemViewHolder) viewHolder).avatarView.setImageResource(R.drawable.icon_message_group_remove);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Requires context to be an Activity; the result arrives in that Activity's
                    // onActivityResult with request code 2.
                    MessageGroupMemberRemoveActivity.startForResult((Activity)context,
                            groupId, (ArrayList<MsgGroupMemberInfo>)dataList, 2);
                }
            });
        }
    }

    static class UserItemViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        ImageView officialView;
        TextView nickNameView;

        public UserItemViewHolder(View itemView) {
            super(itemView);

            avatarView = (ImageView) itemView.findViewById(R.id.imv_avatar);
            officialView = (ImageView) itemView.findViewById(R.id.imv_official);
            nickNameView = (TextView) itemView.findViewById(R.id.tv_nick_name);
        }
    }

    static class AddItemViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;

        public AddItemViewHolder(View itemView) {
            super(itemView);

            avatarView = (ImageView) itemView.findViewById(R.id.imv_avatar);
        }
    }

    static class DeleteItemViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;

        public DeleteItemViewHolder(View itemView) {
            super(itemView);

            avatarView = (ImageView) itemView.findViewById(R.id.imv_avatar);
        }
    }

    @Override
    public int getItemCount() {
        // in edit mode the add and remove entries follow the members, capped by maxCount
        int emptyCount = editMode ? Math.min(dataList.size(), 2) : 0;
        // Example: edit mode, 3 members, maxCount 10 gives emptyCount 2 and 5 rows (members at 0
        // to 2, add at 3, remove at 4); with 1 member emptyCount is 1, so only the add tile
        // appears; with 0 members no rows appear; with maxCount 4 and 3 members the remove tile is
        // cut off.
        return Math.min(maxCount, dataList.size() + emptyCount);
    }

    @Override
    public int getItemViewType(int position) {
        if(!editMode) {
            return TYPE_USER;
        }
        // Action tiles sit right after the last member: add at index dataList.size(), remove one
        // past it.
        if(position == dataList.size() + 1) {
            return TYPE_DELETE;
        }
        if(position == dataList.size()) {
            return TYPE_ADD;
        }
        return TYPE_USER;
    }

    /**
     * Rebuilds every row, since the row count and the types of the last positions both change with
     * the mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }
}
