/*
 * Holds one user setting entry as a JCE struct that can also travel in an Android Parcel. writeTo
 * and readFrom map its six fields to tags 0 to 5. The Parcel path reuses them: writeToParcel
 * serializes through writeTo into one byte array, and CREATOR reads that array back through
 * readFrom. equals, hashCode and display all visit the same six fields in tag order.
 */
package com.calnorel.wup.usersettingbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserSettingItem extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an item from the single byte array that writeToParcel wrote. The bytes are handed
     * to a new JceInputStream, and readFrom fills a freshly constructed item from it, so this code
     * must stay in step with writeToParcel.
     */
    public static final Creator<UserSettingItem> CREATOR = new Creator() {
        public UserSettingItem parseItem(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(buffer);
            UserSettingItem jceStruct = new UserSettingItem();
            jceStruct.readFrom(bis);
            return jceStruct;
        }

        public UserSettingItem[] createItemArray(int size) {
            return new UserSettingItem[size];
        }

        public UserSettingItem createFromParcel(Parcel parcel) {
            return this.parseItem(parcel);
        }

        // Parcelable's array factory delegates to createItemArray, which returns an array of the
        // requested size holding only nulls.
        public Object[] newArray(int size) {
            return this.createItemArray(size);
        }
    };
    public String sKey = "";
    public String sValue = "";
    public long lTimestamp = 0L;
    public boolean bHasOldValue = false;
    public String sOldValue = "";
    public long lExpireTimestamp = 0L;

    /**
     * Passes each field's own initializer value through its setter, so a default item has empty
     * strings, zero timestamps and bHasOldValue false.
     */
    public UserSettingItem() {
        this.setSKey(this.sKey);
        this.setSValue(this.sValue);
        this.setLTimestamp(this.lTimestamp);
        this.setBHasOldValue(this.bHasOldValue);
        this.setSOldValue(this.sOldValue);
        this.setLExpireTimestamp(this.lExpireTimestamp);
    }

    public UserSettingItem(String sKey, String sValue, long lTimestamp, boolean bHasOldValue, String sOldValue, long lExpireTimestamp) {
        this.setSKey(sKey);
        this.setSValue(sValue);
        this.setLTimestamp(lTimestamp);
        this.setBHasOldValue(bHasOldValue);
        this.setSOldValue(sOldValue);
        this.setLExpireTimestamp(lExpireTimestamp);
    }

    public String getSKey() {
        return this.sKey;
    }

    public void setSKey(String sKey) {
        this.sKey = sKey;
    }

    public String getSValue() {
        return this.sValue;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    public long getLTimestamp() {
        return this.lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public boolean getBHasOldValue() {
        return this.bHasOldValue;
    }

    public void setBHasOldValue(boolean bHasOldValue) {
        this.bHasOldValue = bHasOldValue;
    }

    public String getSOldValue() {
        return this.sOldValue;
    }

    public void setSOldValue(String sOldValue) {
        this.sOldValue = sOldValue;
    }

    public long getLExpireTimestamp() {
        return this.lExpireTimestamp;
    }

    public void setLExpireTimestamp(long lExpireTimestamp) {
        this.lExpireTimestamp = lExpireTimestamp;
    }

    /**
     * Requires the same runtime class, so a subclass instance never equals a plain
     * UserSettingItem. The six fields are then compared in tag order through JceUtil, stopping at
     * the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UserSettingItem that = (UserSettingItem) o;
            return !JceUtil.a(this.sKey, that.sKey) ? false : (!JceUtil.a(this.sValue, that.sValue) ? false : (!JceUtil.a(this.lTimestamp, that.lTimestamp) ? false : (!JceUtil.a(this.bHasOldValue, that.bHasOldValue) ? false : (!JceUtil.a(this.sOldValue, that.sOldValue) ? false : JceUtil.a(this.lExpireTimestamp, that.lExpireTimestamp)))));
        } else {
            return false;
        }
    }

    /**
     * Combines per-field hashes of exactly the six fields that equals compares, so equal items
     * hash alike.
     */
    public int hashCode() {
        int[] hashCode = new int[]{JceUtil.a(this.sKey), JceUtil.a(this.sValue), JceUtil.a(this.lTimestamp), JceUtil.a(this.bHasOldValue), JceUtil.a(this.sOldValue), JceUtil.a(this.lExpireTimestamp)};
        return Arrays.hashCode(hashCode);
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and the caller
     * gets null, so the result can be null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    /**
     * Strings are passed on only when non-null, so a null sKey, sValue or sOldValue leaves its tag
     * out of the output entirely. The two timestamps and the flag are always written. These tag
     * numbers must match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sKey != null) {
            _os.c(this.sKey, 0);
        }

        if (this.sValue != null) {
            _os.c(this.sValue, 1);
        }

        _os.a(this.lTimestamp, 2);
        _os.a(this.bHasOldValue, 3);
        if (this.sOldValue != null) {
            _os.c(this.sOldValue, 4);
        }

        _os.a(this.lExpireTimestamp, 5);
    }

    /**
     * Reads tags 0 to 5 in the order writeTo writes them, each marked optional with false, and
     * stores every result through its setter. For the two timestamps and the flag, the current
     * field value is passed in with the tag.
     */
    public void readFrom(JceInputStream _is) {
        this.setSKey(_is.a(0, false));
        this.setSValue(_is.a(1, false));
        this.setLTimestamp(_is.a(this.lTimestamp, 2, false));
        this.setBHasOldValue(_is.a(this.bHasOldValue, 3, false));
        this.setSOldValue(_is.a(4, false));
        this.setLExpireTimestamp(_is.a(this.lExpireTimestamp, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sKey, "sKey");
        _ds.a(this.sValue, "sValue");
        _ds.a(this.lTimestamp, "lTimestamp");
        _ds.a(this.bHasOldValue, "bHasOldValue");
        _ds.a(this.sOldValue, "sOldValue");
        _ds.a(this.lExpireTimestamp, "lExpireTimestamp");
    }

    /**
     * Returns zero because the parcel holds just a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels only the JCE encoding: writeTo fills a fresh stream, and its bytes go in as one byte
     * array, which CREATOR expects to read back whole.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        parcel.writeByteArray(bos.b());
    }

    public String className() {
        return "Nimo.UserSettingItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.usersettingbase.UserSettingItem";
    }
}
