/*
 * Holds the reply to an add-comment request: a message string and a nested comment info struct,
 * converted to and from a Jce stream. writeTo and readFrom pair sMessage with number 0 and
 * nimoCommentInfo with 1, and the two methods must keep that pairing. writeToParcel stores the
 * writeTo bytes as one array, and CREATOR feeds them back through readFrom. cache_nimoCommentInfo
 * is a single static object shared by all instances and is created by the first readFrom call.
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

public class NimoAddCommentRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared across all instances; readFrom allocates it once and then passes the same object to
     * the stream on each read.
     */
    static NimoCommentInfo cache_nimoCommentInfo;
    public String sMessage = "";
    public NimoCommentInfo nimoCommentInfo = null;
    /**
     * The parcel must contain one byte array from writeToParcel, read back with the matching
     * createByteArray.
     */
    public static final Parcelable.Creator<NimoAddCommentRsp> CREATOR = new Parcelable.Creator<NimoAddCommentRsp>() {
        // Fills a default-constructed instance through readFrom.
        public NimoAddCommentRsp fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            NimoAddCommentRsp nimoAddCommentRsp = new NimoAddCommentRsp();
            nimoAddCommentRsp.readFrom(jceInputStream);
            return nimoAddCommentRsp;
        }

        public NimoAddCommentRsp[] newArrayOf(int size) {
            return new NimoAddCommentRsp[size];
        }

        @Override
        public NimoAddCommentRsp[] newArray(int size) {
            return newArrayOf(size);
        }

        @Override
        public NimoAddCommentRsp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };

    /**
     * Starts with an empty message and a null comment info, taken from the field initializers.
     */
    public NimoAddCommentRsp() {
        setSMessage(this.sMessage);
        setNimoCommentInfo(this.nimoCommentInfo);
    }

    /**
     * Stores both arguments unchecked; a null in either field is later left out by writeTo.
     */
    public NimoAddCommentRsp(String sMessage, NimoCommentInfo nimoCommentInfo) {
        setSMessage(sMessage);
        setNimoCommentInfo(nimoCommentInfo);
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public NimoCommentInfo getNimoCommentInfo() {
        return this.nimoCommentInfo;
    }

    public void setNimoCommentInfo(NimoCommentInfo nimoCommentInfo) {
        this.nimoCommentInfo = nimoCommentInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match: a subclass instance never equals this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NimoAddCommentRsp nimoAddCommentRsp = (NimoAddCommentRsp) obj;
        // Both the message and the nested info must match for equality.
        return JceUtil.a(this.sMessage, nimoAddCommentRsp.sMessage) && JceUtil.a(this.nimoCommentInfo, nimoAddCommentRsp.nimoCommentInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals uses, keeping equal objects' hashes equal.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sMessage), JceUtil.a(this.nimoCommentInfo)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow: the clone shares the original's nimoCommentInfo object.
            return (NimoAddCommentRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both fields are optional in the output: each is written only when non-null, so a fully
        // null response writes nothing.
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.c(sMessage, 0);
        }
        NimoCommentInfo nimoCommentInfo = this.nimoCommentInfo;
        if (nimoCommentInfo != null) {
            jceOutputStream.a(nimoCommentInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The message is read before the cache check, so the cache is only touched for the
        // number-1 struct.
        setSMessage(jceInputStream.a(0, false));
        if (cache_nimoCommentInfo == null) {
            cache_nimoCommentInfo = new NimoCommentInfo();
        }
        setNimoCommentInfo((NimoCommentInfo) jceInputStream.b(cache_nimoCommentInfo, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the message and the nested info under their field names at the given level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.sMessage, "sMessage");
        jceDisplayer.a(this.nimoCommentInfo, "nimoCommentInfo");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoAddCommentRsp";
    }

    public String className() {
        return "NimoBuss.NimoAddCommentRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the bytes written here are exactly what fromParcel decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }
}
