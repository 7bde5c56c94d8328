/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the user page's posts tab (an author's
 * posts, likes, the author's delete) that the stand-in of the app's servers answers. Not the app's
 * code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.DelContentInFeedReq;
import com.calnorel.wup.nimo_buss.DelContentInFeedRsp;
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdReq;
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp;
import com.calnorel.wup.nimo_buss.InformationFeedVo;
import com.calnorel.wup.nimo_buss.LikeTopicReq;
import com.calnorel.wup.nimo_buss.LikeTopicRsp;
import com.calnorel.wup.nimo_buss.UnLikeTopicReq;
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <ul>
 * <li>WUP nimojavaui.getInformationFeedByAuthorId: the posts of authorId, newest first: those of
 * posts.json and those sent with postContentToFeed ({@link DataStore#posted()}, contentId "post-n",
 * with their pictures),
 * less the deleted ones. feedCount a page; syncKey the offset of the next page (as text), hasMore
 * while posts are left. likeCount is the file's likes plus the users' likes; favor 1 when the
 * caller (baseParam's uid) likes it.</li>
 * <li>WUP nimojavaui.likeTopic / unLikeTopic: the caller likes (or no longer likes) topicId; a guest
 * is refused with 1001, an unknown post with 400.</li>
 * <li>WUP nimojavaui.delContentInFeed: deletes contentId; only its author (the caller, who must be
 * the request's authorId) may, anyone else is refused with 400.</li>
 * </ul>
 */
final class AuthorPostRequests {

    private final DataStore data;
    private final List<FollowPostRequests.Post> filed;
    private final Set<String> deleted = new HashSet<>();

    private AuthorPostRequests(DataStore data, List<FollowPostRequests.Post> filed) {
        this.data = data;
        this.filed = filed;
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        List<FollowPostRequests.Post> posts = RoomPlayRequests.read(data.file("posts.json"),
                new TypeToken<List<FollowPostRequests.Post>>() { }.getType());
        AuthorPostRequests requests = new AuthorPostRequests(data, posts);
        servants.register(Requests.HOME_SERVANT, "getInformationFeedByAuthorId", GetInformationFeedByAuthorIdReq.class, requests::feed);
        servants.register(Requests.HOME_SERVANT, "likeTopic", LikeTopicReq.class, requests::likeTopic);
        servants.register(Requests.HOME_SERVANT, "unLikeTopic", UnLikeTopicReq.class, requests::unlike);
        servants.register(Requests.HOME_SERVANT, "delContentInFeed", DelContentInFeedReq.class, requests::delete);
    }

    private static long caller(com.calnorel.wup.nimo_buss.BaseParam base) {
        return base == null || base.userId == null ? 0 : base.userId.lUid;
    }

    /** All posts not deleted, posts.json's and those sent to the feed. */
    private synchronized List<FollowPostRequests.Post> posts() {
        List<FollowPostRequests.Post> all = new ArrayList<>();
        for (FollowPostRequests.Post post : filed) {
            if (!deleted.contains(post.contentId)) {
                all.add(post);
            }
        }
        List<Map<String, Object>> posted = data.posted();
        for (int i = 0; i < posted.size(); i++) {
            Map<String, Object> sent = posted.get(i);
            FollowPostRequests.Post post = new FollowPostRequests.Post();
            post.contentId = "post-" + (i + 1);
            post.authorId = ((Number) sent.get("authorId")).longValue();
            post.text = sent.get("text") == null ? "" : (String) sent.get("text");
            post.createTime = sent.get("createTime") == null ? 0 : ((Number) sent.get("createTime")).intValue();
            post.types.add(1);
            List<?> pictures = (List<?>) sent.get("pictures");
            for (int p = 0; pictures != null && p < pictures.size(); p++) {
                post.pictures.add((String) pictures.get(p));
            }
            if (!post.pictures.isEmpty()) {
                post.types.add(2);
            }
            if (!deleted.contains(post.contentId)) {
                all.add(post);
            }
        }
        return all;
    }

    private synchronized GetInformationFeedByAuthorIdRsp feed(GetInformationFeedByAuthorIdReq req) {
        long uid = caller(req.baseParam);
        List<FollowPostRequests.Post> shown = new ArrayList<>();
        for (FollowPostRequests.Post post : posts()) {
            if (String.valueOf(post.authorId).equals(req.authorId)) {
                shown.add(post);
            }
        }
        shown.sort((a, b) -> Integer.compare(b.createTime, a.createTime));
        int from;
        try {
            from = req.syncKey == null || req.syncKey.isEmpty() ? 0 : Integer.parseInt(req.syncKey);
        } catch (NumberFormatException e) {
            from = 0;
        }
        from = Math.min(Math.max(from, 0), shown.size());
        int to = Math.min(from + Math.max(req.feedCount, 1), shown.size());
        GetInformationFeedByAuthorIdRsp rsp = new GetInformationFeedByAuthorIdRsp();
        rsp.content = new ArrayList<>();
        for (FollowPostRequests.Post post : shown.subList(from, to)) {
            Set<Long> likers = data.postLikers(post.contentId);
            InformationFeedVo vo = new InformationFeedVo();
            vo.contentId = post.contentId;
            vo.authorId = String.valueOf(post.authorId);
            DataStore.Streamer streamer = data.streamer(post.authorId);
            DataStore.User user = data.user(post.authorId);
            vo.authorNickName = streamer != null ? streamer.nick : user != null ? user.nick : "";
            vo.authorAvatarUrl = streamer != null ? streamer.avatar : user != null ? user.avatar : "";
            vo.text = post.text;
            vo.createTime = post.createTime;
            vo.postTypeList = new ArrayList<>(post.types);
            vo.pictures = new ArrayList<>(post.pictures);
            vo.likeCount = post.likes + likers.size();
            vo.favor = likers.contains(uid) ? 1 : 0;
            vo.commentCount = post.comments;
            rsp.content.add(vo);
        }
        rsp.hasMore = to < shown.size() ? 1 : 0;
        rsp.totalCount = shown.size();
        rsp.syncKey = String.valueOf(to);
        rsp.message = "";
        return rsp;
    }

    /** The caller likes topicId (or no longer does), after checking the caller and the post. */
    private void like(com.calnorel.wup.nimo_buss.BaseParam base, String topicId, boolean like) throws WupServants.Failure {
        long uid = caller(base);
        if (data.user(uid) == null && data.streamer(uid) == null) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "no user " + uid, null);
        }
        for (FollowPostRequests.Post post : posts()) {
            if (post.contentId.equals(topicId)) {
                data.likePost(topicId, uid, like);
                return;
            }
        }
        throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no post " + topicId, null);
    }

    private synchronized LikeTopicRsp likeTopic(LikeTopicReq req) throws WupServants.Failure {
        like(req.baseParam, req.topicId, true);
        return new LikeTopicRsp();
    }

    private synchronized UnLikeTopicRsp unlike(UnLikeTopicReq req) throws WupServants.Failure {
        like(req.getBaseParam(), req.getTopicId(), false);
        return new UnLikeTopicRsp();
    }

    private synchronized DelContentInFeedRsp delete(DelContentInFeedReq req) throws WupServants.Failure {
        long uid = caller(req.baseParam);
        for (FollowPostRequests.Post post : posts()) {
            if (post.contentId.equals(req.contentId)) {
                if (post.authorId != uid || !String.valueOf(uid).equals(req.authorId)) {
                    throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "not the author of " + req.contentId, null);
                }
                deleted.add(post.contentId);
                return new DelContentInFeedRsp();
            }
        }
        throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no post " + req.contentId, null);
    }
}
