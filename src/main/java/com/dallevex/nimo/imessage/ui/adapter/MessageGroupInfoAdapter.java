/*
 * Shows a group chat's members in a RecyclerView, optionally followed by an invite tile and a
 * remove tile. setFlags sets a visibility switch and reads two bits of a flag word, and that state
 * decides whether each tile exists. getItemCount and getItemViewType both work from that state,
 * the member list and maxCount, so any tiles take the last positions and members fill the
 * positions from zero. Tapping a member opens a user card dialog, while the tiles open the
 * add-member and member-removal screens with the group id and the current member list.
 */
package com.dallevex.nimo.imessage.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.MessageGroupAddUserActivity;
import com.dallevex.nimo.imessage.ui.MessageGroupMemberRemoveActivity;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public class MessageGroupInfoAdapter extends BaseRcvAdapter<MsgGroupMemberInfo,RecyclerView.ViewHolder>{
    public static final int TYPE_USER = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;

    /**
     * Defaults to false, so no tiles are counted or shown until setFlags turns this on, even
     * though canAdd starts true.
     */
    private boolean visible;
    private int flags;
    private boolean canAdd = true;
    private boolean canDelete = false;
    /**
     * Caps the total row count, tiles included, as applied in getItemCount.
     */
    private int maxCount;
    private long groupId;

    private Context context;
    public MessageGroupInfoAdapter(Context context,long groupId,int maxCount){
         this.context = context;
         this.groupId = groupId;
         this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All three view types inflate the same row layout and differ only in which holder wraps
        // it; any type other than TYPE_ADD or TYPE_DELETE becomes a member row.
        if(viewType ==TYPE_ADD){
            return new AddItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info,parent,false));
        }else if( viewType == TYPE_DELETE){
            return new DeleteItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info,parent,false));
        }else{
            return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info,parent,false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof UserItemViewHolder){
            // Indexing items by adapter position is valid because getItemViewType only assigns
            // TYPE_USER to positions before the tiles.
            MsgGroupMemberInfo member = items.get(position);
            if(member != null ){
                UserItemViewHolder viewHolder = (UserItemViewHolder) holder;
                viewHolder.nickName.setText(member.getSNickName());
                // A null or empty avatar URL gets the placeholder set directly, which also
                // replaces any image left over from a recycled row.
                if(!TextUtils.isEmpty(member.getSAvatar())) {

                    ImageLoadManager.getInstance().with(context).url(member.getSAvatar())
                            .asCircle()
                            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(viewHolder.avatar);
                }else{
                    viewHolder.avatar.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
                }

                // Only the value 1 shows the official badge; every other value hides it with GONE,
                // so it takes no space.
                viewHolder.officialBadge.setVisibility(member.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("currentUdbId",member.getLUid());
                        bundle.putString("from", "im");
                    
                        UserCardDialog userCardDialog = UserCardDialog
                                .newInstance(member.getLUid(), "im");
                        // The dialog is shown only when canShowDialog allows it for the host; the
                        // casts require the adapter's context to be an Activity here and a
                        // BaseActivity for the fragment manager.
                        if (userCardDialog instanceof NimoBaseDialogFragment
                                && ((NimoBaseDialogFragment)userCardDialog).canShowDialog((Activity)(context))) {
                            userCardDialog.show(((BaseActivity)(context)).getSupportFragmentManager(), "com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog");
                        }

                    }
                });
            }
        }else if(holder instanceof AddItemViewHolder){
            AddItemViewHolder viewHolder = (AddItemViewHolder)holder;
            viewHolder.avatar.setImageResource(com.dallevex.nimo.R.drawable.ic_message_group_add);
            viewHolder.nickName.setText(com.dallevex.nimo.R.string.common_message_invite_member);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the current member list; the cast only succeeds if the adapter's
                    // list is an ArrayList.
                    MessageGroupAddUserActivity.start(context,groupId,(ArrayList<MsgGroupMemberInfo>)items);
                }
            });
        }else if(holder instanceof DeleteItemViewHolder){
            DeleteItemViewHolder viewHolder = (DeleteItemViewHolder)holder;
            viewHolder.avatar.setImageResource(com.dallevex.nimo.R.drawable.ic_message_group_delete);
            viewHolder.nickName.setText(com.dallevex.nimo.R.string.common_message_remove_member);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the removal screen for a result, so the context must be an Activity
                    // for this cast.
                    MessageGroupMemberRemoveActivity.start((Activity)context,groupId,(ArrayList<MsgGroupMemberInfo>)items, 2019);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the tiles first, then adds the members and clamps to maxCount. Example: 3 members
        // with both tiles visible and maxCount 10 gives min(10, 5) = 5; with maxCount 4 it gives
        // 4.
        int count = 0;

        if(hasAddItem()){
            count +=1;
        }
        if(hasDeleteItem()){
            count +=1;
        }
        count = Math.min(maxCount,items.size() + count);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Tiles are matched from the end. With 5 rows and both tiles, position 4 is TYPE_DELETE, 3
        // is TYPE_ADD and 0 to 2 are members. With only the delete tile, the last position is
        // TYPE_DELETE. With 4 rows under a cap, position 3 is delete, 2 is add, and members fill 0
        // and 1.
        int count = getItemCount();
        if(position == (count -1)){
            if(hasDeleteItem()){
                return TYPE_DELETE;
            }
            if(hasAddItem()){
                return TYPE_ADD;
            }
        }
        if(position == (count-2)){
            // The second-to-last slot is the add tile only when the delete tile holds the last
            // slot; if only the add tile exists, it already took the last slot above.
            if(hasDeleteItem() && hasAddItem()){
                return TYPE_ADD;
            }
        }
        return TYPE_USER;
    }

    /**
     * 是否可以添加成员
     */
    private boolean hasAddItem(){
        return visible && canAdd;
    }

    /**
     * 是否可以删除成员，成员数需大于1个
     */
    private boolean hasDeleteItem(){
        // With one member or none, the remove tile is hidden even when deletion is permitted.
        return visible && canDelete && items.size() > 1;
    }

    public void setFlags(boolean visible,int flags) {
        this.visible  =  visible;
        this.flags = flags;
        // A set bit blocks the action. Example: flags 0x14 has both bits 0x10 and 4 set, so canAdd
        // and canDelete are false; flags 0 leaves both true.
        canAdd  = (flags & 0x10) !=  16;
        canDelete  =  (flags & 4) != 4;
        // The full refresh is needed because the tiles change both the item count and the view
        // types at the end of the list.
        notifyDataSetChanged();
    }

    public boolean getVisible(){
       return visible;
    }


    static class UserItemViewHolder extends RecyclerView.ViewHolder{
        ImageView avatar;
        ImageView officialBadge;
        TextView nickName;

        public UserItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.imv_avatar);
            officialBadge = itemView.findViewById(R.id.imv_official);
            nickName = itemView.findViewById(R.id.tv_nick_name);
        }
    }

    static class AddItemViewHolder extends RecyclerView.ViewHolder{
        ImageView avatar;
        TextView nickName;

        public AddItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.imv_avatar);
            nickName = itemView.findViewById(R.id.tv_nick_name);
        }
    }

    static class DeleteItemViewHolder extends RecyclerView.ViewHolder{
        ImageView avatar;
        TextView nickName;

        public DeleteItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.imv_avatar);
            nickName = itemView.findViewById(R.id.tv_nick_name);
        }
    }
}
