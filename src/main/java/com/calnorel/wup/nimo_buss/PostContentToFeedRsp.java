/*
 * Carries a message string, an InformationFeedVo and a second string, and converts them to and
 * from JCE streams and Android parcels. writeToParcel runs writeTo into a JceOutputStream and
 * stores the resulting bytes as one byte array. CREATOR reads that array back, hands it to a
 * JceInputStream and fills a fresh instance through readFrom. writeTo and readFrom must use the
 * same number for each field, 0 to 2, or a parcel round trip would put values into the wrong
 * fields.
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

public class PostContentToFeedRsp extends JceStruct
        implements Parcelable, Cloneable {
    public String message = "";
    public InformationFeedVo content = null;
    public String auditTipMsg = "";

    /**
     * Parcel support goes through the JCE bytes rather than writing fields one by one, so anything
     * writeTo skips is also absent after createFromParcel.
     */
    public static final Creator<PostContentToFeedRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        public PostContentToFeedRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            PostContentToFeedRsp post = new PostContentToFeedRsp();
            post.readFrom(jceInputStream);
            return post;
        }

        public PostContentToFeedRsp[] createArray(int i) {
            return new PostContentToFeedRsp[i];
        }
    };

    /**
     * Field initializers have already run, so these calls leave message and auditTipMsg as empty
     * strings and content as null.
     */
    public PostContentToFeedRsp() {
        setMessage(""); setContent(content); setAuditTipMsg(""); }

    public PostContentToFeedRsp(String message, InformationFeedVo content, String auditTipMsg) {
        setMessage(message);
        setContent(content);
        setAuditTipMsg(auditTipMsg);
    }

    public String className() { return "NimoBuss.PostContentToFeedRsp"; }

    public String getMessage() { return this.message; }

    public void setMessage(String message) { this.message = message; }

    public InformationFeedVo getContent() { return this.content; }

    public void setContent(InformationFeedVo content) { this.content = content; }

    public String getAuditTipMsg() { return this.auditTipMsg; }

    public void setAuditTipMsg(String auditTipMsg) { this.auditTipMsg = auditTipMsg; }

    /**
     * Compares the exact runtime class, so a subclass instance never equals a
     * PostContentToFeedRsp; the three field checks must stay matched with the three slots in
     * hashCode.
     */
    public boolean equals(Object other) {
        boolean equal = true;
        if (this == other) return true;
        if (other == null) return false;
        if (getClass() != other.getClass()) return false;
        PostContentToFeedRsp rsp = (PostContentToFeedRsp) other;
        if (!JceUtil.a(this.message, rsp.message)) return false;
        if (!JceUtil.a(this.content, rsp.content)) return false;
        if (!JceUtil.a(this.auditTipMsg, rsp.auditTipMsg)) return false;
        return equal;
    }

    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.a(this.message);
        hashes[1] = JceUtil.a(this.content);
        hashes[2] = JceUtil.a(this.auditTipMsg);
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null instead of throwing when super.clone() raises CloneNotSupportedException.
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
     * A null field is skipped, so nothing is written for its number.
     */
    public void writeTo(JceOutputStream out) {
        if (this.message != null) out.c(this.message, 0);
        if (this.content != null) out.a(this.content, 1);
        if (this.auditTipMsg != null) out.c(this.auditTipMsg, 2);
    }

    public int describeContents() { return 0; }

    // Template instance that tells the stream which struct type to decode.
    static InformationFeedVo cacheContent;

    /**
     * cacheContent is built on the first call and, being static, reused by every later call on any
     * instance.
     */
    public void readFrom(JceInputStream in) {
        setMessage(in.a(0, false));
        if (cacheContent == null) cacheContent = new InformationFeedVo();
        setContent((InformationFeedVo) in.b(cacheContent, 1, false));
        setAuditTipMsg(in.a(2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.message, "message");
        displayer.a(this.content, "content");
        displayer.a(this.auditTipMsg, "auditTipMsg");
    }

    /**
     * flags is not used; the parcel gets a single byte array, matching the one createByteArray
     * call in CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.b());
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.PostContentToFeedRsp";
    }
}
