/*
 * Holds a request built from a UserId, an owner id and an integer fee, and carries it through a
 * JCE byte stream inside an Android Parcel. writeToParcel sends writeTo's output as one byte
 * array, and CREATOR passes that array back through readFrom on a default-constructed instance.
 * Fields are paired with numbers 0 (tUser), 1 (lOwnerUid) and 2 (iJoinFee), and writeTo and
 * readFrom must use the same pairs.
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

public class UpdateJoinFeeReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance of this class, it is created on the first readFrom call and passed
     * for field 0 on each read after that.
     */
    static UserId cacheTUser;
    public int iJoinFee;
    public long lOwnerUid;
    public UserId tUser;
    /**
     * A default instance has a null tUser, an owner id of 0 and a fee of 0; tUser is then left out
     * by writeTo.
     */
    public UpdateJoinFeeReq() {
        tUser = null;
        lOwnerUid = 0L;
        iJoinFee = 0;
        setTUser(tUser);
        setLOwnerUid(lOwnerUid);
        setIJoinFee(iJoinFee);
    }
    public UpdateJoinFeeReq(UserId _tUser, long _lOwnerUid, int _iJoinFee) {
        setTUser(_tUser);
        setLOwnerUid(_lOwnerUid);
        setIJoinFee(_iJoinFee);
    }
    public UserId getTUser() {
        return tUser;
    }
    public void setTUser(UserId _tUser) {
        tUser = _tUser;
    }
    public long getLOwnerUid() {
        return lOwnerUid;
    }
    public void setLOwnerUid(long _lOwnerUid) {
        lOwnerUid = _lOwnerUid;
    }
    public int getIJoinFee() {
        return iJoinFee;
    }
    public void setIJoinFee(int _iJoinFee) {
        iJoinFee = _iJoinFee;
    }
    /**
     * An instance of a subclass never matches, because the classes must be identical. The same
     * three fields feed hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UpdateJoinFeeReq that = (UpdateJoinFeeReq) o;
        return JceUtil.a(tUser, that.tUser) &&
               JceUtil.a(lOwnerUid, that.lOwnerUid) &&
               JceUtil.a(iJoinFee, that.iJoinFee);
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.a(tUser), JceUtil.a(lOwnerUid), JceUtil.a(iJoinFee)});
    }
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
     * Only tUser can be absent from the stream; lOwnerUid and iJoinFee are passed every time.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tUser)
            _os.a(tUser, 0);
        _os.a(lOwnerUid, 1);
        _os.a(iJoinFee, 2);
    }
    /**
     * Running under CREATOR, the current lOwnerUid and iJoinFee handed to each read are the
     * constructor's zeros.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cacheTUser) cacheTUser = new UserId();
        setTUser((UserId)_is.b(cacheTUser, 0, false));
        setLOwnerUid(_is.a(lOwnerUid, 1, false));
        setIJoinFee(_is.a(iJoinFee, 2, false));
    }
    public void display(StringBuilder _out, int _level) {
        JceDisplayer _ds = new JceDisplayer(_out, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lOwnerUid, "lOwnerUid");
        _ds.a(iJoinFee, "iJoinFee");
    }
    public String className() {
        return "Nimo.UpdateJoinFeeReq";
    }
    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.UpdateJoinFeeReq";
    }
    /**
     * Expects exactly the one byte array that writeToParcel writes.
     */
    public static final Creator<UpdateJoinFeeReq> CREATOR = new Creator<UpdateJoinFeeReq>() {
        public UpdateJoinFeeReq createFromParcel(Parcel _in) {
            JceInputStream _is = new JceInputStream();
            byte[] _bss = _in.createByteArray();
            _is.a(_bss);
            UpdateJoinFeeReq _result = new UpdateJoinFeeReq();
            _result.readFrom(_is);
            return _result;
        }
        public UpdateJoinFeeReq[] newArray(int _size) {
            return new UpdateJoinFeeReq[_size];
        }
    };
    public int describeContents() {
        return 0;
    }
    /**
     * The flags argument does not change the output.
     */
    public void writeToParcel(Parcel _out, final int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bff = _os.b();
        _out.writeByteArray(_bff);
    }
}
