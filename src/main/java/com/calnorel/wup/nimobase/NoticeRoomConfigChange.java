/*
 * Holds four public fields (lRoomId, iType, bValue, sValue) and serializes them through Jce
 * streams, with Android Parcel support built on the same bytes. Unlike the sibling structs, its
 * numbering starts at 1 and not 0: writeTo and readFrom use 1 to 4. writeToParcel packs writeTo's
 * output into one Parcel byte array, and CREATOR unpacks it with readFrom into a fresh instance.
 * equals and hashCode use all four fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class NoticeRoomConfigChange extends JceStruct implements Parcelable, Cloneable {

    public NoticeRoomConfigChange() {
    // Feeds each initialized field back through its setter, so a default instance holds 0, 0, 0
    // and "".
    setLRoomId(lRoomId);
    setIType(iType);
    setBValue(bValue);
    setSValue(sValue);
    }

    /**
     * bValue is declared int and is stored as given, like iType. A null sValue is kept.
     */
    public NoticeRoomConfigChange(long lRoomId, int iType, int bValue, String sValue) {
        setLRoomId(lRoomId);
        setIType(iType);
        setBValue(bValue);
        setSValue(sValue);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getBValue() {
        return this.bValue;
    }

    public void setBValue(int bValue) {
        this.bValue = bValue;
    }

    public String getSValue() {
        return this.sValue;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    public String className() {
        return "Nimo.NoticeRoomConfigChange";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NoticeRoomConfigChange";
    }

    public boolean equals(Object o) {
        if(this == o) return true;
        // Only an object of exactly this class can match. After that, all four JceUtil.a calls on
        // paired fields must return true.
        if(o == null || getClass() != o.getClass()) return false;

        NoticeRoomConfigChange t = (NoticeRoomConfigChange)o;

        return (com.duowan.taf.jce.JceUtil.a(this.lRoomId, t.lRoomId)) && 
        (com.duowan.taf.jce.JceUtil.a(this.iType, t.iType)) && 
        (com.duowan.taf.jce.JceUtil.a(this.bValue, t.bValue)) && 
        (com.duowan.taf.jce.JceUtil.a(this.sValue, t.sValue));
    }

    public int hashCode() {
        // same combination as Arrays.hashCode over the field hashes
        int result = 1;

        // With four fields the value is 31^4 + 31^3*h(lRoomId) + 31^2*h(iType) + 31*h(bValue) +
        // h(sValue), where 31^4 is 923521, wrapped to int.
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.lRoomId);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.iType);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.bValue);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.sValue);

        return result;
    }

    /**
     * Gives null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
    
        }

        return o;
    }

    /**
     * Numbers run 1 to 4 here and 0 is never used, and readFrom must use the same ones. When
     * sValue is null, nothing is written for 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 1);
        _os.a(this.iType, 2);
        _os.a(this.bValue, 3);
        if (null != this.sValue) {
            _os.c(this.sValue, 4);
        }
    }

    static public final Parcelable.Creator<NoticeRoomConfigChange> CREATOR = new Parcelable.Creator<NoticeRoomConfigChange>() {
        @Override
        public NoticeRoomConfigChange createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public NoticeRoomConfigChange[] newArray(int size) {
            return createArray(size);
        }

        public NoticeRoomConfigChange readFromParcel(Parcel in) {
            // Reads back the single array from writeToParcel and decodes it through readFrom on a
            // new object.
            byte[] buf = in.createByteArray();
            JceInputStream js = new JceInputStream();
            js.a(buf);
            NoticeRoomConfigChange o = new NoticeRoomConfigChange();
            o.readFrom(js);

            return o;
        }

        public NoticeRoomConfigChange[] createArray(int size) {
            return new NoticeRoomConfigChange[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the encoded bytes as one array for readFromParcel to read back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same numbers, 1 to 4, in the same order as writeTo. The primitive calls also pass each
     * field's current value.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setIType(_is.a(this.iType, 2, false));
        setBValue(_is.a(this.bValue, 3, false));
        setSValue(_is.a(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Lists the four fields by name through a JceDisplayer on _os at _level.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);

        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iType, "iType");
        _ds.a(this.bValue, "bValue");
        _ds.a(this.sValue, "sValue");
    }

    /**
     * The public fields behind the accessors, used directly by equals, hashCode, writeTo and
     * display.
     */
    public long lRoomId = 0;
    public int iType = 0;
    public int bValue = 0;
    public String sValue = "";
}
