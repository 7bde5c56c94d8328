/*
 * Holds a request made of a UserId and two long ids, and moves it between a JCE byte stream and an
 * Android Parcel. writeToParcel runs writeTo into a new JceOutputStream and stores the resulting
 * bytes as one byte array. CREATOR reverses this: it loads that array into a JceInputStream and
 * calls readFrom on a default-constructed instance. writeTo and readFrom pair each field with the
 * same number (tUser 0, lUid 1, lOwnerUid 2), and they must stay matched for a round trip to
 * restore each value into the right field.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SetVoiceRoomManagerReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so every instance of this class shares it; readFrom creates it on its first call and
     * then reuses it as the argument for field 0.
     */
    static UserId cacheTUser;
    public long lOwnerUid;
    public long lUid;
    public UserId tUser;
    /**
     * Leaves tUser null and both ids at 0, so writeTo on a default instance skips field 0.
     */
    public SetVoiceRoomManagerReq() {
        tUser = null;
        lUid = 0L;
        lOwnerUid = 0L;
        setTUser(tUser);
        setLUid(lUid);
        setLOwnerUid(lOwnerUid);
    }
    public SetVoiceRoomManagerReq(UserId _tUser, long _lUid, long _lOwnerUid) {
        setTUser(_tUser);
        setLUid(_lUid);
        setLOwnerUid(_lOwnerUid);
    }
    public UserId getTUser() {
        return tUser;
    }
    public void setTUser(UserId _tUser) {
        tUser = _tUser;
    }
    public long getLUid() {
        return lUid;
    }
    public void setLUid(long _lUid) {
        lUid = _lUid;
    }
    public long getLOwnerUid() {
        return lOwnerUid;
    }
    public void setLOwnerUid(long _lOwnerUid) {
        lOwnerUid = _lOwnerUid;
    }
    /**
     * Requires the exact same class, so an instance of a subclass never equals an instance of this
     * class. hashCode combines the same three fields, in the same order as this method.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetVoiceRoomManagerReq that = (SetVoiceRoomManagerReq) o;
        return JceUtil.a(tUser, that.tUser) &&
               JceUtil.a(lUid, that.lUid) &&
               JceUtil.a(lOwnerUid, that.lOwnerUid);
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.a(tUser), JceUtil.a(lUid), JceUtil.a(lOwnerUid)});
    }
    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return obj;
    }
    /**
     * tUser is passed to the stream only when non-null, while both longs are always passed with
     * numbers 1 and 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tUser)
            _os.a(tUser, 0);
        _os.a(lUid, 1);
        _os.a(lOwnerUid, 2);
    }
    /**
     * The current lUid and lOwnerUid are passed in with each read; when CREATOR calls this on a
     * new object, those values are the constructor's zeros.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cacheTUser) cacheTUser = new UserId();
        setTUser((UserId)_is.b(cacheTUser, 0, false));
        setLUid(_is.a(lUid, 1, false));
        setLOwnerUid(_is.a(lOwnerUid, 2, false));
    }
    public void display(StringBuilder _out, int _level) {
        JceDisplayer _ds = new JceDisplayer(_out, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lUid, "lUid");
        _ds.a(lOwnerUid, "lOwnerUid");
    }
    public String className() {
        return "Nimo.SetVoiceRoomManagerReq";
    }
    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerReq";
    }
    /**
     * Reads the single byte array that writeToParcel wrote, so both sides must agree on that
     * one-array layout.
     */
    public static final Creator<SetVoiceRoomManagerReq> CREATOR = new Creator<SetVoiceRoomManagerReq>() {
        public SetVoiceRoomManagerReq createFromParcel(Parcel _in) {
            JceInputStream _is = new JceInputStream();
            byte[] _bss = _in.createByteArray();
            _is.a(_bss);
            SetVoiceRoomManagerReq _result = new SetVoiceRoomManagerReq();
            _result.readFrom(_is);
            return _result;
        }
        public SetVoiceRoomManagerReq[] newArray(int _size) {
            return new SetVoiceRoomManagerReq[_size];
        }
    };
    public int describeContents() {
        return 0;
    }
    /**
     * flags is unused; the whole object travels as the byte array produced by writeTo.
     */
    public void writeToParcel(Parcel _out, final int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bff = _os.b();
        _out.writeByteArray(_bff);
    }
}
