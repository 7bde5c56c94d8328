/*
 * Holds an int iCdnType, a list of CdnUrlInfo in vCdnUrls and an int iCdnTypeHY, and converts them
 * to and from a Jce stream and an Android Parcel. writeTo passes the fields with the numbers 0, 1
 * and 2 and omits the list when it is null; readFrom reads them in the same order. For the list,
 * readFrom first fills the static cache_vCdnUrls with one CdnUrlInfo and hands that list to the
 * stream. CodeLine2 in turn places one CodeLineInfo2 in its own template list in the same way.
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

public class CodeLineInfo2 extends JceStruct implements Parcelable, Cloneable {

    public int iCdnType;
    public ArrayList<CdnUrlInfo> vCdnUrls;
    public int iCdnTypeHY;

    /**
     * Starts both ints at 0 and the list at null; CREATOR builds objects this way before calling
     * readFrom.
     */
    public CodeLineInfo2() {
        this.iCdnType = 0;
        this.vCdnUrls = null;
        this.iCdnTypeHY = 0;

        setICdnType(0);
        setVCdnUrls(vCdnUrls);
        setICdnTypeHY(iCdnTypeHY);
    }

    /**
     * Stores the list reference as given, so a null vCdnUrls stays null and writeTo leaves it out.
     */
    public CodeLineInfo2(int iCdnType, ArrayList<CdnUrlInfo> vCdnUrls, int iCdnTypeHY) {
        setICdnType(iCdnType);
        setVCdnUrls(vCdnUrls);
        setICdnTypeHY(iCdnTypeHY);
    }

    public int getICdnType() {
        return iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public ArrayList<CdnUrlInfo> getVCdnUrls() {
        return vCdnUrls;
    }

    public void setVCdnUrls(ArrayList<CdnUrlInfo> vCdnUrls) {
        this.vCdnUrls = vCdnUrls;
    }

    public int getICdnTypeHY() {
        return iCdnTypeHY;
    }

    public void setICdnTypeHY(int iCdnTypeHY) {
        this.iCdnTypeHY = iCdnTypeHY;
    }

    /**
     * Compares iCdnType, then the list, then iCdnTypeHY, and returns false at the first mismatch;
     * the getClass check rules out subclasses.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CodeLineInfo2 cli2 = (CodeLineInfo2) obj;
        if (!JceUtil.a(iCdnType, cli2.iCdnType)) {
            return false;
        }

        if (!JceUtil.a(vCdnUrls, cli2.vCdnUrls)) {
            return false;
        }

        if (!JceUtil.a(iCdnTypeHY, cli2.iCdnTypeHY)) {
            return false;
        }

        return true;
    }

    /**
     * Covers the same three fields as equals, in the same order.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCdnType),
                JceUtil.a(vCdnUrls),
                JceUtil.a(iCdnTypeHY)
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    // Template list used by the stream to infer the element type when reading vCdnUrls
    static ArrayList<CdnUrlInfo> cache_vCdnUrls;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // The numbers 0, 1 and 2 must match those in readFrom, because both methods depend on the
        // same numbering.
        jceOutputStream.a(iCdnType, 0);
        // A null list is skipped, while both ints are always written.
        if (null != vCdnUrls) {
            jceOutputStream.a(vCdnUrls, 1);
        }
        jceOutputStream.a(iCdnTypeHY, 2);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        setICdnType(jceInputStream.a(iCdnType, 0, false));
        // Fills the shared template only once; every later call reuses the same single-element
        // list.
        if (cache_vCdnUrls == null) {
            cache_vCdnUrls = new ArrayList();
            CdnUrlInfo info = new CdnUrlInfo();
            cache_vCdnUrls.add(info);
        }
        // The stream result is cast without a check, so the element type of the list depends on
        // the template passed in.
        setVCdnUrls((ArrayList<CdnUrlInfo>) jceInputStream.a(cache_vCdnUrls, 1, false));
        // Read after the list to keep the same order as writeTo.
        setICdnTypeHY(jceInputStream.a(iCdnTypeHY, 2, false));
    }

    @Override
    public void display(final StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(iCdnType, "iCdnType");
        displayer.a(vCdnUrls, "vCdnUrls");
        displayer.a(iCdnTypeHY, "iCdnTypeHY");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo, then stores the bytes as one array that CREATOR reads back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Rebuilds an object from the byte array written by writeToParcel by loading it into a new
     * JceInputStream and calling readFrom on a CodeLineInfo2 made with the no-argument
     * constructor.
     */
    public static final Creator<CodeLineInfo2> CREATOR = new Creator() {

        public CodeLineInfo2 createCodeLineInfo2FromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            CodeLineInfo2 _obj = new CodeLineInfo2();
            _obj.readFrom(jceInputStream);
            return _obj;
        }

        // Returns an array of the requested size in which every slot is null.
        public CodeLineInfo2[] newCodeLineInfo2Array(int i) {
            return new CodeLineInfo2[i];
        }

        @Override
        public Object[] newArray(int i) {
            return newCodeLineInfo2Array(i);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createCodeLineInfo2FromParcel(parcel);
        }
    };

    /**
     * Returns a dotted name that differs from the Java package path returned by fullClassName.
     */
    public String className() {
        return "Nimo.CodeLineInfo2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CodeLineInfo2";
    }
}
