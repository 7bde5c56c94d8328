/*
 * Carries the fields of a voice-room ban notice: three long ids, a long time value, two nickname
 * strings and the int iIsAnchor. writeTo encodes the seven fields under tags 0 to 6 and readFrom
 * decodes them from the same tags, so the tag numbers must stay paired between the two methods.
 * Parcel support reuses this encoding: writeToParcel stores the encoded bytes as one array, and
 * CREATOR feeds them back through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomBanNotice extends JceStruct implements Parcelable, Cloneable {
    public long lBannedUid = 0;
    public long lRoomId = 0;
    public long lTimeS = 0;
    /**
     * Starts as an empty string rather than null, so writeTo includes tag 3 unless a caller sets
     * it to null.
     */
    public String sBannedNick = "";
    public long lOperatorUid = 0;
    /**
     * Follows the same rule as sBannedNick, for tag 5.
     */
    public String sOperatorNick = "";
    public int iIsAnchor = 0;

    /**
     * Re-applies the declared defaults through the setters, leaving zeros and empty strings.
     */
    public VoiceRoomBanNotice() {
        this.setLBannedUid(this.lBannedUid);
        this.setLRoomId(this.lRoomId);
        this.setLTimeS(this.lTimeS);
        this.setSBannedNick(this.sBannedNick);
        this.setLOperatorUid(this.lOperatorUid);
        this.setSOperatorNick(this.sOperatorNick);
        this.setIIsAnchor(this.iIsAnchor);
    }

    /**
     * Stores the arguments as given. A null nickname is accepted here and only affects encoding,
     * where its tag is skipped.
     */
    public VoiceRoomBanNotice(long lBannedUid, long lRoomId, long lTimeS, String sBannedNick, long lOperatorUid, String sOperatorNick, int iIsAnchor) {
        this.setLBannedUid(lBannedUid);
        this.setLRoomId(lRoomId);
        this.setLTimeS(lTimeS);
        this.setSBannedNick(sBannedNick);
        this.setLOperatorUid(lOperatorUid);
        this.setSOperatorNick(sOperatorNick);
        this.setIIsAnchor(iIsAnchor);
    }

    public String className() {
        return "Nimo.VoiceRoomBanNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomBanNotice";
    }

    public long getLBannedUid() {
        return this.lBannedUid;
    }

    public void setLBannedUid(long lBannedUid) {
        this.lBannedUid = lBannedUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLTimeS() {
        return this.lTimeS;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    public String getSBannedNick() {
        return this.sBannedNick;
    }

    public void setSBannedNick(String sBannedNick) {
        this.sBannedNick = sBannedNick;
    }

    public long getLOperatorUid() {
        return this.lOperatorUid;
    }

    public void setLOperatorUid(long lOperatorUid) {
        this.lOperatorUid = lOperatorUid;
    }

    public String getSOperatorNick() {
        return this.sOperatorNick;
    }

    public void setSOperatorNick(String sOperatorNick) {
        this.sOperatorNick = sOperatorNick;
    }

    public int getIIsAnchor() {
        return this.iIsAnchor;
    }

    public void setIIsAnchor(int iIsAnchor) {
        this.iIsAnchor = iIsAnchor;
    }

    /**
     * Requires the exact runtime class, then compares all seven fields through JceUtil.a; any
     * single difference makes the result false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            VoiceRoomBanNotice other = (VoiceRoomBanNotice)o;
            return JceUtil.a(this.lBannedUid, other.lBannedUid) && JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.lTimeS, other.lTimeS) && JceUtil.a(this.sBannedNick, other.sBannedNick) && JceUtil.a(this.lOperatorUid, other.lOperatorUid) && JceUtil.a(this.sOperatorNick, other.sOperatorNick) && JceUtil.a(this.iIsAnchor, other.iIsAnchor);
        } else {
            return false;
        }
    }

    /**
     * Combines the seven per-field hashes with Arrays.hashCode, in the same field order that
     * equals uses.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.lBannedUid), JceUtil.a(this.lRoomId), JceUtil.a(this.lTimeS), JceUtil.a(this.sBannedNick), JceUtil.a(this.lOperatorUid), JceUtil.a(this.sOperatorNick), JceUtil.a(this.iIsAnchor)};
        return Arrays.hashCode(hashes);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A CloneNotSupportedException is caught and ignored, so the method then returns null.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    /**
     * Encodes through writeTo into a new JceOutputStream and writes its bytes as one array; flags
     * plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.lBannedUid, 0);
        stream.a(this.lRoomId, 1);
        stream.a(this.lTimeS, 2);
        // Null strings are left out of the encoding entirely, so tags 3 and 5 can be missing from
        // the output.
        if (this.sBannedNick != null) {
            stream.c(this.sBannedNick, 3);
        }

        stream.a(this.lOperatorUid, 4);
        if (this.sOperatorNick != null) {
            stream.c(this.sOperatorNick, 5);
        }

        stream.a(this.iIsAnchor, 6);
    }

    /**
     * Reads the tags in ascending order, matching writeTo. The string reads take only a tag, while
     * the numeric reads also receive the field's current value.
     */
    public void readFrom(JceInputStream stream) {
        this.setLBannedUid(stream.a(this.lBannedUid, 0, false));
        this.setLRoomId(stream.a(this.lRoomId, 1, false));
        this.setLTimeS(stream.a(this.lTimeS, 2, false));
        // The result of the tag 3 read replaces the field, whatever its prior value.
        this.setSBannedNick(stream.a(3, false));
        this.setLOperatorUid(stream.a(this.lOperatorUid, 4, false));
        this.setSOperatorNick(stream.a(5, false));
        this.setIIsAnchor(stream.a(this.iIsAnchor, 6, false));
    }

    /**
     * Appends every field with its name to builder at the given level, in the same order as
     * writeTo.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lBannedUid, "lBannedUid");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lTimeS, "lTimeS");
        displayer.a(this.sBannedNick, "sBannedNick");
        displayer.a(this.lOperatorUid, "lOperatorUid");
        displayer.a(this.sOperatorNick, "sOperatorNick");
        displayer.a(this.iIsAnchor, "iIsAnchor");
    }

    /**
     * Restores an instance from the byte array written by writeToParcel.
     */
    public static final Creator<VoiceRoomBanNotice> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // A fresh notice is created and filled by readFrom only after the bytes are loaded into
        // the stream.
        public VoiceRoomBanNotice readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            VoiceRoomBanNotice notice = new VoiceRoomBanNotice();
            notice.readFrom(stream);
            return notice;
        }

        // Allocates an array of the requested size, with every element null, for
        // Parcelable.Creator.
        public VoiceRoomBanNotice[] createArray(int size) {
            return new VoiceRoomBanNotice[size];
        }
    };
}
