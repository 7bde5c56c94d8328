/*
 * Carries the fields of one item (id and author strings, an int creation time and audit status, a
 * list of picture strings, a LiveVideoView, four further int fields and a list of Integers) and
 * converts it to and from JCE streams and Android parcels. writeTo emits each field with a number
 * from 0 to 13 in declaration order, and readFrom reads them back with the same numbers; the
 * parcel path wraps exactly those bytes. Static template objects, created on first use and shared
 * by all instances, are passed to the stream when decoding the list and struct fields. equals,
 * hashCode and display cover the same fourteen fields, so adding a field means editing all of
 * those methods together with writeTo, readFrom and the constructors.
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

public class PostInformationDetailVo extends JceStruct
        implements Parcelable, Cloneable {
    public String contentId = "";
    public int createTime = 0;

    public int auditStatus = 0;

    public String authorId = "";
    public String authorAvatarUrl = "";
    public String authorNickName = "";
    public String text = "";

    /**
     * Stays null unless set or decoded; writeTo then skips number 7.
     */
    public ArrayList<String> pictures = null;

    /**
     * The field shares its type's name; in an ambiguous reference such as LiveVideoView.x, Java
     * resolves the name to this field rather than the class, while new LiveVideoView() and casts
     * still mean the type.
     */
    public LiveVideoView LiveVideoView = null;
    public int shareCount = 0;
    public int commentCount = 0;

    public int likeCount = 0;

    public int favor = 0;
    /**
     * Null by default like pictures, so writeTo skips number 13 until a list is set.
     */
    public ArrayList<Integer> postTypeList = null;

    /**
     * Decodes from the one byte array written by writeToParcel; every field is rebuilt through
     * readFrom, so the parcel form carries exactly what writeTo emits.
     */
    public static final Creator<PostInformationDetailVo> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        public PostInformationDetailVo readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            PostInformationDetailVo post = new PostInformationDetailVo();
            post.readFrom(jceInputStream);
            return post;
        }

        public PostInformationDetailVo[] createArray(int i) {
            return new PostInformationDetailVo[i];
        }
    };
    /**
     * Each setter gets the value its field already holds from its initializer, so the object stays
     * at empty strings, zero ints and null for the two lists and LiveVideoView.
     */
    public PostInformationDetailVo() {
        setContentId("");
        setCreateTime(createTime);
        setAuditStatus(auditStatus);
        setAuthorId(authorId);
        setAuthorAvatarUrl(authorAvatarUrl);
        setAuthorNickName(authorNickName);
        setText(text);
        setPictures(pictures);
        setLiveVideoView(LiveVideoView);
        setShareCount(shareCount);
        setCommentCount(commentCount);
        setLikeCount(likeCount);
        setFavor(favor);
        setPostTypeList(postTypeList);
    }

    /**
     * The setters store the given lists and LiveVideoView by reference, so later changes the
     * caller makes to those lists show through in this object.
     */
    public PostInformationDetailVo(String contentId, int createTime, int auditStatus, String authorId, String authorAvatarUrl, String authorNickName, String text, ArrayList<String> pictures, LiveVideoView LiveVideoView, int shareCount, int commentCount, int likeCount, int favor, ArrayList<Integer> postTypeList)

    {
        setContentId(contentId);
        setCreateTime(createTime);
        setAuditStatus(auditStatus);
        setAuthorId(authorId);
        setAuthorAvatarUrl(authorAvatarUrl);
        setAuthorNickName(authorNickName);
        setText(text);
        setPictures(pictures);
        setLiveVideoView(LiveVideoView);
        setShareCount(shareCount);
        setCommentCount(commentCount);
        setLikeCount(likeCount);
        setFavor(favor);
        setPostTypeList(postTypeList);
    }

    public String className() { return "NimoBuss.PostInformationDetailVo"; }

    public String getContentId() { return this.contentId; }

    public void setContentId(String contentId) { this.contentId = contentId; }

    public int getCreateTime() { return this.createTime; }

    public void setCreateTime(int createTime) { this.createTime = createTime; }

    public int getAuditStatus() { return this.auditStatus; }

    public void setAuditStatus(int auditStatus) { this.auditStatus = auditStatus; }

    public String getAuthorId() { return this.authorId; }

    public void setAuthorId(String authorId) { this.authorId = authorId; }

    public String getAuthorAvatarUrl() { return this.authorAvatarUrl; }

    public void setAuthorAvatarUrl(String authorAvatarUrl) { this.authorAvatarUrl = authorAvatarUrl; }

    public String getAuthorNickName() { return this.authorNickName; }

    public void setAuthorNickName(String authorNickName) { this.authorNickName = authorNickName; }

    public String getText() { return this.text; }

    public void setText(String text) { this.text = text; }

    public ArrayList<String> getPictures() { return this.pictures; }

    public void setPictures(ArrayList<String> pictures) { this.pictures = pictures; }

    public LiveVideoView getLiveVideoView() { return this.LiveVideoView; }

    public void setLiveVideoView(LiveVideoView view) { this.LiveVideoView = view; }

    public int getShareCount() { return this.shareCount; }

    public void setShareCount(int shareCount) { this.shareCount = shareCount; }

    public int getCommentCount() { return this.commentCount; }

    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }

    public int getLikeCount() { return this.likeCount; }

    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }

    public int getFavor() { return this.favor; }

    public void setFavor(int favor) { this.favor = favor; }

    public ArrayList<Integer> getPostTypeList() { return this.postTypeList; }

    public void setPostTypeList(ArrayList<Integer> postTypeList) { this.postTypeList = postTypeList; }

    /**
     * Rejects any object whose runtime class differs, including subclasses; each of the fourteen
     * checks must have a matching slot in hashCode so equal objects keep equal hashes.
     */
    public boolean equals(Object other) {
        boolean equal = true;
        if (this == other) return true;
        if (other == null) return false;
        if (getClass() != other.getClass()) return false;
        PostInformationDetailVo vo = (PostInformationDetailVo) other;
        if (!JceUtil.a(this.contentId, vo.contentId)) return false;
        if (!JceUtil.a(this.createTime, vo.createTime)) return false;
        if (!JceUtil.a(this.auditStatus, vo.auditStatus)) return false;
        if (!JceUtil.a(this.authorId, vo.authorId)) return false;
        if (!JceUtil.a(this.authorAvatarUrl, vo.authorAvatarUrl)) return false;
        if (!JceUtil.a(this.authorNickName, vo.authorNickName)) return false;
        if (!JceUtil.a(this.text, vo.text)) return false;
        if (!JceUtil.a(this.pictures, vo.pictures)) return false;
        if (!JceUtil.a(this.LiveVideoView, vo.LiveVideoView)) return false;
        if (!JceUtil.a(this.shareCount, vo.shareCount)) return false;
        if (!JceUtil.a(this.commentCount, vo.commentCount)) return false;
        if (!JceUtil.a(this.likeCount, vo.likeCount)) return false;
        if (!JceUtil.a(this.favor, vo.favor)) return false;
        if (!JceUtil.a(this.postTypeList, vo.postTypeList)) return false;
        return equal;
    }

    /**
     * Slot i holds the value for the field written with number i in writeTo, e.g. hashes[8] for
     * LiveVideoView; Arrays.hashCode then folds the 14 values in order, so moving a slot changes
     * every hash.
     */
    public int hashCode() {
        int[] hashes = new int[14];
        hashes[0] = JceUtil.a(this.contentId);
        hashes[1] = JceUtil.a(this.createTime);
        hashes[2] = JceUtil.a(this.auditStatus);
        hashes[3] = JceUtil.a(this.authorId);
        hashes[4] = JceUtil.a(this.authorAvatarUrl);
        hashes[5] = JceUtil.a(this.authorNickName);
        hashes[6] = JceUtil.a(this.text);
        hashes[7] = JceUtil.a(this.pictures);
        hashes[8] = JceUtil.a(this.LiveVideoView);
        hashes[9] = JceUtil.a(this.shareCount);
        hashes[10] = JceUtil.a(this.commentCount);
        hashes[11] = JceUtil.a(this.likeCount);
        hashes[12] = JceUtil.a(this.favor);
        hashes[13] = JceUtil.a(this.postTypeList);
        return Arrays.hashCode(hashes);
    }

    /**
     * The result of super.clone() is returned directly; only a CloneNotSupportedException leads to
     * null.
     */
    public Object clone() {
        Object result = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * The six int fields are written unconditionally, even at 0, while each string, list or struct
     * field is skipped when null.
     */
    public void writeTo(JceOutputStream out) {
        if (this.contentId != null) out.c(this.contentId, 0);
        out.a(this.createTime, 1);
        out.a(this.auditStatus, 2);
        if (this.authorId != null) out.c(this.authorId, 3);
        if (this.authorAvatarUrl != null) out.c(this.authorAvatarUrl, 4);
        if (this.authorNickName != null) out.c(this.authorNickName, 5);
        if (this.text != null) out.c(this.text, 6);
        if (this.pictures != null) out.a(this.pictures, 7);
        if (this.LiveVideoView != null) out.a(this.LiveVideoView, 8);
        out.a(this.shareCount, 9);
        out.a(this.commentCount, 10);
        out.a(this.likeCount, 11);
        out.a(this.favor, 12);
        if (this.postTypeList != null) out.a(this.postTypeList, 13);
    }

    public int describeContents() { return 0; }

    // Template instances that tell the stream which element types to decode.
    static ArrayList<String> cachePictures = null;

    static LiveVideoView cacheLiveVideoView = null;

    static ArrayList<Integer> cachePostTypeList = null;

    /**
     * Each int read receives the field's current value as its first argument, which is 0 on a
     * fresh instance from CREATOR. The numbers must match writeTo: reading number 9 into
     * likeCount, for instance, would put shareCount's value there.
     */
    public void readFrom(JceInputStream in) {
        setContentId(in.a(0, false));
        setCreateTime(in.a(this.createTime, 1, false));
        setAuditStatus(in.a(this.auditStatus, 2, false));
        setAuthorId(in.a(3, false));
        setAuthorAvatarUrl(in.a(4, false));
        setAuthorNickName(in.a(5, false));
        setText(in.a(6, false));
        // Built once, with a single empty-string element, then reused on every later call by all
        // instances since the field is static.
        if (cachePictures == null) {
            cachePictures = new ArrayList<>();
            cachePictures.add("");
        }
        // The raw ArrayList cast is unchecked, so the element type of the result is not verified
        // at this line.
        setPictures((ArrayList)in.a(cachePictures, 7, false));
        if (cacheLiveVideoView == null) cacheLiveVideoView = new LiveVideoView();
        setLiveVideoView((LiveVideoView)in.b(cacheLiveVideoView, 8, false));
        setShareCount(in.a(this.shareCount, 9, false));
        setCommentCount(in.a(this.commentCount, 10, false));
        setLikeCount(in.a(this.likeCount, 11, false));
        setFavor(in.a(this.favor, 12, false));
        // Same pattern as cachePictures, with one Integer 0 as the element.
        if (cachePostTypeList == null) {
            cachePostTypeList = new ArrayList<>();
            cachePostTypeList.add(Integer.valueOf(0));
        }
        setPostTypeList((ArrayList)in.a(cachePostTypeList, 13, false));
    }

    /**
     * Calls the displayer once per field, with its name, in the same order writeTo uses.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.contentId, "contentId");
        displayer.a(this.createTime, "createTime");
        displayer.a(this.auditStatus, "auditStatus");
        displayer.a(this.authorId, "authorId");
        displayer.a(this.authorAvatarUrl, "authorAvatarUrl");
        displayer.a(this.authorNickName, "authorNickName");
        displayer.a(this.text, "text");
        displayer.a(this.pictures, "pictures");
        displayer.a(this.LiveVideoView, "LiveVideoView");
        displayer.a(this.shareCount, "shareCount");
        displayer.a(this.commentCount, "commentCount");
        displayer.a(this.likeCount, "likeCount");
        displayer.a(this.favor, "favor");
        displayer.a(this.postTypeList, "postTypeList");
    }

    /**
     * flags is ignored; the whole object goes into the parcel as the single byte array that
     * CREATOR's readFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.b());
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.PostInformationDetailVo";
    }
}
