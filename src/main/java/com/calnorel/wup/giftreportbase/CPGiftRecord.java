/*
 * Holds one record of a user ID, a point value, a timestamp, a nickname and an avatar URL, and
 * moves it between Java fields and a JCE stream. writeTo writes the fields under the numbers 0 to
 * 4, and readFrom reads them back under the same numbers, so the two methods must change together.
 * Parcel support wraps the JCE bytes: writeToParcel runs writeTo and stores a single byte array,
 * and CREATOR fills a default instance from it with readFrom.
 */
package com.calnorel.wup.giftreportbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CPGiftRecord extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户ID */
    public long lUID;

    /**
     * CP值 */
    public long lPoint;

    /**
     * 时间戳 */
    public long lTimestamp;

    /**
     * 昵称 */
    public String sNickname;

    /**
     * 头像URL */
    public String sAvatarUrl;

    /**
     * Strings start empty rather than null, so writeTo includes all five fields for a default
     * record.
     */
    public CPGiftRecord() {
        setLUID(0L);
        setLPoint(0L);
        setLTimestamp(0L);
        setSNickname("");
        setSAvatarUrl("");
    }

    /**
     * Arguments are stored as given, including null strings, which writeTo then leaves out.
     */
    public CPGiftRecord(long lUID, long lPoint, long lTimestamp, String sNickname, String sAvatarUrl) {
        setLUID(lUID);
        setLPoint(lPoint);
        setLTimestamp(lTimestamp);
        setSNickname(sNickname);
        setSAvatarUrl(sAvatarUrl);
    }


    public long getLUID() {
        return lUID;
    }

    public void setLUID(long _lUID) {
        this.lUID = _lUID;
    }


    public long getLPoint() {
        return lPoint;
    }

    public void setLPoint(long _lPoint) {
        this.lPoint = _lPoint;
    }


    public long getLTimestamp() {
        return lTimestamp;
    }

    public void setLTimestamp(long _lTimestamp) {
        this.lTimestamp = _lTimestamp;
    }


    public String getSNickname() {
        return sNickname;
    }

    public void setSNickname(String _sNickname) {
        this.sNickname = _sNickname;
    }


    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String _sAvatarUrl) {
        this.sAvatarUrl = _sAvatarUrl;
    }

    /**
     * The getClass test means an instance of a subclass never equals this class. All five fields
     * are compared, and they match the fields hashed in hashCode.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        CPGiftRecord o = (CPGiftRecord) _o;
        return (JceUtil.a(lUID, o.lUID) &&
                JceUtil.a(lPoint, o.lPoint) &&
                JceUtil.a(lTimestamp, o.lTimestamp) &&
                JceUtil.a(sNickname, o.sNickname) &&
                JceUtil.a(sAvatarUrl, o.sAvatarUrl));

    }

    /**
     * Each field becomes one int in a fixed slot order, and Arrays.hashCode folds the slots
     * together, so reordering them changes every hash.
     */
    @Override
    public int hashCode() {
        int[] values = new int[5];
        values[0] = JceUtil.a(lUID);
        values[1] = JceUtil.a(lPoint);
        values[2] = JceUtil.a(lTimestamp);
        values[3] = JceUtil.a(sNickname);
        values[4] = JceUtil.a(sAvatarUrl);
        return Arrays.hashCode(values);
    }

    /**
     * super.clone makes a field-by-field copy. If it throws CloneNotSupportedException, the
     * exception is dropped and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(lUID, 0);
        _os.a(lPoint, 1);
        _os.a(lTimestamp, 2);
        // A null nickname or avatar URL is not written, so numbers 3 and 4 appear only when those
        // strings are set.
        if (null != sNickname) {
            _os.c(sNickname, 3);
        }
        if (null != sAvatarUrl) {
            _os.c(sAvatarUrl, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The numbers mirror writeTo: 0 is the ID, 1 the points, 2 the timestamp, 3 the nickname
        // and 4 the avatar URL.
        setLUID(_is.a(lUID, 0, false));
        setLPoint(_is.a(lPoint, 1, false));
        setLTimestamp(_is.a(lTimestamp, 2, false));
        setSNickname(_is.a(3, false));
        setSAvatarUrl(_is.a(4, false));
    }

    /**
     * Prints the Java field names in the same order that writeTo uses.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUID, "lUID");
        _ds.a(lPoint, "lPoint");
        _ds.a(lTimestamp, "lTimestamp");
        _ds.a(sNickname, "sNickname");
        _ds.a(sAvatarUrl, "sAvatarUrl");
    }

    /**
     * The record carries no file descriptors, so the Parcelable contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag is not used; the whole record travels as one byte array produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel _parcel, int _flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        _parcel.writeByteArray(os.b());
    }

    public static final Creator<CPGiftRecord> CREATOR = new Creator<CPGiftRecord>() {

        @Override
        public CPGiftRecord[] newArray(int _count) {
            return new CPGiftRecord[_count];
        }

        @Override
        public CPGiftRecord createFromParcel(Parcel _parcel) {
            return parseFromParcel(_parcel);
        }

        // Reads the byte array that writeToParcel stored and runs readFrom on a new
        // default-constructed record.
        public CPGiftRecord parseFromParcel(Parcel _parcel) {
            byte[] bs = _parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bs);
            CPGiftRecord rsp = new CPGiftRecord();
            rsp.readFrom(is);
            return rsp;
        }

    };

    /**
     * Returns a dotted name with a "Nimo" prefix, which differs from the Java package path that
     * fullClassName returns.
     */
    public String className() {
        return "Nimo.CPGiftRecord";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftreportbase.CPGiftRecord";
    }

}
