/*
 * Response made of a result code, a message and an optional ADWatchTogetherData record, encoded
 * under position numbers 0 to 2 and carried through Parcels as one byte array. Here tData sits at
 * number 2, while ADWatchTogetherDataRsp puts it at number 3 after a status, so the byte forms of
 * the two responses do not match. readFrom reads the record through a static template shared by
 * all instances.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ADWatchTogetherRsp
extends JceStruct
implements Parcelable, Cloneable {

    /**
     * Static template for reading tData, shared by all instances; null until the first readFrom,
     * then reused.
     */
    static ADWatchTogetherData cache_tData;
    
    public int iCode = 0;
    public String sMessage = "";
    /**
     * Null unless set or read; writeTo leaves it out while null.
     */
    public ADWatchTogetherData tData = null;
    
    /**
     * Rebuilds a response, record included, from the single byte array that writeToParcel writes.
     */
    public static final Parcelable.Creator<ADWatchTogetherRsp> CREATOR = new Parcelable.Creator<ADWatchTogetherRsp>() {
        @Override
        public ADWatchTogetherRsp createFromParcel(final Parcel p) {
            return unpackParcel(p);
        }

        @Override
        public ADWatchTogetherRsp[] newArray(final int n) {
            return createArray(n);
        }

        public ADWatchTogetherRsp unpackParcel(final Parcel source) {
            final byte[] array = source.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(array);
            final ADWatchTogetherRsp struct = new ADWatchTogetherRsp();
            struct.readFrom(jceInputStream);
            return struct;
        }

        public ADWatchTogetherRsp[] createArray(final int size) {
            return new ADWatchTogetherRsp[size];
        }
    };
    
    /**
     * Leaves iCode 0, sMessage empty and tData null.
     */
    public ADWatchTogetherRsp() {
        this.setICode(0);
        this.setSMessage(this.sMessage);
        this.setTData(this.tData);
    }
    
    public ADWatchTogetherRsp(final int iCode, final String sMessage, final ADWatchTogetherData tData) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setTData(tData);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public ADWatchTogetherData getTData() {
        return tData;
    }

    public void setTData(ADWatchTogetherData tData) {
        this.tData = tData;
    }
    
    /**
     * Same runtime class required, then iCode, sMessage and tData are checked in order through
     * JceUtil, stopping at the first false.
     */
    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        final boolean b2 = true;
        if (this == o) {
            return b2;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ADWatchTogetherRsp other = (ADWatchTogetherRsp)o;
        final boolean b3 = JceUtil.a(this.iCode, other.iCode) && JceUtil.a(this.sMessage, other.sMessage) && JceUtil.a(this.tData, other.tData);
        // b4 becomes true only when all three checks held; b and b2 are constant true.
        boolean b4 = false;
        if (b3) {
            b4 = b;
        }
        return b4;
    }
    
    /**
     * Array order matches equals; a field added to one must be added to the other.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.tData)});
    }
    
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    /**
     * iCode is always written as number 0; sMessage and tData are each skipped when null, under
     * numbers 1 and 2.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        if (this.sMessage != null) {
            jceOutputStream.c(this.sMessage, 1);
        }
        if (this.tData != null) {
            jceOutputStream.a(this.tData, 2);
        }
    }
    
    /**
     * Numbers here must match writeTo: 0 for iCode, 1 for sMessage, 2 for tData.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setICode(jceInputStream.a(this.iCode, 0, false));
        this.setSMessage(jceInputStream.a(1, false));
        if (null == ADWatchTogetherRsp.cache_tData) {
            ADWatchTogetherRsp.cache_tData = new ADWatchTogetherData();
        }
        this.setTData((ADWatchTogetherData) jceInputStream.b(ADWatchTogetherRsp.cache_tData, 2, false));
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sMessage, "sMessage");
        jceDisplayer.a(this.tData, "tData");
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Flags n are ignored; the nested record travels inside the single byte array.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    public String className() {
        return "Nimo.ADWatchTogetherRsp";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.adwatchtogether.ADWatchTogetherRsp";
    }
}
