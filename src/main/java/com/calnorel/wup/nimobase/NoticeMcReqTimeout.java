/*
 * Holds seven public fields (lRoomId, lUidOwner, lUidAnswer, sName, sImageUrl, iSex, sCountry) and
 * moves them between a JceOutputStream, a JceInputStream and an Android Parcel. writeTo and
 * readFrom pair each field with the same number, 0 to 6, in the same order. The Parcel path is
 * built on top of them: writeToParcel runs writeTo and stores the bytes as one array, and CREATOR
 * reads that array back and calls readFrom on a fresh instance. equals and hashCode both cover all
 * seven fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class NoticeMcReqTimeout extends JceStruct implements Parcelable, Cloneable {

    public NoticeMcReqTimeout() {
    // Each field is passed to its own setter. The field initializers have already run, so a new
    // instance keeps 0 for the numbers and "" for the strings.
    setLRoomId(lRoomId);
    setLUidOwner(lUidOwner);
    setLUidAnswer(lUidAnswer);
    setSName(sName);
    setSImageUrl(sImageUrl);
    setISex(iSex);
    setSCountry(sCountry);
    }

    /**
     * Stores the arguments exactly as given, including a null string. writeTo later leaves a null
     * string out.
     */
    public NoticeMcReqTimeout(long lRoomId, long lUidOwner, long lUidAnswer, String sName, String sImageUrl, int iSex, String sCountry) {
        setLRoomId(lRoomId);
        setLUidOwner(lUidOwner);
        setLUidAnswer(lUidAnswer);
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

    public long getLUidOwner() {
        return this.lUidOwner;
    }

    public void setLUidOwner(long lUidOwner) {
        this.lUidOwner = lUidOwner;
    }

    public long getLUidAnswer() {
        return this.lUidAnswer;
    }

    public void setLUidAnswer(long lUidAnswer) {
        this.lUidAnswer = lUidAnswer;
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
        return "Nimo.NoticeMcReqTimeout";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NoticeMcReqTimeout";
    }

    /**
     * Returns true for the same reference. Otherwise it requires the exact same runtime class, so
     * a subclass instance never matches, and then requires all seven JceUtil.a calls on paired
     * fields to return true.
     */
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;

        NoticeMcReqTimeout t = (NoticeMcReqTimeout)o;

        return (com.duowan.taf.jce.JceUtil.a(this.lRoomId, t.lRoomId)) && 
        (com.duowan.taf.jce.JceUtil.a(this.lUidOwner, t.lUidOwner)) && 
        (com.duowan.taf.jce.JceUtil.a(this.lUidAnswer, t.lUidAnswer)) && 
        (com.duowan.taf.jce.JceUtil.a(this.sName, t.sName)) && 
        (com.duowan.taf.jce.JceUtil.a(this.sImageUrl, t.sImageUrl)) && 
        (com.duowan.taf.jce.JceUtil.a(this.iSex, t.iSex)) && 
        (com.duowan.taf.jce.JceUtil.a(this.sCountry, t.sCountry));
    }

    public int hashCode() {
        // same combination as Arrays.hashCode over the field hashes
        int result = 1;

        // With h1 and h2 the values for the first two fields, result is 31 * (31 * 1 + h1) + h2 =
        // 961 + 31*h1 + h2 after two steps. The int arithmetic wraps on overflow.
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.lRoomId);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.lUidOwner);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.lUidAnswer);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.sName);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.sImageUrl);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.iSex);
        result = 31 * result + com.duowan.taf.jce.JceUtil.a(this.sCountry);

        return result;
    }

    /**
     * Returns whatever super.clone() gives, or null if it throws CloneNotSupportedException.
     * Callers must cast the result.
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
     * The numbers passed here, 0 to 6, must stay matched to the numbers readFrom uses for the same
     * fields. When sName, sImageUrl or sCountry is null, nothing is written for 3, 4 or 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lUidOwner, 1);
        _os.a(this.lUidAnswer, 2);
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

    /**
     * createFromParcel and newArray only forward to readFromParcel and createArray.
     */
    static public final Parcelable.Creator<NoticeMcReqTimeout> CREATOR = new Parcelable.Creator<NoticeMcReqTimeout>() {
        @Override
        public NoticeMcReqTimeout createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public NoticeMcReqTimeout[] newArray(int size) {
            return createArray(size);
        }

        public NoticeMcReqTimeout readFromParcel(Parcel in) {
            // Reads back the single byte array that writeToParcel wrote, so the reads on the
            // Parcel must line up with those writes.
            byte[] buf = in.createByteArray();
            JceInputStream js = new JceInputStream();
            js.a(buf);
            // The instance starts at 0 and "" before readFrom sets each field.
            NoticeMcReqTimeout o = new NoticeMcReqTimeout();
            o.readFrom(js);

            return o;
        }

        public NoticeMcReqTimeout[] createArray(int size) {
            return new NoticeMcReqTimeout[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes into a new stream and writes its bytes as one array, which is the shape
        // readFromParcel reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no special objects such as file descriptors.
        return 0;
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive call passes the field's current value along with the same number writeTo
        // used. The string calls pass only the number and the same flag.
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setLUidOwner(_is.a(this.lUidOwner, 1, false));
        setLUidAnswer(_is.a(this.lUidAnswer, 2, false));
        setSName(_is.a(3, false));
        setSImageUrl(_is.a(4, false));
        setISex(_is.a(this.iSex, 5, false));
        setSCountry(_is.a(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Passes every field with its name, in writeTo's order, to a JceDisplayer built on _os at
        // _level.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);

        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUidOwner, "lUidOwner");
        _ds.a(this.lUidAnswer, "lUidAnswer");
        _ds.a(this.sName, "sName");
        _ds.a(this.sImageUrl, "sImageUrl");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.sCountry, "sCountry");
    }

    /**
     * These are public fields, so code can change them directly as well as through the setters.
     * equals, hashCode, writeTo and display read them directly.
     */
    public long lRoomId = 0;
    public long lUidOwner = 0;
    public long lUidAnswer = 0;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";
}
