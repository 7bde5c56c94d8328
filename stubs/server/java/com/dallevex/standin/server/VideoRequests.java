/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the replays' HTTP API that the stand-in
 * of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.CardType;
import com.calnorel.wup.nimo_buss.GetRecreationListReq;
import com.calnorel.wup.nimo_buss.GetRecreationListRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.calnorel.wup.nimo_buss.TrendingVideoReq;
import com.calnorel.wup.nimo_buss.VideoItemView;
import com.calnorel.wup.nimo_buss.VideoPlayPageRecommendReq;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * <p>Reporting a video (`DemandTopReportActivity`), from videoreports.json (reasons: type and text
 * by language, "en" when the language has none): POST
 * /oversea/app/api/v1/liveVideoReport/getVideoReportReason/{country}/{keyType}/{lang} lists the
 * reasons in that language; POST /oversea/app/api/v1/liveVideoReport/videoReport/{country} keeps
 * the report (videoId, reason, reportUid); a report without a user gets 1001, one of an unknown
 * reason or video 400.
 * <p>WUP xyzui.getRecreationList (the explore feed, `EntertainmentFragment`): cards of the region's
 * live rooms (show and game rooms, most viewers first; the request's deeplinkRoomId first when it
 * is live) and of videos.json's replays, a live card and a video card in turn, {@link #FEED_PAGE}
 * cards a page; each list's page context is the offset of its next item (as text), end is 1 once
 * both are used up.
 * <p>WUP nimojavaui.trendingVideoList (the hot videos page, `HotVideosActivity`): videos.json's videos,
 * most played first, whatever the tab (listType: the data has no play counts by period); pageNum
 * from 1, pageSize a page; pageControlView gives the page count and index.
 * <p>GET /{path}.m3u8 (the VOD player engine, reading the video's address): the HLS playlist of the
 * video of videos.json that has this address (its own or a resolution's), {@link #SEGMENT}-second
 * segments over its duration (seconds), ended (a replay); a video without a duration, or an
 * unknown address, 404.
 * <p>POST /oversea/app/api/v1/thumbs-up/video/isFavor (the replay player's like): the likes of the
 * video (resourceId) and whether the request's user (udbUserId with its session) likes it; POST
 * .../thumbs-up/video/favor likes it (cancel 0) or takes the like back (cancel 1), 1001 without a
 * session; both 11086 for an unknown video. The likes are those of videos.json (likes) and the
 * users' of the run.
 */
final class VideoRequests {

    static final int STATUS_READY = 5;
    /** The app's code of a video that does not exist (its error screen's "no such video"). */
    static final int CODE_NO_VIDEO = 11086;
    /** Related videos a page. */
    static final int PAGE = 10;
    /** Explore feed cards a page. */
    static final int FEED_PAGE = 6;
    /** The length of a playlist's segments, in seconds. */
    static final int SEGMENT = 10;

    /** A replay of videos.json. */
    static final class Video {
        String resourceId = "";
        String title = "";
        long anchorId;
        long roomId;
        String videoUrl = "";
        String cover = "";
        long plays;
        /** Its length in seconds (0: not given). */
        long duration;
        /** When it was made, in epoch milliseconds. */
        long created;
        List<Resolution> resolutions = new ArrayList<>();
        /** Its likes given before the run. */
        long likes;
        /** The users who like it in this run. */
        transient Set<Long> likers;
    }

    static final class Resolution {
        String name = "";
        String videoUrl = "";
    }

    /** A reason of videoreports.json. */
    static final class ReportReason {
        int type;
        Map<String, String> texts = new LinkedHashMap<>();
    }

    private final DataStore data;
    private final List<Video> videos;
    private List<ReportReason> reportReasons = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();

    private VideoRequests(DataStore data, List<Video> videos) {
        this.data = data;
        this.videos = videos;
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) throws IOException {
        List<Video> videos = data.readList("videos.json", new TypeToken<List<Video>>() { }.getType());
        VideoRequests requests = new VideoRequests(data, videos);
        requests.reportReasons = data.readList("videoreports.json", new TypeToken<List<ReportReason>>() { }.getType());
        apis.register("POST", "/oversea/app/api/v1/liveVideoReport/getVideoReportReason/([^/]*)/([^/]*)/([^/]*)",
                requests::reportReasons);
        apis.register("POST", "/oversea/app/api/v1/liveVideoReport/videoReport/([^/]*)", requests::report);
        apis.register("POST", "/v1/liveVideo/liveVideoInfo/([^/]*)/([^/]*)", requests::videoInfo);
        apis.register("POST", "/oversea/app/api/v1/thumbs-up/video/isFavor", call -> requests.favor(call, false));
        apis.register("POST", "/oversea/app/api/v1/thumbs-up/video/favor", call -> requests.favor(call, true));
        apis.registerPlain("GET", "(/.+\\.m3u8)", requests::playlist);
        servants.register(Requests.HOME_SERVANT, "getVideoPlayPageRecommend", VideoPlayPageRecommendReq.class,
                requests::related);
        servants.register(Requests.CONFIG_SERVANT, "getRecreationList", GetRecreationListReq.class, requests::feed);
        servants.register(Requests.HOME_SERVANT, "trendingVideoList", TrendingVideoReq.class, requests::trending);
    }

    private LiveVideoListView trending(TrendingVideoReq req) {
        List<Video> listed = new ArrayList<>(videos);
        listed.sort((a, b) -> Long.compare(b.plays, a.plays));
        int size = Math.max(req.pageSize, 1);
        int page = Math.max(req.pageNum, 1);
        LiveVideoListView rsp = new LiveVideoListView();
        rsp.liveVideoViewList = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(page * size, listed.size()); i++) {
            rsp.liveVideoViewList.add(view(listed.get(i)));
        }
        rsp.pageControlView = new PageControlView();
        rsp.pageControlView.count = listed.size();
        rsp.pageControlView.pageSize = size;
        rsp.pageControlView.pageCount = (listed.size() + size - 1) / size;
        rsp.pageControlView.pageIndex = page;
        rsp.iHasMore = page * size < listed.size() ? 1 : 0;
        return rsp;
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
        // The resolution being played: the one of the video's own address.
        String playing = video.resolutions.isEmpty() ? "" : video.resolutions.get(0).name;
        for (Resolution resolution : video.resolutions) {
            if (resolution.videoUrl.equals(video.videoUrl)) {
                playing = resolution.name;
            }
        }
        info.put("videoResolution", playing);
        return info;
    }

    /** The video's likes and the user's like; with change, the user likes it (cancel 0) or no more (1). */
    private synchronized Object favor(HttpApis.Call call, boolean change) throws HttpApis.Refusal {
        JsonObject body = call.json();
        String id = body.has("resourceId") ? body.get("resourceId").getAsString() : "";
        Video video = null;
        for (Video candidate : videos) {
            if (candidate.resourceId.equals(id)) {
                video = candidate;
            }
        }
        if (video == null) {
            throw new HttpApis.Refusal(CODE_NO_VIDEO, "no video " + id);
        }
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        boolean user = data.user(uid) != null && data.sessionValid(uid, token);
        if (video.likers == null) {
            video.likers = new HashSet<>();
        }
        if (change) {
            if (!user) {
                throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
            }
            if (body.has("cancel") && body.get("cancel").getAsInt() == 1) {
                video.likers.remove(uid);
            } else {
                video.likers.add(uid);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("resourceId", video.resourceId);
        result.put("count", video.likes + video.likers.size());
        result.put("favor", user && video.likers.contains(uid));
        return result;
    }

    private Object playlist(HttpApis.Call call) throws HttpApis.Failure {
        String path = call.match.group(1);
        for (Video video : videos) {
            boolean ours = video.videoUrl.endsWith(path);
            for (Resolution resolution : video.resolutions) {
                ours |= resolution.videoUrl.endsWith(path);
            }
            if (ours && video.duration > 0) {
                StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:"
                        + SEGMENT + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
                for (long at = 0, n = 0; at < video.duration; at += SEGMENT, n++) {
                    list.append("#EXTINF:").append(Math.min(SEGMENT, video.duration - at)).append(".0,\n")
                            .append("segment").append(n).append(".ts\n");
                }
                return new HttpApis.Document("application/vnd.apple.mpegurl", list.append("#EXT-X-ENDLIST\n").toString());
            }
        }
        throw new HttpApis.Failure(404, "no playlist " + path);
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

    LiveVideoView view(Video video) {
        return view(data, video);
    }

    /** A replay as the app's lists show it. */
    static LiveVideoView view(DataStore data, Video video) {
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
        view.playDuration = video.duration;
        view.createdTime = video.created;
        view.videoStreamStatus = STATUS_READY;
        view.multiResolutionVideoUrl = new ArrayList<>();
        for (Resolution resolution : video.resolutions) {
            VideoItemView item = new VideoItemView();
            item.resolution = resolution.name;
            item.videoUrl = resolution.videoUrl;
            view.multiResolutionVideoUrl.add(item);
            if (resolution.videoUrl.equals(video.videoUrl)) {
                view.videoResolution = resolution.name;
            }
        }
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

    private Object reportReasons(HttpApis.Call call) {
        String lang = call.match.group(3);
        List<Map<String, Object>> list = new ArrayList<>();
        for (ReportReason reason : reportReasons) {
            String text = reason.texts.get(lang);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", reason.type);
            item.put("reasonText", text != null ? text : reason.texts.getOrDefault("en", ""));
            list.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("reportReasonList", list);
        return result;
    }

    private synchronized Object report(HttpApis.Call call) throws HttpApis.Refusal {
        com.google.gson.JsonObject body = call.json();
        long uid = body.has("reportUid") && !body.get("reportUid").isJsonNull() ? body.get("reportUid").getAsLong() : 0;
        if (uid <= 0) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        int reason = body.has("reason") ? body.get("reason").getAsInt() : 0;
        String videoId = body.has("videoId") && !body.get("videoId").isJsonNull() ? body.get("videoId").getAsString() : "";
        boolean knownReason = false;
        for (ReportReason r : reportReasons) {
            knownReason |= r.type == reason;
        }
        boolean knownVideo = false;
        for (Video video : videos) {
            knownVideo |= video.resourceId.equals(videoId);
        }
        if (!knownReason || !knownVideo) {
            throw new HttpApis.Refusal(Requests.CODE_BAD_REQUEST, "unknown reason or video");
        }
        reports.add(videoId + ":" + reason + ":" + uid);
        return java.util.Collections.singletonMap("reported", reports.size());
    }

    private GetRecreationListRsp feed(GetRecreationListReq req) {
        List<DataStore.Room> rooms = new ArrayList<>();
        for (DataStore.Room room : data.liveRooms(0, req.region)) {
            if (room.templateType != 3) {
                rooms.add(room);
            }
        }
        DataStore.Room linked = data.room(req.deeplinkRoomId);
        if (linked != null && rooms.remove(linked)) {
            rooms.add(0, linked);
        }
        List<Video> shown = new ArrayList<>(videos);
        shown.sort((a, b) -> Long.compare(b.plays, a.plays));
        int room = offset(req.liveRoomPageContext);
        int video = offset(req.videoPageContext);
        ArrayList<Card> cards = new ArrayList<>();
        while (cards.size() < FEED_PAGE && (room < rooms.size() || video < shown.size())) {
            if (room < rooms.size()) {
                Card card = new Card();
                card.cardType = CardType.LIVE_ROOM.getValue();
                card.liveRoomView = new ArrayList<>();
                card.liveRoomView.add(roomView(data, rooms.get(room++)));
                cards.add(card);
            }
            if (video < shown.size() && cards.size() < FEED_PAGE) {
                Card card = new Card();
                card.cardType = CardType.VIDEO.getValue();
                card.liveVideoView = new ArrayList<>();
                card.liveVideoView.add(view(shown.get(video++)));
                cards.add(card);
            }
        }
        GetRecreationListRsp rsp = new GetRecreationListRsp();
        rsp.dataList = new CardList();
        rsp.dataList.cardList = cards;
        rsp.end = room >= rooms.size() && video >= shown.size() ? 1 : 0;
        rsp.liveRoomPageContext = String.valueOf(room).getBytes(StandardCharsets.UTF_8);
        rsp.videoPageContext = String.valueOf(video).getBytes(StandardCharsets.UTF_8);
        return rsp;
    }

    private static int offset(byte[] context) {
        try {
            return context == null || context.length == 0 ? 0 : Integer.parseInt(new String(context, StandardCharsets.UTF_8));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A live room as the app's lists show it. */
    static LiveRoomView roomView(DataStore data, DataStore.Room room) {
        LiveRoomView view = new LiveRoomView();
        view.id = room.id;
        view.anchorId = room.anchorId;
        view.userId = room.anchorId;
        view.roomTheme = room.title;
        view.roomType = room.category;
        DataStore.Category category = data.category(room.category);
        view.roomTypeName = category == null ? "" : category.name;
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        if (streamer != null) {
            view.anchorName = streamer.nick;
            view.anchorAvatarUrl = streamer.avatar;
            view.fanCount = streamer.fans;
        }
        view.viewerNum = room.viewers;
        view.liveStreamStatus = room.live ? 1 : 0;
        view.onlineStatus = room.live ? 1 : 0;
        view.lcid = room.lcid;
        view.businessType = room.businessType;
        view.templateType = room.templateType;
        view.mStreamPkg = RoomRequests.streamPackage(room);
        view.roomScreenshots = new ArrayList<>();
        RoomScreenshotsView shot = new RoomScreenshotsView();
        shot.screenshotKey = 1;
        shot.url = room.cover;
        view.roomScreenshots.add(shot);
        return view;
    }
}
