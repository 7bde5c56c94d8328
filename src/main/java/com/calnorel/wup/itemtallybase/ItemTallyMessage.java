/*
 * Carries a list of item-tally records together with a timestamp, the list under tag 0 and the
 * timestamp under tag 1. writeTo and readFrom share those tags. The Parcelable methods wrap the
 * writeTo output in one byte array and rebuild an instance through readFrom. equals and hashCode
 * cover both fields.
 */
package com.calnorel.wup.itemtallybase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ItemTallyMessage extends JceStruct implements Parcelable, Cloneable {

    // 记录
    public ArrayList<ItemTallyRecord> vRecord;
    // 最新时间戳
    public long lTimestamp;


    /**
     * Starts with a null list; the timestamp call passes the field its own value, so it stays 0.
     */
    public ItemTallyMessage() {
        setVRecord(null);
        setLTimestamp(lTimestamp);
    }

    public ItemTallyMessage(ArrayList<ItemTallyRecord> vRecord, long lTimestamp) {
        setVRecord(vRecord);
        setLTimestamp(lTimestamp);
    }

    public ArrayList<ItemTallyRecord> getVRecord() {
        return vRecord;
    }

    public void setVRecord(ArrayList<ItemTallyRecord> vRecord) {
        this.vRecord = vRecord;
    }

    public long getLTimestamp() {
        return lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    /**
     * Equal only for the exact same runtime class with both fields passing JceUtil.a; the casts to
     * Object select the Object overload for the list.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ItemTallyMessage other = (ItemTallyMessage) o;

        return (JceUtil.a((Object) vRecord, (Object) other.vRecord) && JceUtil.a(lTimestamp, other.lTimestamp));
    }

    /**
     * Same two fields as equals, in order, combined with Arrays.hashCode.
     */
    public int hashCode() {
        int[] ret = new int[2];
        ret[0] = JceUtil.a(vRecord);
        ret[1] = JceUtil.a(lTimestamp);
        return Arrays.hashCode(ret);
    }

    public Object clone() {
        Object o;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }

        return o;
    }

    /**
     * A null list is left out entirely, so tag 0 is absent, while tag 1 is written on every call.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != vRecord) {
            _os.a(vRecord, 0);
        }
        _os.a(lTimestamp, 1);
    }

    /**
     * Shared by every instance and filled once by readFrom.
     */
    static ArrayList<ItemTallyRecord> cacheVRecord;

    public void readFrom(JceInputStream _is) {
        // Built on the first call as a one-element list holding a fresh ItemTallyRecord, then
        // reused by every later read and passed along when reading tag 0.
        if (cacheVRecord == null) {
            cacheVRecord = new ArrayList<>();
            ItemTallyRecord record = new ItemTallyRecord();
            cacheVRecord.add(record);
        }
        this.setVRecord((ArrayList<ItemTallyRecord>) _is.a((Object) cacheVRecord, 0, false));
        this.setLTimestamp(_is.a(lTimestamp, 1, false));
    }

    /**
     * display
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(vRecord, "vRecord");
        _ds.a(lTimestamp, "lTimestamp");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the struct travels as a single byte array that createFromParcel reads
     * back into a default instance via readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<ItemTallyMessage> CREATOR = new Parcelable.Creator<ItemTallyMessage>() {
        @Override
        public ItemTallyMessage[] newArray(int size) {
            return new ItemTallyMessage[size];
        }

        @Override
        public ItemTallyMessage createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);

            ItemTallyMessage notify = new ItemTallyMessage();
            notify.readFrom(is);
            return notify;
        }
    };

    /**
     * Namespaced struct name, distinct from the Java path in fullClassName.
     */
    public String className() {
        return "Nimo.ItemTallyMessage";
    }

    public String fullClassName() {
        return "com.calnorel.wup.itemtallybase.ItemTallyMessage";
    }
}
