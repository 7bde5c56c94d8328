/*
 * Holds one member record of eight fields and converts it to and from the JCE stream types and
 * Android parcels. writeTo and readFrom pass each field with a fixed number from 0 to 7. The
 * parcel path runs through the same pair: writeToParcel encodes into a JceOutputStream and stores
 * the bytes as one byte array, and CREATOR reads that array back into a fresh instance via
 * readFrom. equals, hashCode and display all go over the same eight fields, so a new field has to
 * be added to each of them, with the next free number in writeTo and readFrom.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MemberInfo
        extends JceStruct
        implements Parcelable, Cloneable {

    public long lUid = 0L;
    public long lNimoId = 0L;
    public String sUserNick = "";
    public String sUserAvatar = "";
    public int iSex = 0;
    public int iUserLevel = 0;
    public long lJoinTime = 0L;
    public int iMemberType = 0;

    /**
     * Passes each field's own initializer back through its setter, so a new instance starts with
     * zeros and empty strings; readFromParcel relies on this state, since readFrom runs on it.
     */
    public MemberInfo() {
        this.setLUid(lUid);
        this.setLNimoId(lNimoId);
        this.setSUserNick(sUserNick);
        this.setSUserAvatar(sUserAvatar);
        this.setISex(iSex);
        this.setIUserLevel(iUserLevel);
        this.setLJoinTime(lJoinTime);
        this.setIMemberType(iMemberType);
    }

    /**
     * Stores the arguments as given with no checks; a null nick or avatar is kept, and writeTo
     * later leaves it out.
     */
    public MemberInfo(long lUid, long lNimoId, String sUserNick, String sUserAvatar, int iSex, int iUserLevel, long lJoinTime, int iMemberType) {
        this.setLUid(lUid);
        this.setLNimoId(lNimoId);
        this.setSUserNick(sUserNick);
        this.setSUserAvatar(sUserAvatar);
        this.setISex(iSex);
        this.setIUserLevel(iUserLevel);
        this.setLJoinTime(lJoinTime);
        this.setIMemberType(iMemberType);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLNimoId() {
        return lNimoId;
    }

    public void setLNimoId(long lNimoId) {
        this.lNimoId = lNimoId;
    }

    public String getSUserNick() {
        return sUserNick;
    }

    public void setSUserNick(String sUserNick) {
        this.sUserNick = sUserNick;
    }

    public String getSUserAvatar() {
        return sUserAvatar;
    }

    public void setSUserAvatar(String sUserAvatar) {
        this.sUserAvatar = sUserAvatar;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public int getIUserLevel() {
        return iUserLevel;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    public long getLJoinTime() {
        return lJoinTime;
    }

    public void setLJoinTime(long lJoinTime) {
        this.lJoinTime = lJoinTime;
    }

    public int getIMemberType() {
        return iMemberType;
    }

    public void setIMemberType(int iMemberType) {
        this.iMemberType = iMemberType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        MemberInfo other = (MemberInfo) obj;
        // The result is false as soon as any one of the eight JceUtil.a comparisons returns false;
        // only when all eight pass is true returned.
        return (false
                || (!JceUtil.a(lUid, other.lUid))
                || (!JceUtil.a(lNimoId, other.lNimoId))
                || (!JceUtil.a(sUserNick, other.sUserNick))
                || (!JceUtil.a(sUserAvatar, other.sUserAvatar))
                || (!JceUtil.a(iSex, other.iSex))
                || (!JceUtil.a(iUserLevel, other.iUserLevel))
                || (!JceUtil.a(lJoinTime, other.lJoinTime))
                || (!JceUtil.a(iMemberType, other.iMemberType)))
                ? false
                : true;
    }

    @Override
    public int hashCode() {
        // Combines the eight JceUtil.a values in field order with Arrays.hashCode, over the same
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(lUid), JceUtil.a(lNimoId), JceUtil.a(sUserNick),
                JceUtil.a(sUserAvatar), JceUtil.a(iSex), JceUtil.a(iUserLevel),
                JceUtil.a(lJoinTime), JceUtil.a(iMemberType)});

    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException thrown here is caught and dropped, leaving null as the
            // result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(lUid, 0);
        _os.a(lNimoId, 1);
        // The two strings are written only when non-null, so a null nick or avatar gets no entry
        // at number 2 or 3; the numbers 0 to 7 must stay the ones readFrom uses.
        if (null != sUserNick)
            _os.c(sUserNick, 2);
        if (null != sUserAvatar)
            _os.c(sUserAvatar, 3);
        _os.a(iSex, 4);
        _os.a(iUserLevel, 5);
        _os.a(lJoinTime, 6);
        _os.a(iMemberType, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value along with its number, and each
        // result goes through the setter; on a fresh instance those current values are the
        // constructor's zeros.
        setLUid(_is.a(lUid, 0, false));
        setLNimoId(_is.a(lNimoId, 1, false));
        setSUserNick(_is.a(2, false));
        setSUserAvatar(_is.a(3, false));
        setISex(_is.a(iSex, 4, false));
        setIUserLevel(_is.a(iUserLevel, 5, false));
        setLJoinTime(_is.a(lJoinTime, 6, false));
        setIMemberType(_is.a(iMemberType, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(lNimoId, "lNimoId");
        _ds.a(sUserNick, "sUserNick");
        _ds.a(sUserAvatar, "sUserAvatar");
        _ds.a(iSex, "iSex");
        _ds.a(iUserLevel, "iUserLevel");
        _ds.a(lJoinTime, "lJoinTime");
        _ds.a(iMemberType, "iMemberType");
    }

    public static final Parcelable.Creator<MemberInfo> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public MemberInfo readFromParcel(Parcel in) {
            // Expects the parcel to hold a single byte array, as written by writeToParcel, and
            // decodes it into a new instance through readFrom.
            byte[] buffer = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(buffer);
            MemberInfo r = new MemberInfo();
            r.readFrom(_is);
            return r;
        }

        public MemberInfo[] createArray(int size) {
            return new MemberInfo[size];
        }

    };

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result of _os.b() as one byte array; flags is not
        // used.
        JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Returns a dotted type name, while fullClassName returns this class's Java name.
     */
    public String className() {
        return "Nimo.MemberInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.MemberInfo";
    }

}
