/*
 * Holds two ints and a list of CodeLineInfo entries, converted to and from the JCE encoding under
 * the numbers 0 (iNameCode), 1 (iBitRate) and 2 (vCdns). Reading the list relies on a static
 * sample list that is created on the first readFrom and shared by all instances. The Parcelable
 * methods reuse writeTo and readFrom, passing the whole struct through a Parcel as one byte array.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CodeLine extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and shared; it stays null until the first readFrom, which fills it with a single
     * CodeLineInfo and then reuses it on every later call.
     */
    static ArrayList<CodeLineInfo> cache_vCdns;
    public int iNameCode = 0;
    public int iBitRate = 0;
    /**
     * Null by default, so a default instance skips number 2 in writeTo.
     */
    public ArrayList<CodeLineInfo> vCdns = null;
    public CodeLine() {
        setINameCode(this.iNameCode);
        setIBitRate(this.iBitRate);
        setVCdns(this.vCdns);
    }

    public CodeLine(int iNameCode, int iBitRate, ArrayList<CodeLineInfo> vCdns) {
        setINameCode(iNameCode);
        setIBitRate(iBitRate);
        setVCdns(vCdns);
    }

    public int getINameCode() {
        return this.iNameCode;
    }

    public void setINameCode(int iNameCode) {
        this.iNameCode = iNameCode;
    }

    public int getIBitRate() {
        return this.iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    /**
     * Returns the stored list itself, and setVCdns stores the given list without copying, so a
     * caller's later changes to it show up in this struct, including in equals and hashCode.
     */
    public ArrayList<CodeLineInfo> getVCdns() {
        return this.vCdns;
    }

    public void setVCdns(ArrayList<CodeLineInfo> vCdns) {
        this.vCdns = vCdns;
    }

    /**
     * Compares vCdns as a whole alongside the two ints; hashCode folds in the same three fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CodeLine t = (CodeLine) o;
        return JceUtil.a(this.iNameCode, t.iNameCode) && JceUtil.a(this.iBitRate, t.iBitRate) && JceUtil.a(this.vCdns, t.vCdns);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iNameCode), JceUtil.a(this.iBitRate), JceUtil.a(this.vCdns)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The list is written only when non-null, so a null vCdns leaves number 2 out of the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iNameCode, 0);
        _os.a(this.iBitRate, 1);
        if (this.vCdns != null) {
            _os.a(this.vCdns, 2);
        }
    }

    /**
     * Reads the ints first, then builds the sample list if it is missing; the list must exist
     * before the number 2 read because it is passed into that call.
     */
    public void readFrom(JceInputStream _is) {
        setINameCode(_is.a(this.iNameCode, 0, false));
        setIBitRate(_is.a(this.iBitRate, 1, false));
        if (cache_vCdns == null) {
            cache_vCdns = new ArrayList<>();
            CodeLineInfo tmpcdn = new CodeLineInfo();
            cache_vCdns.add(tmpcdn);
        }
        // The read result is cast unchecked to ArrayList<CodeLineInfo> and replaces vCdns.
        setVCdns((ArrayList<CodeLineInfo>) _is.a(cache_vCdns, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iNameCode, "iNameCode");
        _ds.a(this.iBitRate, "iBitRate");
        _ds.a(this.vCdns, "vCdns");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A null vCdns is dropped from the parcel bytes too, since this goes through writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.CodeLine";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CodeLine";
    }

    /**
     * The new instance starts with vCdns null and takes whatever readFrom produces for number 2.
     */
    public static final Creator<CodeLine> CREATOR = new Creator() {
        public CodeLine createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buff);
            CodeLine retobj = new CodeLine();
            retobj.readFrom(jis);
            return retobj;
        }

        public CodeLine[] newArray(int size) {
            return new CodeLine[size];
        }
    };

}
