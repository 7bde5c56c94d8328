/*
 * Fills a list of video cards for the tab, hashtag or trending list on the video page, and
 * highlights as playing the card whose id matches currentVideoId. listType, set from outside,
 * decides the source tag sent with every show and click report and with the player start. Videos
 * accumulate through addVideos with a range insert or a full refresh, while clearVideos empties
 * the list without notifying. Tapping a card opens the player, and its avatar, author name and
 * time views open the author's live room or personal page instead.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.demand.activity.DemandInfoFragment;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.SimpleLiveRoomView;

import huya.com.image.manager.ImageLoadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TabVideoListAdapter extends RecyclerView.Adapter<AbsViewHolder> {

    private Context context;

    private List<LiveVideoView> videos;

    /**
     * Id of the video now playing; the card whose resourceId equals it is drawn as playing.
     * TextUtils.equals treats two nulls as equal.
     */
    private String currentVideoId;

    /**
     * Picks the source tag; null or any value without its own branch falls back to the tab tag.
     */
    private DemandInfoFragment.TabVideoListType listType;

    public TabVideoListAdapter(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    /**
     * No notify here; the next addVideos starts from size 0 and refreshes the whole list.
     */
    public void clearVideos() {
        videos.clear();
    }

    public void addVideos(List<LiveVideoView> videoViews) {
        int start = videos.size();
        int itemCount = videoViews.size();
        videos.addAll(videoViews);
        // Only a non-empty append to a non-empty list notifies the inserted range, e.g. 6 rows plus
        // 6 new gives (6, 6). Any other case refreshes everything.
        if(start > 0 && itemCount > 0) {
            notifyItemRangeInserted(start, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.tab_video_item_layout, viewGroup, false);
        return new TabVideoListAdapter.VideoItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, final int position) {
        // Skips a bind past the end of the list, leaving the holder unchanged.
        if(position >= videos.size()) {
            return;
        }

        if(holder instanceof VideoItemViewHolder) {
            final VideoItemViewHolder videoItemViewHolder = (VideoItemViewHolder) holder;
            final LiveVideoView liveVideoView = videos.get(position);

            if(liveVideoView != null) {
                // A missing screenshot url sets the placeholder directly, so a recycled card never
                // keeps another video's cover.
                if(!TextUtils.isEmpty(liveVideoView.showScreenshots)) {
                    ImageLoadManager.getInstance().with(context)
                            .rectRoundCorner(ResourceUtils.getDimensionPixelSize3(R.dimen.dp4), 1001)
                            .placeHolder(R.drawable.place_holder_list)
                            .url(liveVideoView.showScreenshots)
                            .into(videoItemViewHolder.coverView);
                } else {
                    videoItemViewHolder.coverView.setImageResource(R.drawable.place_holder_list);
                }

                if(!TextUtils.isEmpty(liveVideoView.authorAvatarUrl)) {
                    ImageLoadManager.getInstance().with(context)
                            .asCircle()
                            .placeHolder(R.drawable.place_holder_avatar_circle)
                            .url(liveVideoView.authorAvatarUrl)
                            .into(videoItemViewHolder.avatarView);
                }

                // The label is shown only when dotType is exactly 1.
                videoItemViewHolder.labelView.setVisibility(liveVideoView.dotType == 1 ? View.VISIBLE : View.GONE);

                // Both branches set the animation visibility, title color and title start margin,
                // because a recycled holder may still carry the playing look from another video.
                if(TextUtils.equals(liveVideoView.resourceId, currentVideoId)) {
                    videoItemViewHolder.playingAnimView.setVisibility(View.VISIBLE);
                    videoItemViewHolder.titleView.setTextColor(ResourceUtils.getColor5(context, R.color.common_text_purple));
                    ((FrameLayout.LayoutParams)videoItemViewHolder.titleView.getLayoutParams())
                            .setMarginStart(ResourceUtils.getDimensionPixelSize3(R.dimen.dp16));
                } else {
                    videoItemViewHolder.playingAnimView.setVisibility(View.GONE);
                    videoItemViewHolder.titleView.setTextColor(ResourceUtils.getColor5(context, R.color.common_text_level1));
                    ((FrameLayout.LayoutParams)videoItemViewHolder.titleView.getLayoutParams()).setMarginStart(0);
                }
                videoItemViewHolder.titleView.setText(liveVideoView.title);
                videoItemViewHolder.anchorNameView.setText(liveVideoView.author);
                // The play count goes through the K-style count formatter.
                videoItemViewHolder.playView.setText(NumberConvertUtil.formatCountWithK(liveVideoView.playNum));

                // The duration, multiplied by 1000L into a long, is formatted once. That string is
                // then passed with the same long value to the two-argument formatTime, whose
                // result is shown.
                String time = com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil.formatTime(liveVideoView.playDuration * 1000L);
                videoItemViewHolder.durationView.setText(TimeUtil.formatTime(time, liveVideoView.playDuration * 1000L));

                // A positive updatedTime is shown in preference to createdTime, as yyyy/MM/dd in
                // the English locale.
                long lastTime = liveVideoView.updatedTime > 0 ? liveVideoView.updatedTime :
                        liveVideoView.createdTime;
                videoItemViewHolder.timeView.setText(TimeUtils.formatMillis(lastTime,
                        new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)));

                // A live status of 1 in the author's room info shows the streaming animation and a
                // colored double border on the avatar. Missing room info or any other status hides
                // the animation and makes both borders transparent.
                if (liveVideoView.authorLiveRoomInfo != null && liveVideoView.authorLiveRoomInfo.liveStreamStatus == 1) {
                    videoItemViewHolder.streamingAnimView.setVisibility(View.VISIBLE);
                    videoItemViewHolder.avatarShapeView.setBorderColor(ResourceUtils.getColor4(R.color.color_e6175c));
                    videoItemViewHolder.avatarShapeView.setSecondBorderColor(ResourceUtils.getColor4(R.color.white));
                } else {
                    videoItemViewHolder.streamingAnimView.setVisibility(View.GONE);
                    videoItemViewHolder.avatarShapeView.setBorderColor(ResourceUtils.getColor4(R.color.color_transparent));
                    videoItemViewHolder.avatarShapeView.setSecondBorderColor(ResourceUtils.getColor4(R.color.color_transparent));
                }

                ((RecyclerView.LayoutParams)videoItemViewHolder.itemView.getLayoutParams()).setMarginStart(position == 0 ? ResourceUtils.getDimensionPixelSize3(R.dimen.dp16) : 0);
                // Just above, only the first row gets a start margin of dp16 and every other row
                // gets 0, set on each bind since holders are recycled. A card tap sends the tab
                // click and page click reports before starting the player with the list's source
                // tag.
                videoItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        VideoReporter.Companion.reportVideoPageTabClick(
                                position,
                                liveVideoView.resourceId,
                                String.valueOf(liveVideoView.authorId)
                        );
                        VideoReporter.Companion.reportLiveVideoPageClick(position, getSourceTag(), liveVideoView, false);

                        DemandPlayerActivity.startWithCdn(context, liveVideoView.videoUrl,
                                liveVideoView.resourceId, liveVideoView.title,
                                liveVideoView.businessType, liveVideoView.cdnFlag,
                                liveVideoView.videoResolution, liveVideoView.roomId, liveVideoView.anchorId, getSourceTag());
                    }
                });

                View.OnClickListener authorOnClickListener = new View.OnClickListener() {//打开直播间，未开播时打开个人主页

                    @Override
                    public void onClick(View view) {

                        SimpleLiveRoomView liveRoomView = liveVideoView.authorLiveRoomInfo;

                        // Goes to the live room only when the status is 1 and both the room id and
                        // anchor id are positive. Otherwise, including when room info is missing,
                        // it opens the personal page for authorId.
                        if (liveRoomView != null && liveRoomView.liveStreamStatus == 1 && liveRoomView.id > 0 && liveRoomView.anchorId > 0) {
                            LivingFloatingVideoUtil.gotoLivingRoomById(
                                    context,
                                    liveRoomView.anchorId,
                                    liveRoomView.id,
                                    liveRoomView.templateType,
                                    "videocard_trendingvideo"
                            );
                        } else {
                            PersonalUtil.Companion.openPersonal(context, liveVideoView.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal());
                        }

                        // Reported with true as the last argument, unlike the card tap, after
                        // navigation has been started.
                        VideoReporter.Companion.reportLiveVideoPageClick(position, getSourceTag(), liveVideoView, true);
                    }
                };

                // The avatar frame, avatar image, author name and time all share this one
                // listener.
                videoItemViewHolder.avatarShapeView.setOnClickListener(authorOnClickListener);
                videoItemViewHolder.avatarView.setOnClickListener(authorOnClickListener);
                videoItemViewHolder.anchorNameView.setOnClickListener(authorOnClickListener);
                videoItemViewHolder.timeView.setOnClickListener(authorOnClickListener);


                // A show event goes out on every bind, so rebinding the same card reports it
                // again.
                VideoReporter.Companion.reportLiveVideoPageShow(position, getSourceTag(), liveVideoView);
            }
        }
    }

    /**
     * Maps listType to the report and player source tag; for example, TYPE_HOT_VIDEO gives
     * video_page_trending, and null gives video_page_tabs.
     */
    private String getSourceTag(){
        if(listType == DemandInfoFragment.TabVideoListType.TYPE_TAB_ID){
            return "video_page_tabs";
        }else if(listType == DemandInfoFragment.TabVideoListType.TYPE_HASH_TAG){
            return "video_page_hastag";
        }else if(listType == DemandInfoFragment.TabVideoListType.TYPE_HOT_VIDEO){
            return "video_page_trending";
        }else {
            return "video_page_tabs";
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setCurrentVideoId(String currentVideoId) {
        this.currentVideoId = currentVideoId;
    }

    public void setListType(DemandInfoFragment.TabVideoListType listType) {
        this.listType = listType;
    }

    /**
     * Holds the card's views, looked up once per holder.
     */
    final static class VideoItemViewHolder extends AbsViewHolder {

        ImageView coverView;
        ImageView avatarView;
        TextView durationView;

        TextView timeView;
        TextView titleView;
        TextView anchorNameView;
        TextView playView;
        TextView labelView;
        NiMoAnimationView playingAnimView;
        NiMoShapeView avatarShapeView;
        NiMoAnimationView streamingAnimView;

        private VideoItemViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_clip_cover);
            avatarView = itemView.findViewById(R.id.iv_clip_avatar);
            durationView = itemView.findViewById(R.id.tv_clip_duration);
            timeView = itemView.findViewById(R.id.tv_clip_time);
            titleView = itemView.findViewById(R.id.tv_clip_title);
            anchorNameView = itemView.findViewById(R.id.tv_clip_anchor_name);
            playView = itemView.findViewById(R.id.tv_clip_play);
            labelView = itemView.findViewById(R.id.tv_label);
            playingAnimView = itemView.findViewById(R.id.anim_playing);
            avatarShapeView = itemView.findViewById(R.id.shape_avatar);
            streamingAnimView = itemView.findViewById(R.id.anim_streaming);
        }
    }
}
