/*
 * Response that pairs a result code and message with an optional status object and an optional
 * ADWatchTogetherData record, under position numbers 0 to 3. writeTo leaves out null message,
 * status or data. readFrom reads each one back under the same number, giving the stream a static
 * template object for each nested type. Parcels carry the whole encoded response as one byte
 * array, and equals, hashCode and display cover all four fields.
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

public class ADWatchTogetherDataRsp
extends JceStruct
implements Parcelable, Cloneable {

    /**
     * Both templates are static, so every instance shares them; each is null until the first
     * readFrom creates it and is then reused for all later reads.
     */
    static ADWatchTogetherStatus cache_tStatus;
    static ADWatchTogetherData cache_tData;
    
    public int iCode = 0;
    public String sMessage = "";
    /**
     * Null unless set or read; writeTo omits it while null.
     */
    public ADWatchTogetherStatus tStatus = null;
    public ADWatchTogetherData tData = null;
    
    /**
     * Rebuilds a response, together with its nested objects, from the one byte array that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<ADWatchTogetherDataRsp> CREATOR = new Parcelable.Creator<ADWatchTogetherDataRsp>() {
        @Override
        public ADWatchTogetherDataRsp createFromParcel(final Parcel p) {
            return unpackParcel(p);
        }

        @Override
        public ADWatchTogetherDataRsp[] newArray(final int n) {
            return createArray(n);
        }

        public ADWatchTogetherDataRsp unpackParcel(final Parcel source) {
            final byte[] array = source.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(array);
            final ADWatchTogetherDataRsp struct = new ADWatchTogetherDataRsp();
            struct.readFrom(jceInputStream);
            return struct;
        }

        public ADWatchTogetherDataRsp[] createArray(final int size) {
            return new ADWatchTogetherDataRsp[size];
        }
    };
    
    /**
     * Leaves iCode 0, sMessage empty, and tStatus and tData null.
     */
    public ADWatchTogetherDataRsp() {
        this.setICode(0);
        this.setSMessage(this.sMessage);
        this.setTStatus(this.tStatus);
        this.setTData(this.tData);
    }
    
    public ADWatchTogetherDataRsp(final int iCode, final String sMessage, final ADWatchTogetherStatus tStatus, final ADWatchTogetherData tData) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setTStatus(tStatus);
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

    public ADWatchTogetherStatus getTStatus() {
        return tStatus;
    }

    public void setTStatus(ADWatchTogetherStatus tStatus) {
        this.tStatus = tStatus;
    }

    public ADWatchTogetherData getTData() {
        return tData;
    }

    public void setTData(ADWatchTogetherData tData) {
        this.tData = tData;
    }
    
    /**
     * Same runtime class required; iCode, sMessage, tStatus and tData are checked in that order
     * through JceUtil, so the nested objects' own comparisons decide the last two results.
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
        final ADWatchTogetherDataRsp other = (ADWatchTogetherDataRsp)o;
        final boolean b3 = JceUtil.a(this.iCode, other.iCode) && JceUtil.a(this.sMessage, other.sMessage) && JceUtil.a(this.tStatus, other.tStatus) && JceUtil.a(this.tData, other.tData);
        // b4 becomes true only when the whole b3 chain held; b and b2 are constant true.
        boolean b4 = false;
        if (b3) {
            b4 = b;
        }
        return b4;
    }
    
    /**
     * Keeps the equals order so that equal responses get equal hashes; change both together.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.tStatus), JceUtil.a(this.tData)});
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
     * iCode is always written as number 0; the message, status and data are each written only when
     * not null, under numbers 1, 2 and 3.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        if (this.sMessage != null) {
            jceOutputStream.c(this.sMessage, 1);
        }
        if (this.tStatus != null) {
            jceOutputStream.a(this.tStatus, 2);
        }
        if (this.tData != null) {
            jceOutputStream.a(this.tData, 3);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setICode(jceInputStream.a(this.iCode, 0, false));
        this.setSMessage(jceInputStream.a(1, false));
        if (null == ADWatchTogetherDataRsp.cache_tStatus) {
            ADWatchTogetherDataRsp.cache_tStatus = new ADWatchTogetherStatus();
        }
        this.setTStatus((ADWatchTogetherStatus) jceInputStream.b(cache_tStatus, 2, false));
        // The data template lives apart from ADWatchTogetherRsp.cache_tData because each class
        // holds its own static.
        if (null == ADWatchTogetherDataRsp.cache_tData) {
            ADWatchTogetherDataRsp.cache_tData = new ADWatchTogetherData();
        }
        this.setTData((ADWatchTogetherData) jceInputStream.b(ADWatchTogetherDataRsp.cache_tData, 3, false));
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sMessage, "sMessage");
        jceDisplayer.a(this.tStatus, "tStatus");
        jceDisplayer.a(this.tData, "tData");
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Flags n are ignored; nested objects end up inside the one byte array because writeTo
     * includes them.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    public String className() {
        return "Nimo.ADWatchTogetherDataRsp";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.adwatchtogether.ADWatchTogetherDataRsp";
    }
}
