/*
 * Holds a reply made of an int code, a message, a long timestamp and a list of ItemTallyRecord
 * entries, serialized under indices 0 to 3. writeTo and readFrom must keep the same indices and
 * order. Parcels carry the writeTo bytes as one array, which CREATOR turns back into a new
 * instance through readFrom. A static single-record prototype list is created on the first
 * readFrom and shared by all instances.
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

public class ItemTallyRsp  extends JceStruct implements Parcelable, Cloneable {
    public int iCode;
    public String sMessage;
    public long lTimestamp;
    /**
     * vRecord is null by default and is not written while null; sMessage starts empty rather than
     * null.
     */
    public ArrayList<ItemTallyRecord> vRecord;

    /**
     * Reads the parcel's byte array into a new reply through readFrom; newArray only allocates the
     * typed array.
     */
    public static final Creator<ItemTallyRsp> CREATOR = new Creator() {
        public ItemTallyRsp parseRsp(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ItemTallyRsp rsp = new ItemTallyRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public ItemTallyRsp[] newRspArray(int size) {
            return new ItemTallyRsp[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseRsp(parcel);
        }

        public Object[] newArray(int size) {
            return this.newRspArray(size);
        }
    };
    /**
     * Prototype list for index 3, holding one default ItemTallyRecord; it is created while null
     * and then reused by every readFrom.
     */
    static ArrayList<ItemTallyRecord> cache_vRecord;


    public ItemTallyRsp() {
        iCode = 0;
        sMessage = "";
        lTimestamp = 0;
        vRecord = null;

        setICode(iCode);
        setSMessage(sMessage);
        setLTimestamp(lTimestamp);
        setVRecord(vRecord);
    }

    /**
     * Stores the four arguments as given, null message or list included, and does not copy the
     * list.
     */
    public ItemTallyRsp(int iCode, String sMessage, long lTimestamp, ArrayList<ItemTallyRecord> vRecord) {
        setICode(iCode);
        setSMessage(sMessage);
        setLTimestamp(lTimestamp);
        setVRecord(vRecord);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public long getLTimestamp() {
        return lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public ArrayList<ItemTallyRecord> getVRecord() {
        return vRecord;
    }

    public void setVRecord(ArrayList<ItemTallyRecord> vRecord) {
        this.vRecord = vRecord;
    }

    /**
     * The exact runtime class must match; then all four field pairs are checked through JceUtil.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ItemTallyRsp other = (ItemTallyRsp)o;
            return JceUtil.a(iCode, other.iCode) && JceUtil.a(sMessage, other.sMessage) && JceUtil.a(lTimestamp, other.lTimestamp) && JceUtil.a(vRecord, other.vRecord);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iCode), JceUtil.a(sMessage), JceUtil.a(lTimestamp), JceUtil.a(vRecord)});
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) { ; }
        return copy;
    }

    /**
     * iCode and lTimestamp are always written; a null sMessage or vRecord leaves index 1 or 3
     * empty.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(iCode, 0);
        if(sMessage != null) {
            stream.c(sMessage, 1);
        }

        stream.a(lTimestamp, 2);
        if(vRecord != null) {
            stream.a(vRecord, 3);
        }

    }

    /**
     * Reads the indices 0 to 3 in writeTo's order; the string read passes only its index and flag,
     * not a current value.
     */
    public void readFrom(JceInputStream stream) {
        setICode(stream.a(iCode, 0, false));
        setSMessage(stream.a(1, false));
        setLTimestamp(stream.a(lTimestamp, 2, false));
        // The first readFrom builds the shared prototype; later calls on any instance find it
        // non-null and reuse it.
        if(cache_vRecord == null) {
            cache_vRecord = new ArrayList<ItemTallyRecord>();
            ItemTallyRecord record = new ItemTallyRecord();
            cache_vRecord.add(record);
        }

        setVRecord((ArrayList)stream.a(cache_vRecord, 3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(iCode, "iCode");
        displayer.a(sMessage, "sMessage");
        displayer.a(lTimestamp, "lTimestamp");
        displayer.a(vRecord, "vRecord");
    }

    /**
     * Parcels carry only writeTo's byte output, so anything writeTo skips is also absent after a
     * parcel round trip.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.ItemTallyRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.itemtallybase.ItemTallyRsp";
    }

    public int describeContents() {
        return 0;
    }
}
