/*
 * Holds a reply made of a uid, a room id and a manager flag, written by writeTo and read by
 * readFrom under the numbers 0, 1 and 2 as a JceStruct. The same encoding backs the Parcelable
 * support: writeToParcel stores the writeTo bytes as one array, and CREATOR decodes them into a
 * new default instance. No field is nullable, so writeTo writes every field unconditionally.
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

public class CheckRoomManagerRsp extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0;
    public long lRoomId = 0;
    /**
     * Defaults to true, so a default-constructed reply reports true until a value is set; this
     * includes the instance CREATOR starts from before readFrom runs.
     */
    public boolean bIsManager = true;

    /**
     * Passes the defaults 0, 0 and true through the setters; these calls leave the state
     * unchanged.
     */
    public CheckRoomManagerRsp() {
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setBIsManager(this.bIsManager);
    }

    public CheckRoomManagerRsp(long lUid, long lRoomId, boolean bIsManager) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setBIsManager(bIsManager);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean getBIsManager() {
        return this.bIsManager;
    }

    public void setBIsManager(boolean bIsManager) {
        this.bIsManager = bIsManager;
    }

    /**
     * Requires the exact same class and equal lUid, lRoomId and bIsManager. hashCode combines the
     * same three fields in the same order, so a field added to one must be added to the other.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckRoomManagerRsp t = (CheckRoomManagerRsp) o;
        return JceUtil.a(this.lUid, t.lUid) && JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.bIsManager, t.bIsManager);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.lRoomId), JceUtil.a(this.bIsManager)});
    }

    /**
     * The class implements Cloneable, so null comes back only if the superclass clone throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignore) {
            return null;
        }
    }

    /**
     * The numbers are lUid 0, lRoomId 1 and bIsManager 2. In the request, lUid is 1 and lRoomId is
     * 2, so each class keeps its own numbering, and readFrom here must use the same numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUid, 0);
        _os.a(this.lRoomId, 1);
        _os.a(this.bIsManager, 2);
    }

    /**
     * Each read gets the field's current value beside its number; on a fresh instance these values
     * are 0, 0 and true.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.a(this.lUid, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setBIsManager(_is.a(this.bIsManager, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.bIsManager, "bIsManager");
    }

    /**
     * 0 reports that the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new JceOutputStream and writes the resulting bytes as a
     * single array; flags is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.CheckRoomManagerRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckRoomManagerRsp";
    }

    /**
     * createFromParcel reads exactly one byte array, matching the single writeByteArray call in
     * writeToParcel.
     */
    public static final Creator<CheckRoomManagerRsp> CREATOR = new Creator() {
        public CheckRoomManagerRsp createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buff);
            CheckRoomManagerRsp retobj = new CheckRoomManagerRsp();
            retobj.readFrom(jis);
            return retobj;
        }

        public CheckRoomManagerRsp[] newArray(int size) {
            return new CheckRoomManagerRsp[size];
        }
    };

}
