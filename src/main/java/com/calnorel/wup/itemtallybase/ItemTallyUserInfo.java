/*
 * Holds one user's lUid, sNick, sAvatarUrl and lScore as a JCE struct that can also travel through
 * an Android Parcel. writeTo and readFrom handle the same four fields, numbered 0 to 3, in the
 * same order. The Parcel path reuses them: writeToParcel encodes with writeTo and stores the
 * result as one byte array, and CREATOR reads that array back into a fresh default instance
 * through readFrom. equals, hashCode and display cover the same four fields in declaration order.
 */
package com.calnorel.wup.itemtallybase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ItemTallyUserInfo extends JceStruct implements Parcelable, Cloneable {

    public long lUid = 0;
    public String sNick = "";
    public String sAvatarUrl = "";
    public long lScore = 0;

    /**
     * The fields already hold 0 and empty strings from their initializers, and the setters only
     * reassign those values, so a new instance encodes with all four fields present.
     */
    public ItemTallyUserInfo() {
        setLUid(0);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setLScore(lScore);
    }

    /**
     * The strings are not checked, so a null sNick or sAvatarUrl is kept as given and later left
     * out by writeTo.
     */
    public ItemTallyUserInfo(long lUid, String sNick, String sAvatarUrl, long lScore) {
        setLUid(lUid);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setLScore(lScore);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public long getLScore() {
        return lScore;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    /**
     * Two instances are equal only when their runtime classes match exactly and all four fields
     * pass JceUtil's comparison. The fields are checked in declaration order, and the first
     * mismatch ends the check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemTallyUserInfo that = (ItemTallyUserInfo) o;

        if (!JceUtil.a(lUid, that.lUid)) return false;
        if (!JceUtil.a(sNick, that.sNick)) return false;
        if (!JceUtil.a(sAvatarUrl, that.sAvatarUrl)) return false;
        return JceUtil.a(lScore, that.lScore);
    }

    /**
     * Combines one int per field, in declaration order, through Arrays.hashCode. For field values
     * h0..h3 this gives 31*(31*(31*(31+h0)+h1)+h2)+h3, so reordering the array changes the hash.
     */
    @Override
    public int hashCode() {
        int[] data = new int[]{
                JceUtil.a(lUid), JceUtil.a(sNick), JceUtil.a(sAvatarUrl), JceUtil.a(lScore)
        };
        return Arrays.hashCode(data);
    }

    /**
     * Returns what the superclass clone gives; if CloneNotSupportedException is thrown, it is
     * caught and null is returned.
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
     * The field numbers here must match readFrom. The two strings are written only when non-null,
     * so a null sNick produces output without field 1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lUid, 0);
        if (null != sNick) {
            _os.c(sNick, 1);
        }
        if (null != sAvatarUrl) {
            _os.c(sAvatarUrl, 2);
        }
        _os.a(lScore, 3);
    }

    /**
     * Counterpart of writeToParcel: it expects the whole struct as a single byte array in the
     * parcel.
     */
    static public final Creator<ItemTallyUserInfo> CREATOR = new Creator<ItemTallyUserInfo>() {
        @Override
        public ItemTallyUserInfo createFromParcel(Parcel source) {
            return decodeInfoFromParcel(source);
        }

        @Override
        public ItemTallyUserInfo[] newArray(int size) {
            return createInfoArray(size);
        }

        // Takes the byte array written by writeToParcel, hands it to a new JceInputStream and
        // decodes it with readFrom into a default-constructed instance.
        public ItemTallyUserInfo decodeInfoFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();

            JceInputStream mJis = new JceInputStream();
            mJis.a(buf);

            ItemTallyUserInfo info = new ItemTallyUserInfo();
            info.readFrom(mJis);
            return info;
        }

        public ItemTallyUserInfo[] createInfoArray(int size) {
            return new ItemTallyUserInfo[size];
        }

    };

    /**
     * Returns zero because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo into a fresh stream and stores the stream's byte array
     * in the parcel; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Reads the fields in the same numbered order that writeTo uses. The two numeric reads pass
     * the field's current value along with its number.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.a(this.lUid, 0, false));
        this.setSNick(_is.a(1, false));
        this.setSAvatarUrl(_is.a(2, false));
        this.setLScore(_is.a(this.lScore, 3, false));
    }

    /**
     * Appends each field with its name to the builder at the given nesting level, in declaration
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(sNick, "sNick");
        _ds.a(sAvatarUrl, "sAvatarUrl");
        _ds.a(lScore, "lScore");
    }

    /**
     * Namespaced struct name, distinct from the Java class name returned by fullClassName.
     */
    public String className() {
        return "Nimo.ItemTallyUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.itemtallybase.ItemTallyUserInfo";
    }
}
