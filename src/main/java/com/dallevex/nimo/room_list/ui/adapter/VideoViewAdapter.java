/*
 * Binds LiveVideoViewBean entries to video rows showing cover, title, duration, relative update
 * time and play count, and opens the on-demand player when a row is tapped. Corner radii for the
 * game name background are built once in the constructor from the layout direction and reused on
 * every bind. setVideos replaces the list reference and refreshes the rows; until it receives a
 * non-empty list, the adapter reports no rows.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TimePersonalityUtil;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.repository.home.bean.LiveVideoViewBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class VideoViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private Context context;
	/**
	 * Holds the view most recently inflated in onCreateViewHolder; each holder keeps its own
	 * reference to its view.
	 */
	private View itemView;
    public List<LiveVideoViewBean> videos;
    private float[] cornerRadii;

	public VideoViewAdapter(Context context) {
       this.context = context;
        // The radius comes from the pt_4 dimension, resolved through the application context.
        float radius = NiMoApplication.getContext().getResources().getDimension(R.dimen.pt_4);
        // mirrored corners for right-to-left layouts
        if (CommonUtil.isLayoutRTL()) {
            // Eight values form four x/y radius pairs; this branch rounds the second and fourth
            // pairs, the other branch the first and third.
            cornerRadii = new float[]{0,0,radius,radius,0,0,radius,radius};
        } else {
            cornerRadii = new float[]{radius,radius,0,0,radius,radius,0,0};
        }
	}

	public void setVideos(List<LiveVideoViewBean> videos){
        // A null or empty list is ignored, so the previous videos stay on screen; a non-empty list
        // is kept by reference, not copied.
        if (videos != null && videos.size() > 0){
            this.videos = videos;
            notifyDataSetChanged();
        }
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context).inflate(R.layout.game_region_video_item_layout, null);
		return new VideoViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
	    if (videos == null || videos.size() == 0){
	        return;
        }

		final LiveVideoViewBean video = videos.get(position);
        VideoViewHolder gameHolder = (VideoViewHolder) holder;
        gameHolder.titleText.setText(video.getTitle());
		// The duration is passed to TimeUtils as a long; the next line shows the update time in
		// relative form through TimePersonalityUtil.
		gameHolder.durationText.setText((TimeUtils.formatDuration(video.getPlayDuration().longValue())) + "");
        gameHolder.playTimeText.setText((TimePersonalityUtil.formatRelativeTime(video.getUpdatedTime())) + "");
        gameHolder.playNumText.setText(video.getPlayNum() + "");
		if (!CommonUtil.isEmpty(video.getShowScreenshots())) {
			ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(video.getShowScreenshots()).into(gameHolder.coverImage);
		} else {
			// Clearing stops a recycled row from showing the previous video's cover.
			gameHolder.coverImage.setImageDrawable(null);
		}
        // Applies the precomputed cornerRadii with a transparent fill to the game name view on
        // every bind.
        CommonUtil.setRoundBackground(gameHolder.gameNameText,cornerRadii, context.getResources().getColor(R.color.color_transparents));

        gameHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // video is final, so the click opens the player for the entry bound to this row,
                // passing its URL, resource id, title and business type along with the
                // "game_region_video" source tag.
                DemandPlayerActivity.startWithTitle(context,video.getVideoUrl(),video.getResourceId(),
                        video.getTitle(),video.getBusinessType(), 0, 0, "game_region_video");
            }
        });
	}

	@Override
	public int getItemCount() {
		// A null list, before any non-empty setVideos call, counts as zero rows.
		return videos != null ? videos.size() : 0;
	}

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView gameNameText;
        public TextView titleText;
        public TextView durationText;
        public TextView playTimeText;
        public TextView playNumText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.game_cover);
            gameNameText = itemView.findViewById(R.id.game_name);
            titleText = itemView.findViewById(R.id.tv_game_zoom_title);
            durationText = itemView.findViewById(R.id.game_video_dur_time);
            playTimeText = itemView.findViewById(R.id.tv_game_play_time);
            playNumText = itemView.findViewById(R.id.tv_game_play_num);
        }

    }
}
