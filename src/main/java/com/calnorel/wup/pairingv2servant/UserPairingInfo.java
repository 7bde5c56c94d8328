/*
 * Holds a pairing record of two ints, a long uid and an avatar URL string, and moves it between
 * forms. writeTo and readFrom pass each field with a fixed number from 0 to 3, and display prints
 * each field by name. For the Parcelable side, writeToParcel fills a JceOutputStream through
 * writeTo and writes its bytes as one array. CREATOR reads that array back into a fresh instance
 * through readFrom, so a parcel only round-trips while writeTo and readFrom use the same number
 * for each field.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserPairingInfo extends JceStruct implements Parcelable, Cloneable {
    public int iFinishPick = 0;
    public int iPublished = 0;
    public long lPickedUid = 0;
    public String sAvatarUrl = "";

    /**
     * Field initializers run before this body, so the setter calls only reassign the defaults: 0,
     * 0, 0 and an empty avatar string.
     */
    public UserPairingInfo() {
        this.setIFinishPick(this.iFinishPick);
        this.setIPublished(this.iPublished);
        this.setLPickedUid(this.lPickedUid);
        this.setSAvatarUrl(this.sAvatarUrl);
    }

    public UserPairingInfo(int iFinishPick, int iPublished, long lPickedUid, String sAvatarUrl) {
        this.setIFinishPick(iFinishPick);
        this.setIPublished(iPublished);
        this.setLPickedUid(lPickedUid);
        this.setSAvatarUrl(sAvatarUrl);
    }

    public int getIFinishPick() {
        return this.iFinishPick;
    }

    public void setIFinishPick(int iFinishPick) {
        this.iFinishPick = iFinishPick;
    }

    public int getIPublished() {
        return this.iPublished;
    }

    public void setIPublished(int iPublished) {
        this.iPublished = iPublished;
    }

    public long getLPickedUid() {
        return this.lPickedUid;
    }

    public void setLPickedUid(long lPickedUid) {
        this.lPickedUid = lPickedUid;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * UserPairingInfo, even with the same four field values.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UserPairingInfo other = (UserPairingInfo)o;
        return (JceUtil.a(this.iFinishPick, other.iFinishPick) &&
                JceUtil.a(this.iPublished, other.iPublished) &&
                JceUtil.a(this.lPickedUid, other.lPickedUid) &&
                JceUtil.a(this.sAvatarUrl, other.sAvatarUrl));
    }

    public int hashCode() {
        // Folds one int per field into Arrays.hashCode, in the same field order that equals
        // compares.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.a(this.iFinishPick),
                        JceUtil.a(this.iPublished),
                        JceUtil.a(this.lPickedUid),
                        JceUtil.a(this.sAvatarUrl),
                });
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException, so
     * callers must allow for a null copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iFinishPick, 0);
        _os.a(this.iPublished, 1);
        _os.a(this.lPickedUid, 2);
        // A null avatar string is left out of the output entirely, while the three numeric fields
        // are always passed.
        if (this.sAvatarUrl != null) {
            _os.c(this.sAvatarUrl, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.setIFinishPick(_is.a(this.iFinishPick, 0, false));
        this.setIPublished(_is.a(this.iPublished, 1, false));
        this.setLPickedUid(_is.a(this.lPickedUid, 2, false));
        // Unlike the three numeric reads, this one passes no current field value, only the number
        // 3 and false.
        this.setSAvatarUrl(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iFinishPick, "iFinishPick");
        _ds.a(this.iPublished, "iPublished");
        _ds.a(this.lPickedUid, "lPickedUid");
        _ds.a(this.sAvatarUrl, "sAvatarUrl");
    }

    public static final Parcelable.Creator<UserPairingInfo> CREATOR = new Parcelable.Creator() {
        // Decodes the byte array written by writeToParcel into a fresh default instance, whose
        // four fields readFrom then sets in order 0 to 3.
        public UserPairingInfo fromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.a(buf);
            UserPairingInfo result = new UserPairingInfo();
            result.readFrom(ji);
            return result;
        }

        public UserPairingInfo[] createArray(final int n) {
            return new UserPairingInfo[n];
        }

        @Override
        public Object createFromParcel(final Parcel parcel) {
            return this.fromParcel(parcel);
        }

        @Override
        public Object[] newArray(final int n) {
            return this.createArray(n);
        }
    };

    /**
     * Zero tells Android that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        _out.writeByteArray(jos.b());
    }

    public String className() {
        // Returns a dotted name for this struct, which differs from the Java package path returned
        // by fullClassName.
        return "Nimo.UserPairingInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.UserPairingInfo";
    }
}
