/*
 * Holds six public fields (lRoomId, lUid, sName, sImageUrl, iSex, sCountry) and converts them to
 * and from Jce streams and Android Parcels. writeTo and readFrom use the numbers 0 to 5 for the
 * same fields in the same order. writeToParcel wraps writeTo's bytes in a single Parcel byte
 * array, and CREATOR unwraps that array into a new instance through readFrom. equals and hashCode
 * span all six fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class NoticeMcRequest extends JceStruct implements Parcelable, Cloneable {

    public NoticeMcRequest() {
    // Passes each initialized field to its own setter, so a no-argument instance holds 0 and ""
    // until readFrom or a setter changes it.
    setLRoomId(lRoomId);
    setLUid(lUid);
    setSName(sName);
    setSImageUrl(sImageUrl);
    setISex(iSex);
    setSCountry(sCountry);
    }

    /**
     * Takes all six values in writeTo's order. Null strings are accepted as given.
     */
    public NoticeMcRequest(long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public String className() {
        return "Nimo.NoticeMcRequest";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NoticeMcRequest";
    }

    public boolean equals(Object o) {
        if(this == o) return true;
        // getClass() is compared rather than instanceof, so only an exact NoticeMcRequest can be
        // equal. After that, each of the six JceUtil.a calls on paired fields must return true.
        if(o == null || getClass() != o.getClass()) return false;

        NoticeMcRequest t = (NoticeMcRequest)o;

        return (com.duowan.taf.jce.JceUtil.a(this.lRoomId, t.lRoomId)) && 
        (com.duowan.taf.jce.JceUtil.a(this.lUid, t.lUid)) && 
        (com.duowan.taf.jce.JceUtil.a(this.sName, t.sName)) && 
        (com.duowan.taf.jce.JceUtil.a(this.sImageUrl, t.sImageUrl)) && 
        (com.duowan.taf.jce.JceUtil.a(this.iSex, t.iSex)) && 
        (com.duowan.taf.jce.JceUtil.a(this.sCountry, t.sCountry));
    }

    public int hashCode() {
        // same combination as Arrays.hashCode over the field hashes
        int result = 1;

        // With six fields the starting 1 ends up multiplied by 31^6, which already overflows int.
        // The result simply wraps, and equal objects still get equal values.
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.lRoomId);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.lUid);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.sName);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.sImageUrl);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.iSex);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.sCountry);

        return result;
    }

    /**
     * Yields null if super.clone() throws CloneNotSupportedException.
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
     * The numbers 0 to 5 here must match the ones in readFrom; renumbering only one side makes
     * fields land in the wrong place. A null sName, sImageUrl or sCountry writes nothing for 2, 3
     * or 5.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
        if (null != this.sName) {
            _os.c(this.sName, 2);
        }
        if (null != this.sImageUrl) {
            _os.c(this.sImageUrl, 3);
        }
        _os.a(this.iSex, 4);
        if (null != this.sCountry) {
            _os.c(this.sCountry, 5);
        }
    }

    static public final Parcelable.Creator<NoticeMcRequest> CREATOR = new Parcelable.Creator<NoticeMcRequest>() {
        @Override
        public NoticeMcRequest createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public NoticeMcRequest[] newArray(int size) {
            return createArray(size);
        }

        public NoticeMcRequest readFromParcel(Parcel in) {
            // Takes the one byte array written by writeToParcel and hands it to the input stream.
            byte[] buf = in.createByteArray();
            JceInputStream js = new JceInputStream();
            js.a(buf);
            // readFrom runs on a freshly constructed object, so fields start from 0 and "".
            NoticeMcRequest o = new NoticeMcRequest();
            o.readFrom(js);

            return o;
        }

        public NoticeMcRequest[] createArray(int size) {
            return new NoticeMcRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Builds the bytes with writeTo and writes them as a single array for readFromParcel.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are marked in the contents.
        return 0;
    }

    public void readFrom(JceInputStream _is) {
        // Uses the same numbers, 0 to 5, and order as writeTo. The long and int calls also pass
        // the field's current value.
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setLUid(_is.a(this.lUid, 1, false));
        setSName(_is.a(2, false));
        setSImageUrl(_is.a(3, false));
        setISex(_is.a(this.iSex, 4, false));
        setSCountry(_is.a(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Appends the six fields with their names through a JceDisplayer on _os at depth _level.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);

        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sName, "sName");
        _ds.a(this.sImageUrl, "sImageUrl");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.sCountry, "sCountry");
    }

    /**
     * These public fields are the storage behind every getter and setter, and equals, hashCode,
     * writeTo and display use them directly.
     */
    public long lRoomId = 0;
    public long lUid = 0;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";
}
