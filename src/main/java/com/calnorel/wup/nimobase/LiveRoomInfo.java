/*
 * Describes a live room with eight numeric fields and one string, sPrivateKey, as a JCE struct
 * that also implements Parcelable. Encoding goes through writeTo with tags 0 to 8, and the Parcel
 * form is just those encoded bytes stored as one array; CREATOR decodes them with readFrom into a
 * default instance. sPrivateKey is the only field that can be null: writeTo skips it in that case
 * while equals, hashCode and display still pass it through. The same nine fields appear in the
 * same order in every method, so adding a field means updating all of them together.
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

public class LiveRoomInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * The raw Creator forwards createFromParcel and newArray to the typed readFromParcel and
     * createArray helpers.
     */
    public static final Creator<LiveRoomInfo> CREATOR = new Creator() {

        public LiveRoomInfo[] createArray(int size) {
            return new LiveRoomInfo[size];
        }

        public LiveRoomInfo readFromParcel(Parcel parcel) {
            // Parcel.createByteArray reads back the one array stored by writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            // The new instance starts with all defaults, which readFrom passes as the current
            // value to each numeric read.
            LiveRoomInfo _o = new LiveRoomInfo();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };

    public int iLiveStatus = 0;

    public long lPid = 0L;

    public long lLiveId = 0L;

    public int iBusinessType = 0;

    public int iTemplateType = 0;

    public int iLiveInter = 0;

    public int iLiveType = 0;

    public int iPrivilege = 0;

    /**
     * Starts as an empty string, but both the setter and the full constructor accept null, which
     * changes what writeTo emits.
     */
    public String sPrivateKey = "";

    /**
     * Each setter receives the field's own initial value, so the numbers stay 0 and sPrivateKey
     * stays "".
     */
    public LiveRoomInfo() {
        this.setILiveStatus(this.iLiveStatus);
        this.setLPid(this.lPid);
        this.setLLiveId(this.lLiveId);
        this.setIBusinessType(this.iBusinessType);
        this.setITemplateType(this.iTemplateType);
        this.setILiveInter(this.iLiveInter);
        this.setILiveType(this.iLiveType);
        this.setIPrivilege(this.iPrivilege);
        this.setSPrivateKey(this.sPrivateKey);
    }

    /**
     * Arguments are stored unchecked through the setters; a null sPrivateKey is kept as null.
     */
    public LiveRoomInfo(int iLiveStatus, long lPid, long lLiveId, int iBusinessType,
                        int iTemplateType, int iLiveInter, int iLiveType, int iPrivilege,
                        String sPrivateKey) {
        this.setILiveStatus(iLiveStatus);
        this.setLPid(lPid);
        this.setLLiveId(lLiveId);
        this.setIBusinessType(iBusinessType);
        this.setITemplateType(iTemplateType);
        this.setILiveInter(iLiveInter);
        this.setILiveType(iLiveType);
        this.setIPrivilege(iPrivilege);
        this.setSPrivateKey(sPrivateKey);
    }

    public int getILiveStatus() {
        return this.iLiveStatus;
    }

    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getIBusinessType() {
        return this.iBusinessType;
    }

    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    public int getILiveInter() {
        return this.iLiveInter;
    }

    public void setILiveInter(int iLiveInter) {
        this.iLiveInter = iLiveInter;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getIPrivilege() {
        return this.iPrivilege;
    }

    public void setIPrivilege(int iPrivilege) {
        this.iPrivilege = iPrivilege;
    }

    public String getSPrivateKey() {
        return this.sPrivateKey;
    }

    public void setSPrivateKey(String sPrivateKey) {
        this.sPrivateKey = sPrivateKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            LiveRoomInfo _o = (LiveRoomInfo) other;
            // Nine JceUtil.a checks run in declaration order from iLiveStatus to sPrivateKey, and
            // the first false result short-circuits the rest of the chain.
            return !JceUtil.a(this.iLiveStatus, _o.iLiveStatus) ? false
                    : (!JceUtil.a(this.lPid, _o.lPid) ? false
                    : (!JceUtil.a(this.lLiveId, _o.lLiveId) ? false
                    : (!JceUtil
                            .a(this.iBusinessType,
                                    _o.iBusinessType) ? false
                            : (!JceUtil
                                    .a(this.iTemplateType,
                                            _o.iTemplateType) ? false
                                    : (!JceUtil
                                            .a(this.iLiveInter,
                                                    _o.iLiveInter) ? false
                                            : (!JceUtil
                                                    .a(this.iLiveType,
                                                            _o.iLiveType) ? false
                                                    : (!JceUtil
                                                            .a(this.iPrivilege,
                                                                    _o.iPrivilege) ? false
                                                            : JceUtil
                                                                    .a(this.sPrivateKey,
                                                                            _o.sPrivateKey))))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over nine ints works in 32-bit arithmetic, and 31 to the ninth power
        // exceeds the int range, so the sum wraps around. For example, if every element is 0 the
        // true value 31^9 = 26439622160671 wraps to -196513505.
        return Arrays
                .hashCode(new int[]{JceUtil.a(this.iLiveStatus),
                        JceUtil.a(this.lPid), JceUtil.a(this.lLiveId),
                        JceUtil.a(this.iBusinessType),
                        JceUtil.a(this.iTemplateType),
                        JceUtil.a(this.iLiveInter),
                        JceUtil.a(this.iLiveType),
                        JceUtil.a(this.iPrivilege),
                        JceUtil.a(this.sPrivateKey)});
    }

    @Override
    public Object clone() {
        Object _o = null;

        try {
            // If super.clone throws CloneNotSupportedException, the catch block does nothing and
            // the method returns null.
            _o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return _o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The eight numeric fields are always passed with tags 0 to 7 in declaration order.
        _os.a(this.iLiveStatus, 0);
        _os.a(this.lPid, 1);
        _os.a(this.lLiveId, 2);
        _os.a(this.iBusinessType, 3);
        _os.a(this.iTemplateType, 4);
        _os.a(this.iLiveInter, 5);
        _os.a(this.iLiveType, 6);
        _os.a(this.iPrivilege, 7);
        // The string is the only field written conditionally: when it is null, nothing is written
        // under tag 8. It also goes through c rather than a.
        if (this.sPrivateKey != null) {
            _os.c(this.sPrivateKey, 8);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 7 mirror writeTo, and each call is given the field's current value alongside
        // its tag.
        this.setILiveStatus(_is.a(this.iLiveStatus, 0, false));
        this.setLPid(_is.a(this.lPid, 1, false));
        this.setLLiveId(_is.a(this.lLiveId, 2, false));
        this.setIBusinessType(_is.a(this.iBusinessType, 3, false));
        this.setITemplateType(_is.a(this.iTemplateType, 4, false));
        this.setILiveInter(_is.a(this.iLiveInter, 5, false));
        this.setILiveType(_is.a(this.iLiveType, 6, false));
        this
                .setIPrivilege(_is.a(this.iPrivilege, 7, false));
        // Unlike the numeric reads, the string read passes only tag 8 and false, with no current
        // value.
        this.setSPrivateKey(_is.a(8, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // All nine fields are passed to the displayer with their names as labels, including
        // sPrivateKey when it is null.
        JceDisplayer _ds = new JceDisplayer(builder, level);
        _ds.a(this.iLiveStatus, "iLiveStatus");
        _ds.a(this.lPid, "lPid");
        _ds.a(this.lLiveId, "lLiveId");
        _ds.a(this.iBusinessType, "iBusinessType");
        _ds.a(this.iTemplateType, "iTemplateType");
        _ds.a(this.iLiveInter, "iLiveInter");
        _ds.a(this.iLiveType, "iLiveType");
        _ds.a(this.iPrivilege, "iPrivilege");
        _ds.a(this.sPrivateKey, "sPrivateKey");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the parcel holds only the bytes produced by writeTo.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.LiveRoomInfo";
    }

    public String fullClassName() {
        // Must match the actual package and class name.
        return "com.calnorel.wup.nimobase.LiveRoomInfo";
    }
}
