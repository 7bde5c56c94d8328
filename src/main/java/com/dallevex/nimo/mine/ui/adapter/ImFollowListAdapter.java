/*
 * Lists followed anchors with a round avatar, a name and an ID line, and a tap opens a message
 * session with that anchor. Every row uses one layout and FViewHolder. setFollows replaces the
 * whole list. addFollows appends only anchors not already shown and announces just the inserted
 * range.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FollowWithFriendBean> follows;
    private Context context;
    private int type;

    public ImFollowListAdapter(Context context) {
        this.context = context;
        follows = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_follows_item, parent, false);
        return new FViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        if (holder instanceof FViewHolder) {
            FViewHolder fholder = (FViewHolder) holder;
            FollowWithFriendBean follow = follows.get(index);
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .placeHolder(R.drawable.message_default_head)
                    .url(follow.getAnchorImage())
                    .asCircle()
                    .into(fholder.avatar);
            fholder.nameView.setText(follow.getAnchorName());
            CommonUtil.setTextDirectionForLocale(fholder.nameView);
            fholder.followNumView.setText(String.format("ID: %d", follow.getAnchorID()));
            fholder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the session screen by class name through PageFly, passing the anchor
                    // ID as the session id, message id 0 and source myfollow, then tracks the
                    // click.
                    Bundle bundle = new Bundle();
                    bundle.putLong("msgSessionLId", follow.getAnchorID());
                    bundle.putLong("msgId", 0);
                    bundle.putString("from", "myfollow");
                    PageFly.start(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle);
                    DataTrackerManager.getInstance().onEvent("message_myfollow_click", null);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return follows != null ? follows.size() : 0;
    }

    public void setFollows(List<FollowWithFriendBean> newFollows, int type) {
        this.type = type;
        // Replaces the whole list and redraws it; newFollows must not be null.
        follows.clear();
        follows.addAll(newFollows);
        notifyDataSetChanged();
    }

    public void addFollows(List<FollowWithFriendBean> newFollows, int type) {
        if (newFollows == null || newFollows.size() == 0) {
            return;
        }

        this.type = type;
        // drop incoming entries that are already in the list
        for (FollowWithFriendBean follow : follows) {
            for (Iterator<FollowWithFriendBean> it = newFollows.iterator(); it.hasNext();) {
                FollowWithFriendBean nfollow = it.next();
                if (follow.getAnchorID() == nfollow.getAnchorID()) {
                    it.remove();
                }
            }
        }
        follows.addAll(newFollows);
        // Example: 10 rows shown and 5 incoming, 2 of them already present, leaves 3; follows
        // grows to 13 and rows 10 to 12 are announced. If every entry was a duplicate, a
        // zero-length range is announced.
        notifyItemRangeInserted(follows.size() - newFollows.size(), newFollows.size());
    }

    public static class FViewHolder extends AbsViewHolder {
        LinearLayout itemRoot;
        ImageView avatar;
        TextView nameView, followNumView;

        public FViewHolder(View itemView) {
            super(itemView);
            itemRoot = (LinearLayout) itemView.findViewById(R.id.flt_item_root);
            avatar = (ImageView) itemView.findViewById(R.id.imv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            followNumView = (TextView) itemView.findViewById(R.id.txt_follow_num);
        }
    }
}
