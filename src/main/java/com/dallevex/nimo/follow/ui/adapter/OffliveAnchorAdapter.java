/*
 * Supplies the offline-anchor section of a section-based list. The section has a title header
 * showing the offline count and one row per anchor, and no footer content. setOfflineCount stores
 * the count and also passes it as the header's data. Each item bind fills in the avatar, name, fan
 * count and optional next-live time and reports a show event. A tap reports a click event and
 * opens the anchor's room with the "follow_lists" source.
 */
package com.dallevex.nimo.follow.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.follow.R;
import com.dallevex.nimo.follow.ui.FollowPageHelper;
import com.dallevex.nimo.follow.ui.adapter.viewholder.OnliveTitleViewHolder;
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean;
import com.dallevex.nimo.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OffliveAnchorAdapter extends SectionDelegateAdapter<AnchorInfoBean> {

    private int offlineCount = 0;

    /**
     * The count is also handed to the base class as header data, though the header text reads this
     * field rather than that data.
     */
    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
        setHeaderData(this.offlineCount);
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_title, parent, false);
        return new OnliveTitleViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_offline_item, parent, false);
        return new OfflineAnchorViewHolder(v);
    }

    /**
     * No footer holder is built; the footer bind below is empty.
     */
    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    public void bindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, Object extra) {
        OnliveTitleViewHolder titleHolder = (OnliveTitleViewHolder) holder;
        // The header is tagged 1 and items are tagged 2.
        titleHolder.itemView.setTag(1);
        // This header only serves the offline section, so the notification icon and push tip are
        // always hidden.
        titleHolder.notificationIcon.setVisibility(View.GONE);
        titleHolder.pushTipsView.setVisibility(View.GONE);
        titleHolder.setIsRecyclable(true);
        String title = ResourceUtils.getString(2131756134);
        titleHolder.titleView.setText(title);
        String count = " (" +  offlineCount + ")";
        titleHolder.followCountView.setText(count);
        titleHolder.titleIcon.setImageResource(2131232235);
    }

    @Override
    public void bindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, Object extra) {

    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, AnchorInfoBean anchor) {
        OfflineAnchorViewHolder offlineHolder = (OfflineAnchorViewHolder) holder;
        holder.itemView.setTag(2);
        offlineHolder.setIsRecyclable(true);

        offlineHolder.avatarView.loadAvatar(anchor.getAnchorImage(),anchor.getDynamicAvatarBoxUrl());
        offlineHolder.nameText.setText(anchor.getAnchorName());
        offlineHolder.fansText.setText(String.format(ResourceUtils.getString(2131756125), anchor.getFanCount()));
        // Playback (2) takes precedence over live (1); otherwise the status is 0.
        int liveStatus = anchor.isPlayback() > 0 ? 2 : (anchor.isOnLive()? 1 : 0);
        // Reported on every bind, so a row that scrolls back into view counts as shown again.
        reportStatus(liveStatus, false);
        // The next-live line appears only for a positive timestamp, formatted as month/day and
        // 24-hour time in the device locale.
        if(anchor.nextLiveNoticeTimestamp >0) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
            String date = TimeUtils.formatMillis(anchor.nextLiveNoticeTimestamp, sdf);
            offlineHolder.nextTimeText.setText(ResourceUtils.getString(2131756590) + ": " + date);
            offlineHolder.nextTimeText.setVisibility(View.VISIBLE);
            DataTrackerManager.getInstance().onEvent("sys/show/follow_live_preview", null);
        }
        else {
            offlineHolder.nextTimeText.setVisibility(View.GONE);
        }

        // The listener is set on the whole row on every bind, replacing the previous one, so a
        // recycled holder always opens the anchor it currently shows.
        offlineHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportStatus(liveStatus, true);
                FollowPageHelper.openLivingRoom(v.getContext(), anchor, "follow_lists", false);
            }
        });
    }

    /**
     * Same status-to-text mapping as the online list's version: true sends the click event and
     * false sends the show event.
     */
    private void reportStatus(int status,boolean isOfflineAnchor) {
        String value = null ;
        switch (status){
            case 1:
                value = "live" ;
                break ;
            case 2:
                value = "replay" ;
                break ;
            default:
                value = "no_live" ;
        }
        Map<String, String> params = new HashMap<>();
        params.put("status", value);
        String eventId = isOfflineAnchor ? "follow_streamer_click" : "follow_streamer_show";
        DataTrackerManager.getInstance().onEvent(eventId, params);
    }

    /**
     * This holder looks up the same view ids as the row holder in FollowListAdapter, since both
     * inflate the same offline item layout.
     */
    public static class OfflineAnchorViewHolder extends AbsViewHolder {
        RelativeLayout rootLayout;
        AvatarViewV2 avatarView;
        TextView nameText;
        TextView fansText;
        ImageView rightIcon;
        TextView nextTimeText;

        public OfflineAnchorViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_root_view);
            avatarView = (AvatarViewV2) itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_anchor_name);
            fansText = itemView.findViewById(R.id.tv_anchor_fans);
            rightIcon = itemView.findViewById(R.id.iv_drawable_right);
            nextTimeText = itemView.findViewById(R.id.txt_next_time);
        }
    }
}
