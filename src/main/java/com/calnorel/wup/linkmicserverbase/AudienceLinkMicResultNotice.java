/*
 * Carries lRoomID, lAnchorUID, lAudienceUID and iResult as a JCE struct that can also travel
 * through an Android Parcel. All four fields are primitives, so writeTo always emits them with
 * numbers 0 to 3 and readFrom reads them back in the same order. The Parcel methods wrap that
 * encoding in one byte array and rebuild a default instance from it.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudienceLinkMicResultNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * 当前房间ID
     */
    public long lRoomID = 0;

    public long lAnchorUID = 0;

    public long lAudienceUID = 0;

    public int iResult = 0;

    /**
     * The setters just reassign the zero initializers. Because every field is a primitive, a
     * default notice still encodes all four fields.
     */
    public AudienceLinkMicResultNotice() {
        setLRoomID(lRoomID);
        setLAnchorUID(lAnchorUID);
        setLAudienceUID(lAudienceUID);
        setIResult(iResult);
    }

    /**
     * Any long and int values are accepted as given; nothing is validated.
     */
    public AudienceLinkMicResultNotice(long lRoomID, long lAnchorUID, long lAudienceUID, int iResult) {
        setLRoomID(lRoomID);
        setLAnchorUID(lAnchorUID);
        setLAudienceUID(lAudienceUID);
        setIResult(iResult);
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLAudienceUID() {
        return lAudienceUID;
    }

    public void setLAudienceUID(long lAudienceUID) {
        this.lAudienceUID = lAudienceUID;
    }

    public int getIResult() {
        return iResult;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    /**
     * Requires an identical runtime class, then compares the three ids and iResult through JceUtil
     * in declaration order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AudienceLinkMicResultNotice that = (AudienceLinkMicResultNotice) o;

        if (!JceUtil.a(lRoomID, that.lRoomID)) return false;
        if (!JceUtil.a(lAnchorUID, that.lAnchorUID)) return false;
        if (!JceUtil.a(lAudienceUID, that.lAudienceUID)) return false;
        return JceUtil.a(iResult, that.iResult);
    }

    /**
     * Arrays.hashCode over the four per-field ints; for example, values 1, 2, 3 and 4 would give
     * 31*(31*(31*(31+1)+2)+3)+4 = 955331.
     */
    @Override
    public int hashCode() {
        int[] data = new int[]{
                JceUtil.a(lRoomID), JceUtil.a(lAnchorUID), JceUtil.a(lAudienceUID), JceUtil.a(iResult)
        };
        return Arrays.hashCode(data);
    }

    /**
     * Returns the superclass clone, or null when CloneNotSupportedException is caught.
     */
    @Override
    public java.lang.Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * No field is optional here. Changing any number also requires the same change in readFrom, or
     * decoded values land in the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomID, 0);
        _os.a(lAnchorUID, 1);
        _os.a(lAudienceUID, 2);
        _os.a(iResult, 3);
    }


    static public final Creator<AudienceLinkMicResultNotice> CREATOR = new Creator<AudienceLinkMicResultNotice>() {
        @Override
        public AudienceLinkMicResultNotice createFromParcel(Parcel source) {
            return decodeNoticeFromParcel(source);
        }

        @Override
        public AudienceLinkMicResultNotice[] newArray(int size) {
            return createNoticeArray(size);
        }

        // Feeds the parcel's byte array into a new JceInputStream and lets readFrom fill a default
        // notice.
        public AudienceLinkMicResultNotice decodeNoticeFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();

            JceInputStream mJis = new JceInputStream();
            mJis.a(buf);

            AudienceLinkMicResultNotice notice = new AudienceLinkMicResultNotice();
            notice.readFrom(mJis);
            return notice;
        }

        public AudienceLinkMicResultNotice[] createNoticeArray(int size) {
            return new AudienceLinkMicResultNotice[size];
        }

    };

    /**
     * Zero, because the parcel carries only a byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Uses writeTo to encode and writes the bytes as a single array; flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Each read passes the field's current value together with its number, using the same numbers
     * as writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomID(_is.a(this.lRoomID, 0, false));
        this.setLAnchorUID(_is.a(this.lAnchorUID, 1, false));
        this.setLAudienceUID(_is.a(this.lAudienceUID, 2, false));
        this.setIResult(_is.a(this.iResult, 3, false));
    }

    /**
     * Lists the four fields with their names in the builder at the given nesting level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomID, "lRoomID");
        _ds.a(lAnchorUID, "lAnchorUID");
        _ds.a(lAudienceUID, "lAudienceUID");
        _ds.a(iResult, "iResult");
    }

    /**
     * Namespaced struct name; fullClassName returns the Java package path instead.
     */
    public String className() {
        return "Nimo.AudienceLinkMicResultNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicResultNotice";
    }
}
