/*
 * Holds a request to add a comment: a base parameter struct, a topic id, a content struct, author
 * and reply ids, and an int type. It converts to and from a Jce stream. writeTo and readFrom pair
 * fields with the numbers 0 to 4 and 7, and the two methods must keep that pairing, including the
 * jump to 7 for commentType. writeToParcel stores the writeTo output as one byte array, and
 * CREATOR rebuilds an instance by running readFrom over that array. Two static caches,
 * cache_baseParam and cache_content, are shared by all instances and are created the first time
 * readFrom needs each one.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NimoAddCommentReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both caches are static and shared across instances; each is allocated only once, inside
     * readFrom, and passed to the stream on every later read.
     */
    static BaseParam cache_baseParam;
    static NimoCommentContent cache_content;
    public BaseParam baseParam = null;
    public String sTopicId = "";
    public NimoCommentContent content = null;
    public String sAuthorId = "";
    public String sReplyCommentId = "";
    public int commentType = 0;
    /**
     * Expects one byte array produced by writeToParcel; createByteArray must match that single
     * writeByteArray call.
     */
    public static final Parcelable.Creator<NimoAddCommentReq> CREATOR = new Parcelable.Creator<NimoAddCommentReq>() {
        // A default-constructed instance is filled in place by readFrom, so any field not set by
        // the read keeps its constructor value.
        public NimoAddCommentReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            NimoAddCommentReq nimoAddCommentReq = new NimoAddCommentReq();
            nimoAddCommentReq.readFrom(jceInputStream);
            return nimoAddCommentReq;
        }

        public NimoAddCommentReq[] newArrayOf(int size) {
            return new NimoAddCommentReq[size];
        }

        // The callbacks delegate to newArrayOf and fromParcel.
        @Override
        public NimoAddCommentReq[] newArray(int size) {
            return newArrayOf(size);
        }

        @Override
        public NimoAddCommentReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };

    /**
     * Passes each field its own initializer value through the setters, leaving null structs, empty
     * strings and a commentType of 0.
     */
    public NimoAddCommentReq() {
        setBaseParam(this.baseParam);
        setSTopicId(this.sTopicId);
        setContent(this.content);
        setSAuthorId(this.sAuthorId);
        setSReplyCommentId(this.sReplyCommentId);
        setCommentType(this.commentType);
    }

    /**
     * No validation: null strings or structs are stored as given and are later skipped by writeTo.
     */
    public NimoAddCommentReq(BaseParam baseParam, String sTopicId, NimoCommentContent content, String sAuthorId, String sReplyCommentId, int commentType) {
        setBaseParam(baseParam);
        setSTopicId(sTopicId);
        setContent(content);
        setSAuthorId(sAuthorId);
        setSReplyCommentId(sReplyCommentId);
        setCommentType(commentType);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getSTopicId() {
        return this.sTopicId;
    }

    public void setSTopicId(String sTopicId) {
        this.sTopicId = sTopicId;
    }

    public NimoCommentContent getContent() {
        return this.content;
    }

    public void setContent(NimoCommentContent content) {
        this.content = content;
    }

    public String getSAuthorId() {
        return this.sAuthorId;
    }

    public void setSAuthorId(String sAuthorId) {
        this.sAuthorId = sAuthorId;
    }

    public String getSReplyCommentId() {
        return this.sReplyCommentId;
    }

    public void setSReplyCommentId(String sReplyCommentId) {
        this.sReplyCommentId = sReplyCommentId;
    }

    public int getCommentType() {
        return this.commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass equality keeps instances of subclasses from ever comparing equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NimoAddCommentReq nimoAddCommentReq = (NimoAddCommentReq) obj;
        // Requires all six fields to match, including the nested content struct; evaluation stops
        // at the first mismatch.
        return JceUtil.a(this.baseParam, nimoAddCommentReq.baseParam) && JceUtil.a(this.sTopicId, nimoAddCommentReq.sTopicId) && JceUtil.a(this.content, nimoAddCommentReq.content) && JceUtil.a(this.sAuthorId, nimoAddCommentReq.sAuthorId) && JceUtil.a(this.sReplyCommentId, nimoAddCommentReq.sReplyCommentId) && JceUtil.a(this.commentType, nimoAddCommentReq.commentType);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, in the same order, so the two stay consistent only
        // if they are changed together.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.sTopicId), JceUtil.a(this.content), JceUtil.a(this.sAuthorId), JceUtil.a(this.sReplyCommentId), JceUtil.a(this.commentType)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share the same baseParam and content
            // objects, so changing one changes the other.
            return (NimoAddCommentReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            // Only reached if super.clone throws, which Object.clone does only when Cloneable is
            // missing.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each object field is written only when it is non-null; a null field is absent from the
        // output rather than encoded as empty.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        String sTopicId = this.sTopicId;
        if (sTopicId != null) {
            jceOutputStream.c(sTopicId, 1);
        }
        NimoCommentContent nimoCommentContent = this.content;
        if (nimoCommentContent != null) {
            jceOutputStream.a(nimoCommentContent, 2);
        }
        String sAuthorId = this.sAuthorId;
        if (sAuthorId != null) {
            jceOutputStream.c(sAuthorId, 3);
        }
        String sReplyCommentId = this.sReplyCommentId;
        if (sReplyCommentId != null) {
            jceOutputStream.c(sReplyCommentId, 4);
        }
        // commentType is always written, even when 0, and uses number 7, which readFrom must
        // match.
        jceOutputStream.a(this.commentType, 7);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cache is created on the first read by any instance and reused afterwards.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setSTopicId(jceInputStream.a(1, false));
        // The content cache is created just before its own read, so a stream that holds no content
        // still allocates it once.
        if (cache_content == null) {
            cache_content = new NimoCommentContent();
        }
        setContent((NimoCommentContent) jceInputStream.b(cache_content, 2, false));
        setSAuthorId(jceInputStream.a(3, false));
        setSReplyCommentId(jceInputStream.a(4, false));
        // The current commentType goes in with number 7; for a freshly built instance that value
        // is 0.
        setCommentType(jceInputStream.a(this.commentType, 7, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Emits each field under its Java name, nesting the two struct fields at the given level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.sTopicId, "sTopicId");
        jceDisplayer.a(this.content, "content");
        jceDisplayer.a(this.sAuthorId, "sAuthorId");
        jceDisplayer.a(this.sReplyCommentId, "sReplyCommentId");
        jceDisplayer.a(this.commentType, "commentType");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoAddCommentReq";
    }

    public String className() {
        // The dotted NimoBuss name, which differs from the package path returned by fullClassName.
        return "NimoBuss.NimoAddCommentReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is unused; the parcel holds only the writeTo bytes, in the same encoding
        // fromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }
}
