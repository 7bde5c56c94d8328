/*
 * Lists group members as selectable rows for removal and tracks each row's checked state by user
 * id in selectedMap, not by position. Binding restores the indicator from the map. A tap flips the
 * stored value, updates the indicator and then tells the optional OnItemSelectedListener, so the
 * host can build its own selection. The map is private and this class never clears it, so a choice
 * stays in place across rebinding and list changes as long as the uid is the same.
 */
package com.dallevex.nimo.imessage.ui.adapter;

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
import com.dallevex.nimo.imessage.R;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class MessageGroupMemberRemoveAdapter extends BaseRcvAdapter<MsgGroupMemberInfo,RecyclerView.ViewHolder> {

    /**
     * Keyed by member uid; a missing key counts as unselected, the same as false.
     */
    private HashMap<Long,Boolean> selectedMap = new HashMap<>();
    private Context context;

    public MessageGroupMemberRemoveAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // There is only one view type, so viewType is ignored.
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_member_remove,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof UserItemViewHolder){
            UserItemViewHolder userHolder = (UserItemViewHolder)holder;
            final MsgGroupMemberInfo item = items.get(position);

            // Null entries are skipped without rebinding the row's views or click listener.
            if(item != null) {
                userHolder.nickName.setText(item.getSNickName());
                // The uid is formatted as a decimal number, so uid 12345 shows as "ID: 12345".
                userHolder.idText.setText(String.format("ID: %d",item.getLUid()));
                if(!TextUtils.isEmpty(item.getSAvatar())) {
                    ImageLoadManager.getInstance().with(context).url(item.getSAvatar())
                            .asCircle()
                            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(userHolder.avatar);
                }else{
                    userHolder.avatar.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
                }
                userHolder.officialBadge.setVisibility(item.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);

                Boolean selected = selectedMap.get(item.getLUid());
                // A null from the map, meaning the member was never tapped, shows the row as
                // unselected.
                userHolder.selectedIndicator.setSelected(selected != null && selected);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Boolean select = selectedMap.get(item.getLUid());
                        // A null or false value becomes true, and true becomes false, so the first
                        // tap on a member always selects it.
                        select  =  select != null && select  ? false : true;

                        userHolder.selectedIndicator.setSelected(select);
                        // The map is updated before the listener runs, so a rebind triggered by
                        // the listener shows the new state.
                        selectedMap.put(item.getLUid(),select);

                        if(listener != null) {
                            listener.onItemSelected(item, select);
                        }
                    }
                });

            }
        }
    }



    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return items != null ?  items.size() : 0 ;
    }

    /**
     * Optional; when it is null, taps still toggle the indicator and the map.
     */
    private OnItemSelectedListener listener;
    public void setListener(OnItemSelectedListener listener){
        this.listener = listener;
    }
    public interface OnItemSelectedListener{
        /**
         * select is the member's new state after the tap, true when it has just been checked.
         */
        void onItemSelected(MsgGroupMemberInfo info,boolean select);
    }

    static class UserItemViewHolder extends RecyclerView.ViewHolder{
        ImageView avatar;
        ImageView officialBadge;
        TextView nickName;
        TextView idText;
        ImageView selectedIndicator;

        public UserItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view ids are looked up once per holder, and binding reuses these fields for
            // every member shown in the row.
            selectedIndicator = itemView.findViewById(R.id.imv_selected);
            avatar = itemView.findViewById(R.id.imv_avatar);
            officialBadge = itemView.findViewById(R.id.imv_official);
            nickName = itemView.findViewById(R.id.tv_nick_name);
            idText = itemView.findViewById(R.id.tv_id);
        }
    }

}
