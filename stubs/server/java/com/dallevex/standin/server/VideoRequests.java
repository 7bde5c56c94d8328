/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the replays' HTTP API that the stand-in
 * of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.VideoPlayPageRecommendReq;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /v1/liveVideo/liveVideoInfo/{resourceId}/{language} (the replay player, `DemandPlayerActivity`):
 * the video of videos.json with that resource id (resourceId, title, anchorId: its streamer, roomId,
 * videoUrl, cover, plays, and resolutions: {name, videoUrl}); its streamer's nick and avatar come
 * from streamers.json. A video that is there is ready to play (stream status 5); an unknown one
 * gets 11086 (no such video) with only its resource id.
 * <p>WUP nimojavaui.getVideoPlayPageRecommend (the info tab's related videos): the other videos of
 * videos.json, the request's streamer's (anchorId) first, then those of its game (gameId: the
 * category of the video's room), then the rest, most played first, {@link #PAGE} a page; the
 * page context is the offset of the next page (as text), hasMore while videos are left. The
 * current video is the one whose resource id, past its first two characters, is currentVid (the
 * id the app derives from it).
 */
final class VideoRequests {

    static final int STATUS_READY = 5;
    /** The app's code of a video that does not exist (its error screen's "no such video"). */
    static final int CODE_NO_VIDEO = 11086;
    /** Related videos a page. */
    static final int PAGE = 10;

    /** A replay of videos.json. */
    static final class Video {
        String resourceId = "";
        String title = "";
        long anchorId;
        long roomId;
        String videoUrl = "";
        String cover = "";
        long plays;
        List<Resolution> resolutions = new ArrayList<>();
    }

    static final class Resolution {
        String name = "";
        String videoUrl = "";
    }

    private final DataStore data;
    private final List<Video> videos;

    private VideoRequests(DataStore data, List<Video> videos) {
        this.data = data;
        this.videos = videos;
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) throws IOException {
        List<Video> videos = data.readList("videos.json", new TypeToken<List<Video>>() { }.getType());
        VideoRequests requests = new VideoRequests(data, videos);
        apis.register("POST", "/v1/liveVideo/liveVideoInfo/([^/]*)/([^/]*)", requests::videoInfo);
        servants.register(Requests.HOME_SERVANT, "getVideoPlayPageRecommend", VideoPlayPageRecommendReq.class,
                requests::related);
    }

    private Object videoInfo(HttpApis.Call call) throws HttpApis.Refusal {
        String id = call.match.group(1);
        Video video = null;
        for (Video candidate : videos) {
            if (candidate.resourceId.equals(id)) {
                video = candidate;
            }
        }
        if (video == null) {
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("resourceId", id);
            throw new HttpApis.Refusal(CODE_NO_VIDEO, "no video " + id, none);
        }
        DataStore.Streamer streamer = data.streamer(video.anchorId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", video.resourceId);
        info.put("resourceId", video.resourceId);
        info.put("type", "2");
        info.put("title", video.title);
        info.put("anchorId", video.anchorId);
        info.put("authorId", video.anchorId);
        info.put("roomId", video.roomId);
        DataStore.Room room = data.room(video.roomId);
        info.put("gameId", room != null ? room.category : 0);
        info.put("businessType", 1);
        info.put("templateType", 1);
        if (streamer != null) {
            info.put("anchorName", streamer.nick);
            info.put("author", streamer.nick);
            info.put("anchorAvatarUrl", streamer.avatar);
            info.put("authorAvatarUrl", streamer.avatar);
        }
        info.put("videoUrl", video.videoUrl);
        info.put("showScreenshots", video.cover);
        info.put("shareScreenshot", video.cover);
        info.put("playNum", video.plays);
        info.put("videoStreamStatus", STATUS_READY);
        List<Map<String, Object>> streams = new ArrayList<>();
        for (Resolution resolution : video.resolutions) {
            Map<String, Object> stream = new LinkedHashMap<>();
            stream.put("resolution", resolution.name);
            stream.put("videoUrl", resolution.videoUrl);
            stream.put("sRscID", video.resourceId);
            streams.add(stream);
        }
        info.put("multiResolutionVideoUrl", streams);
        info.put("videoResolution", video.resolutions.isEmpty() ? "" : video.resolutions.get(0).name);
        return info;
    }

    private LiveVideoListView related(VideoPlayPageRecommendReq req) {
        List<Video> others = new ArrayList<>();
        for (Video video : videos) {
            if (!String.valueOf(req.currentVid).equals(idPast2(video.resourceId))) {
                others.add(video);
            }
        }
        others.sort((a, b) -> {
            int rank = Integer.compare(rank(a, req), rank(b, req));
            return rank != 0 ? rank : Long.compare(b.plays, a.plays);
        });
        int from = 0;
        if (req.pageContext != null && req.pageContext.length > 0) {
            from = Integer.parseInt(new String(req.pageContext, StandardCharsets.UTF_8));
        }
        int to = Math.min(others.size(), from + PAGE);
        LiveVideoListView view = new LiveVideoListView();
        view.liveVideoViewList = new ArrayList<>();
        for (Video video : others.subList(Math.min(from, to), to)) {
            view.liveVideoViewList.add(view(video));
        }
        view.iHasMore = to < others.size() ? 1 : 0;
        view.pageContext = String.valueOf(to).getBytes(StandardCharsets.UTF_8);
        return view;
    }

    private static String idPast2(String resourceId) {
        try {
            return String.valueOf(Long.parseLong(resourceId.substring(2)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** 0: the request's streamer's, 1: of its game, 2: another. */
    private int rank(Video video, VideoPlayPageRecommendReq req) {
        if (video.anchorId == req.anchorId) {
            return 0;
        }
        DataStore.Room room = data.room(video.roomId);
        return room != null && room.category == req.gameId ? 1 : 2;
    }

    private LiveVideoView view(Video video) {
        LiveVideoView view = new LiveVideoView();
        view.id = video.resourceId;
        view.resourceId = video.resourceId;
        view.title = video.title;
        view.anchorId = video.anchorId;
        view.authorId = video.anchorId;
        view.roomId = video.roomId;
        view.videoUrl = video.videoUrl;
        view.showScreenshots = video.cover;
        view.shareScreenshot = video.cover;
        view.playNum = video.plays;
        view.videoStreamStatus = STATUS_READY;
        DataStore.Streamer streamer = data.streamer(video.anchorId);
        if (streamer != null) {
            view.anchorName = streamer.nick;
            view.author = streamer.nick;
            view.anchorAvatarUrl = streamer.avatar;
            view.authorAvatarUrl = streamer.avatar;
        }
        DataStore.Room room = data.room(video.roomId);
        if (room != null) {
            view.gameId = room.category;
            DataStore.Category category = data.category(room.category);
            view.gameName = category != null ? category.name : "";
        }
        return view;
    }
}
