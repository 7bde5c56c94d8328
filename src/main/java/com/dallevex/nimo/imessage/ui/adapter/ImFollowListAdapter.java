/*
 * Shows the accounts the user follows as rows of avatar, name and ID, and opens a message session
 * with an account when its row is tapped. The adapter keeps its own list. refresh() replaces that
 * list's content and redraws everything. appendData() adds another page after dropping anchors
 * already shown, and reports only the inserted range. onBindViewHolder() reads the list by
 * position, so every change to it goes through these two methods to keep the notifications
 * matching.
 */
package com.dallevex.nimo.imessage.ui.adapter;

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
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context = null;

    /**
     * Created empty in the constructor and afterwards only cleared or added to, so the adapter
     * never holds the caller's list object itself.
     */
    private List<FollowWithFriendBean> followList;
    private int page;

    public ImFollowListAdapter(Context context) {
        this.context = context;
        followList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.im_follows_item, parent, false);
        return new FViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FViewHolder) {
            FViewHolder followHolder = (FViewHolder) holder;
            FollowWithFriendBean followBean = followList.get(position);
            ImageLoadManager
                    .getInstance()
                    .with(CommonApplication.getContext())
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .url(followBean.getAnchorImage())
                    .asCircle()
                    .into(followHolder.avatarView);
            followHolder.nameView.setText(followBean.getAnchorName());
            CommonUtil.setTextDirectionForLocale(followHolder.nameView);
            followHolder.followNumView.setText(String.format("ID: %d", followBean.getAnchorID()));
            // The listener is set again on every bind, so a recycled row opens the session of the
            // bean now bound to it, not the bean from an earlier bind.
            followHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("msgSessionLId", followBean.getAnchorID());
                        bundle.putLong("msgId", 0);
                        bundle.putString("from", "myfollow");
                        // The session page is started by class name through PageFly with the
                        // application context rather than the adapter's context. The tracking
                        // event is sent after the start call.
                        PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle);
                        DataTrackerManager.getInstance().trackEventWithoutExtra("message_myfollow_click",null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (followList != null) {
            return followList.size();
        } else {
            return 0;
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter. A full notifyDataSetChanged() follows because any row may differ.
     */
    public void refresh(List<FollowWithFriendBean> followList, int page) {
        this.page = page;
        this.followList.clear();
        this.followList.addAll(followList);
        notifyDataSetChanged();
    }

    public void appendData(List<FollowWithFriendBean> followList, int page) {
        // A null or empty page changes nothing, not even the stored page number.
        if (followList == null || followList.size() == 0) {
            return;
        }
        this.page = page;
        // drop entries that are already in the list
        for (FollowWithFriendBean followBean : this.followList) {
            Iterator<FollowWithFriendBean> iterator = followList.iterator();
            while(iterator.hasNext()) {
                FollowWithFriendBean incomingBean = iterator.next();
                if (followBean.getAnchorID() == incomingBean.getAnchorID()) {
                    iterator.remove();
                }
            }
        }
        this.followList.addAll(followList);
        // The range starts at the old size. With 10 rows shown and 5 incoming of which 2 are
        // duplicates, 3 remain: the list grows to 13, and rows 10 to 12 are reported as inserted.
        // If every incoming bean is a duplicate, the count is 0.
        notifyItemRangeInserted(this.followList.size() - followList.size(), followList.size());
    }

    /**
     * Holds the row root, avatar, name and ID views of one follow row, each looked up once when
     * the row is inflated.
     */
    public static class FViewHolder extends AbsViewHolder {
        LinearLayout itemRoot;
        ImageView avatarView;
        TextView nameView;
        TextView followNumView;

        public FViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.flt_item_root);
            avatarView = itemView.findViewById(R.id.imv_avatar);
            nameView = itemView.findViewById(R.id.txt_name);
            followNumView = itemView.findViewById(R.id.txt_follow_num);
        }
    }
}
