/*
 * Groups five strings, one web URL and four Adr and Ios vertical or horizontal variants, as a
 * JceStruct that is also Parcelable. writeTo and readFrom number them 0 to 4. The Parcelable path
 * passes the output of writeTo as a byte array and hands it to readFrom on the receiving side.
 * equals and hashCode both walk the five strings in the same order.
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

public class OverlayEffect extends JceStruct implements Parcelable, Cloneable {

    /**
     * All five strings start empty rather than null, so a new instance writes every number from 0
     * to 4.
     */
    public OverlayEffect() {
        setSWebUrl("");
        setSAdrVerticalUrl("");
        setSAdrHorizontalUrl("");
        setSIosVerticalUrl("");
        setSIosHorizontalUrl("");
    }
    public String sWebUrl = "";

    public void setSWebUrl(String sWebUrl) {
        this.sWebUrl = sWebUrl;
    }

    public String getSWebUrl() {
        return sWebUrl;
    }
    public String sAdrVerticalUrl = "";

    public void setSAdrVerticalUrl(String sAdrVerticalUrl) {
        this.sAdrVerticalUrl = sAdrVerticalUrl;
    }

    public String getSAdrVerticalUrl() {
        return sAdrVerticalUrl;
    }
    public String sAdrHorizontalUrl = "";

    public void setSAdrHorizontalUrl(String sAdrHorizontalUrl) {
        this.sAdrHorizontalUrl = sAdrHorizontalUrl;
    }

    public String getSAdrHorizontalUrl() {
        return sAdrHorizontalUrl;
    }
    public String sIosVerticalUrl = "";

    public void setSIosVerticalUrl(String sIosVerticalUrl) {
        this.sIosVerticalUrl = sIosVerticalUrl;
    }

    public String getSIosVerticalUrl() {
        return sIosVerticalUrl;
    }
    public String sIosHorizontalUrl = "";

    public void setSIosHorizontalUrl(String sIosHorizontalUrl) {
        this.sIosHorizontalUrl = sIosHorizontalUrl;
    }

    public String getSIosHorizontalUrl() {
        return sIosHorizontalUrl;
    }

    /**
     * Stores the five arguments as given. A null argument is later skipped by writeTo and is
     * passed to JceUtil.a as null by equals and hashCode.
     */
    public OverlayEffect(String sWebUrl, String sAdrVerticalUrl, String sAdrHorizontalUrl, String sIosVerticalUrl, String sIosHorizontalUrl) {
        setSWebUrl(sWebUrl);
        setSAdrVerticalUrl(sAdrVerticalUrl);
        setSAdrHorizontalUrl(sAdrHorizontalUrl);
        setSIosVerticalUrl(sIosVerticalUrl);
        setSIosHorizontalUrl(sIosHorizontalUrl);
    }

    /**
     * After the getClass test, compares the five strings through JceUtil.a, stopping at the first
     * mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OverlayEffect other = (OverlayEffect) o;
        return (
                JceUtil.a(sWebUrl, other.sWebUrl) &&
                        JceUtil.a(sAdrVerticalUrl, other.sAdrVerticalUrl) &&
                        JceUtil.a(sAdrHorizontalUrl, other.sAdrHorizontalUrl) &&
                        JceUtil.a(sIosVerticalUrl, other.sIosVerticalUrl) &&
                        JceUtil.a(sIosHorizontalUrl, other.sIosHorizontalUrl)
        );
    }

    /**
     * Folds five per-string JceUtil.a values with Arrays.hashCode. Starting from 1, each entry is
     * applied as result = 31 * result + element, so the first string is multiplied by the highest
     * power of 31.
     */
    public int hashCode() {
        int[] fieldHashes = new int[5];

        fieldHashes[0] = JceUtil.a(sWebUrl);
        fieldHashes[1] = JceUtil.a(sAdrVerticalUrl);
        fieldHashes[2] = JceUtil.a(sAdrHorizontalUrl);
        fieldHashes[3] = JceUtil.a(sIosVerticalUrl);
        fieldHashes[4] = JceUtil.a(sIosHorizontalUrl);
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Every field is a string and each is skipped when null, so an instance whose five strings are
     * all null writes nothing.
     */
    public void writeTo(JceOutputStream _os) {
        if (sWebUrl != null) {
            _os.c(sWebUrl, 0);
        }
        if (sAdrVerticalUrl != null) {
            _os.c(sAdrVerticalUrl, 1);
        }
        if (sAdrHorizontalUrl != null) {
            _os.c(sAdrHorizontalUrl, 2);
        }
        if (sIosVerticalUrl != null) {
            _os.c(sIosVerticalUrl, 3);
        }
        if (sIosHorizontalUrl != null) {
            _os.c(sIosHorizontalUrl, 4);
        }
    }

    /**
     * Reads numbers 0 to 4 in the same order as writeTo, replacing each string through its setter.
     * The numbers here must stay matched with those in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setSWebUrl(_is.a(0, false));

        setSAdrVerticalUrl(_is.a(1, false));

        setSAdrHorizontalUrl(_is.a(2, false));

        setSIosVerticalUrl(_is.a(3, false));

        setSIosHorizontalUrl(_is.a(4, false));
    }

    /**
     * Appends the five strings and their names through a JceDisplayer at the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(sWebUrl, "sWebUrl");
        _ds.a(sAdrVerticalUrl, "sAdrVerticalUrl");
        _ds.a(sAdrHorizontalUrl, "sAdrHorizontalUrl");
        _ds.a(sIosVerticalUrl, "sIosVerticalUrl");
        _ds.a(sIosHorizontalUrl, "sIosHorizontalUrl");
    }

    /**
     * Creates an instance with the no-arg constructor and fills it through readFrom from the byte
     * array written by writeToParcel.
     */
    public static final Creator<OverlayEffect> CREATOR = new Creator<OverlayEffect>() {
        public OverlayEffect createFromParcel(Parcel _source) {
            JceInputStream _is = new JceInputStream();
            _is.a(_source.createByteArray());
            OverlayEffect _jce = new OverlayEffect();
            _jce.readFrom(_is);
            return _jce;
        }

        public OverlayEffect[] newArray(int size) {
            return new OverlayEffect[size];
        }
    };

    /**
     * Runs writeTo into a fresh stream and writes its bytes as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel _dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _dest.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.OverlayEffect";
    }

    /**
     * 0 marks that the parcel contents hold no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.OverlayEffect";
    }
}
