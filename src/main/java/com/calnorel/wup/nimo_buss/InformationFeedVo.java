/*
 * Holds one feed item's author, text, media, counters and tag data as a JceStruct that can also be
 * passed between Android components as a Parcelable. Each of the 23 fields is tied to a fixed tag
 * from 0 to 22, and writeTo and readFrom handle them in the same tag order with the same numbers,
 * so a change to one method must be mirrored in the other. Parceling reuses that encoding:
 * writeToParcel runs writeTo and stores the bytes, and CREATOR feeds those bytes to readFrom on a
 * new instance. equals, hashCode and display each cover all 23 fields in that same tag order, and
 * readFrom relies on six static seed objects shared by every instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All fields are public and mutable, and the getters and setters return and assign them directly
 * with no checks or copies, so a list passed to a setter stays shared with the caller.
 */
public class InformationFeedVo extends JceStruct implements Parcelable, Cloneable {
    // Parcels carry the JCE-encoded bytes of the struct.
    public static final Parcelable.Creator<InformationFeedVo> CREATOR = new Parcelable.Creator() {

        // Lets Android allocate typed arrays of this struct, e.g. a size of 3 yields an
        // InformationFeedVo[3] whose slots are all null.
        public Object[] newArray(int size) {
            return new InformationFeedVo[size];
        }

        // Delegates to parseFromParcel, so the Parcel must be positioned at the byte array that
        // writeToParcel wrote.
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public InformationFeedVo parseFromParcel(Parcel parcel) {
            // createByteArray is the read counterpart of writeByteArray in writeToParcel, so the
            // two calls must stay paired.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            // A fresh instance starts from the field initializers, and readFrom then replaces the
            // fields tag by tag.
            InformationFeedVo informationFeedVo = new InformationFeedVo();
            informationFeedVo.readFrom(jceInputStream);
            return informationFeedVo;
        }
    };
    /**
     * Static seeds for readFrom, created on its first call and then reused by every later call on
     * any instance; each list seed holds exactly one element of that list's element type.
     */
    static ArrayList<AtUserInfo> cache_atUserInfoList;
    static HashTagVo cache_hashTagVo;
    static ArrayList<String> cache_pictures;
    static ArrayList<Integer> cache_postTypeList;
    static ArrayList<String> cache_tagIdList;
    static VideoContentVo cache_videoContentVo;
    /**
     * Reference fields start as null for lists and nested structs and as an empty string for text
     * fields; writeTo leaves out any of them that is null.
     */
    public ArrayList<AtUserInfo> atUserInfoList = null;
    public int auditStatus = 0;
    public String authorAvatarUrl = "";
    public String authorId = "";
    public String authorNickName = "";
    public int commentCount = 0;
    public String contentId = "";
    public int createTime = 0;
    public int favor = 0;
    public int follow = 0;
    public HashTagVo hashTagVo = null;
    public int hashTag = 0;
    public int likeCount = 0;
    /**
     * nimoId is the only long field and travels under tag 20.
     */
    public long nimoId = 0;
    public ArrayList<String> pictures = null;
    public int postSource = 0;
    public ArrayList<Integer> postTypeList = null;
    public int shareCount = 0;
    public int streamStatus = 0;
    public ArrayList<String> tagIdList = null;
    public String text = "";
    public VideoContentVo videoContentVo = null;
    public String wideToHeight = "";

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Passes each field's own initializer value through its setter, so the result matches the
     * declared defaults: empty strings, zero numbers, and null lists and nested structs.
     */
    public InformationFeedVo() {
        setContentId(this.contentId);
        setCreateTime(this.createTime);
        setAuditStatus(this.auditStatus);
        setAuthorId(this.authorId);
        setAuthorAvatarUrl(this.authorAvatarUrl);
        setAuthorNickName(this.authorNickName);
        setText(this.text);
        setPictures(this.pictures);
        setVideoContentVo(this.videoContentVo);
        setShareCount(this.shareCount);
        setCommentCount(this.commentCount);
        setLikeCount(this.likeCount);
        setFavor(this.favor);
        setPostTypeList(this.postTypeList);
        setPostSource(this.postSource);
        setHashTag(this.hashTag);
        setHashTagVo(this.hashTagVo);
        setTagIdList(this.tagIdList);
        setFollow(this.follow);
        setStreamStatus(this.streamStatus);
        setNimoId(this.nimoId);
        setWideToHeight(this.wideToHeight);
        setAtUserInfoList(this.atUserInfoList);
    }

