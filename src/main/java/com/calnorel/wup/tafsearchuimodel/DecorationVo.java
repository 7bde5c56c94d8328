/*
 * Holds four display values, the ints iAppId and iViewType and the strings iconUrl and sName, and
 * moves them across Android process boundaries as one byte array. writeTo pairs each field with a
 * fixed number (iAppId 0, iViewType 1, iconUrl 2, sName 3), and readFrom uses the same numbers in
 * the same order. writeToParcel puts writeTo's output into the parcel as a single byte array.
 * CREATOR reverses this: it reads that array back, loads it into a new JceInputStream and runs
 * readFrom on a fresh instance. equals, hashCode and display walk the same four fields in
 * declaration order.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DecorationVo extends JceStruct implements Parcelable, Cloneable
{
    public int iAppId = 0;

    public int iViewType = 0;

    public String iconUrl = "";

    public String sName = "";

    public int getIAppId() {
        return this.iAppId;
    }

    public void setIAppId(final int iAppId) {
        this.iAppId = iAppId;
    }

    public int getIViewType() {
        return this.iViewType;
    }

    public void setIViewType(final int iViewType) {
        this.iViewType = iViewType;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(final String sName) {
        this.sName = sName;
    }

    /**
     * Each setter is given the field's own initial value, so a new instance keeps 0, 0, "" and "".
     */
    public DecorationVo() {
        this.setIAppId(this.iAppId);
        this.setIViewType(this.iViewType);
        this.setIconUrl(this.iconUrl);
        this.setSName(this.sName);
    }

    public DecorationVo(final int iAppId, final int iViewType, final String iconUrl, final String sName) {
        this.setIAppId(iAppId);
        this.setIViewType(iViewType);
        this.setIconUrl(iconUrl);
        this.setSName(sName);
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this runtime class can match, so a subclass instance never
        // equals a DecorationVo.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final DecorationVo decorationVo = (DecorationVo) o;
        // The four field checks are joined with &&, so evaluation stops at the first check that
        // yields false.
        return JceUtil.a(this.iAppId, decorationVo.iAppId) && JceUtil.a(this.iViewType, decorationVo.iViewType) && JceUtil.a(this.iconUrl, decorationVo.iconUrl) && JceUtil.a(this.sName, decorationVo.sName);
    }

    public int hashCode() {
        // Arrays.hashCode folds the four ints as h = 31 * h + x, starting from h = 1, so swapping
        // the order of the entries changes the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iAppId), JceUtil.a(this.iViewType), JceUtil.a(this.iconUrl), JceUtil.a(this.sName)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned, so callers must handle a null result.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return clone;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iAppId, 0);
        jceOutputStream.a(this.iViewType, 1);
        // The two ints are always passed, but a string is passed only when it is non-null, so
        // writeTo makes no call for number 2 or 3 when that field is null.
        if (this.iconUrl != null) {
            jceOutputStream.c(this.iconUrl, 2);
        }
        if (this.sName != null) {
            jceOutputStream.c(this.sName, 3);
        }
    }

    /**
     * The numbers here must stay the same as in writeTo; change both lists together when a field
     * is added or renumbered. The int reads receive the current field value, but the string reads
     * do not.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setIAppId(jceInputStream.a(this.iAppId, 0, false));
        this.setIViewType(jceInputStream.a(this.iViewType, 1, false));
        this.setIconUrl(jceInputStream.a(2, false));
        this.setSName(jceInputStream.a(3, false));
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.iAppId, "iAppId");
        jceDisplayer.a(this.iViewType, "iViewType");
        jceDisplayer.a(this.iconUrl, "iconUrl");
        jceDisplayer.a(this.sName, "sName");
    }

    /**
     * The flags argument i is ignored; the parcel gets exactly one byte array, and parseFromParcel
     * reads it back with createByteArray.
     */
    public void writeToParcel(final Parcel parcel, final int i) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.DecorationVo";
    }

    /**
     * This dotted name differs from the Java class path that fullClassName returns, so the two
     * cannot be swapped for each other.
     */
    public String className() {
        return "NimoAnalysis.DecorationVo";
    }

    public static final Parcelable.Creator<DecorationVo> CREATOR = (Parcelable.Creator) new Parcelable.Creator() {
        @Override
        public Object createFromParcel(final Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public Object[] newArray(final int n) {
            return this.newTypedArray(n);
        }

        public DecorationVo parseFromParcel(final Parcel parcel) {
            final byte[] byteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            // Starts from a default instance and lets readFrom overwrite its fields from the
            // parcel's bytes.
            final DecorationVo decorationVo = new DecorationVo();
            decorationVo.readFrom(jceInputStream);
            return decorationVo;
        }

        public DecorationVo[] newTypedArray(final int n) {
            return new DecorationVo[n];
        }
    };

    /**
     * 0 tells Android that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
