/*
 * Holds an int iNameCode, an int iBitRate and a list of CodeLineInfo2 entries in vCdns, and moves
 * them between memory, a JceOutputStream or JceInputStream, and an Android Parcel. writeTo and
 * readFrom pass each field with a fixed number (0, 1, 2) in the same order. writeToParcel runs
 * writeTo and stores the resulting bytes as one byte array, and CREATOR reads that array back into
 * a new object through readFrom. Reading vCdns relies on the static cache_vCdns, which readFrom
 * fills with one CodeLineInfo2 on its first call and then shares across every instance.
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

public class CodeLine2 extends JceStruct implements Parcelable, Cloneable {

    public int iNameCode;
    public int iBitRate;
    public ArrayList<CodeLineInfo2> vCdns;

    /**
     * Starts both ints at 0 and the list at null; CREATOR builds objects this way before calling
     * readFrom, so readFrom sees 0 as the current value of both ints.
     */
    public CodeLine2() {
        this.iNameCode = 0;
        this.iBitRate = 0;
        this.vCdns = null;

        setINameCode(0);
        setIBitRate(iBitRate);
        setVCdns(vCdns);
    }

    /**
     * Stores the list reference as given; a null vCdns is allowed, and writeTo then leaves it out.
     */
    public CodeLine2(int iNameCode, int iBitRate, ArrayList<CodeLineInfo2> vCdns) {
        setINameCode(iNameCode);
        setIBitRate(iBitRate);
        setVCdns(vCdns);
    }

    public int getINameCode() {
        return iNameCode;
    }

    public void setINameCode(int iNameCode) {
        this.iNameCode = iNameCode;
    }

    public int getIBitRate() {
        return iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public ArrayList<CodeLineInfo2> getVCdns() {
        return vCdns;
    }

    public void setVCdns(ArrayList<CodeLineInfo2> vCdns) {
        this.vCdns = vCdns;
    }

    /**
     * Compares the same three fields that hashCode uses; the getClass check means an instance of a
     * subclass never equals a CodeLine2.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CodeLine2 cl = (CodeLine2) obj;

        if (!JceUtil.a(iNameCode, cl.iNameCode)) {
            return false;
        }

        if (!JceUtil.a(iBitRate, cl.iBitRate)) {
            return false;
        }

        if (!JceUtil.a(vCdns, cl.vCdns)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(iNameCode),
                JceUtil.a(iBitRate),
                JceUtil.a(vCdns)
        });
    }

    /**
     * Returns whatever super.clone gives; if it throws CloneNotSupportedException, the exception
     * is swallowed and null comes back, so callers must handle a null result.
     */
    @Override
    public Object clone() {

        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    // Template list used by the stream to infer the element type when reading vCdns
    static ArrayList<CodeLineInfo2> cache_vCdns;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The numbers 0, 1 and 2 here must match the ones used in readFrom, so the two methods
        // have to change together.
        jceOutputStream.a(iNameCode, 0);
        jceOutputStream.a(iBitRate, 1);

        // A null list is skipped rather than written.
        if (null != vCdns) {
            jceOutputStream.a(vCdns, 2);
        }

    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        setINameCode(jceInputStream.a(iNameCode, 0, false));
        setIBitRate(jceInputStream.a(iBitRate, 1, false));
        // Fills the shared template only once; every later call reuses the same list holding a
        // single CodeLineInfo2.
        if (cache_vCdns == null) {
            cache_vCdns = new ArrayList();
            CodeLineInfo2 info = new CodeLineInfo2();
            cache_vCdns.add(info);
        }

        // The result is cast to ArrayList<CodeLineInfo2> without a check, so the element type
        // rests on the template list passed in.
        setVCdns((ArrayList<CodeLineInfo2>) jceInputStream.a(cache_vCdns, 2, false));
    }

    @Override
    public void display(final StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(iNameCode, "iNameCode");
        displayer.a(iBitRate, "iBitRate");
        displayer.a(vCdns, "vCdns");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo into a fresh stream, then writes the stream's bytes as a
        // single byte array, which createByteArray in CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Rebuilds an object by taking the byte array written by writeToParcel, loading it into a new
     * JceInputStream and calling readFrom on a CodeLine2 made with the no-argument constructor.
     */
    public static final Creator<CodeLine2> CREATOR = new Creator() {

        public CodeLine2 createCodeLine2FromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            CodeLine2 _obj = new CodeLine2();
            _obj.readFrom(jceInputStream);
            return _obj;
        }

        // Returns an array of the requested size in which every slot is null.
        public CodeLine2[] newCodeLine2Array(int i) {
            return new CodeLine2[i];
        }

        @Override
        public Object[] newArray(int i) {
            return newCodeLine2Array(i);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createCodeLine2FromParcel(parcel);
        }
    };

    /**
     * Returns a dotted name that differs from the Java package path returned by fullClassName.
     */
    public String className() {
        return "Nimo.CodeLine2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CodeLine2";
    }

}
