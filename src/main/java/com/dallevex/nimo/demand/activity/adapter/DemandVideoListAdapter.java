/*
 * Fills a list of related video cards, each showing cover, author avatar, title, author name,
 * play, like and comment counts, duration and date. Videos accumulate through addVideos, which
 * picks a range insert or a full refresh. clearVideos empties the list without notifying, so the
 * next addVideos refreshes everything. Binding reports a show event per card, and tapping a card
 * tells the optional listener, opens the player for that video and sends two tracking events that
 * carry currentVideoId as the viewed video.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.widget.DemandShowLandView;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import huya.com.image.manager.ImageLoadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DemandVideoListAdapter extends RecyclerView.Adapter<AbsViewHolder> {

    private Context context;

    private List<LiveVideoView> videos;

    /**
     * Id of the video being watched. It is used only as the vid value in click tracking and is
     * null until setCurrentVideoId is called.
     */
    private String currentVideoId;

    private DemandShowLandView.IOnClickListener itemClickListener = null;

    /**
     * Once enabled it stays on; binding then sets titles white and never sets them back.
     */
    private boolean whiteTitle = false;

    public DemandVideoListAdapter(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    public void enableWhiteTitle() {
        this.whiteTitle = true;
    }

    /**
     * No notify is sent here; the following addVideos starts from size 0 and so calls
     * notifyDataSetChanged.
     */
    public void clearVideos() {
        videos.clear();
    }

    public void addVideos(List<LiveVideoView> videoViews) {
        int start = videos.size();
        int itemCount = videoViews.size();
        videos.addAll(videoViews);

        // Only a non-empty append to a non-empty list notifies the inserted range, e.g. 10 rows plus
        // 5 new gives (10, 5). Any other case refreshes everything.
        if(start > 0 && itemCount > 0) {
            notifyItemRangeInserted(start, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(DemandShowLandView.IOnClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Every row uses the same card layout and the adapter's own context rather than the
        // parent's.
        View itemView = LayoutInflater.from(context).inflate(R.layout.demand_video_item_layout, viewGroup, false);
        return new VideoItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        // Guards against a bind past the end of the list by leaving the holder as it is.
        if(position >= videos.size()) {
            return;
        }

        if(holder instanceof VideoItemViewHolder) {
            final VideoItemViewHolder videoItemViewHolder = (VideoItemViewHolder) holder;
            final LiveVideoView liveVideoView = videos.get(position);
            if (whiteTitle) {
                videoItemViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
            }
            if(liveVideoView != null) {
                // With no screenshot url, the cover gets the list placeholder directly, so a
                // recycled card does not keep an older cover.
                if(!TextUtils.isEmpty(liveVideoView.showScreenshots)) {
                    ImageLoadManager.getInstance().with(context)
                            .rectRoundCorner(ResourceUtils.getDimensionPixelSize3(R.dimen.dp4))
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

                videoItemViewHolder.titleView.setText(liveVideoView.title);
                videoItemViewHolder.anchorNameView.setText(liveVideoView.author);
                // The play count goes through the lower-suffix count formatter, while likes and
                // comments are shown as raw numbers.
                videoItemViewHolder.playView.setText(NumberConvertUtil.formatCountLowerSuffix(liveVideoView.playNum));
                videoItemViewHolder.likeView.setText(String.valueOf(liveVideoView.upNum));
                videoItemViewHolder.commentView.setText(String.valueOf(liveVideoView.commentCount));

                // playDuration is multiplied by 1000L, so the product is a long; for example, 90
                // gives 90000.
                String time = com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil.formatTime(liveVideoView.playDuration * 1000L);
                videoItemViewHolder.durationView.setText(time);

                // A positive updatedTime wins over createdTime. Zero or less falls back to the
                // creation time, shown as yyyy/MM/dd in the English locale.
                long lastTime = liveVideoView.updatedTime > 0 ? liveVideoView.updatedTime :
                        liveVideoView.createdTime;
                videoItemViewHolder.timeView.setText(TimeUtils.formatMillis(lastTime,
                        new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)));
                // The listener runs before the player is started, and tracking comes last. The
                // position used is the one captured at bind time, not re-read at click.
                videoItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(itemClickListener != null) {
                            itemClickListener.onVideoClick(liveVideoView);
                        }

                        DemandPlayerActivity.startWithCdn(context, liveVideoView.videoUrl,
                                liveVideoView.resourceId, liveVideoView.title,
                                liveVideoView.businessType, liveVideoView.cdnFlag,
                                liveVideoView.videoResolution, liveVideoView.roomId, liveVideoView.anchorId,
                                "video_page_related");

                        // The click event carries the bound position, the room id, the current
                        // video id as vid and the clicked video's id as jumpvid.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("position", String.valueOf(position));
                        params.put("roomid", String.valueOf(liveVideoView.roomId));
                        params.put("vid", currentVideoId);
                        params.put("jumpvid", liveVideoView.resourceId);
                        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/videorecommend",params);
                        VideoReporter.Companion.reportLiveVideoPageClick(position, "video_page_related", liveVideoView, false);
                    }
                });
                // A show event is reported on every bind, so a card scrolled off and back is
                // reported again.
                VideoReporter.Companion.reportLiveVideoPageShow(position, "video_page_related", liveVideoView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setCurrentVideoId(String currentVideoId) {
        this.currentVideoId = currentVideoId;
    }

    /**
     * Holds the card's views, looked up once when the holder is created.
     */
    final static class VideoItemViewHolder extends AbsViewHolder {

        ImageView coverView;
        ImageView avatarView;
        TextView durationView;

        TextView timeView;
        TextView titleView;
        TextView anchorNameView;
        TextView playView;
        TextView likeView;
        TextView commentView;

        private VideoItemViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_clip_cover);
            avatarView = itemView.findViewById(R.id.iv_clip_avatar);
            durationView = itemView.findViewById(R.id.tv_clip_duration);
            timeView = itemView.findViewById(R.id.tv_clip_time);
            titleView = itemView.findViewById(R.id.tv_clip_title);
            anchorNameView = itemView.findViewById(R.id.tv_clip_anchor_name);
            playView = itemView.findViewById(R.id.tv_clip_play);
            likeView = itemView.findViewById(R.id.tv_clip_like);
            commentView = itemView.findViewById(R.id.tv_clip_comment);
        }
    }
}
