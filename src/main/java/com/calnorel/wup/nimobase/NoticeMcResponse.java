/*
 * Holds seven public fields: iRet, then lRoomId, lUid, sName, sImageUrl, iSex and sCountry. Their
 * values move through Jce streams and Android Parcels. iRet takes number 0, so each remaining
 * field's number is one higher than in NoticeMcRequest, and writeTo and readFrom must agree on 0
 * to 6. writeToParcel stores writeTo's bytes as one Parcel byte array, and CREATOR decodes it into
 * a new instance with readFrom. All seven fields take part in equals and hashCode.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class NoticeMcResponse extends JceStruct implements Parcelable, Cloneable {

    public NoticeMcResponse() {
    // Re-applies the initialized values through the setters, so iRet, lRoomId, lUid and iSex stay
    // 0 and the strings stay "".
    setIRet(iRet);
    setLRoomId(lRoomId);
    setLUid(lUid);
    setSName(sName);
    setSImageUrl(sImageUrl);
    setISex(iSex);
    setSCountry(sCountry);
    }

    /**
     * Arguments are stored unchanged in writeTo's order, with iRet first.
     */
    public NoticeMcResponse(int iRet, long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry) {
        setIRet(iRet);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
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
        return "Nimo.NoticeMcResponse";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NoticeMcResponse";
    }

    public boolean equals(Object o) {
        if(this == o) return true;
        // An exact runtime class match is required. Then every one of the seven JceUtil.a calls on
        // paired fields, iRet included, must return true.
        if(o == null || getClass() != o.getClass()) return false;

        NoticeMcResponse t = (NoticeMcResponse)o;

        return (com.duowan.taf.jce.JceUtil.a(this.iRet, t.iRet)) && 
        (com.duowan.taf.jce.JceUtil.a(this.lRoomId, t.lRoomId)) && 
        (com.duowan.taf.jce.JceUtil.a(this.lUid, t.lUid)) && 
        (com.duowan.taf.jce.JceUtil.a(this.sName, t.sName)) && 
        (com.duowan.taf.jce.JceUtil.a(this.sImageUrl, t.sImageUrl)) && 
        (com.duowan.taf.jce.JceUtil.a(this.iSex, t.iSex)) && 
        (com.duowan.taf.jce.JceUtil.a(this.sCountry, t.sCountry));
    }

    public int hashCode() {
        // same combination as Arrays.hashCode over the field hashes
        int result = 1;

        // iRet is folded in first. For values h0 and h1 from iRet and lRoomId, result is 961 +
        // 31*h0 + h1 after two steps, and the int arithmetic wraps on overflow.
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.iRet);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.lRoomId);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.lUid);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.sName);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.sImageUrl);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.iSex);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.sCountry);

        return result;
    }

    /**
     * Returns null when super.clone() throws CloneNotSupportedException, and otherwise the copy it
     * produced.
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
     * iRet goes out with number 0 and the rest with 1 to 6; readFrom must use the same numbers.
     * Null strings are skipped, so nothing is written for 3, 4 or 6 when they are null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRet, 0);
        _os.a(this.lRoomId, 1);
        _os.a(this.lUid, 2);
        if (null != this.sName) {
            _os.c(this.sName, 3);
        }
        if (null != this.sImageUrl) {
            _os.c(this.sImageUrl, 4);
        }
        _os.a(this.iSex, 5);
        if (null != this.sCountry) {
            _os.c(this.sCountry, 6);
        }
    }

    static public final Parcelable.Creator<NoticeMcResponse> CREATOR = new Parcelable.Creator<NoticeMcResponse>() {
        @Override
        public NoticeMcResponse createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public NoticeMcResponse[] newArray(int size) {
            return createArray(size);
        }

        // Expects exactly the one byte array that writeToParcel wrote and feeds it to a
        // JceInputStream.
        public NoticeMcResponse readFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream js = new JceInputStream();
            js.a(buf);
            // A new instance supplies the 0 and "" starting values before readFrom fills its
            // fields.
            NoticeMcResponse o = new NoticeMcResponse();
            o.readFrom(js);

            return o;
        }

        public NoticeMcResponse[] createArray(int size) {
            return new NoticeMcResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the bytes as one array, matching what readFromParcel
        // reads.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    @Override
    public int describeContents() {
        // Zero flags, meaning the contents hold no file descriptors.
        return 0;
    }

    public void readFrom(JceInputStream _is) {
        // Reads in writeTo's order with the same numbers, 0 to 6. Each primitive call also passes
        // the field's current value.
        setIRet(_is.a(this.iRet, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setLUid(_is.a(this.lUid, 2, false));
        setSName(_is.a(3, false));
        setSImageUrl(_is.a(4, false));
        setISex(_is.a(this.iSex, 5, false));
        setSCountry(_is.a(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Sends the seven fields and their names to a JceDisplayer over _os at _level, in
        // writeTo's order.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);

        _ds.a(this.iRet, "iRet");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sName, "sName");
        _ds.a(this.sImageUrl, "sImageUrl");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.sCountry, "sCountry");
    }

    /**
     * These public fields back the getters and setters and are used directly by equals, hashCode,
     * writeTo and display.
     */
    public int iRet = 0;
    public long lRoomId = 0;
    public long lUid = 0;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";
}
