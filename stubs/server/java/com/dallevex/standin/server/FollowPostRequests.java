/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the follow tab's posts of followed
 * streamers that the stand-in of the app's servers answers. Not the app's code; it runs on this
 * machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.GetFollowPostFeedReq;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp;
import com.calnorel.wup.nimo_buss.InformationFeedVo;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * WUP nimojavaui.getFollowPostFeed: the posts (posts.json: contentId, authorId, text, createTime in
 * seconds, types: the post types, 1 text, 2 pictures, 3 video; pictures, likes, comments) of the
 * streamers that the caller (baseParam's uid) follows, newest first; postType 1 only those with a
 * video, else all. feedCount a page; syncKey is the offset of the next page (as text), hasMore
 * while posts are left. A guest gets none.
 */
final class FollowPostRequests {

    /** A post (posts.json). */
    static final class Post {
        String contentId = "";
        long authorId;
        String text = "";
        int createTime;
        List<Integer> types = new ArrayList<>();
        List<String> pictures = new ArrayList<>();
        int likes;
        int comments;
    }

    private final DataStore data;
    private final List<Post> posts;

    private FollowPostRequests(DataStore data, List<Post> posts) {
        this.data = data;
        this.posts = posts;
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        List<Post> posts = RoomPlayRequests.read(data.file("posts.json"), new TypeToken<List<Post>>() { }.getType());
        FollowPostRequests requests = new FollowPostRequests(data, posts);
        servants.register(Requests.HOME_SERVANT, "getFollowPostFeed", GetFollowPostFeedReq.class, requests::feed);
    }

    private GetFollowPostFeedRsp feed(GetFollowPostFeedReq req) {
        long uid = req.baseParam == null || req.baseParam.userId == null ? 0 : req.baseParam.userId.lUid;
        List<Post> shown = new ArrayList<>();
        for (Post post : posts) {
            if (uid != 0 && data.follows(uid, post.authorId) && (req.postType != 1 || post.types.contains(3))) {
                shown.add(post);
            }
        }
        shown.sort((a, b) -> Integer.compare(b.createTime, a.createTime));
        int from = 0;
        try {
            from = req.syncKey == null || req.syncKey.isEmpty() ? 0 : Integer.parseInt(req.syncKey);
        } catch (NumberFormatException e) {
            from = 0;
        }
        from = Math.min(Math.max(from, 0), shown.size());
        int to = Math.min(from + Math.max(req.feedCount, 1), shown.size());
        GetFollowPostFeedRsp rsp = new GetFollowPostFeedRsp();
        rsp.content = new ArrayList<>();
        for (Post post : shown.subList(from, to)) {
            rsp.content.add(view(post));
        }
        rsp.hasMore = to < shown.size() ? 1 : 0;
        rsp.syncKey = String.valueOf(to);
        rsp.message = "";
        return rsp;
    }

    private InformationFeedVo view(Post post) {
        InformationFeedVo vo = new InformationFeedVo();
        vo.contentId = post.contentId;
        vo.authorId = String.valueOf(post.authorId);
        DataStore.Streamer streamer = data.streamer(post.authorId);
        if (streamer != null) {
            vo.authorNickName = streamer.nick;
            vo.authorAvatarUrl = streamer.avatar;
        }
        vo.text = post.text;
        vo.createTime = post.createTime;
        vo.postTypeList = new ArrayList<>(post.types);
        vo.pictures = new ArrayList<>(post.pictures);
        vo.likeCount = post.likes;
        vo.commentCount = post.comments;
        vo.follow = 1;
        return vo;
    }
}
