/*
 * Stores a presenter record (lPresenterId, lRoomId, sName, iSex, sImageUrl, sCountry, sStreamKey,
 * sAlise) and converts it to and from a Jce stream and an Android Parcel. The record has no nested
 * struct, so readFrom needs no static template. The writeTo and readFrom tag numbers 0 through 7
 * form the shared layout. writeToParcel and CREATOR reuse that layout by carrying the encoded
 * bytes as a single Parcel byte array. Adding or reordering a field means updating writeTo,
 * readFrom, equals, hashCode and display together.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PresenterInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * With initializers already applied, each setter after the first writes back the field's
     * current default, leaving numbers at 0 and strings at "".
     */
    public PresenterInfo() {
        setLPresenterId(0L);
        setLRoomId(lRoomId);
        setSName(sName);
        setISex(iSex);
        setSImageUrl(sImageUrl);
        setSCountry(sCountry);
        setSStreamKey(sStreamKey);
        setSAlise(sAlise);
    }

    /**
     * Note that sStreamKey is a long parameter, not a String, despite its prefix; the string
     * fields may be passed as null.
     */
    public PresenterInfo(long lPresenterId, long lRoomId, String sName, int iSex, String sImageUrl, String sCountry, long sStreamKey, String sAlise) {
        setLPresenterId(lPresenterId);
        setLRoomId(lRoomId);
        setSName(sName);
        setISex(iSex);
        setSImageUrl(sImageUrl);
        setSCountry(sCountry);
        setSStreamKey(sStreamKey);
        setSAlise(sAlise);
    }

    public long lPresenterId = 0L;
    public long lRoomId = 0L;
    public String sName = "";
    public int iSex = 0;
    public String sImageUrl = "";
    public String sCountry = "";
    /**
     * This field is a long, so writeTo always writes it at tag 6 and never skips it the way it
     * skips null strings.
     */
    public long sStreamKey = 0L;
    public String sAlise = "";

    public long getLPresenterId() {return lPresenterId;}
    public void setLPresenterId(long presenterId) {lPresenterId = presenterId;}

    public long getLRoomId() {return lRoomId;}
    public void setLRoomId(long roomId) {lRoomId = roomId;}

    public String getSName() {return sName;}
    public void setSName(String name) {sName = name;}

    public int getISex() {return iSex;}
    public void setISex(int sex) {iSex = sex;}

    public String getSImageUrl() {return sImageUrl;}
    public void setSImageUrl(String imageUrl) {sImageUrl = imageUrl;}

    public String getSCountry() {return sCountry;}
    public void setSCountry(String country) {sCountry = country;}

    public long getSStreamKey() {return sStreamKey;}
    public void setSStreamKey(long streamKey) {sStreamKey = streamKey;}

    public String getSAlise() {return sAlise;}
    public void setSAlise(String alise) {sAlise = alise;}

    public boolean equals(Object o) {
        if (this == o) return true;
        // An object of any other class, including a subclass, is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;
        PresenterInfo that = (PresenterInfo) o;
        // The eight fields are compared in declaration order, and the first mismatch returns
        // false.
        if (!JceUtil.a(lPresenterId, that.lPresenterId)) return false;
        if (!JceUtil.a(lRoomId, that.lRoomId)) return false;
        if (!JceUtil.a(sName, that.sName)) return false;
        if (!JceUtil.a(iSex, that.iSex)) return false;
        if (!JceUtil.a(sImageUrl, that.sImageUrl)) return false;
        if (!JceUtil.a(sCountry, that.sCountry)) return false;
        if (!JceUtil.a(sStreamKey, that.sStreamKey)) return false;
        return JceUtil.a(sAlise, that.sAlise);
    }

    public int hashCode() {
        // Arrays.hashCode folds the per-field ints in the same order that equals compares the
        // fields.
        return Arrays.hashCode(new int[]{JceUtil.a(lPresenterId), JceUtil.a(lRoomId), JceUtil.a(sName), JceUtil.a(iSex), JceUtil.a(sImageUrl), JceUtil.a(sCountry), JceUtil.a(sStreamKey), JceUtil.a(sAlise)});
    }

    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the result stays null and is returned without an
            // error.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public void writeTo(JceOutputStream jos) {
        // Tags 0, 1, 3 and 6 hold numbers and are always written. The strings at tags 2, 4, 5 and
        // 7 are written only when non-null.
        jos.a(this.lPresenterId, 0);
        jos.a(this.lRoomId, 1);
        if (null != this.sName) {
            jos.c(this.sName, 2);
        }
        jos.a(this.iSex, 3);
        if (null != this.sImageUrl) {
            jos.c(this.sImageUrl, 4);
        }
        if (null != this.sCountry) {
            jos.c(this.sCountry, 5);
        }
        jos.a(this.sStreamKey, 6);
        if (null != this.sAlise) {
            jos.c(this.sAlise, 7);
        }
    }

    public void readFrom(JceInputStream jis) {
        // Each tag matches writeTo. Tag 6 is read into the long sStreamKey alongside the other
        // numeric reads, not with the string reads.
        setLPresenterId(jis.a(lPresenterId, 0, false));
        setLRoomId(jis.a(lRoomId, 1, false));
        setSName(jis.a(2, false));
        setISex(jis.a(iSex, 3, false));
        setSImageUrl(jis.a(4, false));
        setSCountry(jis.a(5, false));
        setSStreamKey(jis.a(sStreamKey, 6, false));
        setSAlise(jis.a(7, false));
    }

    /**
     * Emits the fields in declaration order, each under its field name, into sb through a
     * JceDisplayer created with l.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.a(this.lPresenterId, "lPresenterId");
        jd.a(this.lRoomId, "lRoomId");
        jd.a(this.sName, "sName");
        jd.a(this.iSex, "iSex");
        jd.a(this.sImageUrl, "sImageUrl");
        jd.a(this.sCountry, "sCountry");
        jd.a(this.sStreamKey, "sStreamKey");
        jd.a(this.sAlise, "sAlise");
    }

    public static final Parcelable.Creator<PresenterInfo> CREATOR = new Parcelable.Creator<PresenterInfo>() {
        public PresenterInfo createFromParcel(Parcel parcel) { return this.parsePresenterInfo(parcel); }

        public PresenterInfo[] newArray(int size) { return allocatePresenterInfoArray(size); }

        // Decodes the single byte array that writeToParcel stored by running readFrom on a freshly
        // constructed PresenterInfo.
        public PresenterInfo parsePresenterInfo (Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            PresenterInfo result = new PresenterInfo();
            result.readFrom(jis);
            return result;
        }

        public PresenterInfo[] allocatePresenterInfoArray (int size) { return new PresenterInfo[size]; }
    };

    /**
     * The parcel receives the encoding as one byte array, and flags is ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.b());
    }

    public String className() { return "Nimo.PresenterInfo"; }

    public String fullClassName() { return "com.calnorel.wup.nimobase.PresenterInfo"; }

    /**
     * Returns 0 because the parcel contains no file descriptors.
     */
    public int describeContents() { return 0; }
}
