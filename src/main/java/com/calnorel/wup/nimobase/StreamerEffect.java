/*
 * Holds ten ints and one string, sUrl, and converts them among JCE stream form, an Android Parcel
 * that stores those stream bytes, and a text dump. Each field has a fixed number from 0 (iLevel)
 * to 10 (iComboPre), with sUrl at 2. writeTo, readFrom, display, equals and hashCode all walk the
 * fields in that same order. CREATOR creates an instance with the no-argument constructor and then
 * overwrites it from the Parcel bytes through readFrom.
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

public class StreamerEffect extends JceStruct implements Parcelable, Cloneable {
    public int iLevel = 0;

    public int iDurationMS = 0;

    public String sUrl = "";

    public int iMin = 0;

    public int iMax = 0;

    public int iTerminalType = 0;

    public int iRecordId = 0;

    public int iShowLevel = 0;

    public int iComboPattern = 0;

    public int iComboCurrent = 0;

    public int iComboPre = 0;

    /**
     * Each setter receives the field's own initializer, so a new instance has every int at zero
     * and sUrl as "".
     */
    public StreamerEffect() {
        setILevel(iLevel);
        setIDurationMS(iDurationMS);
        setSUrl(sUrl);
        setIMin(iMin);
        setIMax(iMax);
        setITerminalType(iTerminalType);
        setIRecordId(iRecordId);
        setIShowLevel(iShowLevel);
        setIComboPattern(iComboPattern);
        setIComboCurrent(iComboCurrent);
        setIComboPre(iComboPre);
    }

    /**
     * Arguments map to fields in declaration order. With eleven parameters, ten of them int,
     * swapping two int arguments still compiles, so callers must match the order exactly.
     */
    public StreamerEffect(int iLevel, int iDurationMS, String sUrl, int iMin, int iMax, int iTerminalType, int iRecordId, int iShowLevel, int iComboPattern, int iComboCurrent, int iComboPre) {
        setILevel(iLevel);
        setIDurationMS(iDurationMS);
        setSUrl(sUrl);
        setIMin(iMin);
        setIMax(iMax);
        setITerminalType(iTerminalType);
        setIRecordId(iRecordId);
        setIShowLevel(iShowLevel);
        setIComboPattern(iComboPattern);
        setIComboCurrent(iComboCurrent);
        setIComboPre(iComboPre);
    }

    public int getILevel() {
        return iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getIDurationMS() {
        return iDurationMS;
    }

    public void setIDurationMS(int iDurationMS) {
        this.iDurationMS = iDurationMS;
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public int getIMin() {
        return iMin;
    }

    public void setIMin(int iMin) {
        this.iMin = iMin;
    }

    public int getIMax() {
        return iMax;
    }

    public void setIMax(int iMax) {
        this.iMax = iMax;
    }

    public int getITerminalType() {
        return iTerminalType;
    }

    public void setITerminalType(int iTerminalType) {
        this.iTerminalType = iTerminalType;
    }

    public int getIRecordId() {
        return iRecordId;
    }

    public void setIRecordId(int iRecordId) {
        this.iRecordId = iRecordId;
    }

    public int getIShowLevel() {
        return iShowLevel;
    }

    public void setIShowLevel(int iShowLevel) {
        this.iShowLevel = iShowLevel;
    }

    public int getIComboPattern() {
        return iComboPattern;
    }

    public void setIComboPattern(int iComboPattern) {
        this.iComboPattern = iComboPattern;
    }

    public int getIComboCurrent() {
        return iComboCurrent;
    }

    public void setIComboCurrent(int iComboCurrent) {
        this.iComboCurrent = iComboCurrent;
    }

    public int getIComboPre() {
        return iComboPre;
    }

    public void setIComboPre(int iComboPre) {
        this.iComboPre = iComboPre;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StreamerEffect that = (StreamerEffect) o;

        // Makes ten int comparisons and one string comparison, all of which must hold; && stops at
        // the first mismatch.
        return (JceUtil.a(iLevel, that.iLevel))
                && (JceUtil.a(iDurationMS, that.iDurationMS))
                && (JceUtil.a(sUrl, that.sUrl))
                && (JceUtil.a(iMin, that.iMin))
                && (JceUtil.a(iMax, that.iMax))
                && (JceUtil.a(iTerminalType, that.iTerminalType))
                && (JceUtil.a(iRecordId, that.iRecordId))
                && (JceUtil.a(iShowLevel, that.iShowLevel))
                && (JceUtil.a(iComboPattern, that.iComboPattern))
                && (JceUtil.a(iComboCurrent, that.iComboCurrent))
                && (JceUtil.a(iComboPre, that.iComboPre));
    }

    @Override
    public int hashCode() {
        // Uses the same eleven fields as equals, in the same order; a field added to one list but
        // not the other makes equal objects hash differently.
        return Arrays.hashCode(new int[]{JceUtil.a(iLevel),
                JceUtil.a(iDurationMS),
                JceUtil.a(sUrl),
                JceUtil.a(iMin),
                JceUtil.a(iMax),
                JceUtil.a(iTerminalType),
                JceUtil.a(iRecordId),
                JceUtil.a(iShowLevel),
                JceUtil.a(iComboPattern),
                JceUtil.a(iComboCurrent),
                JceUtil.a(iComboPre)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // An int is passed for every number, but sUrl at number 2 is skipped when it is null,
        // which leaves a gap between 1 and 3.
        _os.a(iLevel, 0);
        _os.a(iDurationMS, 1);
        if (null != sUrl) {
            _os.c(sUrl, 2);
        }
        _os.a(iMin, 3);
        _os.a(iMax, 4);
        _os.a(iTerminalType, 5);
        _os.a(iRecordId, 6);
        _os.a(iShowLevel, 7);
        _os.a(iComboPattern, 8);
        _os.a(iComboCurrent, 9);
        _os.a(iComboPre, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Mirrors writeTo number for number; for example, iMin is read with 3 and iMax with 4,
        // matching the writes. Each int also passes its current value.
        setILevel(_is.a(iLevel, 0, false));
        setIDurationMS(_is.a(iDurationMS, 1, false));
        setSUrl(_is.a(2, false));
        setIMin(_is.a(iMin, 3, false));
        setIMax(_is.a(iMax, 4, false));
        setITerminalType(_is.a(iTerminalType, 5, false));
        setIRecordId(_is.a(iRecordId, 6, false));
        setIShowLevel(_is.a(iShowLevel, 7, false));
        setIComboPattern(_is.a(iComboPattern, 8, false));
        setIComboCurrent(_is.a(iComboCurrent, 9, false));
        setIComboPre(_is.a(iComboPre, 10, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Each field is passed with its own name as the label, in number order from 0 to 10.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(iLevel, "iLevel");
        _ds.a(iDurationMS, "iDurationMS");
        _ds.a(sUrl, "sUrl");
        _ds.a(iMin, "iMin");
        _ds.a(iMax, "iMax");
        _ds.a(iTerminalType, "iTerminalType");
        _ds.a(iRecordId, "iRecordId");
        _ds.a(iShowLevel, "iShowLevel");
        _ds.a(iComboPattern, "iComboPattern");
        _ds.a(iComboCurrent, "iComboCurrent");
        _ds.a(iComboPre, "iComboPre");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stream output goes into the Parcel as one byte array, so flags has no effect here.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.b());
    }

    public static final Creator<StreamerEffect> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Reads the array back with createByteArray, wraps it in a JceInputStream through jis.a,
        // and fills a fresh instance whose fields start at the constructor's zeros.
        public StreamerEffect readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            StreamerEffect streamerEffect = new StreamerEffect();
            streamerEffect.readFrom(jis);
            return streamerEffect;
        }

        public StreamerEffect[] newTypedArray(int size) {
            return new StreamerEffect[size];
        }
    };

    /**
     * Returns a fixed name that is separate from the Java class name; fullClassName below must
     * change if the class is moved or renamed.
     */
    public String className() {
        return "Nimo.StreamerEffect";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.StreamerEffect";
    }
}
