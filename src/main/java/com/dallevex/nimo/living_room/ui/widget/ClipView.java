/*
 * Card for one recorded clip (LiveVideoView) in the living room. setData stores the clip, logs a
 * show event and fills the cover, title, avatar, author, play and comment counts and duration. A
 * click on the card opens DemandPlayerActivity with the clip's URL, id, CDN flag, resolution, room
 * and anchor ids. A click on the "more" label opens a web page of clips for the current streamer.
 * Both click handlers read videoData, so they do nothing until setData has run with non-null data;
 * trackVideoEvent serves the show event and both clicks.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;

public class ClipView extends FrameLayout {
    private ImageView coverImage;
    private TextView contentText;
    private ImageView avatarImage;
    private TextView anchorNameText;
    private TextView playCountText;
    private TextView commentCountText;
    private TextView durationText;
    /**
     * Last clip passed to setData; null until then, which is what disables both click handlers.
     */
    private LiveVideoView videoData;

    public ClipView(Context context) {
        super(context);
        initView(context);
    }

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor, so each way of creating the view inflates the layout and
     * finds the child views.
     */
    private void initView(Context context) {
        // With this as the root, the layout is attached to this FrameLayout and inflate returns
        // this, so the click listener below covers the whole card.
        View view = LayoutInflater.from(context).inflate(R.layout.living_room_anchor_tab_popular_clip, this);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoData != null) {
                    String vid = videoData.resourceId;
                    String videoUrl = videoData.videoUrl;
                    int businessType = videoData.businessType;
                    String videoTitle = videoData.title;
                    String resolution = videoData.videoResolution;
                    int cdnFlag = videoData.cdnFlag;
                    long roomId = videoData.roomId;
                    long anchorId = videoData.anchorId;
                    // The click is logged before the player starts, using the same vid key as the
                    // show event.
                    trackVideoEvent(videoData, "usr/click/liveroom_popular_clip");
                    // Uses the application context, not the view's context, and passes
                    // "liveroom_recommend" as the source tag.
                    DemandPlayerActivity.startWithCdn(NiMoApplication.getContext(), videoUrl, vid, videoTitle, businessType, cdnFlag, resolution, roomId, anchorId, "liveroom_recommend");
                }
            }
        });
        view.findViewById(R.id.tv_clip_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoData != null) {
                    trackVideoEvent(videoData, "usr/click/liveroom_popular_clip_more");
                    // The streamer id comes from LivingRoomManager's current room, not from
                    // videoData.anchorId, and the title is the localized popular-clip string.
                    String url = Constant.TAG_VIDEO_URL + "?_streamerId=" + LivingRoomManager.getInstance().getAnchorId() + "&_tabId=3&_title=" + ResourceUtils.getString(com.dallevex.nimo.R.string.popular_clip) + "&_layout=0&_rank=3";
                    url = UrlUtil.appendCommonParamsWithClang(url, false);
                    // context is the initView parameter, captured by the anonymous listener.
                    WebBrowserActivity.startPage(context, url, "");
                }
            }
        });
        coverImage = view.findViewById(R.id.iv_clip_cover);
        contentText = view.findViewById(R.id.tv_clip_content);
        avatarImage = view.findViewById(R.id.iv_clip_avatar);
        anchorNameText = view.findViewById(R.id.tv_clip_anchor_name);
        playCountText = view.findViewById(R.id.tv_clip_play);
        commentCountText = view.findViewById(R.id.tv_clip_comment);
        durationText = view.findViewById(R.id.tv_clip_duration);
        // The duration label's black background with dp4 corners is built in code here rather than
        // in the layout.
        durationText.setBackground(new CornersDrawable(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_000000), NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp4)));
    }

    private void trackVideoEvent(LiveVideoView videoData, String eventId) {
        // A null or empty resource id drops the event, so clips without an id are never tracked
        // for show or click.
        if (!TextUtils.isEmpty(videoData.resourceId)) {
            HashMap<String, String> trackerMap = new HashMap<>();
            trackerMap.put("vid", videoData.resourceId);
            DataTrackerManager.getInstance().trackEvent(eventId, trackerMap);
        }
    }

    public void setData(LiveVideoView data) {
        // Null data is ignored, so the previous clip and its text stay on screen.
        if (data != null) {
            this.videoData = data;
            // Each call logs a show event, so binding the same clip twice logs it twice.
            trackVideoEvent(data, "sys/show/liveroom_popular_clip");
            String showScreenshots = data.showScreenshots;
            // An empty cover URL skips loading and leaves whatever image the view already had.
            if (!TextUtils.isEmpty(showScreenshots)) {
                ImageLoadManager.getInstance().with(getContext()).url(showScreenshots).into(coverImage);
            }
            contentText.setText(data.title);
            String authorAvatarUrl = data.authorAvatarUrl;
            if (!TextUtils.isEmpty(authorAvatarUrl)) {
                ImageLoadManager.getInstance().with(getContext()).asCircle()
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                        .url(authorAvatarUrl).into(avatarImage);
            }
            // An empty author leaves the previous name in place, unlike the title, which is always
            // overwritten.
            if(!TextUtils.isEmpty(data.author)){
                anchorNameText.setText(data.author);
            }
            playCountText.setText(String.valueOf(data.playNum));
            commentCountText.setText(String.valueOf(data.commentCount));
            // playDuration is treated as seconds; the 1000L literal makes the multiply long, so 95
            // becomes 95,000 ms with no int overflow.
            String time = TimeUtil.formatTime(data.playDuration * 1000L);
            durationText.setText(time);
        }
    }
}
