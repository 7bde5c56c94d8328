/*
 * Lists UserInfo entries for a room in one of two modes, manager or blacklist. The mode is fixed
 * in the constructor and decides the action button text and whether the relation icon can appear.
 * The adapter keeps its own list, which setUsers replaces as a whole before triggering a full
 * refresh. Each row shows avatar, nickname, id and last login date, and a tap on its action button
 * passes that row's UserInfo to the registered ActionButtonListener.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.UserInfo;

import huya.com.image.manager.ImageLoadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class RoomManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list starts empty, so getItemCount returns 0 until setUsers is called.
     */
    ArrayList<UserInfo> users = new ArrayList<>();
    Context context;
    ActionButtonListener listener;

    public static final int MODE_MANAGER = 0;
    public static final int MODE_BLACKLIST = 1;
    int mode;
    /**
     * The format is two-digit day, two-digit month and four-digit year, separated by dots, in the
     * default locale. It is created once and reused for every row.
     */
    private final SimpleDateFormat dateFormat;

    public RoomManagerAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the constructor's context rather than the parent's.
        return new ManagerViewHolder(LayoutInflater.from(context).inflate(R.layout.room_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserInfo user = users.get(position);
        // A null or empty avatar URL loads the fallback drawable as a resource instead, so a
        // recycled row never shows another user's avatar.
        if (user.getSAvatarUrl() != null && !"".equals(user.getSAvatarUrl())) {
            ImageLoadManager.getInstance()
                    .with(context)
                    .url(user.getSAvatarUrl())
                    .placeHolder(2131233141)
                    .into(((ManagerViewHolder) holder).avatar);
        } else {
            ImageLoadManager.getInstance()
                    .with(context)
                    .res(2131233141)
                    .into(((ManagerViewHolder) holder).avatar);
        }
        ((ManagerViewHolder) holder).name.setText(user.sNickName);
        ((ManagerViewHolder) holder).userId.setText(ResourceUtils.getString(2131757850) + ":" + user.lUidLocal);
        // The last login time in milliseconds is formatted with the shared dateFormat. The row
        // then shows a label, a colon and the date, with no space after the colon.
        String lastLoginTime = TimeUtils.formatMillis(user.getLLastLoginTimeMs(), dateFormat);
        ((ManagerViewHolder) holder).lastLoginTime.setText(ResourceUtils.getString(2131757849) + ":" + lastLoginTime);
        // Any mode other than MODE_MANAGER gets the second label, not only MODE_BLACKLIST.
        if (mode == MODE_MANAGER) {
            ((ManagerViewHolder) holder).action.setText(ResourceUtils.getString(2131756782));
        } else {
            ((ManagerViewHolder) holder).action.setText(ResourceUtils.getString(2131756779));
        }

        if (mode == MODE_MANAGER) {
            // The icon shows only in manager mode for a user whose iRelationShip is 2. It is reset
            // on every bind, so recycled rows do not keep it.
            if (user.iRelationShip == 2) {
                ((ManagerViewHolder) holder).relationIcon.setVisibility(View.VISIBLE);
            } else {
                ((ManagerViewHolder) holder).relationIcon.setVisibility(View.GONE);
            }
        } else {
            ((ManagerViewHolder) holder).relationIcon.setVisibility(View.GONE);
        }

        ((ManagerViewHolder) holder).action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // user is the object captured at bind time, so the listener receives that
                    // UserInfo even if the list has been replaced since.
                    listener.onActionClick(user);
                }
            }
        });
    }

    public void setActionButtonListener(ActionButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    /**
     * The given list is stored by reference, not copied, and a null list gives a count of 0.
     * Changes made to that list later appear only after another notify call.
     */
    public void setUsers(ArrayList<UserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public UserInfo getUser(int position) {
        // A position past the end returns null; for example, with 3 users, position 3 gives null.
        if (position > users.size() - 1) {
            return null;
        }
        return users.get(position);
    }

    public interface ActionButtonListener {
        void onActionClick(UserInfo user);
    }

    public static class ManagerViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView action;
        TextView userId;
        TextView lastLoginTime;
        ImageView relationIcon;
        ViewGroup rootLayout;

        public ManagerViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            name = (TextView) view.findViewById(R.id.tv_user);
            action = (TextView) view.findViewById(R.id.tv_action);
            userId = (TextView) view.findViewById(R.id.tv_user_id);
            lastLoginTime = (TextView) view.findViewById(R.id.tv_last_time);
            relationIcon = (ImageView) view.findViewById(R.id.imv_relationShip);
            rootLayout = (ViewGroup) view.findViewById(R.id.lly_search_user_root);
        }
    }
}
