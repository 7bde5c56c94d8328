/*
 * Carries the data for posting content to the feed: author, text, pictures, videos, post types,
 * tags, mentioned user ids and related numbers. It converts that data between JceStruct streams
 * and Android Parcels. writeTo and readFrom pair each field with a fixed number, 0 to 6 and then 8
 * to 15, and number 7 is not used. writeToParcel and CREATOR wrap those two methods around one
 * byte array. readFrom lazily builds six static cache objects that every instance shares.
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
 * 发布内容到动态的请求
 */
public class PostContentToFeedReq extends JceStruct implements Parcelable,
        Cloneable {
    /**
     * Shared request parameters, passed with number 0 when not null.
     */
    public BaseParam baseParam = null;
    // 业务Id
    public String bizId = "";
    // 发布来源appid
    public String appId = "";
    // 作者id
    public String authorId = "";
    // 帖子内容
    public String text = "";
    // 帖子图片
    public ArrayList<String> pictures = null;

    /**
     * Video entries of the post, passed with number 6 when not null.
     */
    public ArrayList<VideoVo> videos = null;
    // 帖子类型列表
    public ArrayList<Integer> postTypeList = null;
    // 帖子来源
    public int postSource = 0;
    // 话题标签
    public int hashTag = 0;
    // 活动ID
    public long activityId = 0L;
    // 标签ID
    public ArrayList<String> tagIdList = null;
    // 创建时间
    public int iCreateTime = 0;
    // 图片宽高
    public String wideToHeight = "";
    // @用户id列表
    public ArrayList<Long> atUidList = null;

    /**
     * Feeds each initializer value back through its setter, leaving every list and baseParam null,
     * strings empty and numbers zero.
     */
    public PostContentToFeedReq() {
        this.setBaseParam(this.baseParam);
        this.setBizId(this.bizId);
        this.setAppId(this.appId);
        this.setAuthorId(this.authorId);
        this.setText(this.text);
        this.setPictures(this.pictures);
        this.setVideos(this.videos);
        this.setPostTypeList(this.postTypeList);
        this.setPostSource(this.postSource);
        this.setHashTag(this.hashTag);
        this.setActivityId(this.activityId);
        this.setTagIdList(this.tagIdList);
        this.setICreateTime(this.iCreateTime);
        this.setWideToHeight(this.wideToHeight);
        this.setAtUidList(this.atUidList);

    }

    /**
     * Takes all fifteen values in field order and stores each unchanged; null lists or strings are
     * accepted and later skipped by writeTo.
     */
    public PostContentToFeedReq(BaseParam _baseParam, String _bizId,
            String _appId, String _authorId, String _text,
            ArrayList<String> _pictures, ArrayList<VideoVo> _videos,
            ArrayList<Integer> _postTypeList, int _postSource, int _hashTag, long _activityId,
            ArrayList<String> _tagIdList, int _iCreateTime, String _wideToHeight,final ArrayList<Long> _atUidList) {
        this.setBaseParam(_baseParam);
        this.setBizId(_bizId);
        this.setAppId(_appId);
        this.setAuthorId(_authorId);
        this.setText(_text);
        this.setPictures(_pictures);
        this.setVideos(_videos);
        this.setPostTypeList(_postTypeList);
        this.setPostSource(_postSource);
        this.setHashTag(_hashTag);
        this.setActivityId(_activityId);
        this.setTagIdList(_tagIdList);
        this.setICreateTime(_iCreateTime);
        this.setWideToHeight(_wideToHeight);
        this.setAtUidList(_atUidList);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public ArrayList<VideoVo> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<VideoVo> videos) {
        this.videos = videos;
    }

    public ArrayList<Integer> getPostTypeList() {
        return postTypeList;
    }

    public void setPostTypeList(ArrayList<Integer> postTypeList) {
        this.postTypeList = postTypeList;
    }

    public int getPostSource() {
        return postSource;
    }

    public void setPostSource(int postSource) {
        this.postSource = postSource;
    }

    public int getHashTag() {
        return hashTag;
    }

    public void setHashTag(int hashTag) {
        this.hashTag = hashTag;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public ArrayList<String> getTagIdList() {
        return tagIdList;
    }

    public void setTagIdList(ArrayList<String> tagIdList) {
        this.tagIdList = tagIdList;
    }

    public int getICreateTime() {
        return iCreateTime;
    }

    public void setICreateTime(int iCreateTime) {
        this.iCreateTime = iCreateTime;
    }

    public String getWideToHeight() {
        return wideToHeight;
    }

    public void setWideToHeight(String wideToHeight) {
        this.wideToHeight = wideToHeight;
    }
    public ArrayList<Long> getAtUidList() {
        return atUidList;
    }

    public void setAtUidList(ArrayList<Long> atUidList) {
        this.atUidList = atUidList;
    }
    /**
     * Requires the exact same runtime class, then checks all fifteen field pairs with JceUtil.a in
     * declaration order, stopping at the first pair that fails.
     */
    @Override
    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        if (rhs == null || this.getClass() != rhs.getClass()) {
            return false;
        }

        PostContentToFeedReq other = (PostContentToFeedReq) rhs;

        return (JceUtil.a(this.baseParam, other.baseParam))
                && (JceUtil.a(this.bizId, other.bizId))
                && (JceUtil.a(this.appId, other.appId))
                && (JceUtil.a(this.authorId, other.authorId))
                && (JceUtil.a(this.text, other.text))
                && (JceUtil.a(this.pictures, other.pictures))
                && (JceUtil.a(this.videos, other.videos))
                && (JceUtil.a(this.postTypeList, other.postTypeList))
                && (JceUtil.a(this.postSource, other.postSource))
                && (JceUtil.a(this.hashTag, other.hashTag))
                && (JceUtil.a(this.activityId, other.activityId))
                && (JceUtil.a(this.tagIdList, other.tagIdList))
                && (JceUtil.a(this.iCreateTime, other.iCreateTime))
                && (JceUtil.a(this.wideToHeight, other.wideToHeight))&& (JceUtil.a(this.atUidList, other.atUidList));
    }

    /**
     * This overrides Object.hashCode even without the annotation. Arrays.hashCode weights by
     * position, for example 31 * (31 + h0) + h1 for two values, so field order matters here
     * exactly as it is listed.
     */
    public int hashCode() {
        return Arrays
                .hashCode(new int[] { JceUtil.a(this.baseParam),
                        JceUtil.a(this.bizId), JceUtil.a(this.appId),
                        JceUtil.a(this.authorId), JceUtil.a(this.text),
                        JceUtil.a(this.pictures), JceUtil.a(this.videos),
                        JceUtil.a(this.postTypeList), JceUtil.a(this.postSource),
                        JceUtil.a(this.hashTag),JceUtil.a(this.activityId)
                        ,JceUtil.a(this.tagIdList),
                        JceUtil.a(this.iCreateTime),JceUtil.a(this.wideToHeight)
                        ,JceUtil.a(this.atUidList)});
    }

    /**
     * A CloneNotSupportedException from super.clone() is swallowed, and null is returned in that
     * case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Reference fields are passed only when not null; postSource, hashTag, activityId and
     * iCreateTime are passed every time, even at zero. Each number matches the one readFrom uses
     * for the same field.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null)
            _os.a(this.baseParam, 0);
        if (this.bizId != null)
            _os.c(this.bizId, 1);
        if (this.appId != null)
            _os.c(this.appId, 2);
        if (this.authorId != null)
            _os.c(this.authorId, 3);
        if (this.text != null)
            _os.c(this.text, 4);
        if (this.pictures != null)
            _os.a(this.pictures, 5);
        if (this.videos != null)
            _os.a(this.videos, 6);
        // postTypeList uses number 8 and no field uses 7; readFrom reads postTypeList with 8 as
        // well.
        if (this.postTypeList != null)
            _os.a(this.postTypeList, 8);
        _os.a(this.postSource,9);
        _os.a(this.hashTag, 10);
        _os.a(this.activityId, 11);
        if (this.tagIdList != null)
            _os.a(this.tagIdList,12);
        _os.a(this.iCreateTime, 13);
        if (this.wideToHeight != null)
            _os.c(this.wideToHeight, 14);
        if (this.atUidList != null)
            _os.a(this.atUidList, 15);
    }

    /**
     * Reads the fields in the same numeric order writeTo writes them. Each list read is preceded
     * by a lazy build of its static cache, and numeric reads pass the field's current value as
     * their first argument.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam(((BaseParam) _is.b(cache_baseParam, 0, false)));
        this.setBizId(_is.a(1, false));
        this.setAppId(_is.a(2, false));
        this.setAuthorId(_is.a(3, false));
        this.setText(_is.a(4, false));
        // cache_pictures is built on the first read of any instance and holds one String element;
        // every later call reuses that same list.
        if (cache_pictures == null) {
            cache_pictures = new ArrayList<>();
            String picture = "";
            cache_pictures.add(picture);
        }

        this.setPictures((ArrayList<String>) _is.a(cache_pictures, 5, false));
        if (cache_videos == null) {
            cache_videos = new ArrayList<>();
            VideoVo video = new VideoVo();
            cache_videos.add(video);
        }

        this.setVideos((ArrayList<VideoVo>) _is.a(cache_videos, 6, false));
        if (cache_postTypeList == null) {
            cache_postTypeList = new ArrayList<>();
            // The Integer cache holds a single boxed zero, matching the element type of
            // postTypeList.
            Integer postType = Integer.valueOf(0);
            cache_postTypeList.add(postType);
        }
        this.setPostTypeList((ArrayList<Integer>) (_is.a(cache_postTypeList, 8, false)));
        this.setPostSource(_is.a(this.postSource, 9, false));
        this.setHashTag(_is.a(this.hashTag, 10, false));
        this.setActivityId(_is.a(this.activityId, 11, false));
        if (cache_tagIdList == null) {
            cache_tagIdList = new ArrayList<>();
            String tagId = "";
            cache_tagIdList.add(tagId);
        }
        this.setTagIdList((ArrayList<String>) _is.a(cache_tagIdList, 12, false));
        this.setICreateTime(_is.a(this.iCreateTime,13,false));
        this.setWideToHeight(_is.a(14,false));
        // The Long cache holds a single boxed 0L, matching the element type of atUidList.
        if (cache_atUidList == null) {
            cache_atUidList = new ArrayList<>();
            Long atUid = Long.valueOf(0L);
            cache_atUidList.add(atUid);
        }
        this.setAtUidList((ArrayList<Long>) _is.a(cache_atUidList, 15, false));

    }

    /**
     * Appends every field with its name at the given _level through one JceDisplayer, in
     * declaration order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.bizId, "bizId");
        _ds.a(this.appId, "appId");
        _ds.a(this.authorId, "authorId");
        _ds.a(this.text, "text");
        _ds.a(this.pictures, "pictures");
        _ds.a(this.videos, "videos");
        _ds.a(this.postTypeList, "postTypeList");
        _ds.a(this.postSource, "postSource");
        _ds.a(this.hashTag, "hashTag");
        _ds.a(this.activityId, "activityId");
        _ds.a(this.tagIdList, "tagIdList");
        _ds.a(this.iCreateTime, "iCreateTime");
        _ds.a(this.wideToHeight, "wideToHeight");
        _ds.a(this.atUidList, "atUidList");

    }

    /**
     * These statics belong to the class, not to an instance, so the objects readFrom creates in
     * them are shared by every PostContentToFeedReq.
     */
    static BaseParam cache_baseParam;
    static ArrayList<String> cache_pictures;
    static ArrayList<VideoVo> cache_videos;
    static ArrayList<Integer> cache_postTypeList;
    static ArrayList<String> cache_tagIdList;
    static ArrayList<Long> cache_atUidList;

    /**
     * createFromParcel and newArray delegate to read and array; read fills a default instance by
     * readFrom from the byte array that writeToParcel stored.
     */
    public static final Creator<PostContentToFeedReq> CREATOR = new Creator<PostContentToFeedReq>() {
        public PostContentToFeedReq createFromParcel(Parcel _is) {
            return read(_is);
        }

        public PostContentToFeedReq[] newArray(int i) {
            return array(i);
        }

        public PostContentToFeedReq read(Parcel _is) {
            byte[] _bb = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_bb);
            PostContentToFeedReq _o = new PostContentToFeedReq();
            _o.readFrom(_jis);
            return _o;
        }

        public PostContentToFeedReq[] array(int i) {
            return new PostContentToFeedReq[i];
        }

    };

    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes the bytes as a single array;
     * the flag is ignored.
     */
    public void writeToParcel(Parcel _os, int flag) {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        _os.writeByteArray(_jos.b());
    }

    // implement Parcelable interface
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the NimoBuss-prefixed name, while fullClassName returns the Java package-qualified
     * one.
     */
    public String className() {
        return "NimoBuss.PostContentToFeedReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PostContentToFeedReq";
    }
}
