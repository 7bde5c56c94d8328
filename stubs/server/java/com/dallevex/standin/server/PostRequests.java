/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the new-post answers (hashtags, posting
 * to the feed) that the stand-in of the app's servers answers. Not the app's code; it runs on this
 * machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsReq;
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp;
import com.calnorel.wup.nimo_buss.GentS3PreSignUrlVo;
import com.calnorel.wup.nimo_buss.HashTagList;
import com.calnorel.wup.nimo_buss.HashTagListReq;
import com.calnorel.wup.nimo_buss.HashTagRsp;
import com.calnorel.wup.nimo_buss.InformationFeedVo;
import com.calnorel.wup.nimo_buss.PostContentToFeedReq;
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp;
import com.calnorel.wup.nimo_buss.UploadResourcesDto;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <ul>
 * <li>WUP nimojavaui.hashTagList: the hashtags of hashtags.json (id, name) whose name holds the
 * request's searchWord (any case); an empty word gives them all (the recommended list).</li>
 * <li>WUP nimojavaui.postContentToFeed: the post of the request's user (baseParam's uid; 1001 for
 * no known user), kept in the data store ({@link DataStore#posted()}: author, text, hashtag, the
 * mentioned uids); a hashtag id that hashtags.json does not hold, or a mentioned uid that is no
 * known user or streamer, is refused with 400. The answer carries the post (contentId "post-n").
 * Its pictures are kept with it; an address that the picture bucket ({@link Bucket}) does not
 * hold is refused with 400.</li>
 * <li>WUP nimojavaui.generateS3PreSignUrls: for each key of the request's uploadResources, as many
 * new picture addresses on the bucket as its entries' resourceCount (objectKey the address,
 * preSignUrl its upload address); 1001 for no known user.</li>
 * </ul>
 */
final class PostRequests {

    /** A hashtag of hashtags.json. */
    static final class HashTag {
        String id = "";
        String name = "";
    }

    private final DataStore data;
    private final List<HashTag> hashTags;

    private final Bucket bucket;

    private PostRequests(DataStore data, List<HashTag> hashTags, Bucket bucket) {
        this.data = data;
        this.hashTags = hashTags;
        this.bucket = bucket;
    }

    static void register(DataStore data, WupServants servants, Bucket bucket) throws IOException {
        List<HashTag> tags = RoomPlayRequests.read(data.file("hashtags.json"), new TypeToken<List<HashTag>>() { }.getType());
        PostRequests requests = new PostRequests(data, tags, bucket);
        servants.register(Requests.HOME_SERVANT, "generateS3PreSignUrls", GenerateS3PreSignUrlsReq.class, requests::uploadAddresses);
        servants.register(Requests.HOME_SERVANT, "hashTagList", HashTagListReq.class, requests::hashTags);
        servants.register(Requests.HOME_SERVANT, "postContentToFeed", PostContentToFeedReq.class, requests::post);
    }

    private HashTagList hashTags(HashTagListReq req) {
        String word = req.searchWord == null ? "" : req.searchWord.trim().toLowerCase(Locale.ROOT);
        HashTagList list = new HashTagList();
        list.hashTagList = new ArrayList<>();
        for (HashTag tag : hashTags) {
            if (tag.name.toLowerCase(Locale.ROOT).contains(word)) {
                list.hashTagList.add(new HashTagRsp(tag.id, tag.name));
            }
        }
        return list;
    }

    private PostContentToFeedRsp post(PostContentToFeedReq req) throws WupServants.Failure {
        long uid = req.baseParam == null || req.baseParam.userId == null ? 0 : req.baseParam.userId.lUid;
        if (data.user(uid) == null && data.streamer(uid) == null) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "no user " + uid, null);
        }
        boolean known = req.hashTag == 0;
        for (HashTag tag : hashTags) {
            known |= tag.id.equals(String.valueOf(req.hashTag));
        }
        if (!known) {
            throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no hashtag " + req.hashTag, null);
        }
        List<Long> mentioned = req.atUidList == null ? new ArrayList<>() : new ArrayList<>(req.atUidList);
        for (Long at : mentioned) {
            if (data.user(at) == null && data.streamer(at) == null) {
                throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no user " + at, null);
            }
        }
        List<String> pictures = req.pictures == null ? new ArrayList<>() : new ArrayList<>(req.pictures);
        for (String picture : pictures) {
            if (!bucket.holds(picture)) {
                throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no uploaded picture " + picture, null);
            }
        }
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("authorId", uid);
        post.put("text", req.text);
        post.put("hashTag", req.hashTag);
        post.put("atUids", mentioned);
        post.put("pictures", pictures);
        post.put("createTime", System.currentTimeMillis() / 1000);
        String contentId = "post-" + data.addPost(post);
        PostContentToFeedRsp rsp = new PostContentToFeedRsp();
        rsp.content = new InformationFeedVo();
        rsp.content.contentId = contentId;
        rsp.content.authorId = String.valueOf(uid);
        rsp.content.text = req.text;
        rsp.content.hashTag = req.hashTag;
        rsp.content.postTypeList = req.postTypeList;
        return rsp;
    }

    private GenerateS3PreSignUrlsRsp uploadAddresses(GenerateS3PreSignUrlsReq req) throws WupServants.Failure {
        long uid = req.baseParam == null || req.baseParam.userId == null ? 0 : req.baseParam.userId.lUid;
        if (data.user(uid) == null && data.streamer(uid) == null) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "no user " + uid, null);
        }
        GenerateS3PreSignUrlsRsp rsp = new GenerateS3PreSignUrlsRsp();
        rsp.uploadResourcePreSignUrls = new HashMap<>();
        if (req.uploadResources != null) {
            for (Map.Entry<Integer, ArrayList<UploadResourcesDto>> kind : req.uploadResources.entrySet()) {
                ArrayList<GentS3PreSignUrlVo> urls = new ArrayList<>();
                for (UploadResourcesDto dto : kind.getValue()) {
                    for (int i = 0; i < dto.resourceCount; i++) {
                        String key = Bucket.newKey("post-" + uid, dto.resourceSuffix);
                        urls.add(new GentS3PreSignUrlVo(bucket.address(key), bucket.signed(key)));
                    }
                }
                rsp.uploadResourcePreSignUrls.put(kind.getKey(), urls);
            }
        }
        return rsp;
    }
}