    /**
     * Arguments are stored as given through the setters with no null checks and no copies, so null
     * strings and lists are accepted and writeTo later leaves them out.
     */
    public InformationFeedVo(String contentId, int createTime, int auditStatus, String authorId, String authorAvatarUrl, String authorNickName, String text, ArrayList<String> pictures, VideoContentVo videoContentVo, int shareCount, int commentCount, int likeCount, int favor, ArrayList<Integer> postTypeList, int postSource, int hashTag, HashTagVo hashTagVo, ArrayList<String> tagIdList, int follow, int streamStatus, long nimoId, String wideToHeight, ArrayList<AtUserInfo> atUserInfoList) {
        setContentId(contentId);
        setCreateTime(createTime);
        setAuditStatus(auditStatus);
        setAuthorId(authorId);
        setAuthorAvatarUrl(authorAvatarUrl);
        setAuthorNickName(authorNickName);
        setText(text);
        setPictures(pictures);
        setVideoContentVo(videoContentVo);
        setShareCount(shareCount);
        setCommentCount(commentCount);
        setLikeCount(likeCount);
        setFavor(favor);
        setPostTypeList(postTypeList);
        setPostSource(postSource);
        setHashTag(hashTag);
        setHashTagVo(hashTagVo);
        setTagIdList(tagIdList);
        setFollow(follow);
        setStreamStatus(streamStatus);
        setNimoId(nimoId);
        setWideToHeight(wideToHeight);
        setAtUserInfoList(atUserInfoList);
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getAuditStatus() {
        return this.auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorAvatarUrl() {
        return this.authorAvatarUrl;
    }

    public void setAuthorAvatarUrl(String authorAvatarUrl) {
        this.authorAvatarUrl = authorAvatarUrl;
    }

    public String getAuthorNickName() {
        return this.authorNickName;
    }

    public void setAuthorNickName(String authorNickName) {
        this.authorNickName = authorNickName;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<String> getPictures() {
        return this.pictures;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public VideoContentVo getVideoContentVo() {
        return this.videoContentVo;
    }

    public void setVideoContentVo(VideoContentVo videoContentVo) {
        this.videoContentVo = videoContentVo;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getFavor() {
        return this.favor;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public ArrayList<Integer> getPostTypeList() {
        return this.postTypeList;
    }

    public void setPostTypeList(ArrayList<Integer> postTypeList) {
        this.postTypeList = postTypeList;
    }

    public int getPostSource() {
        return this.postSource;
    }

    public void setPostSource(int postSource) {
        this.postSource = postSource;
    }

    public int getHashTag() {
        return this.hashTag;
    }

    public void setHashTag(int hashTag) {
        this.hashTag = hashTag;
    }

    public HashTagVo getHashTagVo() {
        return this.hashTagVo;
    }

    public void setHashTagVo(HashTagVo hashTagVo) {
        this.hashTagVo = hashTagVo;
    }

    public ArrayList<String> getTagIdList() {
        return this.tagIdList;
    }

    public void setTagIdList(ArrayList<String> tagIdList) {
        this.tagIdList = tagIdList;
    }

    public int getFollow() {
        return this.follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getStreamStatus() {
        return this.streamStatus;
    }

    public void setStreamStatus(int streamStatus) {
        this.streamStatus = streamStatus;
    }

    public long getNimoId() {
        return this.nimoId;
    }

    public void setNimoId(long nimoId) {
        this.nimoId = nimoId;
    }

    public String getWideToHeight() {
        return this.wideToHeight;
    }

    public void setWideToHeight(String wideToHeight) {
        this.wideToHeight = wideToHeight;
    }

    public ArrayList<AtUserInfo> getAtUserInfoList() {
        return this.atUserInfoList;
    }

    public void setAtUserInfoList(ArrayList<AtUserInfo> atUserInfoList) {
        this.atUserInfoList = atUserInfoList;
    }

    /**
     * Equal only to an object of exactly the same runtime class, so an instance of a subclass
     * never equals an InformationFeedVo.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InformationFeedVo informationFeedVo = (InformationFeedVo) obj;
        // All 23 fields are compared pairwise in tag order, and the chain stops at the first
        // mismatch; hashCode combines the same 23 fields, so a field added to one must be added to
        // the other.
        return JceUtil.a(this.contentId, informationFeedVo.contentId) && JceUtil.a(this.createTime, informationFeedVo.createTime) && JceUtil.a(this.auditStatus, informationFeedVo.auditStatus) && JceUtil.a(this.authorId, informationFeedVo.authorId) && JceUtil.a(this.authorAvatarUrl, informationFeedVo.authorAvatarUrl) && JceUtil.a(this.authorNickName, informationFeedVo.authorNickName) && JceUtil.a(this.text, informationFeedVo.text) && JceUtil.a(this.pictures, informationFeedVo.pictures) && JceUtil.a(this.videoContentVo, informationFeedVo.videoContentVo) && JceUtil.a(this.shareCount, informationFeedVo.shareCount) && JceUtil.a(this.commentCount, informationFeedVo.commentCount) && JceUtil.a(this.likeCount, informationFeedVo.likeCount) && JceUtil.a(this.favor, informationFeedVo.favor) && JceUtil.a(this.postTypeList, informationFeedVo.postTypeList) && JceUtil.a(this.postSource, informationFeedVo.postSource) && JceUtil.a(this.hashTag, informationFeedVo.hashTag) && JceUtil.a(this.hashTagVo, informationFeedVo.hashTagVo) && JceUtil.a(this.tagIdList, informationFeedVo.tagIdList) && JceUtil.a(this.follow, informationFeedVo.follow) && JceUtil.a(this.streamStatus, informationFeedVo.streamStatus) && JceUtil.a(this.nimoId, informationFeedVo.nimoId) && JceUtil.a(this.wideToHeight, informationFeedVo.wideToHeight) && JceUtil.a(this.atUserInfoList, informationFeedVo.atUserInfoList);
    }

    public int hashCode() {
        // Builds an int array with one value per field, in the same order as equals, and hands it
        // to Arrays.hashCode, so the result depends on the field order as well as the values.
        return Arrays.hashCode(new int[]{JceUtil.a(this.contentId), JceUtil.a(this.createTime), JceUtil.a(this.auditStatus), JceUtil.a(this.authorId), JceUtil.a(this.authorAvatarUrl), JceUtil.a(this.authorNickName), JceUtil.a(this.text), JceUtil.a(this.pictures), JceUtil.a(this.videoContentVo), JceUtil.a(this.shareCount), JceUtil.a(this.commentCount), JceUtil.a(this.likeCount), JceUtil.a(this.favor), JceUtil.a(this.postTypeList), JceUtil.a(this.postSource), JceUtil.a(this.hashTag), JceUtil.a(this.hashTagVo), JceUtil.a(this.tagIdList), JceUtil.a(this.follow), JceUtil.a(this.streamStatus), JceUtil.a(this.nimoId), JceUtil.a(this.wideToHeight), JceUtil.a(this.atUserInfoList)});
    }

    /**
     * Returns null instead of throwing when CloneNotSupportedException is raised, so a caller must
     * handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * flags is ignored; the whole struct is first encoded by writeTo into a new stream and then
     * written as one byte array, which parseFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Each field is written under a fixed tag, 0 through 22, e.g. likeCount goes under tag 11 and
     * atUserInfoList under tag 22; readFrom must use the same numbers.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String contentId = this.contentId;
        // Null strings, lists and nested structs are not written at all, while every numeric field
        // is always written.
        if (contentId != null) {
            jceOutputStream.c(contentId, 0);
        }
        jceOutputStream.a(this.createTime, 1);
        jceOutputStream.a(this.auditStatus, 2);
        String authorId = this.authorId;
        if (authorId != null) {
            jceOutputStream.c(authorId, 3);
        }
        String authorAvatarUrl = this.authorAvatarUrl;
        if (authorAvatarUrl != null) {
            jceOutputStream.c(authorAvatarUrl, 4);
        }
        String authorNickName = this.authorNickName;
        if (authorNickName != null) {
            jceOutputStream.c(authorNickName, 5);
        }
        String text = this.text;
        if (text != null) {
            jceOutputStream.c(text, 6);
        }
        ArrayList<String> pictures = this.pictures;
        if (pictures != null) {
            jceOutputStream.a(pictures, 7);
        }
        VideoContentVo videoContentVo = this.videoContentVo;
        if (videoContentVo != null) {
            jceOutputStream.a(videoContentVo, 8);
        }
        jceOutputStream.a(this.shareCount, 9);
        jceOutputStream.a(this.commentCount, 10);
        jceOutputStream.a(this.likeCount, 11);
        jceOutputStream.a(this.favor, 12);
        ArrayList<Integer> postTypeList = this.postTypeList;
        if (postTypeList != null) {
            jceOutputStream.a(postTypeList, 13);
        }
        jceOutputStream.a(this.postSource, 14);
        jceOutputStream.a(this.hashTag, 15);
        HashTagVo hashTagVo = this.hashTagVo;
        if (hashTagVo != null) {
            jceOutputStream.a(hashTagVo, 16);
        }
        ArrayList<String> tagIdList = this.tagIdList;
        if (tagIdList != null) {
            jceOutputStream.a(tagIdList, 17);
        }
        jceOutputStream.a(this.follow, 18);
        jceOutputStream.a(this.streamStatus, 19);
        jceOutputStream.a(this.nimoId, 20);
        String wideToHeight = this.wideToHeight;
        if (wideToHeight != null) {
            jceOutputStream.c(wideToHeight, 21);
        }
        ArrayList<AtUserInfo> atUserInfoList = this.atUserInfoList;
        if (atUserInfoList != null) {
            jceOutputStream.a(atUserInfoList, 22);
        }
    }

    /**
     * Reads the fields back by the same tags that writeTo used; for numeric fields the instance's
     * current value is passed with the tag, and on a fresh instance that value is the declared
     * default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setContentId(jceInputStream.a(0, false));
        setCreateTime(jceInputStream.a(this.createTime, 1, false));
        setAuditStatus(jceInputStream.a(this.auditStatus, 2, false));
        setAuthorId(jceInputStream.a(3, false));
        setAuthorAvatarUrl(jceInputStream.a(4, false));
        setAuthorNickName(jceInputStream.a(5, false));
        setText(jceInputStream.a(6, false));
        // The seed list is created once and then kept for every later read; the single empty
        // string it holds matches the String element type of pictures.
        if (cache_pictures == null) {
            cache_pictures = new ArrayList<>();
            cache_pictures.add("");
        }
        // The raw ArrayList cast means the element type of the returned list is not checked at
        // this point.
        setPictures((ArrayList) jceInputStream.a(cache_pictures, 7, false));
        // Nested structs go through the stream's b call with a shared seed instance, unlike the a
        // call used here for lists and numbers.
        if (cache_videoContentVo == null) {
            cache_videoContentVo = new VideoContentVo();
        }
        setVideoContentVo((VideoContentVo) jceInputStream.b(cache_videoContentVo, 8, false));
        setShareCount(jceInputStream.a(this.shareCount, 9, false));
        setCommentCount(jceInputStream.a(this.commentCount, 10, false));
        setLikeCount(jceInputStream.a(this.likeCount, 11, false));
        setFavor(jceInputStream.a(this.favor, 12, false));
        // The seed is given the Integer 0 through autoboxing, so its element type matches
        // ArrayList<Integer>.
        if (cache_postTypeList == null) {
            cache_postTypeList = new ArrayList<>();
            cache_postTypeList.add(0);
        }
        setPostTypeList((ArrayList) jceInputStream.a(cache_postTypeList, 13, false));
        setPostSource(jceInputStream.a(this.postSource, 14, false));
        setHashTag(jceInputStream.a(this.hashTag, 15, false));
        // Shared HashTagVo seed, created on the first read and reused afterwards, as with the
        // VideoContentVo seed.
        if (cache_hashTagVo == null) {
            cache_hashTagVo = new HashTagVo();
        }
        setHashTagVo((HashTagVo) jceInputStream.b(cache_hashTagVo, 16, false));
        if (cache_tagIdList == null) {
            cache_tagIdList = new ArrayList<>();
            cache_tagIdList.add("");
        }
        setTagIdList((ArrayList) jceInputStream.a(cache_tagIdList, 17, false));
        setFollow(jceInputStream.a(this.follow, 18, false));
        setStreamStatus(jceInputStream.a(this.streamStatus, 19, false));
        setNimoId(jceInputStream.a(this.nimoId, 20, false));
        setWideToHeight(jceInputStream.a(21, false));
        // The atUserInfoList seed holds one default AtUserInfo, so its element is a struct rather
        // than a string or number.
        if (cache_atUserInfoList == null) {
            cache_atUserInfoList = new ArrayList<>();
            cache_atUserInfoList.add(new AtUserInfo());
        }
        setAtUserInfoList((ArrayList) jceInputStream.a(cache_atUserInfoList, 22, false));
    }

    /**
     * Appends every field, labelled with its name, to sb at the given nesting level, in the same
     * tag order as writeTo.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.contentId, "contentId");
        jceDisplayer.a(this.createTime, "createTime");
        jceDisplayer.a(this.auditStatus, "auditStatus");
        jceDisplayer.a(this.authorId, "authorId");
        jceDisplayer.a(this.authorAvatarUrl, "authorAvatarUrl");
        jceDisplayer.a(this.authorNickName, "authorNickName");
        jceDisplayer.a(this.text, "text");
        jceDisplayer.a(this.pictures, "pictures");
        jceDisplayer.a(this.videoContentVo, "videoContentVo");
        jceDisplayer.a(this.shareCount, "shareCount");
        jceDisplayer.a(this.commentCount, "commentCount");
        jceDisplayer.a(this.likeCount, "likeCount");
        jceDisplayer.a(this.favor, "favor");
        jceDisplayer.a(this.postTypeList, "postTypeList");
        jceDisplayer.a(this.postSource, "postSource");
        jceDisplayer.a(this.hashTag, "hashTag");
        jceDisplayer.a(this.hashTagVo, "hashTagVo");
        jceDisplayer.a(this.tagIdList, "tagIdList");
        jceDisplayer.a(this.follow, "follow");
        jceDisplayer.a(this.streamStatus, "streamStatus");
        jceDisplayer.a(this.nimoId, "nimoId");
        jceDisplayer.a(this.wideToHeight, "wideToHeight");
        jceDisplayer.a(this.atUserInfoList, "atUserInfoList");
    }

    /**
     * Returns the fully qualified Java name as a fixed string, separate from the dotted name
     * className returns; neither is derived from the class itself, so a rename or move must update
     * them by hand.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.InformationFeedVo";
    }

    public String className() {
        return "NimoBuss.InformationFeedVo";
    }
}
