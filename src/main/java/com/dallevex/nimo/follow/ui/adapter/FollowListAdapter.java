/*
 * Feeds a RecyclerView one flat list: an online title, the online anchors, one empty filler when
 * their number is odd, an event row, an offline title, then the offline anchors. addAnchors splits
 * incoming anchors between the online and offline lists using onlineCount, so that count must be
 * set before anchors arrive. getItemCount and getItemViewType map positions onto this layout, and
 * onBindViewHolder reverses the same offsets to index the lists. The online title can also show a
 * push-settings tip once per app version; it hides after ten seconds or is recorded as seen on
 * release(). Binding and clicking offline rows report analytics events.
 */
package com.dallevex.nimo.follow.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.follow.R;
import com.dallevex.nimo.follow.ui.adapter.viewholder.EventLayoutViewHolder;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FollowListAdapter";

    /**
     * View-type values are distinct from each other; the bound one is also set as each row's view
     * tag.
     */
    public static final int TYPE_ONLINE_ANCHOR = 0x00000001;

    public static final int TYPE_OFFLINE_ANCHOR = 0x20000000;

    public static final int TYPE_EMPTY_PANEL = 0x00000002;

    public static final int TYPE_TITLE = 0x1fffffff;

    public static final int TYPE_EVENT = 0x20000001;

    private Context context;

    /**
     * Filled only by addAnchors; holds at most onlineCount entries.
     */
    private List<AnchorInfoBean> onlineAnchors = new ArrayList<>();

    /**
     * Gets anchors only once the online list has reached onlineCount.
     */
    private List<AnchorInfoBean> offlineAnchors = new ArrayList<>();

    /**
     * setEventList replaces null with an empty list, so the event row always binds against a list.
     */
    private List<ActivitySubscribeListVo> eventList = new ArrayList<>();

    /**
     * Shown in the online title and used by addAnchors and getItemCount to decide whether all
     * online anchors have been loaded.
     */
    private int onlineCount = 0;

    /**
     * Only displayed in the offline title; it does not affect positions.
     */
    private int offlineCount = 0;

    private OnItemViewClickListener itemClickListener;
    private OnTagItemViewClickListener tagItemClickListener;

    private float spacing;
    private boolean isRightToLeft;
    /**
     * Set by the host; the push tip is shown only while this is true.
     */
    private boolean visibleToUser;
    /**
     * Set once the tip has been shown, so release() can record it as seen even if the hide timer
     * never fired.
     */
    private boolean pushTipsShowing;
    private OnEventItemClickListener eventItemClickListener;
    private Runnable pushTipsHideTask;
    /**
     * Created on the constructing thread's looper; it runs the delayed tip-hide task.
     */
    private final Handler handler = new Handler();
    public FollowListAdapter(Context context){
        this.context = context;
        // The dimension read here is the corner radius given to the content tag on online rows.
        spacing = NiMoApplication.getContext().getResources().getDimension(2131165780);
        // Layout direction is read once, so a direction change needs a new adapter to mirror the
        // tag corners.
        isRightToLeft = CommonUtil.isRtl();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_EMPTY_PANEL and any unmatched type fall through to a bare wrap-content view with no
        // content.
        if(viewType == TYPE_ONLINE_ANCHOR){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_online_item, parent, false);
            return new OnlineAnchorViewHolder(v);
        } else if(viewType == TYPE_OFFLINE_ANCHOR){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_offline_item, parent, false);
            return new OfflineAnchorViewHolder(v);
        } else if (viewType == TYPE_TITLE){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_title, parent, false);
            return new TitleViewHolder(v);
        }else if (viewType == TYPE_EVENT) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_layout, parent, false);
            return new EventLayoutViewHolder(v);
        }
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EmptyPanelViewHolder(v);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        itemClickListener = listener;
    }

    public void setOnTagItemViewClickListener(OnTagItemViewClickListener listener){
        tagItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Online rows start at position 1, after the title, so their list index is position - 1.
        if (holder instanceof OnlineAnchorViewHolder){
            OnlineAnchorViewHolder onlineHolder = (OnlineAnchorViewHolder) holder;
            onlineHolder.itemView.setTag(TYPE_ONLINE_ANCHOR);
            Context context = onlineHolder.itemView.getContext();
            // Online holders are marked non-recyclable, so each online row keeps its own view.
            onlineHolder.setIsRecyclable(false);
            int realPosition = position-1;
            if(realPosition >=0 && realPosition < onlineAnchors.size()){
                AnchorInfoBean bean = onlineAnchors.get(realPosition);
                final AnchorInfoBean anchor = bean;
                if (bean.getRoomImage() != null) {
                    // Only the first screenshot whose key is 2 is loaded; a background drawable is
                    // set first and shows until the image arrives.
                    for (HomeRoomScreenShotBean roomImg : bean.getRoomImage()) {
                        if (roomImg.getKey() == 2) {
                            onlineHolder.icon.setBackground(context.getResources().getDrawable(2131233150));
                            ImageLoadManager.getInstance().with(CommonApplication.getContext()).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                                    .url(roomImg.getUrl()).into(onlineHolder.icon);
                            break;
                        }
                    }
                }

                onlineHolder.avatarView.loadAvatar(anchor.getAnchorImage(),anchor.getDynamicAvatarBoxUrl());

                // An empty room name falls back to a fixed text rather than leaving the row blank.
                String roomName = TextUtils.isEmpty(bean.getRoomName()) ? "LOL is a good game" : bean.getRoomName();
                String gameName = anchor.getTypeLabel();
                if (!TextUtils.isEmpty(gameName)) {
                    onlineHolder.gameNameText.setVisibility(View.VISIBLE);
                    onlineHolder.gameNameText.setText(gameName);
                } else {
                    onlineHolder.gameNameText.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(anchor.getSuperscriptText())){
                    onlineHolder.contentTag.setVisibility(View.VISIBLE);
                    onlineHolder.contentTag.setContentText(anchor.getSuperscriptText());
                    // The rounded corner moves between the last two radius arguments so the tag
                    // mirrors in right-to-left layouts.
                    if(!isRightToLeft){
                        onlineHolder.contentTag.setCornerRadii(0,0,0,spacing);
                    }else{
                        onlineHolder.contentTag.setCornerRadii(0,0,spacing,0);
                    }
                }else {
                    onlineHolder.contentTag.setVisibility(View.GONE);
                }
                onlineHolder.nameText.setText(roomName);
                onlineHolder.anchorText.setText(anchor.getAnchorName());
                // The click listener is attached only if one exists at bind time; a listener set
                // later takes effect on the next rebind.
                if(itemClickListener != null){
                    onlineHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(v, anchor);
                        }
                    });
                }
                onlineHolder.viewerCountText.setText(String.valueOf(anchor.getWatchCount()));
            }
        } else if (holder instanceof EventLayoutViewHolder){
            EventLayoutViewHolder eventHolder = (EventLayoutViewHolder)holder;
            eventHolder.onBindViewHolder(eventList);
        }
        else if(holder instanceof OfflineAnchorViewHolder){
            OfflineAnchorViewHolder offlineHolder = (OfflineAnchorViewHolder) holder;
            holder.itemView.setTag(TYPE_OFFLINE_ANCHOR);
            offlineHolder.setIsRecyclable(true);
            // Offline rows start after the online title, the online rows, the event row, the
            // offline title and the filler if any. For 3 online anchors the offset is 3 + 3 + 1 =
            // 7, so position 7 maps to offline index 0.
            int realPosition = position - (onlineAnchors.size() + 3 + onlineAnchors.size()%2);
            if(realPosition >= 0 && realPosition < offlineAnchors.size()){
                AnchorInfoBean bean = offlineAnchors.get(realPosition);
                final AnchorInfoBean offlineAnchor = bean;
                offlineHolder.avatarView.loadAvatar(offlineAnchor.getAnchorImage(),offlineAnchor.getDynamicAvatarBoxUrl());
                offlineHolder.nameText.setText(offlineAnchor.getAnchorName());
                offlineHolder.fansText.setText(String.format(ResourceUtils.getString(2131756125), bean.getFanCount()));
                // Status 2 means playback, which wins over live (1); otherwise 0.
                int liveStatus = offlineAnchor.isPlayback() > 0 ? 2 : (offlineAnchor.isOnLive()? 1 : 0);
                // A show event is reported on every bind, so scrolling a row back into view
                // reports it again.
                reportStatus(liveStatus, false);
                if(offlineAnchor.nextLiveNoticeTimestamp >0) {
                    // The next-live time uses the device locale with month/day and 24-hour time.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                    String date = TimeUtils.formatMillis(offlineAnchor.nextLiveNoticeTimestamp, sdf);
                    offlineHolder.nextTimeText.setText(ResourceUtils.getString(2131756590) + ": " + date);
                    offlineHolder.nextTimeText.setVisibility(View.VISIBLE);
                    DataTrackerManager.getInstance().onEvent("sys/show/follow_live_preview", null);
                }
                else {
                    offlineHolder.nextTimeText.setVisibility(View.GONE);
                }
                if(itemClickListener != null) {
                    offlineHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click reports the status captured at bind time, then hands the
                            // anchor to the listener.
                            reportStatus(liveStatus, true);
                            itemClickListener.onItemClick(v, offlineAnchor);
                        }
                    });
                }
            }
        }else if (holder instanceof TitleViewHolder){
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            holder.itemView.setTag(TYPE_TITLE);
            // Both extra views are hidden first because the same holder may be reused between the
            // online and offline titles.
            titleHolder.notificationIcon.setVisibility(View.GONE);
            titleHolder.pushTipsText.setVisibility(View.GONE);
            holder.itemView.setTag(TYPE_TITLE);
            titleHolder.setIsRecyclable(true);
            // Position 0 is always the online title; any other title position is the offline one.
            if (position == 0) {
                String title = ResourceUtils.getString(2131756133);
                titleHolder.titleText.setText(title);
                String count = " (" +  onlineCount + ")";
                titleHolder.followCountText.setText(count);
                titleHolder.titleIcon.setImageResource(2131232236);
                titleHolder.notificationIcon.setVisibility(View.VISIBLE);
                titleHolder.notificationIcon.setOnClickListener(this::openPushSettings);
                showPushTipsIfNeeded(titleHolder.pushTipsText);
            }else {
                String title = ResourceUtils.getString(2131756134);
                titleHolder.titleText.setText(title);
                String count = " (" +  offlineCount + ")";
                titleHolder.followCountText.setText(count);
                titleHolder.titleIcon.setImageResource(2131232235);
            }
        }
        else{
            holder.itemView.setTag(TYPE_EMPTY_PANEL);
        }
    }

    private void openPushSettings(View view) {
        PageFly.startPage(context, "com.dallevex.nimo.mine.ui.PushSettingActivity");
    }


    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    private void showPushTipsIfNeeded(View tipsText) {
        // The preference key includes the app version name, so the tip shows again once after each
        // version change.
        boolean hasShowPushSettingTips = (boolean) SharedPreferenceManager.getValue("push_preference", "push" + SystemUtil.getVersionName(context), false);
        LogUtil.log("dq-push-m", "hasShowPushSettingTips=%s,mIsVisibleToUser=%s", hasShowPushSettingTips, visibleToUser);
        if (!hasShowPushSettingTips) {
            // When the page is not visible, the tip stays hidden (the caller has already set it
            // GONE) and nothing is recorded, so it can appear on a later bind.
            if (visibleToUser) {
                tipsText.setVisibility(View.VISIBLE);
                pushTipsShowing = true;

                // Any pending hide task is cancelled before a new one is posted, so rebinding the
                // title restarts the ten-second timer instead of stacking timers.
                handler.removeCallbacks(pushTipsHideTask);
                pushTipsHideTask = () -> {
                    onPushTipsClosed(tipsText);
                };
                handler.postDelayed(pushTipsHideTask, 10 * 1000);
            }

        }else {
            tipsText.setVisibility(View.GONE);
        }
    }

    private void onPushTipsClosed(View tipsText) {
        // Recording the tip before hiding it means a closed tip never reappears for this version.
        markPushTipsShown();
        tipsText.setVisibility(View.GONE);
    }

    /**
     * Call when the page is torn down: a tip that was shown counts as seen, and all pending
     * handler work is dropped so no task touches the views afterwards.
     */
    public void release() {
        if(pushTipsShowing){
            markPushTipsShown();
        }

        handler.removeCallbacksAndMessages(null);
    }

    private void markPushTipsShown() {
        SharedPreferenceManager.init();
        SharedPreferenceManager.putValue("push_preference", "push" + SystemUtil.getVersionName(context), true);
    }

    @Override
    public int getItemCount() {
        // The parity term adds the filler row when the online count is odd.
        int offset = onlineAnchors.size()%2;
        // While fewer online anchors than onlineCount are loaded, the offline title is left out.
        // The offline list is then empty, so only the online title, the online rows, the filler
        // and the event row count. Example: 3 of 3 online and 2 offline gives 3 + 2 + 3 + 1 = 9
        // rows.
        return onlineAnchors.size() < onlineCount ? onlineAnchors.size() + offlineAnchors.size() + 2 + offset
                : onlineAnchors.size() + offlineAnchors.size() + 3 + offset;
    }

    @Override
    public int getItemViewType(int position) {
        // an odd number of online anchors is followed by one empty panel
        boolean hasEmptyBlank = onlineAnchors.size() % 2 == 1;
         // With 3 online anchors: 0 title, 1-3 online, 4 filler, 5 event, 6 offline title, 7
         // onward offline.
         if (hasEmptyBlank) {
            if(position == 0 ){
                return TYPE_TITLE;
            }
            if(position < onlineAnchors.size() + 1 ){
                return TYPE_ONLINE_ANCHOR;
            }
            else if (position == onlineAnchors.size()+ 1) {
                return TYPE_EMPTY_PANEL;
            }
            else if (position == onlineAnchors.size() + 2) {
                return TYPE_EVENT;
            }
            else if (position == onlineAnchors.size() + 3) {
                return TYPE_TITLE;
            }
            else{
                return TYPE_OFFLINE_ANCHOR;
            }
        } else {
            // With 2 online anchors: 0 title, 1-2 online, 3 event, 4 offline title, 5 onward
            // offline.
            if(position == 0 ){
                return TYPE_TITLE;
            }
            if(position < onlineAnchors.size() + 1) {
                return TYPE_ONLINE_ANCHOR;
            }else if(position == onlineAnchors.size() + 1){
                return TYPE_EVENT;
            }
            else if(position == onlineAnchors.size() + 2){
                return TYPE_TITLE;
            } else {
                return TYPE_OFFLINE_ANCHOR;
            }
        }
    }

    public static class OnlineAnchorViewHolder extends AbsViewHolder{
        RelativeLayout rootLayout;
        ImageView icon;
        TextView nameText;
        TextView gameNameText;
        TextView viewerCountText;
        TextView anchorText;
        ImageView viewerIcon;
        AvatarViewV2 avatarView;
        ContentTag contentTag;

        public OnlineAnchorViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root_view);
            icon = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            gameNameText = itemView.findViewById(R.id.game_name);
            viewerCountText = itemView.findViewById(R.id.tv_viewer_count);
            anchorText = itemView.findViewById(R.id.tv_anchor);
            viewerIcon = itemView.findViewById(R.id.iv_viewer);
            avatarView = (AvatarViewV2)itemView.findViewById(R.id.iv_avatar);
            contentTag = (ContentTag) itemView.findViewById(R.id.content_tag);
        }
    }

    public static class OfflineAnchorViewHolder extends AbsViewHolder{
        RelativeLayout rootLayout;
        AvatarViewV2 avatarView;
        TextView nameText;
        TextView fansText;
        ImageView rightIcon;
        TextView nextTimeText;

        public OfflineAnchorViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_root_view);
            avatarView = (AvatarViewV2)itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_anchor_name);
            fansText = itemView.findViewById(R.id.tv_anchor_fans);
            rightIcon = itemView.findViewById(R.id.iv_drawable_right);
            nextTimeText = itemView.findViewById(R.id.txt_next_time);
        }
    }

    public static class EmptyPanelViewHolder extends AbsViewHolder{
        public EmptyPanelViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class TitleViewHolder extends AbsViewHolder{
        ImageView notificationIcon;
        TextView pushTipsText;
        ImageView titleIcon;
        TextView titleText;
        TextView followCountText;
        public TitleViewHolder(View itemView) {
            super(itemView);
            notificationIcon = itemView.findViewById(R.id.iv_notification_icon);
            pushTipsText = itemView.findViewById(R.id.tv_anchor_push_tips);
            titleIcon = itemView.findViewById(R.id.iv_title_icon);
            titleText = itemView.findViewById(R.id.tv_title);
            followCountText = itemView.findViewById(R.id.tv_follow_count);
        }
    }

    /**
     * Only the anchor lists are emptied; the counts and the event list keep their values.
     */
    public void clear(){
        onlineAnchors.clear();
        offlineAnchors.clear();
        notifyDataSetChanged();
    }

    public void addAnchors(List<AnchorInfoBean> anchors){
        // Once the online list is full, every new anchor goes to the offline list.
        if(onlineAnchors.size() >= onlineCount) {
            offlineAnchors.addAll(anchors);
        }else{
            if(onlineAnchors.size() + anchors.size() < onlineCount){
                onlineAnchors.addAll(anchors);
            }else {
                // The batch is split at the number of missing online slots. With onlineCount 5, 3
                // online loaded and 4 incoming, 2 go online and 2 go offline. When the batch
                // exactly fills the online list, the offline part is an empty sublist.
                int onlineCnt = onlineCount - onlineAnchors.size();
                onlineAnchors.addAll(anchors.subList(0, onlineCnt));
                offlineAnchors.addAll(anchors.subList(onlineCnt, anchors.size()));
            }
        }

        notifyDataSetChanged();
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    /**
     * No refresh is triggered; this must be set before addAnchors so the split and the row count
     * use the right value.
     */
    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    /**
     * Only the offline title text uses this value, and it changes on screen only when that title
     * is next bound.
     */
    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    public void setEventList(List<ActivitySubscribeListVo> eventList) {
        this.eventList = eventList;
        if (this.eventList == null){
            this.eventList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public List<ActivitySubscribeListVo> getEventList() {
        return eventList;
    }

    public void setOnEventItemClickListener(OnEventItemClickListener listener){
        eventItemClickListener = listener;
    }

    public interface OnItemViewClickListener{
        void onItemClick(View v, AnchorInfoBean bean);
    }

    public interface OnTagItemViewClickListener{
        void onTagItemClick(AnchorInfoBean anchorInfoBean, AnchorLabelBean labelBean);
    }

    public interface OnEventItemClickListener{
        void onItemClick(View v, ActivitySubscribeListVo eventItem);
    }

    /**
     * The boolean picks the event name: true reports a click and false reports a show. Status 1
     * maps to "live", 2 to "replay", and anything else to "no_live".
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
        LogUtil.log(TAG, "reportParams eventId:%s status:%s", eventId, value);
    }

}
