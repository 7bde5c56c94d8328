/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the replays' HTTP API that the stand-in
 * of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /v1/liveVideo/liveVideoInfo/{resourceId}/{language} (the replay player, `DemandPlayerActivity`):
 * the video of videos.json with that resource id (resourceId, title, anchorId: its streamer, roomId,
 * videoUrl, cover, plays, and resolutions: {name, videoUrl}); its streamer's nick and avatar come
 * from streamers.json. A video that is there is ready to play (stream status 5); an unknown one
 * gets 404.
 */
final class VideoRequests {

    static final int STATUS_READY = 5;
    static final int CODE_NO_VIDEO = 404;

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

    static void register(DataStore data, HttpApis apis) throws IOException {
        List<Video> videos = data.readList("videos.json", new TypeToken<List<Video>>() { }.getType());
        VideoRequests requests = new VideoRequests(data, videos);
        apis.register("POST", "/v1/liveVideo/liveVideoInfo/([^/]*)/([^/]*)", requests::videoInfo);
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
            throw new HttpApis.Refusal(CODE_NO_VIDEO, "no video " + id);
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
}
